/*
 * Click handler that passes a TextView's current text to the fragment's static
 * openCommenActivityStatic helper with the fixed argument 2. Kinds 0 and 1 take identical paths,
 * and any other kind throws NullPointerException.
 */
package app.ui.counter;

import android.view.View;
import android.widget.TextView;


/**
 * extra must be a JiejiFragment and target a TextView.
 */
public final class SearchTextClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public SearchTextClickListener(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public final void onClick(View view) {
        // target is the TextView whose text is opened
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // The text is read at click time, not at construction, so later edits to the TextView
            // are picked up.
            JiejiFragment.openCommenActivityStatic((JiejiFragment) this.extra, ((TextView) this.target).getText().toString(), 2);
            return;
        }
        JiejiFragment.openCommenActivityStatic((JiejiFragment) this.extra, ((TextView) this.target).getText().toString(), 2);
    }
}
