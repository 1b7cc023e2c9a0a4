/*
 * Click handler for a JiejiFragment that starts either the search activity or the ranking activity
 * with an explicit intent. The kind fixed at construction picks which one, and any other value
 * throws NullPointerException.
 */
package app.ui.counter;

import android.content.Intent;
import android.view.View;


import com.bramerio.jiejplay.ui.activity.RankActivity;
import com.bramerio.jiejplay.ui.activity.SearchActivity;

public final class StartActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public StartActivityClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // 0: open search, 1: open ranking
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((JiejiFragment) this.target).startActivity(new Intent(((JiejiFragment) this.target).getActivity(), RankActivity.class));
            return;
        }
        ((JiejiFragment) this.target).startActivity(new Intent(((JiejiFragment) this.target).getActivity(), SearchActivity.class));
    }
}
