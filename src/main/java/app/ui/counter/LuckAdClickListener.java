/*
 * Click listener that plays a reward video, leaving the reward to LuckAdDismissCallback.
 */
package app.ui.counter;

import android.view.View;

import com.ad.Ad;

public final class LuckAdClickListener implements View.OnClickListener {
    public final JiejiFragment fragment;

    public LuckAdClickListener(JiejiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Passes itself so the callback can reach the fragment through listener.fragment.
        Ad.showRewardVideo(fragment.getActivity(), new LuckAdDismissCallback(this));
    }
}
