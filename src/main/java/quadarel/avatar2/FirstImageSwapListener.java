package quadarel.avatar2;

import quadarel.o3.k;
import quadarel.o3.k0;

class FirstImageSwapListener implements k0 {
    final FirstBitmapTarget target;

    FirstImageSwapListener(FirstBitmapTarget t) {
        this.target = t;
    }

    /**
     * The outer image goes with image_4 and the inner image with image_3.
     */
    @Override
    public void a(k composition) {
        target.lottieAnimationView.W("image_4", target.bitmaps0[0]);
        target.lottieAnimationView.W("image_3", target.bitmaps1[0]);
    }
}
