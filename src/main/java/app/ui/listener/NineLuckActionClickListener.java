/*
 * Click listener for the nine-grid luck screen. While the luck count is not exactly 3 it asks the
 * activity to confirm giving up; at 3 it dismisses the Choujiang dialog.
 */
package app.ui.listener;

import android.view.View;

import com.bramerio.jiejplay.ui.activity.NineLuckActivity;

public class NineLuckActionClickListener implements View.OnClickListener {
    public final NineLuckActivity activity;

    public NineLuckActionClickListener(NineLuckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // Only exactly 3 skips the confirmation; any other count, including one above 3, shows it.
        if (NineLuckActivity.getLuckCount(activity) != 3) {
            NineLuckActivity.callShowGiveUpConfirm(activity);
        } else {
            NineLuckActivity.getChoujiangDialog(activity).dismiss();
        }
    }
}
