/*
 * Click handler for a GameDetailActivity. Kind 1 delegates to the activity's static handleClick,
 * while kinds 0, 2 and 3 all finish the activity. Any other kind throws NullPointerException.
 */
package app.ui.listener;

import android.view.View;

import com.bramerio.jiejplay.ui.activity.GameDetailActivity;

public final class GameDetailClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public GameDetailClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                // This is the only kind that does not finish the activity here; what follows is
                // decided inside handleClick.
                GameDetailActivity.handleClick((GameDetailActivity) this.target);
            } else if (i == 2) {
                ((GameDetailActivity) this.target).finish();
            } else if (i != 3) {
                throw null;
            } else {
                ((GameDetailActivity) this.target).finish();
            }
        } else {
            ((GameDetailActivity) this.target).finish();
        }
    }
}
