/*
 * Click handler owned by a MakeFragment. It launches one of two activities with an explicit intent
 * built from the fragment's host activity. The kind picks the destination, and any other kind
 * throws NullPointerException.
 */
package app.ui.counter;

import android.content.Intent;
import android.view.View;


import com.bramerio.jiejplay.ui.activity.CashActivity;
import com.bramerio.jiejplay.ui.activity.H5XyxActivity;

public final class CashStartClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public CashStartClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // 0: open the H5 game screen, 1: open the withdrawal screen
        int i = this.kind;
        // Fragment.startActivity requires the fragment to be attached, and getActivity() supplies
        // the intent's context, so clicks must arrive while it is attached.
        if (i != 0) {
            if (i != 1) {
                throw null;
            }
            ((MakeFragment) this.target).startActivity(new Intent(((MakeFragment) this.target).getActivity(), CashActivity.class));
            return;
        }
        ((MakeFragment) this.target).startActivity(new Intent(((MakeFragment) this.target).getActivity(), H5XyxActivity.class));
    }
}
