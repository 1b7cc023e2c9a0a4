package com.bramerio.jiejplay.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

/**
 * 文字轮播: shows the given lines one after another, each for the still time.
 */
public class TextSwitchView extends TextSwitcher implements ViewSwitcher.ViewFactory, Runnable {
    public String[] resources = new String[0];
    public long stillTime;
    public int index = -1;

    public TextSwitchView(Context context) {
        this(context, null);
    }

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFactory(this);
    }

    public void setResources(String[] resources) {
        this.resources = resources;
    }

    public void setTextStillTime(long stillTime) {
        this.stillTime = stillTime;
    }

    @Override
    public View makeView() {
        return new TextView(getContext());
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        post(this);
    }

    @Override
    public void onDetachedFromWindow() {
        removeCallbacks(this);
        super.onDetachedFromWindow();
    }

    @Override
    public void run() {
        if (resources.length == 0) {
            return;
        }
        index = (index + 1) % resources.length;
        setText(resources[index]);
        postDelayed(this, stillTime);
    }
}
