/*
 * A TextView that counts up to a target number with the work done off the main thread. countTo
 * stores the target in content, resets currentValue to 0 and hands a NumberTextRunnable to this
 * view's own pool. The static helpers expose frames, format, handler and currentValue to that
 * runnable and to NumberTextHandler, which init creates with this view.
 */
package com.bramerio.jiejplay.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.widget.TextView;

import app.widget.NumberTextHandler;
import app.widget.NumberTextRunnable;

import java.text.DecimalFormat;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 数字滚动的封装
 **/

@SuppressLint("AppCompatCustomView")
public class NunberText extends TextView {
    public ExecutorService threadPool;
    public int frames = 25;            //控制滚动速度
    public DecimalFormat format;
    /**
     * Each countTo resets this to 0, so every count starts from zero rather than from the value on
     * screen.
     */
    public double currentValue = 0;
    public double content;
    public Handler handler;

    // 供外部处理器访问的静态方法
    public static double currentValueOf(NunberText text) {
        return text.currentValue;
    }

    public static DecimalFormat formatOf(NunberText text) {
        return text.format;
    }

    public static Handler handlerOf(NunberText text) {
        return text.handler;
    }

    public static int framesOf(NunberText text) {
        return text.frames;
    }

    public static double setCurrentValue(NunberText text, double value) {
        text.currentValue = value;
        return value;
    }

    public int getFrames() {
        return frames;
    }

    public void setFrames(int frames) {
        this.frames = frames;
    }

    public void setFormat(String pattern) {
        this.format = new DecimalFormat(pattern);
    }

    public NunberText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public NunberText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public NunberText(Context context) {
        super(context);
        init();
    }

    /**
     * Final because every constructor calls it, and an override would run before subclass fields
     * are set. Each view owns its own pool of two threads, which end after a second idle.
     */
    public final void init(){
        ThreadPoolExecutor pool = new ThreadPoolExecutor(2, 2, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        pool.allowCoreThreadTimeOut(true);
        threadPool = pool;
        // The default pattern pads to at least two integer digits, so 7 formats as 07; setFormat
        // replaces the pattern.
        format = new DecimalFormat("00");
        handler = new NumberTextHandler(this);
    }

    public void countTo(int count){
        // Zero skips the pool and sets the text directly; any other value, including a negative
        // one, starts a count.
        if( count == 0){
            setText("0");
            return;
        }
        this.content = count;
        this.currentValue = 0d;
        threadPool.execute(new NumberTextRunnable(this));
    }
}
