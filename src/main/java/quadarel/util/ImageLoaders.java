package quadarel.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.renririx.aiart.R;

import quadarel.bitmap.CornerRadiusTransform;
import quadarel.bitmap.RoundedCornersTransform;
import quadarel.cache.CacheStrategy;
import quadarel.effect.BlurTransformation;
import quadarel.effect.TopCropTransformation;
import quadarel.transform.CompositeTransform;
import quadarel.transition.ImageTransitions;

/**
 * 通用图片加载工具类
 */
public class ImageLoaders {

    /**
     * 加载原图（无动画）
     */
    public static void loadOriginal(Context context, String url, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(url)
                .L0(new CompositeTransform<>(new BlurTransformation(context, 40)))// 模糊
                .r(CacheStrategy.ALL)
                .u0(Integer.MIN_VALUE)
                .into(imageView);
    }

    /**
     * 加载充值界面背景（无动画，带圆角）
     */
    public static void loadRounded(Context context, String url, ImageView imageView, int blur) {
        Glide.with(context.getApplicationContext())
                .load(url)
                .L0(new CompositeTransform<>(
                        new RoundedCornersTransform(DensityUtils.dpToPx(12)),
                        new BlurTransformation(context, blur))
                )
                .into(imageView);
    }

    /**
     * 加载 Drawable 资源（带圆角）
     */
    public static void loadDrawable(Context context, Drawable icon, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(icon)
                .L0(new RoundedCornersTransform(DensityUtils.dpToPx(12)))
                .w0(R.drawable.style_holder)
                .into(imageView);
    }

    /**
     * 单独设置四角圆角半径
     */
    public static void loadWithCornerRadii(Context context, String url, ImageView imageView, float topLeft, float topRight, float bottomRight, float bottomLeft) {
        Glide.with(context.getApplicationContext())
                .load(url)
                .L0(new CompositeTransform<>(
                        new TopCropTransformation(),
                        new CornerRadiusTransform(topLeft, topRight, bottomRight, bottomLeft)
                ))
                .w0(R.drawable.img_place_holder)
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
        Glide.with(context.getApplicationContext())
                .load(imageUrl)
                .L0(new CompositeTransform<>(
                        new TopCropTransformation(),
                        new RoundedCornersTransform(DensityUtils.dpToPx(12))
                ))// 裁切 + 圆角
                .H1(ImageTransitions.crossFade(300))// 淡入动画
                .into(imageView);
    }

    /**
     * 图片加载（圆角 + 占位图）
     */
    public static void loadRoundedPlaceholder(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(imageUrl)
                .L0(new CompositeTransform<>(
                        new TopCropTransformation(),
                        new RoundedCornersTransform(DensityUtils.dpToPx(12))
                ))
                .w0(R.drawable.img_place_holder)
                .into(imageView);
    }

    /**
     * 图片加载（指定尺寸 + 裁切圆角 + 占位图）
     */
    public static void loadSizedRounded(Context context, String imageUrl, ImageView imageView,int w, int h) {
        Glide.with(context.getApplicationContext())
                .load(imageUrl)
                .v0(w,h)
                .L0(new CompositeTransform<>(
                        new TopCropTransformation(),
                        new RoundedCornersTransform(DensityUtils.dpToPx(12))
                ))
                .w0(R.drawable.img_place_holder)
                .r(CacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * 支持动画加载原图
     */
    public static void loadCrossFadeOriginal(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(imageUrl)
                .L0(new CompositeTransform<>(new TopCropTransformation()))
                .H1(ImageTransitions.crossFade(300))
                .r(CacheStrategy.ALL)
                .u0(Integer.MIN_VALUE)
                .into(imageView);
    }


    /**
     * 图片加载（圆角 + 淡入动画 + 占位图）
     */
    public static void loadNoMemoryCache(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(imageUrl)
                .G0(true)
                .r(CacheStrategy.NONE)
                .L0(new CompositeTransform<>(
                        new TopCropTransformation(),
                        new RoundedCornersTransform(DensityUtils.dpToPx(12))
                ))
                .H1(ImageTransitions.crossFade(300))
                .w0(R.drawable.img_place_holder)
                .into(imageView);
    }


    /**
     * 图片加载
     */
    public static void loadNoMemoryCacheNoFade(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(imageUrl)
                .G0(true)
                .r(CacheStrategy.NONE)
                .L0(new CompositeTransform<>(
                        new TopCropTransformation(),
                        new RoundedCornersTransform(DensityUtils.dpToPx(12))
                ))// 裁切 + 圆角
                .w0(R.drawable.img_place_holder)
                .into(imageView);
    }
    
    
    /**
     * 简单加载，仅做裁切（无其他样式）
     */
    public static void loadSimple(Context context, String imageUrl, ImageView imageView) {
        Glide.with(context.getApplicationContext())
                .load(imageUrl)
                .L0(new CompositeTransform<>(new TopCropTransformation()))
                .into(imageView);
    }

}
