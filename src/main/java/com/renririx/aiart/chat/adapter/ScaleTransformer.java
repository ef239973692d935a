/*
 * Scales ViewPager pages by their distance from the centre. The scale runs linearly from 1.0 at
 * position 0 down to 0.92 at a distance of 1, and stays at 0.92 beyond that.
 */
package com.renririx.aiart.chat.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

public class ScaleTransformer implements ViewPager.PageTransformer{

  private static final float MIN_SCALE = 0.92f;
  private static final float MAX_SCALE = 1.0f;

  @Override
  public void transformPage(@NonNull View page, float position) {

    if (Math.abs(position) < 1) {
      float scaleFactor = 1.0f - Math.abs(position);
      // Example: position -0.5 gives scaleFactor 0.5, so scale = 0.92 + 0.5 × 0.08 = 0.96.
      float scale = MIN_SCALE + scaleFactor * (MAX_SCALE - MIN_SCALE);

      page.setScaleX(scale);
      page.setScaleY(scale);
    } else {
      page.setScaleX(MIN_SCALE);
      page.setScaleY(MIN_SCALE);
    }


  }
}
