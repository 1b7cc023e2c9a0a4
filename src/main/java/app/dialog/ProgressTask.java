/*
 * Runs on the Timer's background thread and only posts message 1, so all view work happens on the
 * handler's thread.
 */
package app.dialog;

import java.util.TimerTask;

public final class ProgressTask extends TimerTask {

    public final BoxDialog dialog;

    public ProgressTask(BoxDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.handler.sendEmptyMessage(1);
    }
}
