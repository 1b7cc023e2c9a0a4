/*
 * Handles clicks on a BoxDialog's controls. Kind 0 dismisses the dialog. Kind 1 adds 10 to the
 * dialog's shared progress field and pushes the new value to its ProgressBar. When progress is
 * exactly 90 before the click, it also makes the banner frame visible.
 */
package app.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import app.ViewIds;

public final class ProgressDialogClickListener implements View.OnClickListener {
    /**
     * Picks the action, 0 or 1, and is fixed at construction; for both kinds target must be a
     * BoxDialog.
     */
    public final int kind;
    public final Object target;

    public ProgressDialogClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            // Kind 1 tests for exact equality with 90, so a progress that never lands on 90 leaves
            // the banner untouched, as do later clicks that keep adding 10 past 100.
            if (i != 1) {
                throw null;
            } else if (((BoxDialog) this.target).progress == 90) {
                // the banner appears on the click that completes the progress bar
                FrameLayout fl_dialog_banner = (FrameLayout) ((BoxDialog) this.target).findViewById(ViewIds.fl_dialog_banner);
                fl_dialog_banner.setVisibility(View.VISIBLE);
                ((BoxDialog) this.target).progress += 10;
                // Progress is read back after the increment, so the bar shows the new value; for
                // example, 90 becomes 100 here.
                ProgressBar pb_box = (ProgressBar) ((BoxDialog) this.target).findViewById(ViewIds.pb_box);
                pb_box.setProgress(((BoxDialog) this.target).progress);
                return;
            } else {
                ((BoxDialog) this.target).progress += 10;
                ProgressBar pb_box = (ProgressBar) ((BoxDialog) this.target).findViewById(ViewIds.pb_box);
                pb_box.setProgress(((BoxDialog) this.target).progress);
                return;
            }
        } else {
            ((BoxDialog) this.target).dismiss();
            return;
        }
    }
}
