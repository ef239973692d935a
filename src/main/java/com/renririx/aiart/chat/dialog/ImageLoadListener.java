/*
 * Glide listener for the character image preload: a successful load posts a ShowImageTask to the
 * dialog's handler with a one-second delay, and a failed load does nothing, leaving the image
 * message pinned.
 */
package com.renririx.aiart.chat.dialog;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import com.renririx.aiart.chat.adapter.ChatAdapter;

import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import quadarel.chat.ImMessage;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class ImageLoadListener implements RequestListener<Drawable> {
    final ChatRecommendDialog dialog;
    final ImMessage message;
    final ChatAdapter adapter;

    ImageLoadListener(ChatRecommendDialog dialog, ImMessage message, ChatAdapter adapter) {
        this.dialog = dialog;
        this.message = message;
        this.adapter = adapter;
    }

    @Override
    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // Returning false lets Glide carry on with its own failure handling.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        // Returning false leaves Glide to deliver the resource to the preload target as usual.
        dialog.handler.postDelayed(new ShowImageTask(this), 1000L);
        return false;
    }
}
