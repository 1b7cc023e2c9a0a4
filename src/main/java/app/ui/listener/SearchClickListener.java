/*
 * Click handler for a SearchActivity that either finishes it (kind 0) or calls its public
 * initData() (kind 1). The kind is fixed at construction, and any other value throws
 * NullPointerException through throw null.
 */
package app.ui.listener;

import android.view.View;

import com.bramerio.jiejplay.ui.activity.SearchActivity;

public final class SearchClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SearchClickListener(int kind, Object target) {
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
                ((SearchActivity) this.target).initData();
            }
        } else {
            ((SearchActivity) this.target).finish();
        }
    }
}
