/*
 * Dismiss listener that animates the silver counter to the current silver in GameStatus. It
 * reaches the counter through the reward close listener's chain of listeners back to the fragment.
 */
package app.ui.counter;

import android.content.DialogInterface;

import app.ViewIds;
import app.game.promo.GameStatus;
import com.bramerio.jiejplay.widget.NunberText;

public final class MakeDismissListener implements DialogInterface.OnDismissListener {
    public final RewardCloseListener rewardCloseListener;

    /**
     * Silver is read at dismiss time, so rewards granted while the dialog was open appear in the
     * count.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
            ((NunberText) rewardCloseListener.getListener().getFragment()
                    .findCachedView(ViewIds.number_count)).countTo(GameStatus.getInstance().getSilver());


    }

    public MakeDismissListener(RewardCloseListener rewardCloseListener) {
        this.rewardCloseListener = rewardCloseListener;
    }
}
