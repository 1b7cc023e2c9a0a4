/*
 * One stateless instance is shared by every scratch card. Each finish uses up one card and adds
 * the silver the card reports.
 */
package app.dialog;

import com.bramerio.jiejplay.widget.ScratchCardView;

import app.game.promo.GameStatus;

public final class ScratchFinishListener implements ScratchCardView.OnCardFinishListener {

    public static final ScratchFinishListener INSTANCE = new ScratchFinishListener();

    @Override
    public final void onScratchFinish(int silver) {
        GameStatus.getInstance().decrementOpenCard();
        GameStatus.getInstance().addSilver(silver);
    }
}
