/*
 * Shows the chosen image in a zoomable doodle canvas, takes a typed text prompt and a choice of
 * two styles, and then starts generation. The image is read from the shared ObjViewModel, and the
 * same view model receives the style's model id and the typed text before ObjResultActivity is
 * opened. A soft-keyboard height popup drives an animated bottom padding so the input stays above
 * the keyboard; its layout listener is attached only between onResume and onPause. Starting
 * generation depends on the key_vip preference, and it also closes the picker screen through a
 * CropFinish event.
 */
package com.renririx.aiart.more;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.hzw.doodle.DoodleColor;
import cn.hzw.doodle.DoodlePen;
import cn.hzw.doodle.DoodleShape;
import cn.hzw.doodle.DoodleView;
import cn.hzw.doodle.IDoodleListener;
import cn.hzw.doodle.core.IDoodle;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.MoreTxtActivityBinding;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;

import java.util.HashMap;

import quadarel.analytics.AnalyticsReporter;
import org.greenrobot.eventbus.EventBus;
import quadarel.image.BitmapHelper;
import quadarel.prefs.AppPrefs;
import quadarel.util.AppIntents;

public class ObjTextActivity extends BaseBindingActivity<MoreTxtActivityBinding> {

    private DoodleView doodleView;
    private SoftInputHeightPopup keyboardHelper;
    private ObjViewModel viewModel;
    /**
     * The running padding animation, kept so that a new target or release can cancel it.
     */
    private ValueAnimator heightAnimator;
    /**
     * Keyboard height minus paddingLayout's height, captured from the first positive report and
     * then reused; 0 means it has not been captured yet.
     */
    private int keyboardHeight;

    /**
     * Animates paddingBottomLayout's height from its current value to targetHeight, and does
     * nothing if the height already equals the target. A running animation is cancelled with its
     * update listeners removed first, so it cannot write a stale height after the new one starts.
     */
    private void animateHeight(int targetHeight) {

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.paddingBottomLayout.getLayoutParams();
        if (targetHeight == layoutParams.height) {
            return;
        }

        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.removeAllUpdateListeners();
            heightAnimator.cancel();
            heightAnimator = null;
        }

        // Layout params may hold a negative constant such as WRAP_CONTENT, so the start value is
        // clamped to 0.
        int minHeight = Math.max(0, layoutParams.height);
        heightAnimator = ValueAnimator.ofInt(minHeight, targetHeight);
        heightAnimator.addUpdateListener(animator -> updateHeight(layoutParams, animator));
        heightAnimator.start();
    }

    private void updateHeight(ConstraintLayout.LayoutParams layoutParams, ValueAnimator animator) {
        layoutParams.height = (int) animator.getAnimatedValue();
        // Reassigning the params makes the view request a new layout with the new height.
        binding.paddingBottomLayout.setLayoutParams(layoutParams);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void initViews() {
        viewModel = ShareViewModelProvider.get2(this, ObjViewModel.class);
        // With no decodable image there is nothing to draw on, so the screen closes before any
        // views are set up.
        Bitmap originalBitmap = BitmapHelper.loadBitmap(viewModel.getImageUrl(), this);
        if (originalBitmap == null) {
            finish();
            return;
        }

        keyboardHelper = new SoftInputHeightPopup(this).showPopup();
        keyboardHelper.setHeightListener(new SoftInputHeightPopup.HeightChangeListener() {
            @Override
            public void onHeightChanged(int heightPx) {
                LogUtils.i("android 键盘高度 2:" + heightPx);
                LogUtils.i("android 键盘高度 3:" + binding.paddingLayout.getHeight());
                // Example: a first report of 900 px with paddingLayout 120 px tall stores 780 and
                // animates the padding to 780. Later positive reports reuse 780, and a report of 0
                // (keyboard hidden) animates the padding back to 0. A stored value of 0 or less is
                // never animated to.
                if (heightPx > 0) {
                    if (keyboardHeight == 0) {
                        keyboardHeight = heightPx - binding.paddingLayout.getHeight();
                    }
                    if (keyboardHeight > 0) {
                        animateHeight(keyboardHeight);
                    }
                } else {
                    animateHeight(0);
                }
            }
        });

        IDoodleListener initListener = new IDoodleListener() {
            @Override
            public void onReady(IDoodle item) {
                //设置默认画笔、形状、画笔颜色、缩放倍数
                doodleView.setPen(DoodlePen.BRUSH);
                doodleView.setShape(DoodleShape.HAND_WRITE);
                doodleView.setColor(new DoodleColor(getResources().getColor(R.color.theme_btn)));
                doodleView.setZoomerScale(1f);
            }

            @Override
            public void onSaved(IDoodle item, Bitmap before, Bitmap now, Runnable addUndoRedo) {
            }
        };
        // The canvas goes in at index 0, under cropLayout's other children, and fills it in both
        // directions (-1 is MATCH_PARENT).
        doodleView = new DoodleView(this, originalBitmap, true, initListener);
        binding.cropLayout.addView(doodleView, 0, new FrameLayout.LayoutParams(-1, -1));

        // Zoom is limited to between 1x and 2x of the fitted image.
        doodleView.setDoodleMinScale(1f);
        doodleView.setDoodleMaxScale(2f);

        // The realistic option starts highlighted; the two click handlers below swap the highlight
        // and store the matching model id in the view model.
        binding.realisticLayout.setBackgroundResource(R.drawable.shape_doodle_txt_press_bg);
        binding.realisticText.setTextColor(Color.parseColor("#FFFFFF"));
        binding.animeLayout.setBackgroundResource(0);
        binding.animeText.setTextColor(Color.parseColor("#4cFFFFFF"));

        binding.realisticLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.realisticLayout.setBackgroundResource(R.drawable.shape_doodle_txt_press_bg);
                binding.realisticText.setTextColor(Color.parseColor("#FFFFFF"));
                binding.animeLayout.setBackgroundResource(0);
                binding.animeText.setTextColor(Color.parseColor("#4cFFFFFF"));
                viewModel.setModelId(7);
            }
        });
        binding.animeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.realisticLayout.setBackgroundResource(0);
                binding.realisticText.setTextColor(Color.parseColor("#4cFFFFFF"));
                binding.animeLayout.setBackgroundResource(R.drawable.shape_doodle_txt_press_bg);
                binding.animeText.setTextColor(Color.parseColor("#FFFFFF"));
                viewModel.setModelId(3);
            }
        });

        binding.topImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        binding.saveImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // save() reports its result through onSaved in the listener above, which takes no
                // action.
                doodleView.save();
            }
        });
        // On a touch down outside the focused text input, focus is cleared and the keyboard is
        // hidden, which in turn lets the height listener shrink the padding. Returning false
        // leaves the event to normal handling.
        binding.contentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {

                    if (binding.inputText.isFocused()) {
                        Rect outRect = new Rect();
                        binding.inputText.getGlobalVisibleRect(outRect);
                        if (!outRect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY())) {
                            binding.inputText.clearFocus();
                            InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        }
                    }
                }

                return false;
            }
        });

        binding.generateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click is logged with the style index before the subscription check.
                HashMap<String, Object> mapParam = new HashMap<>();
                mapParam.put("from", viewModel.getStyleIndex());
                AnalyticsReporter.getInstance().trackEventWithParams("Replace_objects_click_generate", mapParam);
                // Without the key_vip flag, the subscription page is opened with arguments that
                // depend on whether the style index is 2, and nothing is generated.
                if (!AppPrefs.getBoolean("key_vip", false)) {
                    if (viewModel.getStyleIndex() == 2) {
                        AppIntents.openSubscriptionPage(ObjTextActivity.this,46, 1, "");
                    } else {
                        AppIntents.openSubscriptionPage(ObjTextActivity.this,39, 1, "");
                    }
                } else {
                    // The typed text is stored through setSizeOption, which ObjResultFragment
                    // reads back for its result item. After the result screen starts, this screen
                    // closes and the CropFinish event closes ObjSelectActivity as well.
                    viewModel.setSizeOption(binding.inputText.getText().toString());
                    ActivityUtils.startActivity(new Intent(ObjTextActivity.this, ObjResultActivity.class));
                    onBackPressed();
                    EventBus.getDefault().post("CropFinish");
                }
            }
        });
    }

    /**
     * Releases the canvas, dismisses the keyboard popup and stops any running padding animation.
     */
    @Override
    protected void onRelease() {
        super.onRelease();

        if (doodleView != null) {
            doodleView.release();
        }
        if (keyboardHelper != null) {
            keyboardHelper.dismissPopup();
        }
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.removeAllUpdateListeners();
            heightAnimator.cancel();
            heightAnimator = null;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (keyboardHelper != null) {
            keyboardHelper.removeLayoutListener();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (keyboardHelper != null) {
            keyboardHelper.addLayoutListener();
        }
    }

    @Override
    protected MoreTxtActivityBinding createBinding() {
        return MoreTxtActivityBinding.inflate(getLayoutInflater());
    }
}
