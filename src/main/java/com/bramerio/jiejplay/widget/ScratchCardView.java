/*
 * A scratch card: a random silver amount from 0 to 999 is drawn as red text, covered by a grey
 * layer bitmap the size of the view. Touch moves build scratchPath, and each onDraw draws that
 * path with DST_OUT into the layer, clearing pixels so the text shows through. Each finger lift
 * starts a new thread running ScratchCheckRunnable with this view, and the static helpers give it
 * the layer and the finished flag. Once isFinish is true, onDraw stops drawing the layer and
 * reports the amount to the listener once.
 */
package com.bramerio.jiejplay.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import app.widget.ScratchCheckRunnable;

import java.util.Random;

/**
 * 刮刮卡控件
 */

public class ScratchCardView extends View {

    public Bitmap scratchBitmap;       //刮刮卡背景
    public Paint scratchPaint;
    public Canvas scratchCanvas;

    public int lastX;
    public int lastY;

    /**
     * volatile so that a write from another thread, such as the one started on ACTION_UP, is seen
     * by onDraw on the UI thread.
     */
    public volatile boolean isFinish = false;
    /**
     * One runnable instance is reused for every lift, each time on a new thread.
     */
    public Runnable finishRunnable;
    public int silverCount;            //随机金额
    public String silverLabel;
    public Paint textPaint;
    public Rect textBounds;

    // 供外部任务访问的静态方法
    public static Bitmap bitmapOf(ScratchCardView view) {
        return view.scratchBitmap;
    }

    public static boolean setFinish(ScratchCardView view, boolean isFinish) {
        view.isFinish = isFinish;
        return isFinish;
    }

    public int getSilver_count() {
        return silverCount;
    }

    /**
     * Never reset: it collects every stroke, and onDraw redraws all of it into the layer on each
     * frame.
     */
    public Path scratchPath;       //the scratched strokes

    public OnCardFinishListener cardFinishListener;

    public interface OnCardFinishListener{
        void onScratchFinish(int silver);
    }

    public ScratchCardView(Context context) {
        this(context, null);
    }

    public ScratchCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScratchCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.isFinish = false;
        finishRunnable = new ScratchCheckRunnable(this);

        this.scratchPath = new Path();
        this.scratchPaint = new Paint();

        // nextInt(1000) gives 0 to 999 inclusive. The amount is fixed for the life of the view and
        // is what the listener receives.
        silverCount = new Random().nextInt(1000);   //随机生成0~999银币
        silverLabel = silverCount+"银币";
        textPaint = new Paint();
        textBounds = new Rect();

    }

    @Override
    public void onDraw(Canvas canvas) {
        // The text is drawn first, so the layer drawn over it hides it except where scratched.
        // Centering uses the textBounds measured in onMeasure: a 200px-wide label in a 600px-wide
        // view starts at x 200.
        canvas.drawText(silverLabel, getWidth()/2 - textBounds.width()/2, getHeight()/2 + textBounds.height()/2, textPaint);
        if (isFinish == false) {
            // DST_OUT with an opaque stroke removes layer pixels along the path, so the green
            // stroke color never appears on screen.
            scratchPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
            scratchCanvas.drawPath(scratchPath, scratchPaint);
            canvas.drawBitmap(scratchBitmap, 0, 0, null);
        }else {
            // Once finished, the layer is no longer drawn and the listener is called on the first
            // redraw, then dropped.
            if( cardFinishListener != null ){
                cardFinishListener.onScratchFinish( silverCount );
                cardFinishListener = null;
            }
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Every measure pass makes a new grey layer. Because onDraw redraws the whole path,
        // earlier scratches return on the next draw. A measured width or height of 0 makes
        // createBitmap throw.
        this.scratchBitmap = Bitmap.createBitmap(
                getMeasuredWidth(),
                getMeasuredHeight(),    //测量尺寸
                Bitmap.Config.ARGB_8888
        );
        this.scratchCanvas = new Canvas(this.scratchBitmap);

        textPaint.setColor(Color.RED);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(60f);
        textPaint.getTextBounds(silverLabel, 0, silverLabel.length(), textBounds);

        this.scratchPaint.setColor(Color.GREEN);    //刮痕
        this.scratchPaint.setAntiAlias(true);   //消除锯齿
        this.scratchPaint.setDither(true);     //防抖动
        this.scratchPaint.setStrokeJoin(Paint.Join.ROUND);
        this.scratchPaint.setStrokeCap(Paint.Cap.ROUND);
        this.scratchPaint.setStyle(Paint.Style.STROKE);
        // A 40px stroke with round caps clears a band about 40px wide along each drag.
        this.scratchPaint.setStrokeWidth(40f);

        this.scratchCanvas.drawColor(Color.parseColor("#c0c0c0"));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int eventAction = event.getAction();
        int x = (int) event.getX();
        int y = (int) event.getY();
        switch (eventAction) {
            case MotionEvent.ACTION_DOWN:
                lastX = x;
                lastY = y;
                // Starting a new contour keeps separate strokes from being joined by a line.
                this.scratchPath.moveTo(lastX, lastY);     //Path类：画笔绘图轨迹Path
                break;
            case MotionEvent.ACTION_MOVE:
                // Steps of 3px or less on both axes add no segment yet; lastX and lastY stay, so a
                // slow drag adds its segment once it has moved far enough.
                int dx = Math.abs(x - lastX);
                int dy = Math.abs(y - lastY);
                if (dx > 3 || dy > 3) {
                    this.scratchPath.lineTo(x, y);
                    lastX = x;
                    lastY = y;
                }
                break;
            case MotionEvent.ACTION_UP:
                // Each lift starts its own thread, so repeated lifts can run several checks at
                // once.
                new Thread( finishRunnable ).start();   //子线程处理
                break;
        }
        // Invalidating on every event, including ACTION_UP, is what makes onDraw apply the new
        // path segments.
        invalidate();
        return true;
    }

    public void setCardFinishListener(OnCardFinishListener cardFinishListener) {
        this.cardFinishListener = cardFinishListener;
    }
}
