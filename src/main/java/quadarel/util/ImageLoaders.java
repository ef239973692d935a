/*
 * Wraps common Glide request setups for loading a URL or Drawable into an ImageView, each a fixed
 * mix of blur, TopCropTransformation, rounded corners, placeholder, cross-fade and caching
 * options. Every request starts from the application context, so it follows the application's
 * lifecycle rather than the calling screen's and is not paused or cleared when that screen stops.
 */
package quadarel.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renririx.aiart.R;

import com.bumptech.glide.load.resource.bitmap.GranularRoundedCorners;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import quadarel.transform.BlurTransformation;
import quadarel.transform.TopCropTransformation;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

/**
 * 通用图片加载工具类
 */
public class ImageLoaders {

    /**
     * 加载原图（无动画）
     */
    public static void loadOriginal(Context context, String url, ImageView imageView) {
        // This always blurs with radius 40; Integer.MIN_VALUE is Glide's SIZE_ORIGINAL, so no
        // downsampling happens, and DiskCacheStrategy.ALL stores both the source and the
        // transformed result.
        Glide.with(context.getApplicationContext())
                .load(url)
                .transform(new MultiTransformation<>(new BlurTransformation(context, 40)))// 模糊
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Integer.MIN_VALUE)
                .into(imageView);
    }

    /**
     * 加载充值界面背景（无动画，带圆角）
     */
    public static void loadRounded(Context context, String url, ImageView imageView, int blur) {
        // MultiTransformation applies its parts in order, so corners are rounded to 12dp first and
        // the blur radius is then applied to that result.
        Glide.with(context.getApplicationContext())
                .load(url)
                .transform(new MultiTransformation<>(
                        new RoundedCorners(DensityUtils.dpToPx(12)),
                        new BlurTransformation(context, blur))
                )
                .into(imageView);
    }

    /**
     * 加载 Drawable 资源（带圆角）
     */
    public static void loadDrawable(Context context, Drawable icon, ImageView imageView) {
        // The Drawable gets the same 12dp rounding, with style_holder shown until it is ready.
        Glide.with(context.getApplicationContext())
                .load(icon)
                .transform(new RoundedCorners(DensityUtils.dpToPx(12)))
                .placeholder(R.drawable.style_holder)
                .into(imageView);
    }

    /**
     * 单独设置四角圆角半径
     */
    public static void loadWithCornerRadii(Context context, String url, ImageView imageView, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // The four radii go straight to GranularRoundedCorners as pixels with no dp conversion,
        // and are applied after TopCropTransformation.
        Glide.with(context.getApplicationContext())
                .load(url)
                .transform(new MultiTransformation<>(
                        new TopCropTransformation(),
                        new GranularRoundedCorners(topLeft, topRight, bottomRight, bottomLeft)
                ))
                .placeholder(R.drawable.img_place_holder)
                .into(imageView);
    }

    /**
     * 直接加载原图，无动画
     */
    public static void loadPlain(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(url)
                .into(imageView);
    }

    /**
     * 图片加载（圆角 + 淡入动画）
     */
    public static void loadCrossFade(Context context, String imageUrl, ImageView imageView) {
        // The 300 ms cross-fade runs as the image replaces what the view showed; the 12dp radius
        // is converted to pixels on each call.
        Glide.with(context.getApplicationContext())
                .load(imageUrl)
                .transform(new MultiTransformation<>(
                        new TopCropTransformation(),
                        new RoundedCorners(DensityUtils.dpToPx(12))
                ))// 裁切 + 圆角
                .transition(DrawableTransitionOptions.withCrossFade(300))// 淡入动画
                .into(imageView);
    }

    /**
     * 图片加载（圆角 + 占位图）
     */
    public static void loadRoundedPlaceholder(Context context, String imageUrl, ImageView imageView) {
        // Same crop and corners as loadCrossFade, but shows img_place_holder instead of fading in.
        Glide.with(context.getApplicationContext())
                .load(imageUrl)
                .transform(new MultiTransformation<>(
                        new TopCropTransformation(),
                        new RoundedCorners(DensityUtils.dpToPx(12))
                ))
                .placeholder(R.drawable.img_place_holder)
                .into(imageView);
    }

    /**
     * 图片加载（指定尺寸 + 裁切圆角 + 占位图）
     */
    public static void loadSizedRounded(Context context, String imageUrl, ImageView imageView,int w, int h) {
        // w and h fix the decode target in pixels before the crop and 12dp corners, and the disk
        // cache keeps both source and result.
        Glide.with(context.getApplicationContext())
                .load(imageUrl)
                .override(w,h)
                .transform(new MultiTransformation<>(
                        new TopCropTransformation(),
                        new RoundedCorners(DensityUtils.dpToPx(12))
                ))
                .placeholder(R.drawable.img_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 支持动画加载原图
     */
    public static void loadCrossFadeOriginal(Context context, String imageUrl, ImageView imageView) {
        // Original size with only TopCropTransformation, a 300 ms fade and full disk caching.
        Glide.with(context.getApplicationContext())
                .load(imageUrl)
                .transform(new MultiTransformation<>(new TopCropTransformation()))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .override(Integer.MIN_VALUE)
                .into(imageView);
    }


    /**
     * 图片加载（圆角 + 淡入动画 + 占位图）
     */
    public static void loadNoMemoryCache(Context context, String imageUrl, ImageView imageView) {
        // Skips both the memory and disk caches, so each call fetches and decodes the source again
        // and nothing from it is stored for later calls.
        Glide.with(context.getApplicationContext())
                .load(imageUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new MultiTransformation<>(
                        new TopCropTransformation(),
                        new RoundedCorners(DensityUtils.dpToPx(12))
                ))
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .placeholder(R.drawable.img_place_holder)
                .into(imageView);
    }


    /**
     * 图片加载
     */
    public static void loadNoMemoryCacheNoFade(Context context, String imageUrl, ImageView imageView) {
        // Same uncached load as loadNoMemoryCache, without the cross-fade.
        Glide.with(context.getApplicationContext())
                .load(imageUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .transform(new MultiTransformation<>(
                        new TopCropTransformation(),
                        new RoundedCorners(DensityUtils.dpToPx(12))
                ))// 裁切 + 圆角
                .placeholder(R.drawable.img_place_holder)
                .into(imageView);
    }
    
    
    /**
     * 简单加载，仅做裁切（无其他样式）
     */
    public static void loadSimple(Context context, String imageUrl, ImageView imageView) {
        // Only TopCropTransformation, with default caching and size and no placeholder.
        Glide.with(context.getApplicationContext())
                .load(imageUrl)
                .transform(new MultiTransformation<>(new TopCropTransformation()))
                .into(imageView);
    }

}
