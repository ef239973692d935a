/*
 * Supplies ViewPager pages for a looping banner of styles. The count is reported as
 * Integer.MAX_VALUE, and each page position is reduced modulo the list size to pick a style. A
 * style with a WebP image gets one Glide-loaded, top-cropped image that may be animated. Any other
 * style gets a Lottie animation whose two embedded images are replaced by the style's out and in
 * bitmaps. The two Glide targets for those bitmaps share a pair of one-slot arrays, so whichever
 * load finishes second starts the animation. Each page also shows a pro badge and reports clicks.
 */
package com.renririx.aiart.avatar2.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.airbnb.lottie.LottieAnimationView;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.renririx.aiart.R;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesResponse;

import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import quadarel.transform.TopCropTransformation;
import com.airbnb.lottie.RenderMode;
import quadarel.prefs.AppPrefs;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

public class BannerStyleAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater mLayoutInflater;
    /**
     * Stored by reference as passed in. It must be non-empty, because instantiateItem takes
     * position modulo its size and a size of zero throws ArithmeticException.
     */
    private List<Avatar2StylesResponse.Style> mVideoList;
    /**
     * May stay null, in which case page clicks are ignored.
     */
    private OnItemClickListener2 mItemListener;

    public interface OnItemClickListener2 {
        public void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener2 listener) {
        mItemListener = listener;
    }

    public BannerStyleAdapter(Context context, List<Avatar2StylesResponse.Style> dataList) {
        this.context = context;
        this.mVideoList = dataList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // Lets the pager scroll practically without end. The real style is chosen by position %
        // list size in instantiateItem.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page's root view itself as the key, so an identity check is
        // enough. The cast assumes both item layouts have a ConstraintLayout root.
        return view == (ConstraintLayout) object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ConstraintLayout view = (ConstraintLayout) object;
        container.removeView(view);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        LogUtils.d("SLIDE", "========== " + position + " ===============");
        final View itemView;
        // Example: with 5 styles, position 12 shows style 2.
        Avatar2StylesResponse.Style style = mVideoList.get(position % mVideoList.size());
        if (!TextUtils.isEmpty(style.getImageWebp())) {
            itemView = mLayoutInflater.inflate(R.layout.item_avatar2_child3_style_webp, container, false);
            container.addView(itemView);
            MultiTransformation<Bitmap> compositeTransform = new MultiTransformation<>(new TopCropTransformation());
            final ImageView imageView = itemView.findViewById(R.id.style_webp);
            int width = context.getResources().getDimensionPixelSize(R.dimen.dp_390);
            // Keeps a fixed aspect ratio; a width of 1000 px, for example, gives a height of (int)
            // 1077.0 = 1077.
            int height = (int) (width * 1.077f);
            // Uses the application context, so Glide ties the request to the application's
            // lifecycle rather than to the context passed in.
            Glide.with(context.getApplicationContext())
                    .asDrawable()
                    .load(style.getImageWebp())
                    .override(width, height)
                    .transform(compositeTransform)
                    .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(compositeTransform))
                    .placeholder(R.drawable.img_place_holder)
                    .signature(new ObjectKey(style.getName()))
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new CustomTarget<Drawable>() {
                        @Override
                        public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                            imageView.setImageDrawable(resource);
                            // A custom target does not start animations by itself, so an animated
                            // WebP is started here.
                            if (resource instanceof WebpDrawable) {
                                ((WebpDrawable) resource).start();
                            }
                        }

                        @Override
                        public void onLoadCleared(@Nullable Drawable placeholder) {

                        }
                    })
            ;
        } else {
            itemView = mLayoutInflater.inflate(R.layout.item_avatar2_child3_style_lottie, container, false);
            container.addView(itemView);
            final ImageView imageView = itemView.findViewById(R.id.style_webp);
            LottieAnimationView lottieView = itemView.findViewById(R.id.style_lottie);

            lottieView.setCacheComposition(false);//禁用缓存
            lottieView.setAnimation("switch.json");//指定lottie的json文件路径
            lottieView.setImageAssetsFolder("switch");//指定lottie的图片文件夹路径,这个路径是相对assets目录的路径
            lottieView.setRenderMode(RenderMode.HARDWARE);//设置渲染模式
            // Stays hidden until both bitmaps for its image slots have arrived.
            lottieView.setVisibility(View.GONE);

            Glide.with(context)
                    .load("")
                    .transform(new MultiTransformation<>(new TopCropTransformation()))
                    .placeholder(R.drawable.img_place_holder)
                    .into(imageView);
            // One-slot holders shared by the two targets below: bitmaps receives the out image and
            // bitmaps1 the in image. Each target fills its own slot and checks the other, so only
            // the second load to finish shows and starts the animation. If either load fails, the
            // animation stays hidden.
            Bitmap[] bitmaps = new Bitmap[1];
            bitmaps[0] = null;
            Bitmap[] bitmaps1 = new Bitmap[1];
            bitmaps1[0] = null;

            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(style.getImageOut())
                    .transform(new MultiTransformation<>(new TopCropTransformation()))
                    .placeholder(R.drawable.img_place_holder)
                    .override(280, 370)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new LottieSyncTarget(this, bitmaps, bitmaps1, lottieView));

            // The arrays are passed in the opposite order here, so this target writes bitmaps1.
            // Its listener still maps the out image to image_4 and the in image to image_3.
            Glide.with(context.getApplicationContext())
                    .asBitmap()
                    .load(style.getImageIn())
                    .transform(new MultiTransformation<>(new TopCropTransformation()))
                    .placeholder(R.drawable.img_place_holder)
                    .override(280, 370)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .into(new LottieSwapTarget(this, bitmaps1, bitmaps, lottieView));
        }
        // The badge is shown only for paid styles while the key_vip preference is false. INVISIBLE
        // rather than GONE keeps the layout spacing.
        if (style.getIsPay() == 1) {
            if(!AppPrefs.getBoolean("key_vip",false)){
                itemView.findViewById(R.id.img_pro).setVisibility(View.VISIBLE);
            } else {
                itemView.findViewById(R.id.img_pro).setVisibility(View.INVISIBLE);
            }
        } else {
            itemView.findViewById(R.id.img_pro).setVisibility(View.INVISIBLE);
        }

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (mItemListener != null) {
                    // Passes the unreduced pager position, which can exceed the list size, so the
                    // receiver must take it modulo the list size to find the style.
                    mItemListener.onItemClick(position);
                }
            }
        });
        itemView.setTag(Integer.valueOf(position));

        return itemView;
    }

    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and re-create all pages
        // the pager holds, which reloads their images.
        return POSITION_NONE;
    }
}
