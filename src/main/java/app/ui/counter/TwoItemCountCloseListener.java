/*
 * Closing lowers the GameStatus two-item counter via decrementOpenTwo, then sets the fragment's
 * number_count view to the silver value read after that decrement.
 */
package app.ui.counter;

import app.download.closeable.Shutdownable;
import app.game.promo.GameStatus;
import app.ViewIds;
import com.bramerio.jiejplay.widget.NunberText;

public final class TwoItemCountCloseListener implements Shutdownable
{
    public final TwoItemClickListener outer;

    @Override
    public final void close() {
        // The view refresh matches the other count listeners; only the GameStatus counter being
        // decremented differs.
        GameStatus.getInstance().decrementOpenTwo();
        ((NunberText)this.outer.getFragment().findCachedView(ViewIds.number_count)).countTo(GameStatus.getInstance().getSilver());
    }

    public TwoItemCountCloseListener(final TwoItemClickListener outer) {
        this.outer = outer;
    }
}
