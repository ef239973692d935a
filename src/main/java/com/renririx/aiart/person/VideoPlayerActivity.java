/*
 * Shows a generated video as an animated WebP over a static preview image, and lets the user save
 * the matching MP4. initViews reads the image, WebP and MP4 locations plus the source width and
 * height from the intent, sizes both image views to the screen width at a clamped aspect ratio,
 * and loads the image and the WebP into them. The download button starts a Glide download of the
 * MP4, and its listener copies the cached file to public storage. onRelease clears that download
 * target.
 */
package com.renririx.aiart.person;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.integration.webp.decoder.WebpDrawable;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.VideoPlayerActivityBinding;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import quadarel.transform.TopCropTransformation;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import quadarel.util.DensityUtils;
import quadarel.util.ImageLoaders;
import quadarel.util.MediaSaver;
import com.bumptech.glide.integration.webp.decoder.WebpDrawableTransformation;

public class VideoPlayerActivity extends BaseBindingActivity<VideoPlayerActivityBinding> {

    /**
     * Intent extra keys; width and height are read as long values.
     */
    public static final String EXTRA_WEBP_KEY = "INTENT_EXTRA_EXTRA_WEBP";

    public static final String EXTRA_IMAGE_KEY = "INTENT_EXTRA_EXTRA_IMAGE";

    public static final String EXTRA_MP4_KEY = "INTENT_EXTRA_EXTRA_MP4";

    public static final String EXTRA_WIDTH_KEY = "INTENT_EXTRA_EXTRA_WIDTH";

    public static final String EXTRA_HEIGHT_KEY = "INTENT_EXTRA_EXTRA_HEIGHT";

    /**
     * Target from the latest saveVideo call, kept so onRelease can clear it.
     */
    private Target<File> glideTarget;

    private final String TAG = VideoPlayerActivity.class.getSimpleName();

    /**
     * downloadOnly with preload fetches the MP4 into Glide's disk cache as a File without
     * displaying it; the listener does the saving.
     */
    private void saveVideo(String mp4Url) {
        glideTarget = Glide.with(this).downloadOnly()
                .load(mp4Url)
                .listener(new RequestListener<File>() {
                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {
                        LogUtils.d("TAO", resource.getAbsoluteFile());

                        Long tsLong = System.currentTimeMillis();
                        // The file name is magen_video_ plus the current local time in
                        // yyyyMMdd_HHmmss form plus _.mp4, so saves made in different seconds get
                        // different names.
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                        String timestamp = simpleDateFormat.format(new Date(tsLong));
                        String videoname = String.format("magen_video_%s_.mp4", timestamp);

                        LogUtils.d("TAO", videoname);

                        MediaSaver.copyFileToPublicPictures(VideoPlayerActivity.this, resource, "magen", videoname, true);
                        Toast.makeText(VideoPlayerActivity.this, "Save Completed", Toast.LENGTH_SHORT).show();
                        // Returning true tells Glide the resource has been handled, so the preload
                        // target is not notified.
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException errorEvent, Object model, Target<File> target, boolean isFirstResource) {
                        // Returning false lets Glide pass the failure on to the target; no message
                        // is shown to the user.
                        return false;
                    }
                })
                .preload();
    }

    @Override
    protected void initViews() {

        String imagePath = getIntent().getStringExtra(EXTRA_IMAGE_KEY);
        String webpPath = getIntent().getStringExtra(EXTRA_WEBP_KEY);
        String mp4Path = getIntent().getStringExtra(EXTRA_MP4_KEY);
        // Both sizes default to 512 when missing, which gives a ratio of 1 and a square preview.
        long width = getIntent().getLongExtra(EXTRA_WIDTH_KEY, 512);
        long height = getIntent().getLongExtra(EXTRA_HEIGHT_KEY, 512);

        final MultiTransformation<Bitmap> transform = new MultiTransformation<>(
            new TopCropTransformation(), new RoundedCorners(DensityUtils.dpToPx(12.0f))
        );

        ImageView imageView = binding.imageView;
        ImageView videoView = binding.videoView;

        // The preview width is ScreenUtils.getScreenWidth() minus the dp_32 dimension. The height follows from the ratio
        // below.
        int width2 = ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.dp_32);
        // Aspect ratio is never narrower than 2:3
        float ratio = width / (float) height;
        // Example: 512 by 1024 gives a ratio of 0.5, which is raised to about 0.667; with width2
        // at 1000 pixels the height becomes 1500 instead of 2000.
        if (ratio < 2.0f / 3) {
            ratio = 2.0f / 3;
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoView.getLayoutParams();
        layoutParams.width = width2;
        layoutParams.height = (int) (width2 / ratio);

        // The static image gets the same box as the WebP view, so the two overlap exactly.
        ConstraintLayout.LayoutParams imageViewLayoutParams = (ConstraintLayout.LayoutParams) imageView.getLayoutParams();
        imageViewLayoutParams.width = width2;
        imageViewLayoutParams.height = layoutParams.height;

        // The static image is loaded on its own, separately from the WebP request below.
        ImageLoaders.loadCrossFade(getApplicationContext(), imagePath, imageView);
        // The webp is requested at the computed size. WebpDrawableTransformation applies the same crop and
        // rounded corners to every animation frame as to the static bitmap.
        Glide.with(getApplicationContext())
                .asDrawable().load(webpPath).override(layoutParams.width, layoutParams.height)
                .transform(transform)
                .optionalTransform(WebpDrawable.class, new WebpDrawableTransformation(transform))
                .placeholder(R.drawable.img_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(new CustomTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // The drawable is set on videoView, cast to WebpDrawable, given a loop
                        // count of 0 and started so that it animates.
                        videoView.setImageDrawable(resource);
                        WebpDrawable drawable = (WebpDrawable) resource;
                        drawable.setLoopCount(0);
                        drawable.start();
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {

                    }
                });


        binding.ivDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new download and replaces glideTarget.
                saveVideo(mp4Path);
            }
        });

        binding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VideoPlayerActivity.this.finish();
            }
        });

    }

    @Override
    protected void onRelease() {
        super.onRelease();
        if (glideTarget != null) {
            // Clears only the target from the most recent saveVideo call, through the
            // application-context Glide instance.
            Glide.with(UserApplication.getInstance().getApplicationContext()).clear(glideTarget);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps screenshots and the recent-apps preview from showing this window.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected VideoPlayerActivityBinding createBinding() {
        return VideoPlayerActivityBinding.inflate(getLayoutInflater());
    }

}
