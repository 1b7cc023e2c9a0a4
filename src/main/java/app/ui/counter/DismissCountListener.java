/*
 * On dialog dismissal, refreshes the number_count view with GameStatus's silver value, reaching
 * the fragment through DismissRunnable, its PostCloseTask and that task's CardClickListener; no
 * counter is decremented here.
 */
package app.ui.counter;

import android.content.DialogInterface;

import app.game.promo.GameStatus;
import app.ViewIds;
import com.bramerio.jiejplay.widget.NunberText;

public final class DismissCountListener implements DialogInterface.OnDismissListener {

    public final DismissRunnable outer;

    @Override
    public final void onDismiss(final DialogInterface dialogInterface) {
        ((NunberText)this.outer.getPostCloseTask().outer.getFragment().findCachedView(ViewIds.number_count)).countTo(GameStatus.getInstance().getSilver());
    }

    public DismissCountListener(final DismissRunnable outer) {
        this.outer = outer;
    }
}
