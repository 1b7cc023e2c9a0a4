package app.dialog;

import android.view.View;

import app.ad.AdHelper;

/**
 * Each tap starts a new AdHelper.show with a fresh callback, so repeated taps can start several
 * ads.
 */
public final class RedOpenClickListener implements View.OnClickListener {

    public final OpenRedDialog dialog;

    public RedOpenClickListener(OpenRedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        AdHelper.show(dialog.activity, dialog.adLayout, new RedOpenCloseCallback(this));
    }
}
