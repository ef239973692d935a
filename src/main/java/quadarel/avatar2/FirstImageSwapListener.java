/*
 * Once the composition loads, puts this target's outer bitmap into the image_4 slot and the paired
 * inner bitmap into image_3.
 */
package quadarel.avatar2;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieOnCompositionLoadedListener;

class FirstImageSwapListener implements LottieOnCompositionLoadedListener {
    final FirstBitmapTarget target;

    FirstImageSwapListener(FirstBitmapTarget t) {
        this.target = t;
    }

    @Override
    public void onCompositionLoaded(LottieComposition composition) {
        target.lottieAnimationView.updateBitmap("image_4", target.bitmaps0[0]);
        target.lottieAnimationView.updateBitmap("image_3", target.bitmaps1[0]);
    }
}
