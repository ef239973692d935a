/*
 * Receives the outcome of the option image preload and, in both cases, posts a follow-up to the
 * fragment's handler one second later: LoadReadyRunnable on success and LoadFailedRunnable on
 * failure. It keeps the picked style and image so that the success path can log them and show them
 * on the result page.
 */
package com.renririx.aiart.welcome;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import quadarel.model4.ImageNode;
import quadarel.model4.StyleNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<Drawable> {

    final CreateCallback createCallback;
    final ImageNode imageNode;
    final StyleNode styleNode;

    ImageLoadListener(CreateCallback createCallback, ImageNode imageNode, StyleNode styleNode) {

        this.createCallback = createCallback;
        this.imageNode = imageNode;
        this.styleNode = styleNode;
    }

    @Override
    public boolean onResourceReady(Drawable result, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        createCallback.welcomeFragment.handler.postDelayed(new LoadReadyRunnable(this), 1000);
        // Returning false, here and on failure, lets Glide go on to deliver the result to its
        // target as usual.
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {

        createCallback.welcomeFragment.handler.postDelayed(new LoadFailedRunnable(this), 1000);
        return false;
    }
}
