/*
 * Receives a bitmap from a Glide load and swaps it into a Lottie animation that it finds by view
 * tag inside a RecyclerView. It also records the bitmap in one of two caches that the caller
 * shares. The lookup runs only when the image arrives, so a row that is gone or now carries
 * another tag gets nothing and nothing is cached.
 */
package quadarel.avatar3;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.LogUtils;

import java.util.HashMap;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class TagBitmapTarget extends CustomTarget<Bitmap> {

    private String tag;
    private String side;
    private RecyclerView recyclerView;
    private HashMap<String, Bitmap> inCache;
    private HashMap<String, Bitmap> outCache;

    public TagBitmapTarget(String tag, String side, HashMap<String, Bitmap> inCache, HashMap<String, Bitmap> outCache, RecyclerView recyclerView) {
        this.tag = tag;
        this.side = side;
        this.recyclerView = recyclerView;
        this.inCache = inCache;
        this.outCache = outCache;
    }

    public String getTag() {
        return tag;
    }

    @Override
    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
        // findViewWithTag searches the RecyclerView and its descendants for a view whose tag
        // equals this one, and returns null if none matches.
        LottieAnimationView lottie = recyclerView.findViewWithTag(tag);
        LogUtils.d("SWITCH", "get tag " + tag + "====" + lottie);

        if (lottie != null) {
            // The side string picks both the image slot and the cache. Any value other than "in"
            // goes to image_4 and outCache, and a null side throws here.
            if (side.equals("in")) {
                lottie.updateBitmap("image_3", resource);
                inCache.put(tag, resource);
            } else {
                lottie.updateBitmap("image_4", resource);
                outCache.put(tag, resource);
            }
        }
    }

    @Override
    public void onLoadCleared(@Nullable Drawable placeholder) {
    }
}
