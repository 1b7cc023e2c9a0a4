package app.dialog;

import app.download.closeable.CloseableResource;

/**
 * Given to AdHelper; shows the result dialog first and then closes the red-packet dialog.
 */
public final class RedOpenCloseCallback implements CloseableResource {

    public final RedOpenClickListener listener;

    public RedOpenCloseCallback(RedOpenClickListener listener) {
        this.listener = listener;
    }

    @Override
    public final void close() {
        // Without an endListener only the red-packet dialog is closed.
        if (listener.dialog.endListener != null) {
            OpenEndDialog.showOpenEnd(listener.dialog.activity, listener.dialog.endListener)
                    .setCount(listener.dialog.openCount);
        }
        listener.dialog.dismiss();
    }
}
