/*
 * Click listener that first asks JiejiFragment to load an ad and then dismisses the fragment's
 * dialog.
 */
package app.ui.counter;

import android.app.Dialog;
import android.view.View;

public final class LuckDialogDismissClickListener implements View.OnClickListener {
    public final JiejiFragment fragment;

    public LuckDialogDismissClickListener(JiejiFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The ad load starts before the dialog is checked, so it begins even when the click ends
        // in the NullPointerException below.
        JiejiFragment.loadAd(fragment);
        Dialog dialog = JiejiFragment.getDialog(fragment);
        if (dialog == null) {
            throw new NullPointerException();
        }
        dialog.dismiss();
    }
}
