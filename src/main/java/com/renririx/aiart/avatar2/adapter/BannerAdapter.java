/*
 * Pages an endless banner over a list of color entries, whose name field is used as the image
 * source. The count is Integer.MAX_VALUE and each position maps back to an entry by modulo, so
 * swiping never reaches an end. Each page is inflated fresh with a rotating loading indicator and
 * an image loaded by Glide, top-cropped with 12dp rounded corners. Pages are added to the
 * container in instantiateItem and removed in destroyItem, and updateData replaces the list
 * contents in place.
 */
package com.renririx.aiart.avatar2.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;
import com.renririx.aiart.R;

import java.util.List;

import quadarel.avatar2.ColorEntry;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import quadarel.transform.TopCropTransformation;
import quadarel.util.DensityUtils;

public class BannerAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * The caller's list is stored as given, so updateData changes that list too.
     */
    private List<ColorEntry> mData;

    public BannerAdapter(Context context, List<ColorEntry> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object mObject) {
        // The page key is the root view itself, since instantiateItem returns it.
        return view == mObject;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View rootView;
        rootView = View.inflate(container.getContext(), R.layout.item_banner_image, null);


        ImageView image;
        image = (ShapeableImageView) rootView.findViewById(R.id.gen_image1);
        ImageView imageAnim;
        imageAnim = rootView.findViewById(R.id.gen_anim1);

        // Turns once every 2000 ms around the view's centre at constant speed, repeating without
        // end.
        RotateAnimation rotateAnim = new RotateAnimation(0, 360,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnim.setInterpolator(new LinearInterpolator());
        rotateAnim.setDuration(2000);
        rotateAnim.setRepeatCount(Animation.INFINITE);

        imageAnim.setBackgroundResource(R.drawable.loading_rotate);
        imageAnim.setAnimation(rotateAnim);
        // Pages repeat endlessly over the data
        String path = mData.get(position % mData.size()).name;

        // DATA caches the source data on disk, so the transformations run again on later loads;
        // both listener methods return false, so Glide still puts the result or the error state
        // into the target.
        Glide.with(image.getContext())
                .load(path)
                .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners(DensityUtils.dpToPx(12.0F))))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }
                }).into(image);
        // Setting a listener makes the indicator clickable, so taps on it are consumed there.
        imageAnim.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        container.addView(rootView);
        return rootView;
    }
    /**
     * PagerAdapter keeps existing pages when their position is unchanged, so pages already built
     * keep their images and only pages made later read the new list. If data is the same list as
     * mData, clear empties it and nothing is added back.
     */
    public void updateData(List<ColorEntry> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }
}
