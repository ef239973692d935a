package com.renririx.aiart.welcome;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import quadarel.error.LoadError;
import quadarel.load.DataSource;
import quadarel.model4.ImageNode;
import quadarel.model4.StyleNode;
import quadarel.request.LoadListener;
import quadarel.target.RequestTarget;

/**
 * Converts the image load outcome into a delayed step on the fragment's handler.
 */
class ImageLoadListener implements LoadListener<Drawable> {

    final CreateCallback createCallback;
    final ImageNode imageNode;
    final StyleNode styleNode;

    ImageLoadListener(CreateCallback createCallback, ImageNode imageNode, StyleNode styleNode) {

        this.createCallback = createCallback;
        this.imageNode = imageNode;
        this.styleNode = styleNode;
    }

    @Override
    public boolean onResourceReady(Drawable result, Object model, RequestTarget<Drawable> target, DataSource dataSource, boolean isFirstResource) {

        // Both outcomes wait 1000 ms, which keeps the waiting dialog up at least one more second
        // after the load ends.
        createCallback.welcomeFragment.handler.postDelayed(new LoadReadyRunnable(this), 1000);
        return false;
    }

    @Override
    public boolean onLoadFailed(@Nullable LoadError e, Object model, RequestTarget<Drawable> target, boolean isFirstResource) {

        // On failure the pager stays on page 2, and LoadFailedRunnable only resets it.
        createCallback.welcomeFragment.handler.postDelayed(new LoadFailedRunnable(this), 1000);
        return false;
    }
}
