/*
 * A ViewPager whose swipe paging stays off until setScrollble(true) is called; when off, touches
 * never start a page drag, while page changes made from code are untouched.
 */
package com.renririx.aiart.main;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class NoScrollViewPager extends ViewPager {
    /**
     * Defaults to false, so a newly created pager ignores swipes.
     */
    private boolean scrollble = false;

    public NoScrollViewPager(Context context) {
        super(context);
    }

    public NoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isScrollble() {
        return scrollble;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!scrollble) {
            // Returning false leaves touches with the child views instead of intercepting them for
            // a page drag.
            return false;
        } else {
            return super.onInterceptTouchEvent(ev);
        }

    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!scrollble) {
            // Returning true consumes the touch without passing it to ViewPager, so no drag
            // starts.
            return true;
        } else {
            return super.onTouchEvent(ev);
        }
    }

    public void setScrollble(boolean scrollble) {
        this.scrollble = scrollble;
    }
}
