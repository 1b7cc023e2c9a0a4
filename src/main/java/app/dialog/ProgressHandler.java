/*
 * Runs on the thread that created it, which is the one constructing BoxDialog, and reacts to the
 * ticks ProgressTask posts. On each tick it records whether the activity has left the foreground.
 * After a leave followed by a return, it dismisses the box and shows the result with rewardCount.
 * It also shrinks the dialog's progress bar.
 */
package app.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.widget.ProgressBar;

import app.ViewIds;
import app.download.closeable.Shutdownable;
import app.game.promo.GameUtils;

import org.jetbrains.annotations.NotNull;

public final class ProgressHandler extends Handler {

    public final BoxDialog dialog;
    public final Activity activity;

    public ProgressHandler(BoxDialog dialog, Activity activity) {
        this.dialog = dialog;
        this.activity = activity;
    }

    @Override
    public void handleMessage(@NotNull Message msg) {
        // Only message 1 is handled; any other is ignored.
        if (msg.what == 1) {
            // Remember that the activity has left the foreground
            if (!GameUtils.isTopActivity(GameUtils.getTopTask(activity), activity.getPackageName(), activity.getLocalClassName())) {
                dialog.paused = true;
            }
            // Back in the foreground after leaving it: close the box and show the result
            if (GameUtils.isTopActivity(GameUtils.getTopTask(activity), activity.getPackageName(), activity.getLocalClassName())) {
                // Requiring paused means the first ticks, while the activity never left, show no
                // result.
                if (dialog.paused) {
                    dialog.paused = false;
                    // Dismissing first cancels the timer before the result dialog opens on the
                    // same activity.
                    dialog.dismiss();
                    Shutdownable endListener = dialog.endListener;
                    if (endListener != null) {
                        OpenEndDialog.showOpenEnd(activity, endListener)
                                .setCount(dialog.rewardCount);
                    }
                }
            }
            // Example: progress 70 becomes 50, then 30, then 10, and stops there because 10 is not
            // above 20.
            if (dialog.progress > 20) {
                dialog.progress -= 20;
                ProgressBar pb_box = (ProgressBar) dialog.findViewById(ViewIds.pb_box);
                pb_box.setProgress(dialog.progress);
            }
        }
    }
}
