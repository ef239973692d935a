package com.renririx.aiart.avatar2.adapter;

import quadarel.lottie.AnimationComposition;
import quadarel.lottie.CompositionLoadedListener;

/**
 * Reads through the reversed arrays, so image_4 still gets the out image and image_3 the in image.
 */
class LottieSwapListener implements CompositionLoadedListener {
    final LottieSwapTarget swapTarget;

    LottieSwapListener(LottieSwapTarget swapTarget) {
        this.swapTarget = swapTarget;
    }

    @Override
    public void onCompositionLoaded(AnimationComposition composition) {
        swapTarget.lottieView.W("image_4", swapTarget.bitmaps1[0]);
        swapTarget.lottieView.W("image_3", swapTarget.bitmaps[0]);
    }
}
