/*
 * Scales pager pages by their distance from the centre: linearly from full size at position 0 down
 * to 0.74 at ±1, and a flat 0.74 beyond that. For example, position 0.5 gives 1 − 0.26 × 0.5 =
 * 0.87.
 */
package com.renririx.aiart.avatar2.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScaleTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.74f;
    private static final float MAX_SCALE = 1f;

    @Override
    public void transformPage(@NonNull View view, float position) {
        if (position > -1 && position < 1) {
            float scaleFactor = MAX_SCALE - (MAX_SCALE - MIN_SCALE) * Math.abs(position);
            view.setScaleX(scaleFactor);
            view.setScaleY(scaleFactor);
        } else {
            view.setScaleX(MIN_SCALE);
            view.setScaleY(MIN_SCALE);
        }
    }
}
