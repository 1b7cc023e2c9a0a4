/*
 * Close-button handler for ScratchCardDialog; it only dismisses, with no reward step.
 */
package app.dialog;

import android.view.View;

public final class ScratchCloseListener implements View.OnClickListener {

    public final ScratchCardDialog dialog;

    public ScratchCloseListener(ScratchCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
