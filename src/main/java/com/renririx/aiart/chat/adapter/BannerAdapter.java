/*
 * Feeds a ViewPager with one page per ChatPhoto. Each page loads the photo URL through Glide with
 * a top crop and 12 dp rounded corners, and shows the lock icon while the photo is not unlocked.
 * Tapping a page posts the photo on the EventBus, but only if it is unlocked at that moment.
 * updateData swaps the list contents without notifying the pager, so the caller follows it with
 * notifyDataSetChanged. getItemPosition then has every page rebuilt from the new list.
 */
package com.renririx.aiart.chat.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.google.android.material.imageview.ShapeableImageView;
import com.renririx.aiart.R;

import java.util.ArrayList;
import java.util.List;

import quadarel.model.ChatPhoto;
import quadarel.bus.EventBus;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import quadarel.transform.TopCropTransformation;
import quadarel.util.DensityUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * One ViewPager page per ChatPhoto. Pages are inflated fresh in instantiateItem and never reused.
 */
public class BannerAdapter extends PagerAdapter {
    private Context mContext;
    /**
     * The adapter owns this list. updateData copies the given elements into it, so later changes
     * to the caller's own list do not reach the pager.
     */
    private List<ChatPhoto> mData = new ArrayList<>();

    public BannerAdapter(Context context) {
        mContext = context;
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE tells ViewPager that no existing page keeps its place.
        // notifyDataSetChanged then destroys and re-creates every page instead of keeping pages
        // built from old data.
        return POSITION_NONE;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the root view that instantiateItem returned, which is why this cast holds.
        container.removeView((View) object);
    }
    @Override
    public int getCount() {
        return mData.size();
    }
    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        View contentView = View.inflate(container.getContext(), R.layout.item_chat_banner_image, null);
        ShapeableImageView imageView = contentView.findViewById(R.id.gen_image1);
        String url = mData.get(position).getImageUrl();
        boolean isUnlocked = mData.get(position).isUnlocked();
        // DATA caches the downloaded source rather than the transformed result, so the crop and
        // corners are applied again on each decode. Both listener callbacks return false, which
        // leaves Glide's default handling of success and failure in place.
        com.bumptech.glide.Glide.with(imageView.getContext())
                .load(url)
                .transform(new MultiTransformation<>(
                        new TopCropTransformation(),
                        new RoundedCorners(DensityUtils.dpToPx(12.0F))
                ))
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException loadError, Object model, Target<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .into(imageView);
        // INVISIBLE rather than GONE keeps the lock icon's space in the layout for unlocked
        // photos.
        if(!isUnlocked){
            contentView.findViewById(R.id.img_lock).setVisibility(View.VISIBLE);
        }else{
            contentView.findViewById(R.id.img_lock).setVisibility(View.INVISIBLE);
        }
        contentView.findViewById(R.id.layout_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the entry again at click time through the captured position, so the tap
                // follows the lock state the list holds now, not the state the page was built
                // with.
                if(!mData.get(position).isUnlocked()){
                    // is locked
                    return;
                }
                // The ChatPhoto itself is posted under ChatPhoto.class.
                EventBus.getInstance().post(mData.get(position), ChatPhoto.class);
            }
        });
        contentView.setTag(position);
        container.addView(contentView);
        return contentView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The identity check works because each page's key object is its own root view.
        return view == object;
    }

    public void updateData(List<ChatPhoto> data) {
        // Clear comes before addAll, so passing null throws after the clear and leaves the list
        // empty.
        this.mData.clear();
        this.mData.addAll(data);
    }
}
