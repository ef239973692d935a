/*
 * Lets the user crop a picked image to one of three fixed shapes, optionally type a prompt and
 * pick a strength value, then moves on to the result screen. initViews reads the style and ad
 * options from the launching intent, runs startCrop and configureCrop with uCrop-style extras,
 * then forces a square crop and wires the ratio buttons, the info sheet, the seek bar and the
 * generate button. Generate crops and saves the image, stores its path in localMediaPath, and
 * calls showAdThenNext, which may show a rewarded or interstitial ad before goToResult. goToResult
 * starts the result activity, logs an analytics event, may rotate the default images, finishes,
 * and posts "CropFinish" on the default EventBus.
 */
package com.renririx.aiart.avatar2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.applovin.mediation.MaxAd;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renririx.aiart.R;
import com.renririx.aiart.avatar2.picture.GestureCropImageView;
import com.renririx.aiart.avatar2.picture.OverlayView;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.Avatar2CropActivityBinding;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;
import com.renririx.rabbit.ui.FlowingLightView;
import com.yalantis.ucrop.UCropActivity;
import com.yalantis.ucrop.model.AspectRatio;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import me.blankm.widget.IndicatorSeekBar;
import me.blankm.widget.OnSeekChangeListener;

import com.yalantis.ucrop.callback.BitmapCropCallback;
import quadarel.ads.AdManager;
import quadarel.analytics.AnalyticsReporter;
import quadarel.util.ImageHasher;
import quadarel.util.MediaSaver;
import quadarel.ads.InterstitialCallback;
import quadarel.ads.RewardedCallback;
import quadarel.prefs.AppPrefs;
import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the crop views and launch options in fields so that click handlers and ad callbacks, which
 * run later, can read them.
 */
public class Avatar2CropActivity extends BaseBindingActivity<Avatar2CropActivityBinding> {

    /**
     * Taken from the binding's ucrop view in initViews, so it is null before then; onRelease
     * checks for that.
     */
    private GestureCropImageView cropImageView;

    private OverlayView overlayView;

    /**
     * Only a starting value; configureCrop always replaces it with the intent's format or the
     * uCrop default.
     */
    private Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.PNG;

    private int compressQuality = 90;

    /**
     * Set only in onBitmapCropped, so goToResult and copyDefaultMedia must run after a successful
     * crop or they read null.
     */
    private String localMediaPath;

    /**
     * Reset to false when a rewarded video starts and set true when it completes; the rewarded
     * onHidden proceeds only when true, and goToResult reports it as rv_status.
     */
    boolean rewardEarned = false;
    private int styleIsPay = 0;
    private int styleId = 0;
    private String styleName = "";
    private String customPrompt = "";

    /**
     * From INTENT_SHOW_RV; it chooses between the ad path and the direct path in showAdThenNext,
     * and which generate label updateGenButtonState shows.
     */
    private boolean showRewardVideo;
    private boolean copyDefault;
    /**
     * Replaced in initViews by intent extras, which are null when the caller did not supply them.
     */
    private String defaultMedia1 = "";
    private String defaultMedia2 = "";
    private String defaultMedia3 = "";
    /**
     * Shared view model; its display mode (1 square, 2 wide, 3 tall) is kept in step with the
     * selected ratio button.
     */
    private Avatar2ViewModel viewModel;


    /**
     * Applies uCrop-style intent extras to the crop and overlay views, using the listed default
     * whenever an extra is absent.
     */
    private void configureCrop(@NonNull Intent intent) {
        String compressFormatName = intent.getStringExtra("com.yalantis.ucrop.CompressionFormatName");
        // A non-empty name must match a Bitmap.CompressFormat constant, for example "JPEG",
        // because valueOf throws IllegalArgumentException on any other text.
        Bitmap.CompressFormat compressFormat = !TextUtils.isEmpty(compressFormatName)
                ? Bitmap.CompressFormat.valueOf(compressFormatName)
                : null;
        this.compressFormat = compressFormat == null ? UCropActivity.DEFAULT_COMPRESS_FORMAT : compressFormat;
        // Quality defaults to 90 when the extra is missing.
        this.compressQuality = intent.getIntExtra("com.yalantis.ucrop.CompressionQuality", 90);

        // Crop image view options
        cropImageView.setMaxBitmapSize(intent.getIntExtra("com.yalantis.ucrop.MaxBitmapSize", 0));
        cropImageView.setMaxScaleMultiplier(intent.getFloatExtra("com.yalantis.ucrop.MaxScaleMultiplier", 10.0F));
        cropImageView.setImageToWrapCropBoundsAnimDuration(intent.getIntExtra("com.yalantis.ucrop.ImageToCropBoundsAnimDuration", 500));

        // Overlay view options
        overlayView.setFreestyleCropEnabled(intent.getBooleanExtra("com.yalantis.ucrop.FreeStyleCrop", false));
        // The dim, frame and grid colours and widths come from app resources rather than the
        // intent, so callers cannot change them.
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

        // Aspect ratio options
        float aspectRatioX = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", -1.0F);
        float aspectRatioY = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", -1.0F);

        int aspectRatioSelectedByDefault = intent.getIntExtra("com.yalantis.ucrop.AspectRatioSelectedByDefault", 0);
        ArrayList<AspectRatio> aspectRatioList = intent.getParcelableArrayListExtra("com.yalantis.ucrop.AspectRatioOptions");

        // An explicit ratio wins when both parts are zero or more, for example X=3 and Y=2 give
        // 1.5, while X=0 and Y=0 give NaN, which is turned into 0. Otherwise the list entry at the
        // default index is used if that index is in range, and otherwise 0. initViews later
        // overrides the result with 1.
        if (aspectRatioX >= 0 && aspectRatioY >= 0) {
            float targetAspectRatio = aspectRatioX / aspectRatioY;

            cropImageView.setTargetAspectRatio(Float.isNaN(targetAspectRatio) ? 0.0F : targetAspectRatio);
        } else if (aspectRatioList != null && aspectRatioSelectedByDefault < aspectRatioList.size()) {
            float targetAspectRatio = aspectRatioList.get(aspectRatioSelectedByDefault).getAspectRatioX()
                    / aspectRatioList.get(aspectRatioSelectedByDefault).getAspectRatioY();

            cropImageView.setTargetAspectRatio(Float.isNaN(targetAspectRatio) ? 0.0F : targetAspectRatio);
        } else {
            cropImageView.setTargetAspectRatio(0.0F);
        }

        // Result bitmap max size options
        int maxSizeX = intent.getIntExtra("com.yalantis.ucrop.MaxSizeX", 0);
        int maxSizeY = intent.getIntExtra("com.yalantis.ucrop.MaxSizeY", 0);

        // Both limits must be positive; if either is zero or missing, the view keeps its own
        // result size limits.
        if (maxSizeX > 0 && maxSizeY > 0) {
            cropImageView.setMaxResultImageSizeX(maxSizeX);
            cropImageView.setMaxResultImageSizeY(maxSizeY);
        }
    }

    /**
     * Configures the views before loading the image so the options apply to it. A missing input or
     * output Uri, or any exception while loading, closes the activity.
     */
    private void startCrop(@NonNull Intent intent) {
        Uri inputUri = intent.getParcelableExtra("com.yalantis.ucrop.InputUri");
        Uri outputUri = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri");
        configureCrop(intent);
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
    protected Avatar2CropActivityBinding createBinding() {
        return Avatar2CropActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * Fades the recommendation text out over 180 ms. INVISIBLE keeps its layout space, so nothing
     * around it moves. Called when a seek bar drag starts; showTipView reverses it when the drag
     * ends.
     */
    public void hideTipView() {
        Animation alphaAnimation = new AlphaAnimation(1.0f, 0.0f);
        alphaAnimation.setDuration(180);
        binding.txtRecommend.setAnimation(alphaAnimation);
        binding.txtRecommend.setVisibility(View.INVISIBLE);
    }

    public void showTipView() {
        Animation alphaAnimation = new AlphaAnimation(0.0f, 1.0f);
        alphaAnimation.setDuration(180);
        binding.txtRecommend.setAnimation(alphaAnimation);
        binding.txtRecommend.setVisibility(View.VISIBLE);
    }


    /**
     * Reads every option field before startCrop so nothing later sees stale values, then overrides
     * the crop ratio to square to match the initially highlighted ratioNormal button and display
     * mode 1.
     */
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        Intent intent = getIntent();
        viewModel = ShareViewModelProvider.get2(this, Avatar2ViewModel.class);

        cropImageView = binding.ucrop.getCropImageView();
        overlayView = binding.ucrop.getOverlayView();
        styleIsPay = getIntent().getIntExtra("INTENT_STYLE_ISPAY", 0);
        styleId = getIntent().getIntExtra("INTENT_STYLE_ID", 0);
        // May be null when the extra is absent; every later check on it calls TextUtils.isEmpty
        // first.
        styleName = getIntent().getStringExtra("INTENT_STYLE_NAME");
        showRewardVideo = getIntent().getBooleanExtra("INTENT_SHOW_RV", false);
        copyDefault = getIntent().getBooleanExtra("INTENT_COPY_DEFAULT", false);
        defaultMedia1 = getIntent().getStringExtra("INTENT_DEFAULT_MEDIA_1");
        defaultMedia2 = getIntent().getStringExtra("INTENT_DEFAULT_MEDIA_2");
        defaultMedia3 = getIntent().getStringExtra("INTENT_DEFAULT_MEDIA_3");
        startCrop(intent);

        // Runs after startCrop, so it replaces whatever ratio configureCrop derived from the
        // intent.
        cropImageView.setTargetAspectRatio(1);
        cropImageView.setRotateEnabled(false);
        cropImageView.setCustomOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Masking with 0xff strips the pointer index bits, so the comparison sees only the
                // action, also in multi-touch events.
                if ((event.getAction() & 0xff) == MotionEvent.ACTION_DOWN) {
                    overlayView.onTouchDown();
                }
                if ((event.getAction() & 0xff) == MotionEvent.ACTION_UP) {
                    overlayView.onTouchUp();
                }
                return false;
            }
        });
        // Runs after showRewardVideo is read, because that flag decides which label is shown.
        updateGenButtonState(binding.btnGenerate, binding.generateRv, binding.generateTxt);
        binding.ratioNormal.setBackgroundResource(R.drawable.shape_ratio_press_bg);
        binding.ratioNormal.setTextColor(getResources().getColor(R.color.ratio_press_color));
        binding.ratioHeight.setBackgroundResource(R.drawable.shape_ratio_normal_bg);
        binding.ratioHeight.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
        binding.ratioWidth.setBackgroundResource(R.drawable.shape_ratio_normal_bg);
        binding.ratioWidth.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
        viewModel.setDisplayMode(1);
        binding.imgTop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                onBackPressed();
            }
        });
        // Crops and saves with the format and quality chosen in configureCrop. On success the
        // saved path is stored before the ad flow starts; on failure the activity closes.
        binding.btnGenerate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cropImageView.cropAndSaveImage(compressFormat, compressQuality, new BitmapCropCallback() {
                    @Override
                    public void onBitmapCropped(@NonNull Uri resultUri, int imageWidth, int imageHeight) {

                        localMediaPath = resultUri.getPath();
                        showAdThenNext();
                    }

                    @Override
                    public void onCropFailure(@NonNull Throwable t) {
                        finish();
                    }
                });
            }
        });


        // Each ratio button highlights itself, clears the other two, stops any running image
        // animation, sets its ratio, re-fits the image into the new crop bounds and records the
        // matching display mode.
        binding.ratioNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.ratioNormal.setBackgroundResource(R.drawable.shape_ratio_press_bg);
                binding.ratioNormal.setTextColor(getResources().getColor(R.color.ratio_press_color));
                binding.ratioHeight.setBackgroundResource(R.drawable.shape_ratio_normal_bg);
                binding.ratioHeight.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
                binding.ratioWidth.setBackgroundResource(R.drawable.shape_ratio_normal_bg);
                binding.ratioWidth.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
                cropImageView.cancelAllAnimations();
                cropImageView.setTargetAspectRatio(1);
                cropImageView.setImageToWrapCropBounds();
                viewModel.setDisplayMode(1);

            }
        });
        binding.ratioHeight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.ratioNormal.setBackgroundResource(R.drawable.shape_ratio_normal_bg);
                binding.ratioNormal.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
                binding.ratioHeight.setBackgroundResource(R.drawable.shape_ratio_press_bg);
                binding.ratioHeight.setTextColor(getResources().getColor(R.color.ratio_press_color));
                binding.ratioWidth.setBackgroundResource(R.drawable.shape_ratio_normal_bg);
                binding.ratioWidth.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
                cropImageView.cancelAllAnimations();
                // Width over height is about 0.667, giving a tall crop, recorded as display mode
                // 3.
                cropImageView.setTargetAspectRatio(2.0f / 3.0f);
                cropImageView.setImageToWrapCropBounds();
                viewModel.setDisplayMode(3);

            }
        });
        binding.ratioWidth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                binding.ratioNormal.setBackgroundResource(R.drawable.shape_ratio_normal_bg);
                binding.ratioNormal.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
                binding.ratioHeight.setBackgroundResource(R.drawable.shape_ratio_normal_bg);
                binding.ratioHeight.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
                binding.ratioWidth.setBackgroundResource(R.drawable.shape_ratio_press_bg);
                binding.ratioWidth.setTextColor(getResources().getColor(R.color.ratio_press_color));
                cropImageView.cancelAllAnimations();
                // Width over height is 1.5, giving a wide crop, recorded as display mode 2.
                cropImageView.setTargetAspectRatio(3.0f / 2.0f);
                cropImageView.setImageToWrapCropBounds();
                viewModel.setDisplayMode(2);

            }
        });
        // Opens a bottom sheet that explains the value choices; it is built each time the text is
        // tapped.
        binding.txtImagine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                View view = LayoutInflater.from(Avatar2CropActivity.this).inflate(R.layout.dialog_imagine_value, null);
                BottomSheetDialog dialog = new BottomSheetDialog(Avatar2CropActivity.this, R.style.BottomSheetDialogStyle);
                dialog.setContentView(view);
                dialog.setOnShowListener(new DialogInterface.OnShowListener() {
                    @Override
                    public void onShow(DialogInterface dialog1) {
                        // On show, the sheet is expanded to full height at once rather than
                        // opening partly collapsed.
                        BottomSheetDialog d = (BottomSheetDialog) dialog1;
                        FrameLayout bottomSheet = d.findViewById(com.renririx.aiart.R.id.design_bottom_sheet);
                        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet);
                        //展开到完整高度
                        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                        bottomSheetBehavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                            @Override
                            public void onStateChanged(@NonNull View view, int newState) {
                                LogUtils.i("sheet11 newState",newState);
                                // Any drag that starts settling closes the sheet, even one that
                                // would settle back to expanded.
                                if(newState==BottomSheetBehavior.STATE_SETTLING){
                                    dialog.dismiss();
                                }
                            }

                            @Override
                            public void onSlide(@NonNull View view, float slideOffset) {
                                LogUtils.i("sheet11 slideOffset",slideOffset);
                            }
                        });
                    }
                });
                TextView tv1 = (TextView) view.findViewById(R.id.txt_1);
                // The click span is used to colour the value text gold; false turns off the
                // underline, and its handler is empty.
                SpanUtils.with(tv1)
                        .append(getString(R.string.low_value))
                        .setClickSpan(ContextCompat.getColor(Avatar2CropActivity.this, R.color.theme_gold), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View widget) {
                            }
                        })
                        .append(getString(R.string.get_value))
                        .create();
                TextView tv2 = (TextView) view.findViewById(R.id.txt_2);
                SpanUtils.with(tv2)
                        .append(getString(R.string.high_value))
                        .setClickSpan(ContextCompat.getColor(Avatar2CropActivity.this, R.color.theme_gold), false, new View.OnClickListener() {
                            @Override
                            public void onClick(View widget) {
                            }
                        })
                        .append(getString(R.string.get_value))
                        .create();
                view.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
                // Set after show so that the dialog window exists, and made transparent so only
                // the content layout is visible.
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            }
        });
        Typeface t = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        binding.indicatorBar.customTickTextsTypeface(t);
        binding.indicatorBar.setOnSeekChangeListener(new OnSeekChangeListener() {
            // While dragging, the indicator is shown, the thumb text is hidden, a smaller thumb is
            // used and the tip fades out; onStopTrackingTouch reverses each of these.
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                binding.layoutIndicator.showIndicator();
                binding.indicatorBar.hideThumbText(true);
                binding.indicatorBar.setThumbDrawable(ContextCompat.getDrawable(Avatar2CropActivity.this,R.drawable.seekbar_thumb_min));
                hideTipView();
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                binding.layoutIndicator.hideIndicator();
                binding.indicatorBar.hideThumbText(false);
                binding.indicatorBar.setThumbDrawable(ContextCompat.getDrawable(Avatar2CropActivity.this,R.drawable.seekbar_thumb));
                showTipView();

            }

            @Override
            public void onSeeking(me.blankm.widget.SeekParams seekParams) {

            }
        });
        // The bikini style, matched without regard to case, swaps the normal layout for one with a
        // text input. It relabels txtImagine and removes its icons.
        if (!TextUtils.isEmpty(styleName) && styleName.toLowerCase().equals("bikini")) {
            binding.txtImagine.setText(getResources().getString(R.string.custom_prompt));
            binding.txtImagine.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            binding.bikiniLayout.setVisibility(View.VISIBLE);
            binding.normalLayout.setVisibility(View.GONE);
            binding.contentView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // When the input has focus and the tap falls outside its visible rect, focus
                    // is dropped and the keyboard hidden. Returning false leaves the event to
                    // other views.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        // 检查输入框是否处于焦点状态
                        if (binding.txtInput.isFocused()) {
                            Rect outRect = new Rect();
                            binding.txtInput.getGlobalVisibleRect(outRect);

                            // 检查点击事件是否发生在输入框外部
                            if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                                // 清除焦点
                                binding.txtInput.clearFocus();

                                // 隐藏输入法
                                InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                            }
                        }
                    }
                    return false; // 返回false，以允许其他View也能接收到触摸事件
                }
            });
        }
    }

    /**
     * Has three outcomes when a rewarded video is requested. A ready rewarded ad is shown, and the
     * next page opens only if it was watched to completion. Otherwise a ready interstitial is
     * shown and the next page opens when it closes. If neither is ready, both rewarded ads start
     * loading and nothing moves on until the user taps generate again. Without the flag it goes
     * straight on.
     */
    private void showAdThenNext() {

        if (showRewardVideo) {
            if (AdManager.getInstance().isRewardedReady()) {
                // The callback is set before showRewarded so that it receives this ad's events.
                AdManager.getInstance().setRewardedCallback(new RewardedCallback() {
                    @Override
                    public void onDisplayed(MaxAd ad) {
                        // Logs the ad impression with the rewarded type and avatar_rv location,
                        // then reports it to the ad manager under the same location.
                        HashMap<String, Object> map1 = new HashMap<>();
                        map1.put("ad_type", "rewarded");
                        map1.put("ad_location", "avatar_rv");
                        AnalyticsReporter.getInstance().trackEventWithParams("ad_show", map1);
                        AdManager.getInstance().reportAdShown(ad, "avatar_rv");
                    }

                    @Override
                    public void onHidden() {
                        super.onHidden();
                        // Closing the ad before the reward leaves the user on this screen with the
                        // crop already saved.
                        if (rewardEarned) {
                            //跳转下一页
                            goToResult();
                        }
                    }

                    @Override
                    public void onRewardedVideoCompleted(MaxAd ad) {
                        super.onRewardedVideoCompleted(ad);
                        rewardEarned = true;
                    }

                    @Override
                    public void onRewardedVideoStarted(MaxAd ad) {
                        super.onRewardedVideoStarted(ad);
                        rewardEarned = false;
                    }

                    @Override
                    public void onLoaded() {

                    }
                });
                AdManager.getInstance().showRewarded("GEN_AVATAR");
            } else {
                if (AdManager.getInstance().isInterstitialReady()) {
                    AdManager.getInstance().setInterstitialCallback(new InterstitialCallback() {
                        @Override
                        public void onHidden() {
                            LogUtils.d("AdManager", "HomeInterAd");
                            goToResult();
                        }

                        @Override
                        public void onLoaded() {

                        }
                    });
                    AdManager.getInstance().showInterstitial();
                } else {
                    AdManager.getInstance().loadRewarded(this, getString(R.string.gen_word_rv));
                    AdManager.getInstance().loadBackupRewarded(this, getString(R.string.backup_rv));

                }
            }
        } else {
            goToResult();
        }
    }

    /**
     * Passes the style, crop path, prompt and strength on to the result screen, then logs, may
     * rotate the defaults, and closes this screen.
     */
    private void goToResult() {
        Intent intent = new Intent(this, Avatar2ResultActivity.class);
        intent.putExtra("INTENT_STYLE_ID", styleId);
        intent.putExtra("INTENT_STYLE_NAME", styleName);
        intent.putExtra("INTENT_LOCAL_MEDIA", localMediaPath);
        intent.putExtra("INTENT_STYLE_ISPAY", styleIsPay);
        // Only the bikini layout has a prompt input; for other styles customPrompt stays the empty
        // string.
        if (!TextUtils.isEmpty(styleName) && styleName.toLowerCase().equals("bikini")) {
            customPrompt = binding.txtInput.getText().toString();
        }
        intent.putExtra("INTENT_CUSTOM_PROMPT", customPrompt);
        // Progress is sent as text, for example 40 becomes "40".
        intent.putExtra("INTENT_STYLE_DENOISE", binding.indicatorBar.getProgress() + "");
        ActivityUtils.startActivity(this, intent, R.anim.bottom_in, R.anim.bottom_silent);

        HashMap<String, Object> map = new HashMap<>();

        map.put("model", styleName);
        // After an interstitial, watchvideo_status is 1 and rv_status is 0; after a completed
        // rewarded video, both are 1; with no ad, both are 0.
        if (showRewardVideo) {
            map.put("watchvideo_status", 1);
        } else {
            map.put("watchvideo_status", 0);
        }
        if (rewardEarned) {
            map.put("rv_status", 1);
        } else {
            map.put("rv_status", 0);
        }
        AnalyticsReporter.getInstance().trackEventWithParams("Generate", map);
        // Runs before finish and on the calling thread, so the files are copied before this screen
        // closes.
        if (copyDefault) {
            copyDefaultMedia();
        }
        finish();
        // Posted after finish, so subscribers learn that the crop flow ended once this screen is
        // already closing.
        EventBus.getDefault().post("CropFinish");
    }

    /**
     * Both views are assigned in initViews, hence the null checks before freeing the bitmap and
     * the views.
     */
    @Override
    protected void onRelease() {
        super.onRelease();
        if (cropImageView != null) {
            cropImageView.clearBitmap();
            cropImageView.release();
        }
        if (overlayView != null) {
            overlayView.release();
        }
    }


    /**
     * Stores the new intent so that later getIntent calls return it instead of the first one.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
    }

    @Override
    protected void onStop() {
        super.onStop();

    }

    /**
     * Shows the rewarded-video label or the plain text label, depending on showRewardVideo, then
     * enables the button and starts its flowing light animation.
     */
    private void updateGenButtonState(FlowingLightView viewById, ConstraintLayout generateRv, TextView generateTxt) {
        LogUtils.d("ANIMATION", "updateGenButtonState");
        if (showRewardVideo) {
            generateRv.setVisibility(View.VISIBLE);
            generateTxt.setVisibility(View.INVISIBLE);
        } else {
            generateRv.setVisibility(View.INVISIBLE);
            generateTxt.setVisibility(View.VISIBLE);
        }
        viewById.setEnabled(true);
        viewById.startAnim();
        viewById.setBackgroundResource(R.drawable.rectangle_1);
        generateTxt.setTextColor(getResources().getColor(R.color.black_color));
    }

    /**
     * Compares the hash of the new crop with the first default image. When they differ by more
     * than 2, the defaults shift down one slot and the crop becomes the first default, and a
     * stored counter goes up. A distance of 1 or 2 changes nothing, while 3 rotates the images.
     */
    private void copyDefaultMedia() {
        try {

            // 与第一张默认图差异足够大时，默认图依次后移并保存新图
            int defaultRatio = ImageHasher.hammingDistance(ImageHasher.computeFileHash(localMediaPath),
                    ImageHasher.computeFileHash(defaultMedia1));
            LogUtils.d("defaultRatio", defaultRatio);
            if (defaultRatio > 2) {
                int copy_count = AppPrefs.getInt("copy_default_count", 0);
                copy_count++;
                AppPrefs.putInt("copy_default_count", copy_count);
                // The order matters: copying 2 to 3 first keeps the old second image before it is
                // overwritten by the first, and only then is the first replaced.
                MediaSaver.copyFile(new File(defaultMedia2), new File(defaultMedia3));
                MediaSaver.copyFile(new File(defaultMedia1), new File(defaultMedia2));
                MediaSaver.copyFile(new File(localMediaPath), new File(defaultMedia1));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
