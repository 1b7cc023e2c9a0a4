/*
 * A ViewPager whose swiping can be switched off. While scrollLocked is set, it neither intercepts
 * nor handles touches, so its children still receive touches but the page cannot be dragged;
 * setCurrentItem still changes pages.
 */
package com.bramerio.jiejplay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    /**
     * Defaults to false, so a new pager swipes normally until setNoScroll(true) is called.
     */
    public boolean scrollLocked = false;

    public void setNoScroll(boolean locked){
        this.scrollLocked = locked;
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoScrollViewPager(Context context) {
        super(context);
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(x, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return scrollLocked ? false: super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return scrollLocked ? false: super.onTouchEvent(event);
    }

    @Override
    public void setCurrentItem(int item) {
        // Both overloads reach ViewPager's setCurrentItemInternal with always false, so selecting the
        // current item does nothing. The one-argument form never smooth-scrolls.
        super.setCurrentItem(item, false);
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        super.setCurrentItem(item, smoothScroll);
    }
}
