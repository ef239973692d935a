/*
 * Once the Lottie composition has loaded, fills its image_4 slot with the out bitmap and image_3
 * with the in bitmap that LottieSyncTarget collected, both set by then.
 */
package com.renririx.aiart.avatar2.adapter;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

class LottieAssetListener implements LottieOnCompositionLoadedListener {
    final LottieSyncTarget syncTarget;

    LottieAssetListener(LottieSyncTarget syncTarget) {
        this.syncTarget = syncTarget;
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        syncTarget.lottieView.updateBitmap("image_4", syncTarget.bitmaps[0]);
        syncTarget.lottieView.updateBitmap("image_3", syncTarget.bitmaps1[0]);
    }
}
