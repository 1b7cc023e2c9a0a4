/*
 * Closing lowers the GameStatus red-envelope counter via decrementOpenRed, then sets the
 * fragment's number_count view to the silver value read after that decrement.
 */
package app.ui.counter;

import app.download.closeable.Shutdownable;
import app.game.promo.GameStatus;
import app.ViewIds;
import com.bramerio.jiejplay.widget.NunberText;

public final class RedEnvelopeCountCloseListener implements Shutdownable
{
    /**
     * Supplies the fragment whose cached number_count view is updated.
     */
    public final RedEnvelopeClickListener outer;

    @Override
    public final void close() {
        GameStatus.getInstance().decrementOpenRed();
        ((NunberText)this.outer.getFragment().findCachedView(ViewIds.number_count)).countTo(GameStatus.getInstance().getSilver());
    }

    public RedEnvelopeCountCloseListener(final RedEnvelopeClickListener outer) {
        this.outer = outer;
    }
}
