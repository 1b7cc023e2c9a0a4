/*
 * Passes the granted-permission list from the permission library's action on to the callback. The
 * callback must be a StorageInitPermissionListener or the cast fails, and a null callback makes
 * this do nothing.
 */
package app.game.promo;

import com.yanzhenjie.permission.Action;
import app.ui.listener.StorageInitPermissionListener;

import java.util.List;

public final class GrantedForwarder implements Action<List<String>> {

   public final ResultCallback callback;

   public GrantedForwarder(ResultCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onAction(List<String> permissions) {
      ResultCallback target = this.callback;
      if(target != null) {
         ((StorageInitPermissionListener)target).onGranted(permissions);
      }

   }
}
