/*
 * Hosts a square-by-default image crop screen whose extras use uCrop key names. initViews wires
 * the crop and overlay views, calls startCrop (which applies readCropOptions and loads the image),
 * then forces a 1:1 ratio. Each ratio option updates the shared GenerateViewModel and calls
 * selectAspectRatio. The generate button crops and saves the image with the format and quality
 * read from the intent. It stores the saved path in the view model, then closes the screen and
 * broadcasts "CropFinish" on the default EventBus so the picker screen can close as well.
 */
package com.renririx.aiart.generate;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.LogUtils;
import com.renririx.aiart.R;
import com.renririx.aiart.avatar2.picture.GestureCropImageView;
import com.renririx.aiart.avatar2.picture.OverlayView;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.GenerateCropActivityBinding;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;

import java.util.ArrayList;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import org.greenrobot.eventbus.EventBus;

public class GenerateCropActivity extends BaseBindingActivity<GenerateCropActivityBinding> {

    private GestureCropImageView cropImageView;
    private OverlayView overlayView;

    /**
     * Set only once a crop succeeds; holds the file path of the saved image.
     */
    private String outputPath;
    /**
     * Defaults that are always replaced in readCropOptions, which falls back to
     * UCropActivity.DEFAULT_COMPRESS_FORMAT and quality 90.
     */
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private int compressQuality = 90;
    private GenerateViewModel viewModel;

    /**
     * Copies crop settings from the intent extras onto cropImageView and overlayView, so both
     * views must already be bound. Overlay colours and stroke widths come from app resources, not
     * from extras.
     */
    private void readCropOptions(@NonNull Intent intent) {
        String value = intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName");
        // Enum valueOf throws IllegalArgumentException for a name that is not a CompressFormat
        // constant; an empty or missing name yields null and so the default.
        Bitmap.CompressFormat format = !TextUtils.isEmpty(value) ? Bitmap.CompressFormat.valueOf(value) : null;
        compressFormat = format == null ? UCropActivity.DEFAULT_COMPRESS_FORMAT : format;
        compressQuality = intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", 90);
        int maxBitmapSize = intent.getIntExtra("com.yalantis.ucrop.MaxBitmapSize", 0);
        cropImageView.setMaxBitmapSize(maxBitmapSize);
        float maxScale = intent.getFloatExtra("com.yalantis.ucrop.MaxScaleMultiplier", 10);
        cropImageView.setMaxScaleMultiplier(maxScale);
        int imageToCropBoundsAnimDuration = intent.getIntExtra("com.yalantis.ucrop.ImageToCropBoundsAnimDuration",
                500);
        cropImageView.setImageToWrapCropBoundsAnimDuration(imageToCropBoundsAnimDuration);
        overlayView.setFreestyleCropEnabled(
                intent.getBooleanExtra("com.yalantis.ucrop.FreeStyleCrop", false));
        overlayView.setDimmedColor(getResources().getColor(R.color.color_b2060606));
        overlayView.setCircleDimmedLayer(intent.getBooleanExtra("com.yalantis.ucrop.CircleDimmedLayer", false));
        overlayView.setShowCropFrame(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropFrame", true));
        overlayView.setCropFrameColor(getResources().getColor(R.color.white));
        overlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_2));
        overlayView.setShowCropGrid(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropGrid", true));
        overlayView.setCropGridRowCount(intent.getIntExtra("com.yalantis.ucrop.CropGridRowCount", 2));
        overlayView.setCropGridColumnCount(intent.getIntExtra("com.yalantis.ucrop.CropGridColumnCount", 2));
        overlayView.setCropGridColor(getResources().getColor(R.color.color_00FFFFFF));
        overlayView.setCropGridStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_1));
        // -1 is the sentinel for "not supplied"; an explicit X/Y pair takes priority over the
        // option list.
        float aspectRatioX = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", -1);
        float aspectRatioY = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", -1);
        int aspectRatioSelectedByDefault = intent.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
        ArrayList<AspectRatio> aspectRatioList = intent.getParcelableArrayListExtra(
                "com.yalantis.ucrop.AspectRatioOptions");
        if (aspectRatioX >= 0 && aspectRatioY >= 0) {
            float targetAspect = aspectRatioX / aspectRatioY;
            // 0/0 gives NaN, which is passed on as 0.
            cropImageView.setTargetAspectRatio(Float.isNaN(targetAspect) ? 0 : targetAspect);
        } else if (aspectRatioList != null && aspectRatioSelectedByDefault < aspectRatioList.size()) {
            float targetAspect = aspectRatioList.get(aspectRatioSelectedByDefault).getAspectRatioX()
                    / aspectRatioList.get(aspectRatioSelectedByDefault).getAspectRatioY();
            cropImageView.setTargetAspectRatio(Float.isNaN(targetAspect) ? 0 : targetAspect);
        } else {
            cropImageView.setTargetAspectRatio(0);
        }
        int maxSizeX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0);
        int maxSizeY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0);
        // A cap is applied only when both sides are positive; with either side at 0 the result
        // size is left as the view's default.
        if (maxSizeX > 0 && maxSizeY > 0) {
            cropImageView.setMaxResultImageSizeX(maxSizeX);
            cropImageView.setMaxResultImageSizeY(maxSizeY);
        }
    }

    /**
     * Options are read before the URIs are checked, so the views are configured even when the
     * screen is about to finish.
     */
    private void startCrop(@NonNull Intent intent) {
        Uri inputUri = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri outputUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        readCropOptions(intent);
        // A missing input or output URI, or an exception while loading the image, closes the
        // screen without a result.
        if (inputUri != null && outputUri != null) {
            try {
                cropImageView.setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                finish();
            }
        } else {
            finish();
        }
    }


    @Override
    protected GenerateCropActivityBinding createBinding() {
        return GenerateCropActivityBinding.inflate(getLayoutInflater());
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {

        Intent intent = getIntent();

        // Later, the ratio label and the cropped file path are written into this view model.
        viewModel = ShareViewModelProvider.get2(this, GenerateViewModel.class);
        // Must run before startCrop, since readCropOptions dereferences both views.
        cropImageView = binding.cropView.getCropImageView();
        overlayView = binding.cropView.getOverlayView();
        startCrop(intent);
        // Overrides whatever ratio readCropOptions derived from the extras, so the crop always
        // opens at 1:1.
        cropImageView.setTargetAspectRatio(1.0f);
        cropImageView.setRotateEnabled(false);
        // Forwards press and release to the overlay. Returning false keeps the event from being
        // reported as consumed.
        cropImageView.setCustomOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_MASK strips the pointer index bits, so secondary-finger events do not
                // match these checks.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
                    overlayView.onTouchDown();
                }
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    overlayView.onTouchUp();
                }
                return false;
            }
        });

        updateGenerateButton(binding.generateButton, binding.generateText);

        binding.backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        binding.generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The crop runs asynchronously; the result arrives through the callback rather
                // than as a return value.
                cropImageView.cropAndSaveImage(compressFormat, compressQuality, new BitmapCropCallback() {
                    @Override
                    public void onBitmapCropped(@NonNull Uri uri, int imageWidth, int imageHeight) {
                        outputPath = uri.getPath();
                        viewModel.setPromptText(outputPath);
                        notifyCropFinished();
                    }

                    @Override
                    public void onCropFailure(@NonNull Throwable throwable) {
                        // On failure the screen closes without posting "CropFinish", so the picker
                        // stays open.
                        finish();
                    }
                });
            }
        });
        // Sets the initial selection to 1:1 in both the view model and the UI, matching the ratio
        // set above.
        viewModel.setVipAspectRatio("1:1");
        selectAspectRatio(1);
        // Each option stores its ratio label in the view model and passes its index to
        // selectAspectRatio.
        binding.layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setVipAspectRatio("1:1");
                selectAspectRatio(1);
            }
        });
        binding.layout23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setVipAspectRatio("2:3");
                selectAspectRatio(2);
            }
        });
        binding.layout32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setVipAspectRatio("3:2");
                selectAspectRatio(3);
            }
        });
        binding.layout916.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setVipAspectRatio("9:16");
                selectAspectRatio(4);
            }
        });
        binding.layout169.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setVipAspectRatio("16:9");
                selectAspectRatio(5);
            }
        });
    }

    // Applies the chosen ratio (1 = 1:1, 2 = 2:3, 3 = 3:2, 4 = 9:16, 5 = 16:9) and highlights its option.
    private void selectAspectRatio(int index) {
        // Only the block whose index matches changes the crop ratio; every other option is reset
        // to the normal style. An index outside 1 to 5 therefore unhighlights all options and
        // leaves the ratio unchanged.
        if (index == 1) {
            // Stops any running animation before changing the ratio, then refits the image so it
            // covers the new crop bounds.
            cropImageView.cancelAllAnimations();
            cropImageView.setTargetAspectRatio(1.0f);
            cropImageView.setImageToWrapCropBounds();
            binding.layout11.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.viewRatio11.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.titleRatio11.setTextColor(getResources().getColor(R.color.ratio_press_color));
        } else {
            binding.layout11.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.viewRatio11.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.titleRatio11.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
        }
        if (index == 2) {
            cropImageView.cancelAllAnimations();
            // 2 / 3 is about 0.6667.
            cropImageView.setTargetAspectRatio(0.6666666667f);
            cropImageView.setImageToWrapCropBounds();

            binding.layout23.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.viewRatio23.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.titleRatio23.setTextColor(getResources().getColor(R.color.ratio_press_color));
        } else {
            binding.layout23.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.viewRatio23.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.titleRatio23.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
        }
        if (index == 3) {
            cropImageView.cancelAllAnimations();
            cropImageView.setTargetAspectRatio(1.5f);
            cropImageView.setImageToWrapCropBounds();

            binding.layout32.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.viewRatio32.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.titleRatio32.setTextColor(getResources().getColor(R.color.ratio_press_color));
        } else {
            binding.layout32.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.viewRatio32.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.titleRatio32.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
        }
        if (index == 4) {
            cropImageView.cancelAllAnimations();
            // 9 / 16 = 0.5625.
            cropImageView.setTargetAspectRatio(0.5625f);
            cropImageView.setImageToWrapCropBounds();

            binding.layout916.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.viewRatio916.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.titleRatio916.setTextColor(getResources().getColor(R.color.ratio_press_color));
        } else {
            binding.layout916.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.viewRatio916.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.titleRatio916.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
        }
        if (index == 5) {
            cropImageView.cancelAllAnimations();
            // 16 / 9 is about 1.7778.
            cropImageView.setTargetAspectRatio(1.7777777778f);
            cropImageView.setImageToWrapCropBounds();

            binding.layout169.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.viewRatio169.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.titleRatio169.setTextColor(getResources().getColor(R.color.ratio_press_color));
        } else {
            binding.layout169.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.viewRatio169.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.titleRatio169.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
        }
    }

    /**
     * Closes this screen, then posts the "CropFinish" string on the default EventBus. Subscribers
     * such as GenerateSelectActivity.onCropEvent compare against this exact key.
     */
    private void notifyCropFinished() {
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post("CropFinish");
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Null checks cover a release that happens before initViews has assigned the views.
        // Pending tasks are stopped before the view is released.
        if (cropImageView != null) {
            cropImageView.stopPendingTasks();
            cropImageView.release();
        }
        if (overlayView != null) {
            overlayView.release();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls see the new one. The crop itself is
        // read only in initViews.
        setIntent(intent);
    }

    /**
     * Puts the button into its enabled look: enables it, sets its background and turns its label
     * black.
     */
    private void updateGenerateButton(ConstraintLayout layout, TextView text) {
        LogUtils.d("ANIMATION", "updateGenButtonState");
        layout.setEnabled(true);
        layout.setBackgroundResource(R.drawable.rectangle_1);
        text.setTextColor(getResources().getColor(R.color.black_color));
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
