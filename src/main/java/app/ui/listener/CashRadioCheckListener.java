/*
 * Turns a radio choice on the cash screen into an index by parsing the checked button's tag as an
 * integer and passing it to setCashIndex.
 */
package app.ui.listener;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.bramerio.jiejplay.ui.activity.CashActivity;

public final class CashRadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        RadioButton radioButton = (RadioButton) this.activity.findViewById(checkedId);
        // Each button needs an integer tag: a missing tag throws NullPointerException and a
        // non-numeric one throws NumberFormatException.
        String tag = radioButton.getTag().toString();
        this.activity.setCashIndex(Integer.parseInt(tag));
    }
    public CashRadioCheckListener(CashActivity activity){
        this.activity=activity;
    }
    public final CashActivity activity;
}
