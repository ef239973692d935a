/*
 * On composition load, puts the outer bitmap into image_4 and this target's inner bitmap into
 * image_3, the same layout FirstImageSwapListener produces.
 */
package quadarel.avatar2;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

class SecondImageSwapListener implements LottieOnCompositionLoadedListener {
    final SecondBitmapTarget target;

    SecondImageSwapListener(SecondBitmapTarget t) {
        this.target = t;
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        target.lottieAnimationView.updateBitmap("image_4", target.bitmaps1[0]);
        target.lottieAnimationView.updateBitmap("image_3", target.bitmaps0[0]);
    }
}
