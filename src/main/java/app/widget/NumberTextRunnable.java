package app.widget;

import android.os.Message;

import com.bramerio.jiejplay.widget.NunberText;

/**
 * Runs on the view's pool: steps currentValue up to content in frames steps and hands each value
 * to the view's handler.
 */
public final class NumberTextRunnable implements Runnable {
    public final NunberText text;

    public NumberTextRunnable(NunberText text) {
        this.text = text;
    }

    @Override
    public void run() {
        double step = text.content / NunberText.framesOf(text);
        while (NunberText.currentValueOf(text) < text.content) {
            double value = NunberText.setCurrentValue(text, Math.min(NunberText.currentValueOf(text) + step, text.content));
            Message.obtain(NunberText.handlerOf(text), 0, value).sendToTarget();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return;
            }
        }
    }
}
