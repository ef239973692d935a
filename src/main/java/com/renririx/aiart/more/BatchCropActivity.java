/*
 * Crop screen for batch generation. It reads uCrop-named extras from the launching intent to load
 * the image and set up the crop view and its overlay, then offers five fixed aspect ratios. Each
 * ratio choice is written as a string such as "9:16" to the BatchViewModel and also re-fits the
 * crop frame. The generate button crops and saves: on success the saved path goes into the view
 * model, the screen finishes and "CropFinish" is posted on the greenrobot EventBus; on failure a
 * toast is shown and the screen finishes. The 1:1 default set after loading replaces any ratio the
 * intent asked for.
 */
package com.renririx.aiart.more;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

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

/**
 * 批量出图：裁剪页。
 */
public class BatchCropActivity extends BaseBindingActivity<GenerateCropActivityBinding> {

    /**
     * Both views are taken from binding.cropView in initViews; they are null before that, which
     * onRelease checks.
     */
    private GestureCropImageView cropImageView;
    private OverlayView overlayView;
    private BatchViewModel viewModel;
    /**
     * Defaults that applyCropOptions replaces from the intent extras; used when the generate
     * button saves the crop.
     */
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private int compressQuality = 90;
    /**
     * Set only when a crop succeeds.
     */
    private String croppedPath;

    @Override
    protected GenerateCropActivityBinding createBinding() {
        return GenerateCropActivityBinding.inflate(getLayoutInflater());
    }

    @SuppressLint({"ClickableViewAccessibility"})
    @Override
    protected void initViews() {
        Intent intent = getIntent();
        viewModel = ShareViewModelProvider.get2(this, BatchViewModel.class);

        cropImageView = binding.cropView.getCropImageView();
        overlayView = binding.cropView.getOverlayView();

        // Needs cropImageView and overlayView set above, since applyCropOptions configures them.
        // If this calls finish(), the rest of initViews still runs, because finish() only
        // schedules the close.
        startCropFromIntent(intent);
        // 初始比例 1:1
        cropImageView.setTargetAspectRatio(1f / 1f);
        // 禁用手势旋转
        cropImageView.setRotateEnabled(false);

        // 按下/抬起时通知 OverlayView
        cropImageView.setCustomOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Masking with ACTION_MASK removes the pointer index bits, so only the action code
                // is compared with ACTION_DOWN and ACTION_UP.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
                    overlayView.onTouchDown();
                }
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    overlayView.onTouchUp();
                }
                // Returning false reports the touch as not consumed.
                return false;
            }
        });

        // 初始化生成按钮：启用并设置背景 + 黑字
        setGenButtonEnabled(binding.generateButton, binding.generateText);

        // Back goes through onBackPressed, the same path as the system back key.
        binding.backLayout.setOnClickListener(v -> onBackPressed());
        binding.generateButton.setOnClickListener(v -> {
            // Cropping reports back through the callback. On success the output path goes into the
            // shared view model before the finish notice. On error the failure is logged and shown
            // to the user, then the activity closes.
            cropImageView.cropAndSaveImage(compressFormat, compressQuality,
                    new BitmapCropCallback() {
                        @Override
                        public void onBitmapCropped(@NonNull Uri resultUri, int imageWidth, int imageHeight) {
                            // getPath() takes the path part of the saved image's Uri, which
                            // becomes the batch input image.
                            croppedPath = resultUri.getPath();
                            BatchCropActivity.this.viewModel.setInputImage(croppedPath);
                            // Runs after setInputImage, so the path is already in the view model
                            // when the finish event is posted.
                            notifyCropFinished();
                        }

                        @Override
                        public void onCropFailure(@NonNull Throwable throwable) {
                            LogUtils.eTag("BatchCrop", "cropAndSaveImage failed", throwable);
                            Toast.makeText(getApplicationContext(), "Crop failed, please try again",
                                    Toast.LENGTH_SHORT).show();
                            // Closes the screen after the toast, so a failed crop leaves without
                            // setting an input image.
                            finish();
                        }
                    });
        });

        // 默认选中 1:1
        viewModel.setOutputRatio("1:1");
        // Index 1 pairs with "1:1"; the handlers below pair each string with the index noted on
        // updateAspectRatioSelection.
        updateAspectRatioSelection(1);

        // 比例选择
        binding.layout11.setOnClickListener(v -> {
            viewModel.setOutputRatio("1:1");
            updateAspectRatioSelection(1);
        });
        binding.layout23.setOnClickListener(v -> {
            viewModel.setOutputRatio("2:3");
            updateAspectRatioSelection(2);
        });
        binding.layout32.setOnClickListener(v -> {
            viewModel.setOutputRatio("3:2");
            updateAspectRatioSelection(3);
        });
        binding.layout916.setOnClickListener(v -> {
            viewModel.setOutputRatio("9:16");
            updateAspectRatioSelection(4);
        });
        binding.layout169.setOnClickListener(v -> {
            viewModel.setOutputRatio("16:9");
            updateAspectRatioSelection(5);
        });
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        if (cropImageView != null) {
            cropImageView.clearBitmap();
            // The bitmap is cleared before release; both views are skipped if initViews never set
            // them.
            cropImageView.release();
        }
        if (overlayView != null) {
            overlayView.release();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only replaces the stored intent; the image and options are read from the intent in
        // initViews alone.
        setIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    private void startCropFromIntent(@NonNull Intent intent) {
        // A missing extra yields null, which closes the screen below.
        Uri inputUri = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri outputUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        // Options go in before setImageUri so the bitmap and scale limits are already set when the
        // image loads.
        applyCropOptions(intent);
        if (inputUri != null && outputUri != null) {
            try {
                cropImageView.setImageUri(inputUri, outputUri);
            } catch (Exception e) {
                // A load that throws closes the screen instead of leaving an empty crop view.
                finish();
            }
        } else {
            finish();
        }
    }

    private void applyCropOptions(@NonNull Intent intent) {
        String compressFormatName = intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName");
        // A null or empty name gives null, which the next line replaces with
        // UCropActivity.DEFAULT_COMPRESS_FORMAT.
        compressFormat = !TextUtils.isEmpty(compressFormatName)
                ? Bitmap.CompressFormat.valueOf(compressFormatName) : null;
        compressFormat = (compressFormat == null) ? UCropActivity.DEFAULT_COMPRESS_FORMAT : compressFormat;
        // Defaults to 90 when the extra is absent, matching the field's initial value.
        compressQuality = intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", 90);

        cropImageView.setMaxBitmapSize(intent.getIntExtra("com.yalantis.ucrop.MaxBitmapSize", 0));
        cropImageView.setMaxScaleMultiplier(intent.getFloatExtra("com.yalantis.ucrop.MaxScaleMultiplier", 10.0F));
        cropImageView.setImageToWrapCropBoundsAnimDuration(intent.getIntExtra("com.yalantis.ucrop.ImageToCropBoundsAnimDuration", 500));

        // Free-style crop and the circle layer stay off unless the intent enables them; frame and
        // grid show by default, with 2 rows and 2 columns.
        overlayView.setFreestyleCropEnabled(intent.getBooleanExtra("com.yalantis.ucrop.FreeStyleCrop", false));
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

        // -1 marks a ratio part that was not passed; both parts must be 0 or more to be used.
        float aspectRatioX = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", -1.0F);
        float aspectRatioY = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", -1.0F);
        int aspectRatioSelectedByDefault = intent.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
        ArrayList<AspectRatio> aspectRatioList = intent.getParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions");

        if (aspectRatioX >= 0 && aspectRatioY >= 0) {
            // For example, X=16 and Y=9 give about 1.78; X=0 and Y=0 give NaN, which is turned
            // into 0.0F.
            float target = aspectRatioX / aspectRatioY;
            cropImageView.setTargetAspectRatio(Float.isNaN(target) ? 0.0F : target);
        } else if (aspectRatioList != null && aspectRatioSelectedByDefault < aspectRatioList.size()) {
            // Reached only when no explicit X/Y ratio was passed and the default index is below
            // the list size; the chosen entry's X over Y becomes the target.
            float target = aspectRatioList.get(aspectRatioSelectedByDefault).getAspectRatioX() / aspectRatioList.get(aspectRatioSelectedByDefault).getAspectRatioY();
            cropImageView.setTargetAspectRatio(Float.isNaN(target) ? 0.0F : target);
        } else {
            // 0.0F is also the value used above when a ratio comes out as NaN.
            cropImageView.setTargetAspectRatio(0.0F);
        }

        int maxSizeX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0);
        int maxSizeY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0);
        // Both limits must be positive; if either is 0 or missing, the result size limits are left
        // unchanged.
        if (maxSizeX > 0 && maxSizeY > 0) {
            cropImageView.setMaxResultImageSizeX(maxSizeX);
            cropImageView.setMaxResultImageSizeY(maxSizeY);
        }
    }

    /*  index: 1=1:1  2=2:3  3=3:2  4=9:16  5=16:9 */
    private void updateAspectRatioSelection(int index) {
        // 1:1
        if (index == 1) {
            // Running animations are stopped before the ratio changes, then
            // setImageToWrapCropBounds fits the image to the new frame. Each block below either
            // selects its ratio or resets its tile to the normal look, so exactly one tile is
            // highlighted for indexes 1 to 5; any other index resets all five and leaves the crop
            // frame as it is.
            cropImageView.cancelAllAnimations();
            cropImageView.setTargetAspectRatio(1f / 1f);
            cropImageView.setImageToWrapCropBounds();
            binding.layout11.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.viewRatio11.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.titleRatio11.setTextColor(getResources().getColor(R.color.ratio_press_color));
        } else {
            binding.layout11.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.viewRatio11.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.titleRatio11.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
        }
        // 2:3
        if (index == 2) {
            cropImageView.cancelAllAnimations();
            cropImageView.setTargetAspectRatio(2f / 3f);
            cropImageView.setImageToWrapCropBounds();
            binding.layout23.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.viewRatio23.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.titleRatio23.setTextColor(getResources().getColor(R.color.ratio_press_color));
        } else {
            binding.layout23.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.viewRatio23.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.titleRatio23.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
        }
        // 3:2
        if (index == 3) {
            cropImageView.cancelAllAnimations();
            cropImageView.setTargetAspectRatio(3f / 2f);
            cropImageView.setImageToWrapCropBounds();
            binding.layout32.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.viewRatio32.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.titleRatio32.setTextColor(getResources().getColor(R.color.ratio_press_color));
        } else {
            binding.layout32.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.viewRatio32.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.titleRatio32.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
        }
        // 9:16
        if (index == 4) {
            cropImageView.cancelAllAnimations();
            cropImageView.setTargetAspectRatio(9f / 16f);
            cropImageView.setImageToWrapCropBounds();
            binding.layout916.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.viewRatio916.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.titleRatio916.setTextColor(getResources().getColor(R.color.ratio_press_color));
        } else {
            binding.layout916.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.viewRatio916.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.titleRatio916.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
        }
        // 16:9
        if (index == 5) {
            cropImageView.cancelAllAnimations();
            cropImageView.setTargetAspectRatio(16f / 9f);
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

    private void notifyCropFinished() {
        // finish() only schedules the close, so the event below is still posted; subscribers
        // receive the plain string "CropFinish".
        finish();
        org.greenrobot.eventbus.EventBus.getDefault().post("CropFinish");
    }

    private void setGenButtonEnabled(ConstraintLayout layout, TextView text) {
        LogUtils.dTag("ANIMATION", "updateGenButtonState");
        // Always enabled, with the active background and black text; nothing in this screen
        // disables it.
        layout.setEnabled(true);
        layout.setBackgroundResource(R.drawable.rectangle_1);
        text.setTextColor(getResources().getColor(R.color.black_color));
    }
}
