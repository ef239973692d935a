package com.renririx.rabbit.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * ViewPager whose swiping can be stopped: while stopped it ignores touches, and pages change only
 * through setCurrentItem.
 */
public class StopUltraViewPager extends ViewPager {

    private boolean stopped;

    public StopUltraViewPager(Context context) {
        super(context);
    }

    public StopUltraViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStopped(boolean stopped) {
        this.stopped = stopped;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (stopped) {
            return false;
        }
        // ViewPager can throw on multi-touch when a child is zoomed; such a gesture is dropped.
        try {
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (stopped) {
            return false;
        }
        try {
            return super.onTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
