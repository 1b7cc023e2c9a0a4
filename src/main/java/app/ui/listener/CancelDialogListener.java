/*
 * Dialog button handler that dismisses whichever dialog sent the click, whatever the button.
 */
package app.ui.listener;

import android.content.DialogInterface;

import com.bramerio.jiejplay.ui.activity.NineLuckActivity;

public class CancelDialogListener implements DialogInterface.OnClickListener {

   public CancelDialogListener(NineLuckActivity activity) {
   }

   @Override
   public void onClick(DialogInterface it, int which) {
      it.dismiss();
   }

}
