/*
 * Cycles its lines on the view's own message queue: attaching posts the first step, each run shows
 * the next line and reposts itself after stillTime, and detaching removes the pending post.
 */
package com.bramerio.jiejplay.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 文字轮播: shows the given lines one after another, each for the still time.
 */
@SuppressLint("AppCompatCustomView")
public class TextSwitchView extends TextView implements Runnable {
    public String[] resources = new String[0];
    public long stillTime;
    public int index = -1;

    public TextSwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResources(String[] resources) {
        this.resources = resources;
    }

    public void setTextStillTime(long stillTime) {
        this.stillTime = stillTime;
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
            // No repost here, so an empty list ends the loop, and a later setResources takes
            // effect only after the view is attached again.
            return;
        }
        index = (index + 1) % resources.length;
        setText(resources[index]);
        // With stillTime left at 0, the next line follows as soon as the queue is free.
        postDelayed(this, stillTime);
    }
}
