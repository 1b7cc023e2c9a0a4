/*
 * Close-button handler for OpenRedDialog; it only dismisses, so no result dialog is shown on this
 * path.
 */
package app.dialog;

import android.view.View;

public final class OpenRedCloseListener implements View.OnClickListener {

    public final OpenRedDialog dialog;

    public OpenRedCloseListener(OpenRedDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
