/*
 * Close-button handler for OpenEndDialog; dismissing also runs that dialog's endListener.close().
 */
package app.dialog;

import android.view.View;

public final class OpenEndCloseListener implements View.OnClickListener {

    public final OpenEndDialog dialog;

    public OpenEndCloseListener(OpenEndDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
