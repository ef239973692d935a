/*
 * Supplies a ViewPager with one page per Status in the given list, each page an inflated image
 * layout whose ImageView shows the drawable resource named by the item's code. Pages are created
 * in instantiateItem, added to the pager container and returned as their own key object, which
 * isViewFromObject compares by identity and destroyItem removes.
 */
package com.renririx.aiart.subs.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.renririx.aiart.R;

import java.util.ArrayList;

import quadarel.status.Status;
import quadarel.util.ImageLoaders;

public class ImageAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater mLayoutInflater;
    private ArrayList<Status> mImageList;
    private String mStyleName="";

    private PageItemClickListener mItemListener;


    public ImageAdapter(Context context, ArrayList<Status> imageList) {
        this.context = context;
        this.mImageList = imageList;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting POSITION_NONE for every page makes ViewPager discard and rebuild all pages
        // whenever notifyDataSetChanged is called.
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return mImageList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key is the page root itself, so identity decides the match; the cast requires the
        // layout's root to be a ConstraintLayout.
        return view == (ConstraintLayout) object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        View itemView = mLayoutInflater.inflate(R.layout.single_image_item, container, false);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.image_item);
        LogUtils.d("TAO", "Result " + mImageList.get(position));

        Status item = mImageList.get(position);

        // The item's code is used as a drawable resource id.
        ImageLoaders.loadDrawable(context,  context.getDrawable(item.getCode()), imageView)  ;

        container.addView(itemView);

        itemView.setTag(Integer.valueOf(position));

        return itemView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ConstraintLayout) object);
    }

    public void setOnItemClickListener(PageItemClickListener listener) {
        this.mItemListener = listener;
    }

    public interface PageItemClickListener {
        void onItemClick(int code);
    }
}
