package app.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.bramerio.jiejplay.widget.NunberText;

/**
 * Shows each value NumberTextRunnable counts through the view's format, on the main thread.
 */
public final class NumberTextHandler extends Handler {
    public final NunberText text;

    public NumberTextHandler(NunberText text) {
        super(Looper.getMainLooper());
        this.text = text;
    }

    @Override
    public void handleMessage(Message msg) {
        text.setText(NunberText.formatOf(text).format(msg.obj));
    }
}
