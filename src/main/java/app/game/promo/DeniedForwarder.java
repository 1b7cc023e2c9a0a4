package app.game.promo;

import app.permission.core.PermissionAction;
import app.ui.listener.StorageInitPermissionListener;

import java.util.List;

/**
 * Mirror of GrantedForwarder for denials. The callback must be a StorageInitPermissionListener.
 */
public final class DeniedForwarder implements PermissionAction {

   public final ResultCallback callback;

   public DeniedForwarder(ResultCallback callback) {
      this.callback = callback;
   }

   @Override
   public void onAction(List<String> permissions) {
      ResultCallback target = this.callback;
      if(target != null) {
         ((StorageInitPermissionListener)target).onDenied(permissions);
      }

   }
}
