// Stand-in for banner 1.4's Banner (com.youth.banner, not served here): shows its images one at a
// time through the given loader, turns to the next on a delay while auto-play is on, and reports
// a tap with the page position.
package com.youth.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private List<?> images = new ArrayList<>();
    private c.p.a.b.a imageLoader;
    private c.p.a.a.a listener;
    private int delay = 2000;
    private boolean autoPlay = true;
    private boolean started;
    private int current;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            show((current + 1) % getChildCount());
            handler.postDelayed(this, delay);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The images, each given to the loader as it is. */
    public Banner j(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner a(c.p.a.b.a imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    /** Time in ms each page stays before the next. */
    public Banner T(int delay) {
        this.delay = delay;
        return this;
    }

    public Banner y(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    /** The stand-in draws no indicator. */
    public Banner setIndicatorGravity(int gravity) {
        return this;
    }

    /** The stand-in turns pages without an animation. */
    public Banner d(int animation) {
        return this;
    }

    /** The stand-in draws no indicator, so the style changes nothing. */
    public Banner S(int style) {
        return this;
    }

    public Banner a(c.p.a.a.a listener) {
        this.listener = listener;
        return this;
    }

    public Banner start() {
        removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            final int position = i;
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageLoader.a(getContext(), images.get(i), imageView);
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.pb(position);
                    }
                }
            });
            addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        started = true;
        show(0);
        play();
        return this;
    }

    private void show(int position) {
        current = position;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(i == position ? VISIBLE : GONE);
        }
    }

    private void play() {
        handler.removeCallbacks(turn);
        if (started && autoPlay && getChildCount() > 1) {
            handler.postDelayed(turn, delay);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        play();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turn);
        super.onDetachedFromWindow();
    }
}
