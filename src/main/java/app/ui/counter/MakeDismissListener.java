package app.ui.counter;

import android.content.DialogInterface;

import app.ViewIds;
import app.util.SharedPerenceUtils;
import com.bramerio.jiejplay.widget.NunberText;

public final class MakeDismissListener implements DialogInterface.OnDismissListener {
    public final RewardCloseListener rewardCloseListener;

    /**
     * Redraws the silver counter from the stored value when the dialog closes, so any reward just
     * added shows.
     */
    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
            ((NunberText) rewardCloseListener.listener.fragment
                    .findCachedView(ViewIds.number_count)).setNumber(SharedPerenceUtils.getInstans().getSilver());


    }

    public MakeDismissListener(RewardCloseListener rewardCloseListener) {
        this.rewardCloseListener = rewardCloseListener;
    }
}
