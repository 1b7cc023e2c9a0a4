// Stand-in for the androidx data binding runtime's TextViewBindingAdapter (not served here):
// the android:text setter the *BindingImpl classes call.
package androidx.databinding.adapters;

import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets the text unless it is already shown, so a rebind leaves an unchanged view alone. */
    public static void setText(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
