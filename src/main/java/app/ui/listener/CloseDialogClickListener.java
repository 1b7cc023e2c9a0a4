/*
 * Click handler that dismisses the NineLuck activity's TeQuan dialog, fetched through the
 * activity's static accessor rather than from the clicked view.
 */
package app.ui.listener;

import android.view.View;

import com.bramerio.jiejplay.ui.activity.NineLuckActivity;

public class CloseDialogClickListener implements View.OnClickListener {

   @Override
   public void onClick(View view) {
      NineLuckActivity.getTeQuanDialog(this.activity).dismiss();
   }

   public CloseDialogClickListener(NineLuckActivity activity){
   this.activity = activity;
}

   public final NineLuckActivity activity;
}
