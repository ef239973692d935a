/*
 * Pushes the bitmaps collected by LottieSwapTarget into the loaded composition. Since that target
 * holds its arrays in swapped order, reading bitmaps1 for image_4 still yields the out image.
 */
package com.renririx.aiart.avatar2.adapter;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

class LottieSwapListener implements LottieOnCompositionLoadedListener {
    final LottieSwapTarget swapTarget;

    LottieSwapListener(LottieSwapTarget swapTarget) {
        this.swapTarget = swapTarget;
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        swapTarget.lottieView.updateBitmap("image_4", swapTarget.bitmaps1[0]);
        swapTarget.lottieView.updateBitmap("image_3", swapTarget.bitmaps[0]);
    }
}
