/*
 * Pages through a list of avatar image URLs in a ViewPager, building one page per URL with a
 * spinning loading indicator and the image loaded into its thumbnail. instantiateItem adds the
 * inflated page to the container and returns that same view as the page key. destroyItem removes
 * it again, and isViewFromObject compares by identity. All three rely on the page root being a
 * ConstraintLayout.
 */
package com.renririx.aiart.person.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.renririx.aiart.R;

import java.util.List;
import java.util.Objects;

import quadarel.util.ImageLoaders;

public class DetailAvatarAdapter extends PagerAdapter {
  /**
   * Built once in the constructor and attached to the loading view of each page as it is
   * instantiated.
   */
  private RotateAnimation mRotateAN;
  private LayoutInflater mLayoutInflater;
  private List<String> mImageList;
  private Context context;

  public DetailAvatarAdapter(Context context, List<String> list) {
    this.context = context;
    this.mImageList = list;
    mLayoutInflater = (LayoutInflater)
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    // Pivots of 0.5 relative to self turn the view about its own centre. With a linear
    // interpolator, a 2000 ms duration and infinite repeats, the indicator turns at a steady 180
    // degrees per second.
    mRotateAN = new RotateAnimation(0.0f, 360.0f,
        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    mRotateAN.setInterpolator(new LinearInterpolator());
    mRotateAN.setDuration(2000);
    mRotateAN.setRepeatCount(Animation.INFINITE);
    mRotateAN.setFillAfter(true);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((ConstraintLayout) object);
  }

  @Override
  public int getCount() {
    // The page count follows the list size directly, so an empty list yields no pages.
    return mImageList.size();
  }

  @Override
  @NonNull
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    String imageUrl = mImageList.get(position);
    // Inflated with attachToRoot false so the view is added to the container explicitly below and
    // can be returned as the page key.
    View itemView = mLayoutInflater.inflate(R.layout.item_photo_avatar,
        container, false);
    ImageView loadingView, thumbnailView;
    loadingView = itemView.findViewById(R.id.loading);
    loadingView.setAnimation(mRotateAN);

    thumbnailView = itemView.findViewById(R.id.thumbnail);
    LogUtils.d("TAO", "Result " + mImageList.get(position));
    ImageLoaders.loadPlain(
        context,
        imageUrl,
        thumbnailView);
    Objects.requireNonNull(container).addView(itemView);
    itemView.setTag(position);
    return itemView;
  }

  @Override
  public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
    return view == (ConstraintLayout) object;
  }

  //解决notifyDataSetChanged不刷新问题
  @Override
  public int getItemPosition(Object object) {
    // Returning POSITION_NONE for every page makes the pager destroy and rebuild all pages on each
    // data change, including pages whose URL stayed the same.
    return POSITION_NONE;
  }
}
