/*
 * Close-button handler for VideoEndDialog; it only dismisses.
 */
package app.dialog;

import android.view.View;

public final class VideoEndCloseListener implements View.OnClickListener {

    public final VideoEndDialog dialog;

    public VideoEndCloseListener(VideoEndDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
