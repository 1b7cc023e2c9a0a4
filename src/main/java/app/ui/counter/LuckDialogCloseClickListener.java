/*
 * Click listener that closes JiejiFragment's dialog, and does nothing when the fragment has no
 * dialog.
 */
package app.ui.counter;

import android.app.Dialog;
import android.view.View;

public final class LuckDialogCloseClickListener implements View.OnClickListener {
    public final JiejiFragment fragment;

    public LuckDialogCloseClickListener(JiejiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = JiejiFragment.getDialog(fragment);
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
