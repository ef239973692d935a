package com.renririx.aiart.avatar2.adapter;

import quadarel.lottie.AnimationComposition;
import quadarel.lottie.CompositionLoadedListener;

/**
 * Pairs key image_4 with the out image and key image_3 with the in image, matching
 * LottieSwapListener.
 */
class LottieAssetListener implements CompositionLoadedListener {
    final LottieSyncTarget syncTarget;

    LottieAssetListener(LottieSyncTarget syncTarget) {
        this.syncTarget = syncTarget;
    }

    @Override
    public void onCompositionLoaded(AnimationComposition composition) {
        syncTarget.lottieView.W("image_4", syncTarget.bitmaps[0]);
        syncTarget.lottieView.W("image_3", syncTarget.bitmaps1[0]);
    }
}
