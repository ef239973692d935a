/*
 * Glide target for the out image of a Lottie style page, paired with LottieSwapTarget through the
 * same two one-slot arrays. Whichever target completes second shows the view, attaches a listener
 * that places both bitmaps, and loops the animation.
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

class LottieSyncTarget extends CustomTarget<Bitmap> {
    final BannerStyleAdapter adapter;
    final Bitmap[] bitmaps;
    final Bitmap[] bitmaps1;
    final LottieAnimationView lottieView;

    LottieSyncTarget(BannerStyleAdapter adapter, Bitmap[] bitmaps, Bitmap[] bitmaps1, LottieAnimationView lottieView) {
        this.adapter = adapter;
        this.bitmaps = bitmaps;
        this.bitmaps1 = bitmaps1;
        this.lottieView = lottieView;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        bitmaps[0] = resource;
        // If the in image is still loading, nothing more happens here; LottieSwapTarget starts
        // playback when that image arrives.
        if (bitmaps1[0] != null) {
            lottieView.setVisibility(View.VISIBLE);
            lottieView.addLottieOnCompositionLoadedListener(new LottieAssetListener(this));
            lottieView.setRepeatCount(-1);//无限循环播放
            lottieView.playAnimation();//播放动画
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {

    }
}
