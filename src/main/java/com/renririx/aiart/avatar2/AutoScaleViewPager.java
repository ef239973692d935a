/*
 * ViewPager that, once setStopTouch(true) is called, filters touch events by their horizontal
 * distance from the down point before letting normal paging handle them. While stopTouch is false,
 * every event goes straight to the standard ViewPager handling. isPay is a separate flag that
 * callers can set and read.
 */
package com.renririx.aiart.avatar2;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.LogUtils;

public class AutoScaleViewPager extends ViewPager {
    private boolean isStopTouch = false;
    private int mStartX;
    private int mMoveX;
    private boolean isPay = false;

    public AutoScaleViewPager(Context context) {
        super(context);
    }

    public AutoScaleViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (isStopTouch) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mStartX = (int) ev.getX();
                    LogUtils.d("onTouchEvent", "mStartX" + mStartX);
                    break;
                case MotionEvent.ACTION_MOVE:
                    int moveX = (int) ev.getX();
                    // Distance is measured from the ACTION_DOWN x. For example, down at 100 and
                    // move to 104 gives 4, which is over the 2-pixel limit, so the event is
                    // returned as unhandled and never reaches the pager.
                    moveX = Math.abs(moveX - mStartX);
                    LogUtils.d("onTouchEvent", "moveX" + moveX);
                    if (moveX > 2) {
                        return false;
                    } else {
                        mMoveX = moveX;
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    LogUtils.d("onTouchEvent", "ACTION_UP" + mMoveX);
                    if (Math.abs(mMoveX) > 2) {
                        return false;
                    }
                    // Cleared after a small release so the next gesture starts measuring from
                    // zero.
                    mMoveX = 0;
                    break;
            }
        }
        return super.onTouchEvent(ev);
    }

    public boolean isPay() {
        return isPay;
    }

    public void setPay(boolean pay) {
        isPay = pay;
    }

    public boolean isStopTouch() {
        return isStopTouch;
    }

    public void setStopTouch(boolean stopTouch) {
        isStopTouch = stopTouch;
    }
}
