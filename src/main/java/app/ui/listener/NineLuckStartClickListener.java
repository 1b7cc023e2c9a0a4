/*
 * Click listener that asks NineLuckActivity to show its ad.
 */
package app.ui.listener;

import android.view.View;

import com.bramerio.jiejplay.ui.activity.NineLuckActivity;

public class NineLuckStartClickListener implements View.OnClickListener {
    public final NineLuckActivity activity;

    public NineLuckStartClickListener(NineLuckActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        NineLuckActivity.callShowAd(activity);
    }
}
