/*
 * Click listener that dismisses NineLuckActivity's TeQuan dialog.
 */
package app.ui.listener;

import android.view.View;

import com.bramerio.jiejplay.ui.activity.NineLuckActivity;

public class NineLuckDismissListener implements View.OnClickListener {
    public final NineLuckActivity activity;

    public NineLuckDismissListener(NineLuckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NineLuckActivity.getTeQuanDialog(activity).dismiss();
    }
}
