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
import quadarel.eventbus.EventBus;
import quadarel.i5.h;
import quadarel.j5.p;
import quadarel.o4.g;
import quadarel.r4.j;
import quadarel.r4.q;
import quadarel.transform.TopCropTransformation;
import quadarel.util.DensityUtils;
import quadarel.z4.e0;

/**
 * One ViewPager page per ChatPhoto. Pages are inflated fresh in instantiateItem and never reused.
 */
public class BannerAdapter extends PagerAdapter {
    private Context mContext;
    private List<ChatPhoto> mData = new ArrayList<>();

    public BannerAdapter(Context context) {
        mContext = context;
    }
    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged, so
        // pages pick up the list replaced by updateData.
        return POSITION_NONE;
    }
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the page view that instantiateItem returned, so the cast holds.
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
        com.bumptech.glide.a_2.E(imageView.getContext())
                .i(url)
                .L0(new g<>(
                        new TopCropTransformation(),
                        new e0(DensityUtils.dp2px(12.0F))
                ))
                .r(j.c_3)
                .n1(new h<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, p<Drawable> target, quadarel.o4.a_2 dataSource, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable q loadError, Object model, p<Drawable> target, boolean isFirstResource) {
                        return false;
                    }
                })
                .l1(imageView);
        // The lock icon is set on every page. INVISIBLE keeps its layout space when the item is
        // unlocked.
        if(!isUnlocked){
            contentView.findViewById(R.id.img_lock).setVisibility(View.VISIBLE);
        }else{
            contentView.findViewById(R.id.img_lock).setVisibility(View.INVISIBLE);
        }
        contentView.findViewById(R.id.layout_background).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The unlock state is read again at click time. A locked item posts nothing.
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
        // This works because instantiateItem returns the page view as its key object.
        return view == object;
    }

    /**
     * Copies the given list's elements, so later changes to the caller's list are not seen. It
     * does not notify the pager, so the caller must call notifyDataSetChanged. An empty list gives
     * zero pages.
     */
    public void updateData(List<ChatPhoto> data) {
        this.mData.clear();
        this.mData.addAll(data);
    }
}
