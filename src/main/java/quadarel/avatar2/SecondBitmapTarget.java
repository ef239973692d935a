/*
 * Glide target for the inner style image and the mirror of FirstBitmapTarget. It writes its bitmap
 * into its own slot and, if the outer image is already present, shows the animation and adds a
 * swap listener.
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

class SecondBitmapTarget extends CustomTarget<Bitmap> {
    final LottieStyleProvider owner;

    final Bitmap[] bitmaps0;

    final Bitmap[] bitmaps1;

    final LottieAnimationView lottieAnimationView;

    SecondBitmapTarget(LottieStyleProvider ctx, Bitmap[] b0, Bitmap[] b1, LottieAnimationView lottie) {
        super();
        this.owner = ctx;
        this.bitmaps0 = b0;
        this.bitmaps1 = b1;
        this.lottieAnimationView = lottie;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        bitmaps0[0] = resource;
        // Reached only when the outer image finished first; here bitmaps1 is the array the outer
        // target writes.
        if (bitmaps1[0] != null) {
            lottieAnimationView.setVisibility(View.VISIBLE);
            lottieAnimationView.addLottieOnCompositionLoadedListener(new SecondImageSwapListener(this));
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
