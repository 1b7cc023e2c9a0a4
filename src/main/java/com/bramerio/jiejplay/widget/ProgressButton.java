/*
 * Draws a translucent dark bar behind the button's text, its width following the percent given to
 * setProgress.
 */
package com.bramerio.jiejplay.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 下载按钮：背景上从左往右画出下载进度（0–100）
 **/

@SuppressLint("AppCompatCustomView")
public class ProgressButton extends Button {
    public int progress;
    public Paint paint = new Paint();

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0x55000000);
    }

    /**
     * No clamping here; onDraw only draws a bar for values 1 to 99.
     */
    public void setProgress(int progress) {
        this.progress = progress;
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A finished download shows no bar.
        if (progress > 0 && progress < 100) {
            // Drawn before super.onDraw so the text lands on top; e.g. width 200 and progress 30
            // give a bar 60 wide, the 100f keeping any fraction.
            canvas.drawRect(0, 0, getWidth() * progress / 100f, getHeight(), paint);
        }
        super.onDraw(canvas);
    }
}
