/*
 * Dialog button handler that dismisses the clicked dialog and then the activity's Choujiang
 * dialog, so both close on one press.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.bramerio.jiejplay.ui.activity.NineLuckActivity;

public class NineLuckDialogOkListener implements DialogInterface.OnClickListener {

   @Override
   public void onClick(DialogInterface it, int which) {
      it.dismiss();

      NineLuckActivity.getChoujiangDialog(this.activity).dismiss();

   }

   public NineLuckDialogOkListener(NineLuckActivity activity){
   this.activity = activity;
}

   public final NineLuckActivity activity;
}
