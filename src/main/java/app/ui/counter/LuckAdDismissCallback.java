/*
 * On reward, it dismisses the fragment's dialog if one exists and adds 100000 silver to
 * GameStatus. It reaches the fragment through the click listener that started the video.
 */
package app.ui.counter;

import android.app.Dialog;

import app.game.promo.GameStatus;
import com.ad.Ad;

/**
 * 广告监听
 */
public final class LuckAdDismissCallback extends Ad.Callback {
    public final LuckAdClickListener listener;


    public LuckAdDismissCallback(LuckAdClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onRewarded() {
        Dialog dialog = JiejiFragment.getDialog(listener.fragment);
        if (dialog != null) {
            dialog.dismiss();
        }

        // Silver is added whether or not a dialog was there to dismiss.
        GameStatus.getInstance().addSilver(100000);
    }
}
