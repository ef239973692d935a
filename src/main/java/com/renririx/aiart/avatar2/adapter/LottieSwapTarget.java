/*
 * Glide target for the in image of a Lottie style page. It stores the bitmap in its own shared
 * slot. If the partner target has already filled the other slot, it reveals the Lottie view,
 * registers a LottieSwapListener to insert both bitmaps, and starts looping playback.
 */
package com.renririx.aiart.avatar2.adapter;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

class LottieSwapTarget extends CustomTarget<Bitmap> {
    final BannerStyleAdapter adapter;
    final Bitmap[] bitmaps;
    final Bitmap[] bitmaps1;
    final LottieAnimationView lottieView;

    LottieSwapTarget(BannerStyleAdapter adapter, Bitmap[] bitmaps, Bitmap[] bitmaps1, LottieAnimationView lottieView) {
        this.adapter = adapter;
        this.bitmaps = bitmaps;
        this.bitmaps1 = bitmaps1;
        this.lottieView = lottieView;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // Written before the check, so that if the partner target finishes later, it sees this
        // slot filled and starts the animation itself.
        bitmaps[0] = resource;
        if (bitmaps1[0] != null) {
            lottieView.setVisibility(View.VISIBLE);
            lottieView.addLottieOnCompositionLoadedListener(new LottieSwapListener(this));
            lottieView.setRepeatCount(-1);//无限循环播放
            lottieView.playAnimation();//播放动画
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
