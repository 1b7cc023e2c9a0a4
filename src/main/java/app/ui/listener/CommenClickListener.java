package app.ui.listener;

import android.view.View;

import com.bramerio.jiejplay.ui.activity.CommenActivity;

/**
 * target must be a CommenActivity. Kind 0 closes the screen and kind 1 delegates to launchSearch;
 * other kinds throw NullPointerException.
 */
public final class CommenClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CommenClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            } else {
                CommenActivity.launchSearch((CommenActivity) this.target);
            }
        } else {
            ((CommenActivity) this.target).finish();
        }
    }
}
