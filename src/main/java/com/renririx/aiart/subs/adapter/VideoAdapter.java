/*
 * Supplies a ViewPager with an endless strip of looping video pages: getCount reports
 * Integer.MAX_VALUE and each position maps onto the list by modulo. Each page's VideoView plays a
 * raw resource of this app named by the item, and once the player is prepared, calculateView may
 * narrow the view to the video's aspect ratio through reSetVideoViewWidth before playback loops
 * from the start.
 */
package com.renririx.aiart.subs.adapter;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.PagerAdapter;

import com.blankj.utilcode.util.LogUtils;
import com.renririx.aiart.R;

import java.util.List;

import quadarel.model.VideoItem;

public class VideoAdapter extends PagerAdapter {
    private Context context;
    private LayoutInflater mLayoutInflater;
    private List<VideoItem> mVideoList;


    public VideoAdapter(Context context, List<VideoItem> videoItems) {
        this.context = context;
        this.mVideoList = videoItems;
        mLayoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }


    @Override
    public int getCount() {
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == (ConstraintLayout) object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // The list must be non-empty, because the modulo below throws ArithmeticException for a
        // size of zero; e.g. with 4 videos, position 9 shows index 1.
        LogUtils.d("SLIDE","========== "+position+" ===============");
        // the pager count is unbounded, so wrap around the list
        VideoItem item = mVideoList.get(position % mVideoList.size());

        View itemView = mLayoutInflater.inflate(R.layout.video_item, container, false);
        VideoView videoView = itemView.findViewById(R.id.video_view);
        // The android.resource scheme with the package name and a resource name addresses a raw
        // resource bundled in this app.
        videoView.setVideoURI(Uri.parse("android.resource://" + context.getPackageName() + "/" + item.getResourceName()));

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Sizing waits for onPrepared because only then does the player know the video's
                // dimensions.
                calculateView(videoView,mp.getVideoWidth(),mp.getVideoHeight());
                mp.setLooping(true);
                mp.seekTo(0);
            }
        });


        videoView.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                videoView.stopPlayback();
                // Returning true marks the error handled, so VideoView shows no error dialog and
                // skips its completion callback.
                return true;
            }
        });

        container.addView(itemView);

        // Tags the page with the raw pager position, not the wrapped list index.
        itemView.setTag(position);

        return itemView;
    }


    /**
     * The view's width becomes viewHeight × videoWidth / videoHeight only when the video is at
     * least as tall as the view and differs from it in width; e.g. a 480×854 video in a 1080×800
     * view gives 800 / (854/480) ≈ 449 px. Otherwise the layout is unchanged.
     */
    private void calculateView(VideoView videoView, final int videoWidth, final int videoHeight) {
        final int viewWidth = videoView.getWidth();
        final int viewHeight = videoView.getHeight();

        if (videoWidth < viewWidth && videoHeight >= viewHeight) {//video 较小，view 较大
            float scale = (float)videoHeight / (float)videoWidth;
            int w = (int) ((float)viewHeight / scale);
            reSetVideoViewWidth(videoView,w);
        } else if (videoWidth > viewWidth && videoHeight >= viewHeight) {//video 较大，view 较小
            float scale = (float)videoHeight / (float)videoWidth;
            int w = (int) ((float)viewHeight / scale);
            reSetVideoViewWidth(videoView,w);
        }
    }
    private void reSetVideoViewWidth(VideoView videoView,int width){
        ViewGroup.LayoutParams layoutParams = videoView.getLayoutParams();
        layoutParams.width = width;
        videoView.setLayoutParams(layoutParams);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((ConstraintLayout) object);
    }


}
