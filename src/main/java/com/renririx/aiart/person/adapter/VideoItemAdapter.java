/*
 * Lists work items in two row kinds. Video rows show the creation date, the time and a cover that
 * opens a video player when tapped. Waiting rows show a fixed remaining-time message. The base
 * multi-item adapter picks each row's layout from the item's getItemType value, which must match
 * one of the two constants registered in the constructor.
 */
package com.renririx.aiart.person.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.renririx.aiart.R;
import com.renririx.aiart.person.VideoPlayerActivity;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import quadarel.transform.TopCropTransformation;
import quadarel.model.WorkListResponse;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.util.ImageLoaders;

public class VideoItemAdapter extends BaseMultiItemQuickAdapter<WorkListResponse.WorkItem,BaseViewHolder> {

  private Context context;
  /**
   * Type codes that each WorkItem reports through getItemType; the constructor binds each code to
   * its layout.
   */
  public static final int TYPE_VIDEO_INFO = 1;
  public static final int TYPE_AVATAR_WAIT = 2;

  public VideoItemAdapter(List<WorkListResponse.WorkItem> data, Context context) {
    super(data);
    this.context=context;
    addItemType(TYPE_VIDEO_INFO, R.layout.item_video_info);
    addItemType(TYPE_AVATAR_WAIT, R.layout.item_gallery_avatar_wait);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, WorkListResponse.WorkItem item) {
    // Any type other than TYPE_VIDEO_INFO falls to the else branch and is drawn as a waiting row
    // with only the remaining-time text.
    if(item.getItemType()==TYPE_VIDEO_INFO){
      // The Date constructor reads createTime as milliseconds since the epoch. Both formats use
      // the device's default time zone, so a value of 0 shows as 1970.01.01 and 00:00 only on a
      // device set to UTC.
      Date date = new Date(item.getCreateTime());
      SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy.MM.dd", Locale.getDefault());
      String formattedDate = dateFormat.format(date);
      SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
      String formattedTimeFormat = timeFormat.format(date);
      ((TextView)helper.getView(R.id.title_date)).setText(formattedDate);
      ((TextView)helper.getView(R.id.title_time)).setText(formattedTimeFormat);
      new MultiTransformation<>(new TopCropTransformation());
      ImageView idImg=helper.getView(R.id.cover);
      ImageLoaders.loadCrossFade(context,item.getResultImage(),idImg);
      // A new listener is set on every bind and replaces the one left by the item this recycled
      // view held before. A tap therefore always opens the item bound last.
      idImg.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The player gets the image, webp and mp4 URLs plus the item's height and width as
          // extras. It must read them back under these exact key strings.
          Intent in = new Intent(context, VideoPlayerActivity.class);
          in.putExtra("INTENT_EXTRA_EXTRA_IMAGE",item.getResultImage());
          in.putExtra("INTENT_EXTRA_EXTRA_WEBP",item.getResultWebp());
          in.putExtra("INTENT_EXTRA_EXTRA_MP4",item.getResultVideo());
          in.putExtra("INTENT_EXTRA_EXTRA_HEIGHT",item.getHeight());
          in.putExtra("INTENT_EXTRA_EXTRA_WIDTH",item.getWidth());
          ActivityUtils.startActivity(in);
        }
      });
    }else {
      ((TextView)helper.getView(R.id.txt_remaining)).setText(R.string.remaining_30);
    }

  }
}
