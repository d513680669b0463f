/*
 * Wraps both touch entry points of ViewPager in the same catch. A caught exception is printed and
 * the event is reported as not handled; the following events go to ViewPager as usual.
 */
package com.aldalix.tframework.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * A ViewPager that survives the "pointerIndex out of range" IllegalArgumentException which
 * ViewPager throws when a multi-touch gesture (such as pinching a zoomable page) lifts a pointer it
 * no longer tracks. The bad event is dropped instead of crashing the app.
 */
public class HackyViewPager extends ViewPager {

    public HackyViewPager(Context context) {
        super(context);
    }

    public HackyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // false from the intercept leaves this event with the child view.
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            // false reports this event to the parent as not consumed.
            return false;
        }
    }
}
