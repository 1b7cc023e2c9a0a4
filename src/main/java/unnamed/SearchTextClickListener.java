package unnamed;

import android.view.View;
import android.widget.TextView;

import app.ui.counter.JiejiFragment;

/**
 * extra must be a JiejiFragment and target's tRa must hold a TextView.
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
        // target holds a reference to the TextView whose text is opened
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            // Both kinds act the same: the text is read at click time, not when the listener is
            // built, and is passed with a fixed 2.
            JiejiFragment.openCommenActivityStatic((JiejiFragment) this.extra, ((TextView) ((kotlin.jvm.internal.Ref.ObjectRef) this.target).element).getText().toString(), 2);
            return;
        }
        JiejiFragment.openCommenActivityStatic((JiejiFragment) this.extra, ((TextView) ((kotlin.jvm.internal.Ref.ObjectRef) this.target).element).getText().toString(), 2);
    }
}
