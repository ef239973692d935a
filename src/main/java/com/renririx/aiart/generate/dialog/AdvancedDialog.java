/*
 * Shows a bottom sheet of advanced generation options: extra prompt text, a reference image, an
 * aspect ratio, two seek bars and an upgrade or continue button. Each control writes its value
 * straight into the GenerateViewModel fetched in initViews, so no separate save step exists here.
 * Showing and closing go through the activity-scoped AdvancedDialogModel show state.
 * attachToActivity must run first: it posts true, which shows the sheet, and closeDialog later
 * posts false, which dismisses it. A non-empty prompt text means a reference image is set, and
 * then the ratio is locked to getVipAspectRatio. onCropEvent redraws the image section after
 * cropping and reopens the picker on request.
 */
package com.renririx.aiart.generate.dialog;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingBottomDialog;
import com.renririx.aiart.databinding.DialogAdvancedBinding;
import com.renririx.aiart.generate.GenerateSelectActivity;
import com.renririx.aiart.generate.GenerateViewModel;
import com.renririx.aiart.generate.dialog.viewmodel.AdvancedDialogModel;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;

import java.util.List;

import me.blankm.widget.IndicatorSeekBar;
import me.blankm.widget.OnSeekChangeListener;

import org.greenrobot.eventbus.Subscribe;

import quadarel.analytics.AnalyticsReporter;
import quadarel.bus.EventBus;
import quadarel.bus.EventListener;
import quadarel.events.ToggleState;
import quadarel.transform.TopCropTransformation;
import quadarel.util.AppIntents;
import com.bumptech.glide.load.MultiTransformation;
import quadarel.prefs.AppPrefs;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

/**
 * The fields activity and shown are not declared here, so they come from the base class. binding
 * is produced by createBinding and is used by initViews and every handler below.
 */
public class AdvancedDialog extends BaseBindingBottomDialog<DialogAdvancedBinding> {

    /**
     * Assigned only in initViews. Every listener and onCropEvent reads it, so those paths depend
     * on initViews having run first.
     */
    private GenerateViewModel generateViewModel;
    /**
     * Created at most once, in attachToActivity. While it is null, closeDialog does nothing and
     * onDismiss skips its reset.
     */
    private AdvancedDialogModel viewModel;
    /**
     * Called with a null view on every dismiss, after the base dismissal has run.
     */
    private View.OnClickListener dismissListener;

    /**
     * Non-null only while the demo dialog is open. Its own dismiss listener sets it back to null,
     * so a tap while it is open does nothing and a later tap builds a fresh one.
     */
    private AddImageDemoDialog addImageDemoDialog;

    /**
     * Opens GenerateSelectActivity once READ_MEDIA_IMAGES is available. If the permission is
     * already granted, the activity starts at once. Otherwise it is requested: a grant starts the
     * same activity, and a permanent denial sends the user to the system settings page, whose
     * return is handled in onActivityResult.
     */
    private void openImagePicker() {
        if (XXPermissions.isGranted(requireContext(), Manifest.permission.READ_MEDIA_IMAGES))  {
            Intent intent = new Intent(requireActivity(), GenerateSelectActivity.class);
            ActivityUtils.startActivity(requireActivity(), intent);
        } else {
            XXPermissions.with(requireContext())
                    .permission(Manifest.permission.READ_MEDIA_IMAGES)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> list, boolean doNotAskAgain) {
                            // 永久拒绝时跳转到权限设置页
                            if (doNotAskAgain) {
                                // Passes this fragment as the host, so coming back from the
                                // settings page can reach this fragment's onActivityResult.
                                XXPermissions.startPermissionActivity(AdvancedDialog.this, list);
                            }
                        }

                        @Override
                        public void onGranted(List<String> list, boolean allGranted) {
                            Intent intent = new Intent(requireActivity(), GenerateSelectActivity.class);
                            ActivityUtils.startActivity(requireActivity(), intent);
                        }
                    });
        }
    }

    /**
     * Maps 1 to 1:1, 2 to 2:3, 3 to 3:2, 4 to 9:16 and 5 to 16:9. Every tile gets either the
     * pressed or the normal background, inner view and title colour. Each index from 1 to 5
     * therefore leaves exactly one tile highlighted, and any other index leaves all five normal.
     * For example, index 3 presses layout32 and resets the other four.
     */
    private void updateRatioSelection(int index) {
        if (index == 1) {
            binding.layout11.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.ratio11View.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.ratio11Title.setTextColor(getResources().getColor(com.renririx.aiart.R.color.ratio_press_color));
        } else {
            binding.layout11.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.ratio11View.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.ratio11Title.setTextColor(getResources().getColor(com.renririx.aiart.R.color.ratio_normal_color_2));
        }

        if (index == 2) {
            binding.layout23.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.ratio23View.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.ratio23Title.setTextColor(getResources().getColor(com.renririx.aiart.R.color.ratio_press_color));
        } else {
            binding.layout23.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.ratio23View.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.ratio23Title.setTextColor(getResources().getColor(com.renririx.aiart.R.color.ratio_normal_color_2));
        }

        if (index == 3) {
            binding.layout32.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.ratio32View.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.ratio32Title.setTextColor(getResources().getColor(com.renririx.aiart.R.color.ratio_press_color));
        } else {
            binding.layout32.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.ratio32View.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.ratio32Title.setTextColor(getResources().getColor(com.renririx.aiart.R.color.ratio_normal_color_2));
        }

        if (index == 4) {
            binding.layout916.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.ratio916View.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.ratio916Title.setTextColor(getResources().getColor(com.renririx.aiart.R.color.ratio_press_color));
        } else {
            binding.layout916.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.ratio916View.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.ratio916Title.setTextColor(getResources().getColor(com.renririx.aiart.R.color.ratio_normal_color_2));
        }

        if (index == 5) {
            binding.layout169.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.ratio169View.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.ratio169Title.setTextColor(getResources().getColor(com.renririx.aiart.R.color.ratio_press_color));
        } else {
            binding.layout169.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.ratio169View.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.ratio169Title.setTextColor(getResources().getColor(com.renririx.aiart.R.color.ratio_normal_color_2));
        }
    }

    @Override
    protected void initViews() {
        // Logged each time the views are built, that is, once per sheet creation.
        AnalyticsReporter.getInstance().trackEvent("Advanced_options_show");
        // Every edit below is written into this model right away. Closing the sheet does not
        // discard changes.
        generateViewModel = ShareViewModelProvider.get2(this, GenerateViewModel.class);

        // This restores the saved extra prompt. The TextWatcher is attached later, so this setText
        // does not write the value back into the model.
        if (TextUtils.isEmpty(generateViewModel.getExtraParam())) {
            binding.imgClosePrompt.setVisibility(View.GONE);
        } else {
            binding.imgClosePrompt.setVisibility(View.VISIBLE);
            binding.editPrompt.setText(generateViewModel.getExtraParam());
        }

        // Opens the demo dialog only when none is open. Repeated taps while it shows are ignored.
        binding.addText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (addImageDemoDialog == null) {
                    addImageDemoDialog = new AddImageDemoDialog();
                    addImageDemoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            addImageDemoDialog = null;
                        }
                    });
                    addImageDemoDialog.showDialog(requireActivity());
                }
            }
        });

        // setText("") also fires afterTextChanged. That writes the empty string to the model a
        // second time and hides this close icon.
        binding.imgClosePrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generateViewModel.setExtraParam("");
                binding.editPrompt.setText("");
            }
        });
        // Tapping anywhere outside the focused prompt box drops focus and hides the keyboard. Raw
        // screen coordinates are compared with the box's global visible rect, since both are in
        // screen space. Returning false lets the touch continue to the views underneath.
        binding.contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (binding.editPrompt.isFocused()) {
                        // 检查点击事件是否在 EditText 外部
                        Rect outRect = new Rect();
                        binding.editPrompt.getGlobalVisibleRect(outRect);
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            // 清除焦点并隐藏键盘
                            binding.editPrompt.clearFocus();
                            InputMethodManager imm = (InputMethodManager) v.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                }
                return false;
            }
        });

        // Every change to the prompt box is copied to extraParam. The clear icon is visible
        // exactly when the text is non-empty.
        binding.editPrompt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                generateViewModel.setExtraParam(s.toString());
                if (s.length() > 0) {
                    binding.imgClosePrompt.setVisibility(View.VISIBLE);
                } else {
                    binding.imgClosePrompt.setVisibility(View.GONE);
                }
            }
        });

        // 解决EditText与父布局的滚动冲突
        binding.editPrompt.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        // An empty prompt text means no reference image is set. The upload area shows, and the
        // free ratio from getAspectRatio is highlighted. A value that matches none of the five
        // leaves no tile highlighted.
        if (TextUtils.isEmpty(generateViewModel.getPromptText())) {
            binding.imgCloseAdd.setVisibility(View.GONE);
            binding.imgAdd.setVisibility(View.GONE);
            binding.uploadLayout.setVisibility(View.VISIBLE);
            if (TextUtils.equals(generateViewModel.getAspectRatio(), "1:1")) {
                updateRatioSelection(1);
            } else if (TextUtils.equals(generateViewModel.getAspectRatio(), "2:3")) {
                updateRatioSelection(2);
            } else if (TextUtils.equals(generateViewModel.getAspectRatio(), "3:2")) {
                updateRatioSelection(3);
            } else if (TextUtils.equals(generateViewModel.getAspectRatio(), "9:16")) {
                updateRatioSelection(4);
            } else if (TextUtils.equals(generateViewModel.getAspectRatio(), "16:9")) {
                updateRatioSelection(5);
            }
        } else {
            // A reference image is set, so the preview replaces the upload area and the locked vip
            // ratio is highlighted.
            binding.imgCloseAdd.setVisibility(View.VISIBLE);
            binding.imgAdd.setVisibility(View.VISIBLE);
            binding.uploadLayout.setVisibility(View.GONE);
            // The thumbnail height is fixed at dp_120, and the width follows the locked ratio. 1:1
            // or an unmatched value keeps the width equal to the height. 2:3, for instance, swaps
            // in dp_80 while the height stays dp_120.
            int showHeight = getResources().getDimensionPixelSize(com.renririx.aiart.R.dimen.dp_120);
            int showWidth = showHeight;
            if (TextUtils.equals(generateViewModel.getVipAspectRatio(), "1:1")) {
                updateRatioSelection(1);
            } else if (TextUtils.equals(generateViewModel.getVipAspectRatio(), "2:3")) {
                updateRatioSelection(2);
                showWidth = getResources().getDimensionPixelSize(com.renririx.aiart.R.dimen.dp_80);
            } else if (TextUtils.equals(generateViewModel.getVipAspectRatio(), "3:2")) {
                updateRatioSelection(3);
                showWidth = getResources().getDimensionPixelSize(com.renririx.aiart.R.dimen.dp_180);
            } else if (TextUtils.equals(generateViewModel.getVipAspectRatio(), "9:16")) {
                updateRatioSelection(4);
                showWidth = getResources().getDimensionPixelSize(com.renririx.aiart.R.dimen.dp_70_h);
            } else if (TextUtils.equals(generateViewModel.getVipAspectRatio(), "16:9")) {
                updateRatioSelection(5);
                showWidth = getResources().getDimensionPixelSize(com.renririx.aiart.R.dimen.dp_214_h);
            }
            // The prompt text is used as the image source. It is decoded at the computed size,
            // top-cropped, then given dp_12 rounded corners, in that order.
            Glide.with(requireActivity())
                    .load(generateViewModel.getPromptText())
                    .override(showWidth, showHeight)
                    .placeholder(com.renririx.aiart.R.drawable.img_place_holder)
                    .transform(new MultiTransformation<>(new TopCropTransformation(),
                            new RoundedCorners((int) getResources().getDimension(R.dimen.dp_12))))
                    .into(binding.imgAdd);
        }

        // The same picker path is used as the AddImage event in onCropEvent.
        binding.uploadLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openImagePicker();
            }
        });

        // Clearing the prompt text makes the ratio tiles freely selectable again, because their
        // click handlers test this value.
        binding.imgCloseAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.imgCloseAdd.setVisibility(View.GONE);
                binding.imgAdd.setVisibility(View.GONE);
                binding.uploadLayout.setVisibility(View.VISIBLE);
                generateViewModel.setPromptText("");
            }
        });

        // One bold typeface is shared by the tick labels of both seek bars.
        Typeface boldTypeface = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        binding.indicatorBarRedraw.customTickTextsTypeface(boldTypeface);
        // While dragging, the floating indicator shows, the thumb text hides and a smaller thumb
        // is used. All three are undone when the touch ends. Each seek step writes the progress
        // into maxCount immediately.
        binding.indicatorBarRedraw.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                binding.layoutIndicatorRedraw.showIndicator();
                binding.indicatorBarRedraw.hideThumbText(true);
                binding.indicatorBarRedraw.setThumbDrawable(ContextCompat.getDrawable(requireContext(), com.renririx.aiart.R.drawable.seekbar_thumb_min));
            }

            @Override
            public void onSeeking(me.blankm.widget.SeekParams seekParams) {
                generateViewModel.setMaxCount(seekParams.progress);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                binding.layoutIndicatorRedraw.hideIndicator();
                binding.indicatorBarRedraw.hideThumbText(false);
                binding.indicatorBarRedraw.setThumbDrawable(ContextCompat.getDrawable(requireContext(), com.renririx.aiart.R.drawable.seekbar_thumb));
            }
        });

        // Tapping the label only shows an explanatory toast. It changes no value.
        binding.redrawText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.blankj.utilcode.util.ToastUtils.showLong(R.string.more_iterations);
            }
        });
        // The initial position is restored from the stored maxCount.
        binding.indicatorBarRedraw.setProgress(generateViewModel.getMaxCount());

        binding.indicatorBarMatch.customTickTextsTypeface(boldTypeface);
        // Follows the same drag pattern as the redraw bar, but writes progress into count instead.
        binding.indicatorBarMatch.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar seekBar) {
                binding.layoutIndicatorMatch.showIndicator();
                binding.indicatorBarMatch.hideThumbText(true);
                binding.indicatorBarMatch.setThumbDrawable(ContextCompat.getDrawable(requireContext(), com.renririx.aiart.R.drawable.seekbar_thumb_min));
            }

            @Override
            public void onSeeking(me.blankm.widget.SeekParams seekParams) {
                generateViewModel.setCount(seekParams.progress);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar seekBar) {
                binding.layoutIndicatorMatch.hideIndicator();
                binding.indicatorBarMatch.hideThumbText(false);
                binding.indicatorBarMatch.setThumbDrawable(ContextCompat.getDrawable(requireContext(), com.renririx.aiart.R.drawable.seekbar_thumb));
            }
        });
        binding.matchText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                com.blankj.utilcode.util.ToastUtils.showLong(R.string.a_higher);
            }
        });
        // The initial position is restored from the stored count.
        binding.indicatorBarMatch.setProgress(generateViewModel.getCount());

        // With no reference image, the tap stores 1:1 and highlights it. With an image, the ratio
        // is locked: a tap on a tile other than the locked one shows a toast naming the locked
        // ratio and logs it, and a tap on the locked tile does nothing. For example, with the lock
        // at 2:3, tapping 1:1 toasts "2:3".
        binding.layout11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(generateViewModel.getPromptText())) {
                    generateViewModel.setAspectRatio("1:1");
                    updateRatioSelection(1);
                } else {
                    if (!TextUtils.equals(generateViewModel.getVipAspectRatio(), "1:1")) {
                        ToastUtils.showLong(getString(R.string.the_currently_size, generateViewModel.getVipAspectRatio()));
                        AnalyticsReporter.getInstance().trackEvent("Ratio_toast_show");
                    }
                }
            }
        });

        // Same locking rule as the 1:1 tile, for 2:3 at index 2.
        binding.layout23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(generateViewModel.getPromptText())) {
                    generateViewModel.setAspectRatio("2:3");
                    updateRatioSelection(2);
                } else {
                    if (!TextUtils.equals(generateViewModel.getVipAspectRatio(), "2:3")) {
                        ToastUtils.showLong(getString(R.string.the_currently_size, generateViewModel.getVipAspectRatio()));
                        AnalyticsReporter.getInstance().trackEvent("Ratio_toast_show");
                    }
                }
            }
        });

        // Same locking rule as the 1:1 tile, for 3:2 at index 3.
        binding.layout32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(generateViewModel.getPromptText())) {
                    generateViewModel.setAspectRatio("3:2");
                    updateRatioSelection(3);
                } else {
                    if (!TextUtils.equals(generateViewModel.getVipAspectRatio(), "3:2")) {
                        ToastUtils.showLong(getString(R.string.the_currently_size, generateViewModel.getVipAspectRatio()));
                        AnalyticsReporter.getInstance().trackEvent("Ratio_toast_show");
                    }
                }
            }
        });

        // Same locking rule as the 1:1 tile, for 9:16 at index 4.
        binding.layout916.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(generateViewModel.getPromptText())) {
                    generateViewModel.setAspectRatio("9:16");
                    updateRatioSelection(4);
                } else {
                    if (!TextUtils.equals(generateViewModel.getVipAspectRatio(), "9:16")) {
                        ToastUtils.showLong(getString(R.string.the_currently_size, generateViewModel.getVipAspectRatio()));
                        AnalyticsReporter.getInstance().trackEvent("Ratio_toast_show");
                    }
                }
            }
        });

        // Same locking rule as the 1:1 tile, for 16:9 at index 5.
        binding.layout169.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(generateViewModel.getPromptText())) {
                    generateViewModel.setAspectRatio("16:9");
                    updateRatioSelection(5);
                } else {
                    if (!TextUtils.equals(generateViewModel.getVipAspectRatio(), "16:9")) {
                        ToastUtils.showLong(getString(R.string.the_currently_size, generateViewModel.getVipAspectRatio()));
                        AnalyticsReporter.getInstance().trackEvent("Ratio_toast_show");
                    }
                }
            }
        });

        // Closing goes through the show state, not dismiss(). The observer in attachToActivity can
        // then clear that state before dismissing.
        binding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeDialog();
            }
        });

        // The label is set once here, then refreshed on each ToggleState event.
        updateVipButton();
        // A user without the key_vip flag is sent to the subscription page. A user with it simply
        // closes the sheet.
        binding.btnUpgrade.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!AppPrefs.getBoolean("key_vip", false)) {
                    AppIntents.openSubscriptionPageForResult(requireActivity(),
                            4, 37, 1, generateViewModel.getSelectedStyleName());
                } else {
                    closeDialog();
                }
            }
        });

        // This cast relies on the base dialog being a BottomSheetDialog.
        BottomSheetDialog sheet = ((BottomSheetDialog) getDialog());
        // Once shown, layout_bottom is moved out of its parent and added as the container's last
        // child. As the last child of a FrameLayout it draws above the other children, and it is
        // pinned to the bottom centre.
        sheet.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                FrameLayout container = (FrameLayout) sheet.findViewById(com.renririx.aiart.R.id.container);
                View bottomLayout = sheet.findViewById(com.renririx.aiart.R.id.layout_bottom);
                ViewGroup parent = (ViewGroup) bottomLayout.getParent();
                parent.removeView(bottomLayout);
                container.addView(bottomLayout, container.getChildCount());
                // After addView the child's params belong to the FrameLayout, so this cast holds
                // and the gravity takes effect.
                FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) bottomLayout.getLayoutParams();
                lp.gravity = Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM;
                bottomLayout.setLayoutParams(lp);
            }
        });
        // Dragging down cannot hide the sheet. It is closed from the close icon or the button.
        sheet.getBehavior().setHideable(false);

        // This is bound to this fragment as lifecycle owner. Any ToggleState event only refreshes
        // the button label.
        EventBus.getInstance().observe(this, ToggleState.class, ToggleState.class, new EventListener<ToggleState>() {
            @Override
            public void onEvent(ToggleState toggleState) {
                updateVipButton();
            }
        });
    }

    /**
     * Uses the screen height as the sheet height. If getScreenHeight reports 0, the fixed value
     * 1920 is used instead. Nothing changes when no dialog exists yet.
     */
    @Override
    public void adjustSheetHeight() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            int screenHeight = getScreenHeight(getContext()); // 获取屏幕高度
            if (screenHeight == 0) {
                screenHeight = 1920;
            }
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = screenHeight;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 从权限设置页返回
        if (requestCode == 1025) {
            if (XXPermissions.isGranted(requireContext(), Manifest.permission.READ_MEDIA_IMAGES)) {
                Intent intent1 = new Intent(requireActivity(), GenerateSelectActivity.class);
                ActivityUtils.startActivity(requireActivity(), intent1);
            }
        }
    }

    /**
     * Receives plain string events. CropFinish redraws the image section by the same rules as
     * initViews, using the model's current values. AddImage reopens the picker. The two checks are
     * independent, and any other string does nothing.
     */
    @Subscribe
    public void onCropEvent(String event) {
        if (TextUtils.equals("CropFinish", event)) {
            if (TextUtils.isEmpty(generateViewModel.getPromptText())) {
                binding.imgCloseAdd.setVisibility(View.GONE);
                binding.imgAdd.setVisibility(View.GONE);
                binding.uploadLayout.setVisibility(View.VISIBLE);
                if (TextUtils.equals(generateViewModel.getAspectRatio(), "1:1")) {
                    updateRatioSelection(1);
                } else if (TextUtils.equals(generateViewModel.getAspectRatio(), "2:3")) {
                    updateRatioSelection(2);
                } else if (TextUtils.equals(generateViewModel.getAspectRatio(), "3:2")) {
                    updateRatioSelection(3);
                } else if (TextUtils.equals(generateViewModel.getAspectRatio(), "9:16")) {
                    updateRatioSelection(4);
                } else if (TextUtils.equals(generateViewModel.getAspectRatio(), "16:9")) {
                    updateRatioSelection(5);
                }
            } else {
                binding.imgCloseAdd.setVisibility(View.VISIBLE);
                binding.imgAdd.setVisibility(View.VISIBLE);
                binding.uploadLayout.setVisibility(View.GONE);
                int showHeight = getResources().getDimensionPixelSize(com.renririx.aiart.R.dimen.dp_120);
                int showWidth = showHeight;
                if (TextUtils.equals(generateViewModel.getVipAspectRatio(), "1:1")) {
                    updateRatioSelection(1);
                } else if (TextUtils.equals(generateViewModel.getVipAspectRatio(), "2:3")) {
                    updateRatioSelection(2);
                    showWidth = getResources().getDimensionPixelSize(com.renririx.aiart.R.dimen.dp_80);
                } else if (TextUtils.equals(generateViewModel.getVipAspectRatio(), "3:2")) {
                    updateRatioSelection(3);
                    showWidth = getResources().getDimensionPixelSize(com.renririx.aiart.R.dimen.dp_180);
                } else if (TextUtils.equals(generateViewModel.getVipAspectRatio(), "9:16")) {
                    updateRatioSelection(4);
                    showWidth = getResources().getDimensionPixelSize(com.renririx.aiart.R.dimen.dp_70_h);
                } else if (TextUtils.equals(generateViewModel.getVipAspectRatio(), "16:9")) {
                    updateRatioSelection(5);
                    showWidth = getResources().getDimensionPixelSize(com.renririx.aiart.R.dimen.dp_214_h);
                }
                Glide.with(requireActivity())
                        .load(generateViewModel.getPromptText())
                        .override(showWidth, showHeight)
                        .placeholder(com.renririx.aiart.R.drawable.img_place_holder)
                        .transform(new MultiTransformation<>(new TopCropTransformation(),
                                new RoundedCorners((int) getResources().getDimension(R.dimen.dp_12))))
                        .into(binding.imgAdd);
            }
        }
        if (TextUtils.equals("AddImage", event)) {
            openImagePicker();
        }
    }

    /**
     * A close through the show state has already removed the observers, reset the value and set
     * shown. The check therefore resets only for other dismissals, so a retained true value is not
     * replayed to a later observer. activity is always cleared at the end.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onClick(null);
        }
        if (viewModel != null && !shown && activity != null) {
            viewModel.getShowState().removeObservers(activity);
            viewModel.getShowState().setValue(null);
        }
        activity = null;
    }

    /**
     * postValue hands false to the observer on the main thread later, so this may be called from
     * any thread. The dismissal itself happens inside the observer.
     */
    public void closeDialog() {
        if (viewModel != null) {
            viewModel.getShowState().postValue(false);
        }
    }

    @Override
    protected DialogAdvancedBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogAdvancedBinding.inflate(inflater, container, false);
    }

    @Override
    protected String getTitle() {
        // Also used as the fragment tag when the observer calls show.
        return "AdvancedDialog";
    }

    /**
     * Reads the key_vip preference, which counts as false when absent, and picks the matching
     * label.
     */
    public void updateVipButton() {
        if (!AppPrefs.getBoolean("key_vip", false)) {
            binding.btnUpgrade.setText(R.string.upgrade_premium);
        } else {
            binding.btnUpgrade.setText(R.string.continue_10);
        }
    }

    /**
     * Replaces any earlier listener. Only one is kept.
     */
    public void setDismissListener(View.OnClickListener listener) {
        dismissListener = listener;
    }

    /**
     * Stores the activity every time. Only the first call creates the activity-scoped model,
     * observes it and posts true, which makes the observer show the sheet under getTitle as tag.
     * Later calls with a model already present neither re-observe nor show again.
     */
    public void attachToActivity(FragmentActivity activity) {
        this.activity = activity;
        if (viewModel == null) {
            viewModel = new ViewModelProvider(activity).get(AdvancedDialogModel.class);
            viewModel.getShowState().observe(activity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // null is the reset value written after a close. Skipping it keeps a new
                    // observer, which receives the latest value, from acting on it.
                    if (aBoolean == null) {
                        return;
                    }
                    if (aBoolean) {
                        show(activity.getSupportFragmentManager(), getTitle());
                    } else {
                        // The observers are removed before null is written, so nothing acts on the
                        // reset. shown is set before dismiss so that onDismiss skips its duplicate
                        // cleanup.
                        viewModel.getShowState().removeObservers(activity);
                        viewModel.getShowState().setValue(null);
                        shown = true;
                        dismiss();
                    }
                }
            });
            viewModel.getShowState().postValue(true);
        }
    }

}
