/*
 * Click listener that asks NineLuckActivity to show its luck ad.
 */
package app.ui.listener;

import android.view.View;

import com.bramerio.jiejplay.ui.activity.NineLuckActivity;

public class NineLuckResetListener implements View.OnClickListener {
    public final NineLuckActivity activity;

    public NineLuckResetListener(NineLuckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NineLuckActivity.callShowLuckAd(activity);
    }
}
