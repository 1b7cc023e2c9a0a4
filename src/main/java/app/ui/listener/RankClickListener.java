package app.ui.listener;

import android.view.View;

import com.bramerio.jiejplay.ui.activity.RankActivity;

/**
 * target must be a RankActivity. Kind 0 opens the search screen and kind 1 closes the screen;
 * other kinds throw NullPointerException.
 */
public final class RankClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RankClickListener(int kind, Object target) {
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
                ((RankActivity) this.target).finish();
            }
        } else {
            ((RankActivity) this.target).openSearch();
        }
    }
}
