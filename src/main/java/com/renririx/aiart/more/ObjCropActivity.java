/*
 * Hosts a crop screen for the replace-objects flow that loads an image from URIs given in the
 * launch Intent, lets the user frame it in one of five fixed aspect ratios, and saves the cropped
 * result. initViews wires everything: it reports a show event, takes the crop and overlay views
 * from the binding, applies Intent options, then selects 1:1. The generate button crops with the
 * compression settings read from the Intent, stores the result path and opens ObjDoodleActivity.
 * The screen closes on missing input, a load error, a crop failure or a "CropFinish" bus event.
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

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.renririx.aiart.R;
import com.renririx.aiart.avatar2.picture.GestureCropImageView;
import com.renririx.aiart.avatar2.picture.OverlayView;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.GenerateCropActivityBinding;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;
import quadarel.analytics.AnalyticsReporter;
import com.yalantis.ucrop.callback.BitmapCropCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

public class ObjCropActivity extends BaseBindingActivity<GenerateCropActivityBinding> {
    private GestureCropImageView cropImageView;
    private OverlayView overlayView;
    private ObjViewModel viewModel;

    /**
     * Starts at PNG and 90; applyIntentOptions overwrites both before any crop, and
     * cropAndSaveImage in the generate handler reads them.
     */
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;
    private int compressQuality = 90;

    /**
     * Set only in onBitmapCropped, just before openDoodleActivity passes it on.
     */
    private String outputPath;

    /**
     * Copies crop settings from uCrop-style Intent extras onto the crop and overlay views, falling
     * back to the defaults written inline when an extra is absent; colors and stroke widths come
     * from app resources instead.
     */
    private void applyIntentOptions(@NonNull Intent intent) {
        final String compressFormatName = intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName");
        // An empty or missing name yields null here, while a name that matches no CompressFormat
        // constant makes valueOf throw IllegalArgumentException.
        Bitmap.CompressFormat format = !TextUtils.isEmpty(compressFormatName) ? Bitmap.CompressFormat.valueOf(compressFormatName) : null;
        // Falls back to UCropActivity.DEFAULT_COMPRESS_FORMAT when the extra is missing or empty.
        compressFormat = (format == null) ? UCropActivity.DEFAULT_COMPRESS_FORMAT : format;
        compressQuality = intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", 90);
        cropImageView.setMaxBitmapSize(intent.getIntExtra("com.yalantis.ucrop.MaxBitmapSize", 0));
        cropImageView.setMaxScaleMultiplier(intent.getFloatExtra("com.yalantis.ucrop.MaxScaleMultiplier",10f));
        cropImageView.setImageToWrapCropBoundsAnimDuration(intent.getIntExtra("com.yalantis.ucrop.ImageToCropBoundsAnimDuration",500));
        overlayView.setFreestyleCropEnabled(intent.getBooleanExtra("com.yalantis.ucrop.FreeStyleCrop", false));

        // The dimmed color, frame color and frame width ignore the Intent and always come from
        // resources, unlike the booleans and counts around them.
        overlayView.setDimmedColor(getResources().getColor(R.color.color_b2060606));
        overlayView.setCircleDimmedLayer(intent.getBooleanExtra("com.yalantis.ucrop.CircleDimmedLayer", false));
        overlayView.setShowCropFrame(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropFrame", true));
        overlayView.setCropFrameColor(getResources().getColor(R.color.white));
        overlayView.setCropFrameStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_2));
        overlayView.setShowCropGrid(intent.getBooleanExtra("com.yalantis.ucrop.ShowCropGrid", true));
        overlayView.setCropGridRowCount(intent.getIntExtra("com.yalantis.ucrop.CropGridRowCount", 2));
        overlayView.setCropGridColumnCount(intent.getIntExtra("com.yalantis.ucrop.CropGridColumnCount", 2));
        // The grid color also comes from a resource, regardless of ShowCropGrid.
        overlayView.setCropGridColor(getResources().getColor(R.color.color_00FFFFFF));
        overlayView.setCropGridStrokeWidth(getResources().getDimensionPixelSize(R.dimen.dp_1));

        // Aspect ratio options
        float aspectRatioX = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", -1);
        // -1 marks "not supplied", so the explicit pair wins only when both values are zero or
        // more.
        float aspectRatioY = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", -1);

        int aspectRationSelectedByDefault = intent.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
        ArrayList<AspectRatio> aspectRatioList = intent.getParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions");

        // Example: X=16, Y=9 gives 1.777...; X=0 and Y=0 gives 0/0 = NaN, which becomes 0.
        // initViews calls setTargetAspectRatio again once this method returns.
        if (aspectRatioX >= 0 && aspectRatioY >= 0) {

            float targetAspectRatio = aspectRatioX / aspectRatioY;
            cropImageView.setTargetAspectRatio(Float.isNaN(targetAspectRatio) ? 0f : targetAspectRatio);
        } else if (aspectRatioList != null && aspectRationSelectedByDefault < aspectRatioList.size()) {

            float targetAspectRatio = aspectRatioList.get(aspectRationSelectedByDefault).getAspectRatioX() / aspectRatioList.get(aspectRationSelectedByDefault).getAspectRatioY();
            cropImageView.setTargetAspectRatio(Float.isNaN(targetAspectRatio) ? 0f : targetAspectRatio);
        } else {
            cropImageView.setTargetAspectRatio(0f);
        }

        // Result bitmap max size options
        int maxSizeX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0);
        int maxSizeY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0);

        // Both limits must be positive; a single positive value is ignored and the view keeps its
        // own limits.
        if (maxSizeX > 0 && maxSizeY > 0) {
            cropImageView.setMaxResultImageSizeX(maxSizeX);
            cropImageView.setMaxResultImageSizeY(maxSizeY);
        }
    }

    /**
     * Options are applied before the image loads, so the view is configured when setImageUri runs.
     */
    private void initFromIntent(@NonNull Intent intent) {
        final Uri inputUri = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        final Uri outputUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");

        applyIntentOptions(intent);

        // Both URIs are required; with either missing, or when setImageUri throws, the activity
        // finishes without showing a crop.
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

    /**
     * Reads "INTENT_FROM" (default 1), reports it to analytics, and passes it to the view model as
     * the style index before setting up the crop view.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        Intent intent = getIntent();
        int from = intent.getIntExtra("INTENT_FROM", 1);
        HashMap<String, Object> eventValues = new HashMap<>();
        eventValues.put("from",from);
        AnalyticsReporter.getInstance().trackEventWithParams("Replace_objects_crop_show", eventValues);
        cropImageView = binding.cropView.getCropImageView();
        overlayView = binding.cropView.getOverlayView();
        viewModel = ShareViewModelProvider.get2(this,ObjViewModel.class);
        viewModel.setStyleIndex(from);
        initFromIntent(intent);
        // Forces a square ratio and disables rotation, whatever the Intent asked for.
        cropImageView.setTargetAspectRatio(1);
        cropImageView.setRotateEnabled(false);
        cropImageView.setCustomOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // ACTION_MASK strips the pointer-index bits, so only the plain first-finger down
                // and last-finger up reach the overlay.
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_DOWN) {
                    overlayView.onTouchDown();
                }
                if ((event.getAction() & MotionEvent.ACTION_MASK) == MotionEvent.ACTION_UP) {
                    overlayView.onTouchUp();
                }
                // Returning false leaves the event unconsumed by this listener.
                return false;
            }
        });

        updateGenButtonState(binding.generateButton, binding.generateText);

        binding.backLayout.setOnClickListener( v->{onBackPressed();});
        binding.generateButton.setOnClickListener( v->{
            HashMap<String, Object> data = new HashMap<>();
            data.put("from",from);
            AnalyticsReporter.getInstance().trackEventWithParams("Replace_objects_crop_click_next", data);
            // Uses the format and quality chosen in applyIntentOptions; on success the file path
            // from the result Uri goes to the doodle screen, and on failure this activity simply
            // finishes.
            cropImageView.cropAndSaveImage(compressFormat, compressQuality,
                    new BitmapCropCallback() {

                        @Override
                        public void onBitmapCropped(@NonNull Uri resultUri, int imageWidth, int imageHeight) {
                            outputPath = resultUri.getPath();
                            openDoodleActivity();
                        }

                        @Override
                        public void onCropFailure(@NonNull Throwable t) {
                            finish();
                        }
                    });
        });
        // The view model ratio string and the selectAspectRatio index are set together at startup
        // and in every click handler below; keep the pairs matched.
        viewModel.setAspectRatio("1:1");
        selectAspectRatio(1);


        binding.layout11.setOnClickListener(v->{viewModel.setAspectRatio("1:1");selectAspectRatio(1);});
        binding.layout23.setOnClickListener(v->{viewModel.setAspectRatio("2:3");selectAspectRatio(2);});
        binding.layout32.setOnClickListener(v->{viewModel.setAspectRatio("3:2");selectAspectRatio(3);});
        binding.layout916.setOnClickListener(v->{viewModel.setAspectRatio("9:16");selectAspectRatio(4);});
        binding.layout169.setOnClickListener(v->{viewModel.setAspectRatio("16:9");selectAspectRatio(5);});
    }
    /**
     * Index map: 1 is 1:1 (1.0), 2 is 2:3 (0.667), 3 is 3:2 (1.5), 4 is 9:16 (0.5625), 5 is 16:9
     * (1.778). The chosen option gets the pressed drawables and color and the other four are reset
     * to normal; an index outside 1..5 resets all five and leaves the crop ratio unchanged.
     */
    private void selectAspectRatio(int index){
        //更换ratio
        if(index == 1){
            // Each ratio change is wrapped in startRatioChange and finishRatioChange, in that
            // order.
            cropImageView.startRatioChange();
            cropImageView.setTargetAspectRatio(1);
            cropImageView.finishRatioChange();
            binding.layout11.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.viewRatio11.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.titleRatio11.setTextColor(getResources().getColor(R.color.ratio_press_color));
        }else {
            binding.layout11.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.viewRatio11.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.titleRatio11.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));

        }
        if(index == 2){
            cropImageView.startRatioChange();
            cropImageView.setTargetAspectRatio(2.0f/3);
            cropImageView.finishRatioChange();
            binding.layout23.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.viewRatio23.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.titleRatio23.setTextColor(getResources().getColor(R.color.ratio_press_color));
        }else {
            binding.layout23.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.viewRatio23.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.titleRatio23.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));

        }
        if(index == 3){
            cropImageView.startRatioChange();
            cropImageView.setTargetAspectRatio(3/2.0f);
            cropImageView.finishRatioChange();
            binding.layout32.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.viewRatio32.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.titleRatio32.setTextColor(getResources().getColor(R.color.ratio_press_color));
        }else {
            binding.layout32.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.viewRatio32.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.titleRatio32.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));

        }
        if(index == 4){
            cropImageView.startRatioChange();
            cropImageView.setTargetAspectRatio(9.0f/16);
            cropImageView.finishRatioChange();
            binding.layout916.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.viewRatio916.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.titleRatio916.setTextColor(getResources().getColor(R.color.ratio_press_color));
        }else {
            binding.layout916.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.viewRatio916.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.titleRatio916.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));

        }
        if(index == 5){
            cropImageView.startRatioChange();
            cropImageView.setTargetAspectRatio(16/9.0f);
            cropImageView.finishRatioChange();
            binding.layout169.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.viewRatio169.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.titleRatio169.setTextColor(getResources().getColor(R.color.ratio_press_color));
        }else {
            binding.layout169.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.viewRatio169.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.titleRatio169.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
        }
    }
    /**
     * The null checks cover a release that happens before initViews assigned the views; pending
     * tasks are stopped before the crop view itself is released.
     */
    @Override
    protected void onRelease() {
        super.onRelease();
        if (cropImageView != null) {
            cropImageView.stopPendingTasks();
            cropImageView.release();
        }
        if (overlayView != null) {
            overlayView.release();
        }
    }

    /**
     * Always leaves the button enabled with the active background and black text; it takes no
     * input that could disable it.
     */
    private void updateGenButtonState(ConstraintLayout button, TextView textView) {
        LogUtils.d("ANIMATION","updateGenButtonState");
        button.setEnabled(true);
        button.setBackgroundResource(R.drawable.rectangle_1);
        textView.setTextColor(getResources().getColor(R.color.black_color));
    }

    /**
     * Passes the saved crop path as "INTENT_LOCAL_MEDIA"; this activity stays open until a
     * "CropFinish" event or back navigation.
     */
    private void openDoodleActivity() {
        Intent intent = new Intent(this, ObjDoodleActivity.class);
        intent.putExtra("INTENT_LOCAL_MEDIA",outputPath);
        ActivityUtils.startActivity(intent);
    }

    /**
     * Receives String events from the EventBus; any other string is ignored, and only "CropFinish"
     * closes this screen.
     */
    @Subscribe
    public void onCropEvent(String event){
        if(TextUtils.equals("CropFinish", event)){
            this.finish();
        }
    }
    /**
     * setIntent makes later getIntent calls return the newest Intent, but initViews is not rerun
     * from here.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }
    /**
     * Supplies the binding whose crop view, ratio layouts and buttons initViews reads.
     */
    @Override
    protected GenerateCropActivityBinding createBinding() {
        return GenerateCropActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    protected void onStop() {
        super.onStop();
    }
}
