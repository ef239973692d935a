package quadarel.avatar2;

import quadarel.o3.k;
import quadarel.o3.k0;

class SecondImageSwapListener implements k0 {
    final SecondBitmapTarget target;

    SecondImageSwapListener(SecondBitmapTarget t) {
        this.target = t;
    }

    /**
     * Fields are swapped relative to FirstBitmapTarget, so bitmaps1 is the outer image. The
     * pairing therefore matches FirstImageSwapListener.
     */
    @Override
    public void a(k composition) {
        target.lottieAnimationView.W("image_4", target.bitmaps1[0]);
        target.lottieAnimationView.W("image_3", target.bitmaps0[0]);
    }
}
