package app.dialog;

import android.view.View;

import app.game.core.ad.AdShower;

/**
 * Each tap starts a new AdShower.show with a fresh callback, so repeated taps can start several
 * ads.
 */
public final class RedOpenClickListener implements View.OnClickListener {

    public final OpenRedDialog dialog;

    public RedOpenClickListener(OpenRedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View it) {
        AdShower.show(dialog.activity, dialog.adLayout, new RedOpenCloseCallback(this));
    }
}
