/*
 * A RealtimeBlurView that blurs the content of a given root view, such as a dialog window's decor,
 * and falls back to the library's own lookup when that view is null.
 */
package com.renririx.aiart.chat.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mmin18.widget.RealtimeBlurView;

public class RealtimeBlurViewForDialogs extends RealtimeBlurView {

    private View decorView;

    public RealtimeBlurViewForDialogs(Context context, AttributeSet attrs, View decorView) {
        super(context, attrs);
        this.decorView = decorView;
    }

    @Override
    protected View getActivityDecorView() {
        if (decorView != null) {
            return decorView;
        }
        return super.getActivityDecorView();
    }
}
