/*
 * Closing lowers the GameStatus one-item counter, then refreshes the fragment's number_count view
 * with the silver value read after that decrement.
 */
package app.ui.counter;

import app.download.closeable.Shutdownable;
import app.game.promo.GameStatus;
import app.ViewIds;
import com.bramerio.jiejplay.widget.NunberText;

public final class CountCloseListener implements Shutdownable
{
    public final OneItemClickListener outer;

    @Override
    public final void close() {
        GameStatus.getInstance().decrementOpenOne();
        ((NunberText)this.outer.getFragment().findCachedView(ViewIds.number_count)).countTo(GameStatus.getInstance().getSilver());
    }

    public CountCloseListener(final OneItemClickListener outer) {
        this.outer = outer;
    }
}
