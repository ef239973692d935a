/*
 * Glide target for the outer style image of a LottieStyleProvider row. It stores its bitmap in a
 * one-slot array shared with the matching SecondBitmapTarget. If the other image is already there,
 * it reveals the animation and registers a listener that hands both bitmaps to it.
 */
package quadarel.avatar2;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class FirstBitmapTarget extends CustomTarget<Bitmap> {
    final LottieStyleProvider owner;

    /**
     * Written only by this target; bitmaps1 is the slot the paired SecondBitmapTarget fills.
     */
    final Bitmap[] bitmaps0;

    final Bitmap[] bitmaps1;

    final LottieAnimationView lottieAnimationView;

    FirstBitmapTarget(LottieStyleProvider ctx, Bitmap[] b0, Bitmap[] b1, LottieAnimationView lottie) {
        super();
        this.owner = ctx;
        this.bitmaps0 = b0;
        this.bitmaps1 = b1;
        this.lottieAnimationView = lottie;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        bitmaps0[0] = resource;
        // Proceeds only once the other image has arrived. Earlier composition listeners are
        // dropped first, so this swap listener is the only one registered afterwards.
        if (bitmaps1[0] != null) {
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.removeAllLottieOnCompositionLoadedListener();
            lottieAnimationView.addLottieOnCompositionLoadedListener(new FirstImageSwapListener(this));
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
