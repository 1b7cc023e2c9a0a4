package app.ui.counter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


/**
 * target must be a JiejiFragment. Kinds 0 to 3 are the four label rows and open CommenActivity
 * with the text the clicked row shows, as type 1; kind 4, "more" beside the hot row, opens the hot
 * list. Other kinds throw NullPointerException.
 */
public final class HomeLabelClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public HomeLabelClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i == 4) {
            JiejiFragment.openCommenActivityStatic((JiejiFragment) this.target, "大家都在玩", 1);
        } else if (i >= 0 && i < 4) {
            JiejiFragment.openCommenActivityStatic((JiejiFragment) this.target, ((TextView) ((ViewGroup) view).getChildAt(0)).getText().toString(), 1);
        } else {
            throw null;
        }
    }
}
