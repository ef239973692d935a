/*
 * Pages through a list of category files in a ViewPager, choosing a page layout from each file's
 * aspect ratio and loading the file's path into the thumbnail. Page creation, removal and identity
 * checks follow the avatar pager's contract. The inflated ConstraintLayout root is both the view
 * added to the container and the key object returned to the pager.
 */
package com.renririx.aiart.person.adapter;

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
import com.renririx.aiart.person.CategoryFile;

import java.util.ArrayList;
import java.util.Objects;

import quadarel.util.ImageLoaders;

public class DetailImageAdapter extends PagerAdapter {
  private LayoutInflater mLayoutInflater;
  private ArrayList<CategoryFile> mImageList;
  private Context context;

  public DetailImageAdapter(Context context, ArrayList<CategoryFile> list) {
    this.context = context;
    this.mImageList = list;
    mLayoutInflater = (LayoutInflater)
        context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    container.removeView((ConstraintLayout) object);
  }

  @Override
  public int getCount() {
    return mImageList.size();
  }

  @Override
  @NonNull
  public Object instantiateItem(@NonNull ViewGroup container, int position) {
    CategoryFile file = mImageList.get(position);
    int layoutId;
    // The ratio string must match exactly. "3:2" picks item_photo_width, "2:3" item_photo_height,
    // "9:16" item_photo_sheight and "16:9" item_photo_swidth. Anything else, such as "1:1" or
    // "4:3", falls back to item_photo_square. A null ratio throws, since equals is called on it.
    if (file.getAspectRatio().equals("3:2")) {
      layoutId = R.layout.item_photo_width;
    } else if (file.getAspectRatio().equals("2:3")) {
      layoutId = R.layout.item_photo_height;
    } else if (file.getAspectRatio().equals("9:16")) {
      layoutId = R.layout.item_photo_sheight;
    } else if (file.getAspectRatio().equals("16:9")) {
      layoutId = R.layout.item_photo_swidth;
    } else {
      layoutId = R.layout.item_photo_square;
    }

    // Inflated with attachToRoot false so the page can be added explicitly below and returned as
    // its own key.
    View itemView = mLayoutInflater.inflate(layoutId, container, false);
    ImageView thumbnailView;
    thumbnailView = itemView.findViewById(R.id.thumbnail);
    LogUtils.d("TAO", "Result " + mImageList.get(position));
    ImageLoaders.loadSimple(
        context,
        mImageList.get(position).getPath(),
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
    // Because every page reports POSITION_NONE, each data change rebuilds all pages. A file whose
    // aspect ratio changed therefore gets a freshly chosen layout instead of keeping the old one.
    return POSITION_NONE;
  }
}
