package app.widget;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.bramerio.jiejplay.widget.ScratchCardView;

/**
 * Runs on its own thread after each finger lift: counts the cleared pixels of the grey layer and,
 * once more than half is scratched away, marks the card finished and redraws it.
 */
public final class ScratchCheckRunnable implements Runnable {
    public final ScratchCardView view;

    public ScratchCheckRunnable(ScratchCardView view) {
        this.view = view;
    }

    @Override
    public void run() {
        Bitmap bitmap = ScratchCardView.bitmapOf(view);
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        int cleared = 0;
        for (int pixel : pixels) {
            if (Color.alpha(pixel) == 0) {
                cleared++;
            }
        }
        if (cleared * 2 > pixels.length) {
            ScratchCardView.setFinish(view, true);
            view.postInvalidate();
        }
    }
}
