/*
 * Shows a bottom-sheet panel of generation options (a prompt, an optional input image, two seek
 * bars and five aspect-ratio cards) and writes each choice straight into a shared BatchViewModel.
 * initViews builds every view from the model's current values. onCropEvent rebuilds the image and
 * ratio area when an event-bus string arrives. Image selection goes through a read-media
 * permission check before BatchSelectActivity starts. Showing and dismissing run through a Boolean
 * LiveData in an activity-scoped AdvancedDialogModel: observeAndShow posts TRUE to show,
 * postDismissRequest posts FALSE to dismiss, and onDismiss clears activity and model, so
 * observeAndShow must be called again before the next show.
 */
package com.renririx.aiart.more.dialog;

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
import com.renririx.aiart.generate.dialog.AddImageDemoDialog;
import com.renririx.aiart.more.BatchSelectActivity;
import com.renririx.aiart.more.BatchViewModel;
import com.renririx.aiart.more.dialog.viewmodel.AdvancedDialogModel;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;

import java.util.List;

import me.blankm.widget.IndicatorSeekBar;
import me.blankm.widget.OnSeekChangeListener;

import org.greenrobot.eventbus.Subscribe;

import quadarel.analytics.AnalyticsReporter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import quadarel.transform.TopCropTransformation;
import com.bumptech.glide.load.MultiTransformation;

/**
 * Every control reads its starting value from batchViewModel and writes changes back at once, so
 * closing the dialog needs no separate save step.
 */
public class AdvancedDialog extends BaseBindingBottomDialog<DialogAdvancedBinding> {
    /**
     * Assigned in initViews, so onCropEvent and all click handlers depend on initViews having run
     * first.
     */
    private BatchViewModel batchViewModel;
    /**
     * Non-null only while the example-image dialog is open; the null check in the addText handler
     * uses it to stop a second copy from opening.
     */
    private AddImageDemoDialog addImageDemoDialog;

    /**
     * Invoked from onDismiss with a null view, so a callback must not use its View argument.
     */
    private View.OnClickListener dismissCallback;
    /**
     * Non-null only between the first observeAndShow call and the next onDismiss; its loading
     * state drives show and dismiss.
     */
    private AdvancedDialogModel advancedModel;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @androidx.annotation.Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When a result arrives under request code 1025, the read-media permission is checked
        // again and BatchSelectActivity starts only if it is now granted; if it is still denied,
        // nothing happens.
        if (requestCode == 1025) {
            boolean hasAlready = XXPermissions.isGranted(requireContext(), Manifest.permission.READ_MEDIA_IMAGES);
            if (hasAlready) {
                ActivityUtils.startActivity(requireActivity(), new Intent(requireActivity(), BatchSelectActivity.class));
            }
        }
    }

    /**
     * Handles two strings. "CropFinish" rebuilds the image and ratio area from the model, and
     * "AddImage" starts the same permission-gated selection used by the empty image slot. Any
     * other string is ignored.
     */
    @Subscribe
    public void onCropEvent(String event) {
        if (TextUtils.equals("CropFinish", event)) {
            // 重置view
            if (TextUtils.isEmpty(batchViewModel.getInputImage())) {
                binding.imgCloseAdd.setVisibility(View.GONE);
                binding.imgAdd.setVisibility(View.GONE);
                binding.imageLayout.setVisibility(View.VISIBLE);
                // With no input image, the highlight follows the stored aspect ratio; a value
                // outside the five known strings leaves every card's highlight as it was.
                if (TextUtils.equals(batchViewModel.getAspectRatio(), "1:1")) {
                    updateRatioSelection(1);
                } else if (TextUtils.equals(batchViewModel.getAspectRatio(), "2:3")) {
                    updateRatioSelection(2);
                } else if (TextUtils.equals(batchViewModel.getAspectRatio(), "3:2")) {
                    updateRatioSelection(3);
                } else if (TextUtils.equals(batchViewModel.getAspectRatio(), "9:16")) {
                    updateRatioSelection(4);
                } else if (TextUtils.equals(batchViewModel.getAspectRatio(), "16:9")) {
                    updateRatioSelection(5);
                }
            } else {
                binding.imgCloseAdd.setVisibility(View.VISIBLE);
                binding.imgAdd.setVisibility(View.VISIBLE);
                binding.imageLayout.setVisibility(View.GONE);
                // Height is fixed at dp_120 and width starts equal to it, so an unknown output
                // ratio gives a square box. For "3:2" width becomes dp_180; if those resolve to
                // 180 and 120 pixels, the box is 180 by 120, which is 3 to 2.
                int height = getResources().getDimensionPixelSize(R.dimen.dp_120);
                int width = height;
                // With an input image set, the highlight follows the output ratio instead,
                // matching the ratio-card handlers, which refuse changes while an image is
                // present.
                if (TextUtils.equals(batchViewModel.getOutputRatio(), "1:1")) {
                    updateRatioSelection(1);
                } else if (TextUtils.equals(batchViewModel.getOutputRatio(), "2:3")) {
                    width = getResources().getDimensionPixelSize(R.dimen.dp_80);
                    updateRatioSelection(2);
                } else if (TextUtils.equals(batchViewModel.getOutputRatio(), "3:2")) {
                    width = getResources().getDimensionPixelSize(R.dimen.dp_180);
                    updateRatioSelection(3);
                } else if (TextUtils.equals(batchViewModel.getOutputRatio(), "9:16")) {
                    width = getResources().getDimensionPixelSize(R.dimen.dp_70_h);
                    updateRatioSelection(4);
                } else if (TextUtils.equals(batchViewModel.getOutputRatio(), "16:9")) {
                    width = getResources().getDimensionPixelSize(R.dimen.dp_214_h);
                    updateRatioSelection(5);
                }
                // Loads into a box of the computed size, then crops from the top before rounding
                // the corners by dp_12, in that order; the placeholder shows until loading ends.
                Glide.with(requireActivity())
                        .load(batchViewModel.getInputImage())
                        .override(width, height)
                        .placeholder(R.drawable.img_place_holder)
                        .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_12))))
                        .into(binding.imgAdd);
            }
        }
        if (TextUtils.equals("AddImage", event)) {
            openBatchSelectWithPermission();
        }
    }

    /**
     * Starts BatchSelectActivity at once if the read-media permission is held; otherwise it
     * requests the permission. On grant it starts the activity; on denial it calls
     * startPermissionActivity from this fragment only when b is true, and the result then comes
     * back through onActivityResult.
     */
    private void openBatchSelectWithPermission() {
        boolean hasAlreadys = XXPermissions.isGranted(requireContext(), Manifest.permission.READ_MEDIA_IMAGES);
        if (hasAlreadys) {
            ActivityUtils.startActivity(requireActivity(), new Intent(requireActivity(), BatchSelectActivity.class));
        } else {
            XXPermissions.with(requireContext())
                    .permission(Manifest.permission.READ_MEDIA_IMAGES)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> list, boolean b) {
                            if (b) {
                                XXPermissions.startPermissionActivity(AdvancedDialog.this, list);
                            }
                        }

                        @Override
                        public void onGranted(List<String> list, boolean b) {
                            ActivityUtils.startActivity(requireActivity(), new Intent(requireActivity(), BatchSelectActivity.class));
                        }
                    });
        }
    }


    /**
     * Highlights at most one of the five cards: indexes 1 to 5 map to 1:1, 2:3, 3:2, 9:16 and
     * 16:9. Every non-matching card gets the normal drawables and color, so any other index, such
     * as 0, resets all five to normal.
     */
    private void updateRatioSelection(int index) {
        if (index == 1) {
            binding.layout11.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.ratio11View.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.ratio11Title.setTextColor(getResources().getColor(R.color.ratio_press_color));
        } else {
            binding.layout11.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.ratio11View.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.ratio11Title.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
        }
        if (index == 2) {
            binding.layout23.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.ratio23View.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.ratio23Title.setTextColor(getResources().getColor(R.color.ratio_press_color));
        } else {
            binding.layout23.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.ratio23View.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.ratio23Title.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
        }
        if (index == 3) {
            binding.layout32.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.ratio32View.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.ratio32Title.setTextColor(getResources().getColor(R.color.ratio_press_color));
        } else {
            binding.layout32.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.ratio32View.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.ratio32Title.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
        }
        if (index == 4) {
            binding.layout916.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.ratio916View.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.ratio916Title.setTextColor(getResources().getColor(R.color.ratio_press_color));
        } else {
            binding.layout916.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.ratio916View.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.ratio916Title.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
        }
        if (index == 5) {
            binding.layout169.setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            binding.ratio169View.setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            binding.ratio169Title.setTextColor(getResources().getColor(R.color.ratio_press_color));
        } else {
            binding.layout169.setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            binding.ratio169View.setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            binding.ratio169Title.setTextColor(getResources().getColor(R.color.ratio_normal_color_2));

        }
    }

    @Override
    protected void initViews() {
        // This event is logged each time the views are built.
        AnalyticsReporter.getInstance().trackEvent("Advanced_options_show");
        batchViewModel = ShareViewModelProvider.get2(this, BatchViewModel.class);
        // The prompt is restored before the TextWatcher below is attached, so this setText does
        // not write the prompt back into the model.
        if (TextUtils.isEmpty(batchViewModel.getPrompt())) {
            binding.imgClosePrompt.setVisibility(View.GONE);
        } else {
            binding.imgClosePrompt.setVisibility(View.VISIBLE);
            binding.editPrompt.setText(batchViewModel.getPrompt());
        }
        // Clears the model first, then the text; the empty setText also fires the watcher, which
        // writes "" again and hides this button.
        binding.imgClosePrompt.setOnClickListener(v -> {
            batchViewModel.setPrompt("");
            binding.editPrompt.setText("");
        });
        // Returns false in every case, so a tap outside the prompt still reaches the views beneath
        // after focus and keyboard are dropped.
        binding.contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 判断输入框是否有焦点，以及触摸点是否在输入框外
                if (event.getAction() == MotionEvent.ACTION_DOWN && binding.editPrompt.isFocused()) {
                    // 获取输入框的位置
                    Rect rect = new Rect();
                    binding.editPrompt.getGlobalVisibleRect(rect);
                    // Raw coordinates are screen-based, like the global visible rect, so the
                    // inside test compares positions on the same screen axes.
                    if (!rect.contains((int) event.getRawX(), (int) event.getRawY())) {
                        // 失去焦点
                        binding.editPrompt.clearFocus();
                        // 隐藏键盘
                        InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
                return false;
            }
        });
        binding.editPrompt.addTextChangedListener(new TextWatcher() {
                   @Override
                   public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                   }

                   @Override
                   public void onTextChanged(CharSequence s, int start, int before, int count) {

                   }

                   @Override
                   public void afterTextChanged(Editable s) {
                       // Every change, including each typed character, is written to the model at
                       // once; the clear button shows only while the text is non-empty.
                       batchViewModel.setPrompt(s.toString());
                       if (s.length() > 0) {
                           binding.imgClosePrompt.setVisibility(View.VISIBLE);
                       } else {
                           binding.imgClosePrompt.setVisibility(View.GONE);
                       }
                   }
               }
        );
        // Only one AddImageDemoDialog exists at a time: a tap while one is open does nothing, and
        // its dismiss listener nulls the field so the next tap builds a fresh one.
        binding.addText.setOnClickListener(v -> {
            // open AddImageDemoDialog
            if (addImageDemoDialog == null) {
                addImageDemoDialog = new AddImageDemoDialog();
                addImageDemoDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface arg0) {
                        addImageDemoDialog = null;
                    }
                });
                addImageDemoDialog.showDialog(requireActivity());
            }
        });
        // Prevent dragging of the dialog when interacting with the EditText
        binding.editPrompt.setOnTouchListener((v, event) -> {
            // Intercept any touch events on the EditText to prevent dragging
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                // DOWN and MOVE ask the parent views not to intercept, so a drag that starts in
                // the prompt stays with the EditText rather than moving the sheet; UP hands
                // interception back.
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_MOVE) {
                v.getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (event.getAction() == MotionEvent.ACTION_UP) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false; // Return false so that the event is still handled by EditText
        });
        // Initial image and ratio setup; the same logic runs again in the CropFinish branch of
        // onCropEvent.
        if (TextUtils.isEmpty(batchViewModel.getInputImage())) {
            binding.imgCloseAdd.setVisibility(View.GONE);
            binding.imgAdd.setVisibility(View.GONE);
            binding.imageLayout.setVisibility(View.VISIBLE);
            if (TextUtils.equals(batchViewModel.getAspectRatio(), "1:1")) {
                updateRatioSelection(1);
            } else if (TextUtils.equals(batchViewModel.getAspectRatio(), "2:3")) {
                updateRatioSelection(2);
            } else if (TextUtils.equals(batchViewModel.getAspectRatio(), "3:2")) {
                updateRatioSelection(3);
            } else if (TextUtils.equals(batchViewModel.getAspectRatio(), "9:16")) {
                updateRatioSelection(4);
            } else if (TextUtils.equals(batchViewModel.getAspectRatio(), "16:9")) {
                updateRatioSelection(5);
            }
        } else {
            binding.imgCloseAdd.setVisibility(View.VISIBLE);
            binding.imgAdd.setVisibility(View.VISIBLE);
            binding.imageLayout.setVisibility(View.GONE);
            // For "2:3", width drops to dp_80 against a height of dp_120; if those resolve to 80
            // and 120 pixels, the thumbnail is 80 by 120, which is 2 to 3.
            int height = getResources().getDimensionPixelSize(R.dimen.dp_120);
            int width = height;
            if (TextUtils.equals(batchViewModel.getOutputRatio(), "1:1")) {
                updateRatioSelection(1);
            } else if (TextUtils.equals(batchViewModel.getOutputRatio(), "2:3")) {
                width = getResources().getDimensionPixelSize(R.dimen.dp_80);
                updateRatioSelection(2);
            } else if (TextUtils.equals(batchViewModel.getOutputRatio(), "3:2")) {
                width = getResources().getDimensionPixelSize(R.dimen.dp_180);
                updateRatioSelection(3);
            } else if (TextUtils.equals(batchViewModel.getOutputRatio(), "9:16")) {
                width = getResources().getDimensionPixelSize(R.dimen.dp_70_h);
                updateRatioSelection(4);
            } else if (TextUtils.equals(batchViewModel.getOutputRatio(), "16:9")) {
                width = getResources().getDimensionPixelSize(R.dimen.dp_214_h);
                updateRatioSelection(5);
            }
            Glide.with(requireActivity())
                    .load(batchViewModel.getInputImage())
                    .override(width, height)
                    .placeholder(R.drawable.img_place_holder)
                    .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_12))))
                    .into(binding.imgAdd);
        }

        // Tapping the empty image slot runs the same permission check and launch as
        // openBatchSelectWithPermission.
        binding.imageLayout.setOnClickListener(v -> {
            // 检查是否有权限
            boolean hasAlready = XXPermissions.isGranted(requireContext(), Manifest.permission.READ_MEDIA_IMAGES);
            if (hasAlready) {
                ActivityUtils.startActivity(requireActivity(), new Intent(requireActivity(), BatchSelectActivity.class));
            } else {
                XXPermissions.with(requireContext())
                        .permission(Manifest.permission.READ_MEDIA_IMAGES)
                        .request(new OnPermissionCallback() {
                            @Override
                            public void onDenied(List<String> list, boolean b) {
                                if (b) {
                                    XXPermissions.startPermissionActivity(AdvancedDialog.this, list);
                                }
                            }

                            @Override
                            public void onGranted(List<String> list, boolean b) {
                                ActivityUtils.startActivity(requireActivity(), new Intent(requireActivity(), BatchSelectActivity.class));
                            }
                        });
            }
        });
        // Removing the image clears the input image in the model and shows the empty slot again.
        // The ratio highlight is not changed here; from this point the ratio cards accept new
        // choices because the input image is empty.
        binding.imgCloseAdd.setOnClickListener(v -> {
            binding.imgCloseAdd.setVisibility(View.GONE);
            binding.imgAdd.setVisibility(View.GONE);
            binding.imageLayout.setVisibility(View.VISIBLE);
            batchViewModel.setInputImage("");
        });

        // One bold sans-serif typeface is shared by the tick labels of both seek bars.
        Typeface f = Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD);
        binding.indicatorBarRedraw.customTickTextsTypeface(f);
        binding.indicatorBarRedraw.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                // While dragging, the floating indicator shows, the thumb text hides and the thumb
                // switches drawable; onStopTrackingTouch undoes all three.
                binding.layoutIndicatorRedraw.showIndicator();
                binding.indicatorBarRedraw.hideThumbText(true);
                // The thumb switches to seekbar_thumb_min while dragging and back to seekbar_thumb
                // in onStopTrackingTouch.
                binding.indicatorBarRedraw.setThumbDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.seekbar_thumb_min));
            }

            @Override
            public void onSeeking(me.blankm.widget.SeekParams seekParams) {
                // The step count in the model follows the bar on every seek update, not only on
                // release.
                batchViewModel.setStepCount(seekParams.progress);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                binding.layoutIndicatorRedraw.hideIndicator();
                binding.indicatorBarRedraw.hideThumbText(false);
                binding.indicatorBarRedraw.setThumbDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.seekbar_thumb));
            }
        });
        binding.redrawText.setOnClickListener(v -> {
            ToastUtils.showLong(R.string.more_iterations);
        });
        // The bar starts at the stored step count; its listener is already attached at this point.
        binding.indicatorBarRedraw.setProgress(batchViewModel.getStepCount());
        binding.indicatorBarMatch.customTickTextsTypeface(f);
        binding.indicatorBarMatch.setOnSeekChangeListener(new OnSeekChangeListener() {
            @Override
            public void onStartTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                binding.layoutIndicatorMatch.showIndicator();
                binding.indicatorBarMatch.hideThumbText(true);
                binding.indicatorBarMatch.setThumbDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.seekbar_thumb_min));
            }

            @Override
            public void onSeeking(me.blankm.widget.SeekParams seekParams) {
                // The image count is stored on every seek update in the same way as the step
                // count.
                batchViewModel.setImageNum(seekParams.progress);
            }

            @Override
            public void onStopTrackingTouch(IndicatorSeekBar indicatorSeekBar) {
                binding.layoutIndicatorMatch.hideIndicator();
                binding.indicatorBarMatch.hideThumbText(false);
                binding.indicatorBarMatch.setThumbDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.seekbar_thumb));
            }
        });
        binding.matchText.setOnClickListener(v -> {
            ToastUtils.showLong(R.string.a_higher);
        });
        // The bar starts at the stored image count, after its listener has been attached.
        binding.indicatorBarMatch.setProgress(batchViewModel.getImageNum());
        // With no input image, a tap stores the aspect ratio and moves the highlight. With an
        // image, tapping a different card only shows a toast naming the current output ratio and
        // logs "Ratio_toast_show", and tapping the matching card does nothing. The other four
        // cards follow this pattern with their own string and index.
        binding.layout11.setOnClickListener(v -> {
            if (TextUtils.isEmpty(batchViewModel.getInputImage())) {
                batchViewModel.setAspectRatio("1:1");
                updateRatioSelection(1);
            } else {
                if (!TextUtils.equals(batchViewModel.getOutputRatio(), "1:1")) {
                    ToastUtils.showLong(getString(R.string.the_currently_size, batchViewModel.getOutputRatio()));
                    AnalyticsReporter.getInstance().trackEvent("Ratio_toast_show");
                }
            }
        });
        binding.layout23.setOnClickListener(v -> {
            if (TextUtils.isEmpty(batchViewModel.getInputImage())) {
                batchViewModel.setAspectRatio("2:3");
                updateRatioSelection(2);
            } else {
                if (!TextUtils.equals(batchViewModel.getOutputRatio(), "2:3")) {
                    ToastUtils.showLong(getString(R.string.the_currently_size, batchViewModel.getOutputRatio()));
                    AnalyticsReporter.getInstance().trackEvent("Ratio_toast_show");
                }
            }
        });
        binding.layout32.setOnClickListener(v -> {
            if (TextUtils.isEmpty(batchViewModel.getInputImage())) {
                batchViewModel.setAspectRatio("3:2");
                updateRatioSelection(3);
            } else {
                if (!TextUtils.equals(batchViewModel.getOutputRatio(), "3:2")) {
                    ToastUtils.showLong(getString(R.string.the_currently_size, batchViewModel.getOutputRatio()));
                    AnalyticsReporter.getInstance().trackEvent("Ratio_toast_show");
                }
            }
        });
        binding.layout916.setOnClickListener(v -> {
            if (TextUtils.isEmpty(batchViewModel.getInputImage())) {
                batchViewModel.setAspectRatio("9:16");
                updateRatioSelection(4);
            } else {
                if (!TextUtils.equals(batchViewModel.getOutputRatio(), "9:16")) {
                    ToastUtils.showLong(getString(R.string.the_currently_size, batchViewModel.getOutputRatio()));
                    AnalyticsReporter.getInstance().trackEvent("Ratio_toast_show");
                }
            }
        });
        binding.layout169.setOnClickListener(v -> {
            if (TextUtils.isEmpty(batchViewModel.getInputImage())) {
                batchViewModel.setAspectRatio("16:9");
                updateRatioSelection(5);
            } else {
                if (!TextUtils.equals(batchViewModel.getOutputRatio(), "16:9")) {
                    ToastUtils.showLong(getString(R.string.the_currently_size, batchViewModel.getOutputRatio()));
                    AnalyticsReporter.getInstance().trackEvent("Ratio_toast_show");
                }
            }
        });
        // Close does not dismiss directly; it posts FALSE to the loading state, and the observer
        // set up in observeAndShow performs the dismissal. btnUpgrade below does the same.
        binding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                postDismissRequest();
            }
        });
        // The continue button text is set to R.string.continue_10 each time the views are built.
        setContinueButtonText();
        binding.btnUpgrade.setOnClickListener(v -> {
            postDismissRequest();
        });

        // The cast requires getDialog to return a BottomSheetDialog at this point.
        BottomSheetDialog sheet = (BottomSheetDialog) getDialog();
        // Once the sheet is shown, layout_bottom is moved into container as its last child, so it
        // draws above the container's other children, and it is pinned to the bottom center.
        sheet.setOnShowListener(dialog -> {
            FrameLayout container = sheet.findViewById(R.id.container);
            View bottomLayout = sheet.findViewById(R.id.layout_bottom);

            // 将bottomLayout从其原始父布局中移除
            ((ViewGroup) bottomLayout.getParent()).removeView(bottomLayout);
            // 将其添加到container中
            container.addView(bottomLayout, container.getChildCount());

            // 确保它在正确的位置
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) bottomLayout.getLayoutParams();
            params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
            bottomLayout.setLayoutParams(params);
        });
        // A non-hideable sheet cannot be dragged down to the hidden state, so closing goes through
        // the buttons or other dismissal paths.
        sheet.getBehavior().setHideable(false);
    }

    /**
     * Sets the bottom sheet's height to the screen height, or to 1920 pixels when getScreenHeight
     * returns 0; with no dialog yet it does nothing. Only the height in the layout params is
     * changed here.
     */
    @Override
    public void adjustSheetHeight() {
        Dialog dialog = getDialog();
        if (dialog != null) {
            int expectedHeight = BaseBindingBottomDialog.getScreenHeight(getContext());
            if (expectedHeight == 0) {
                expectedHeight = 1920;
            }
            View bottomSheetLayout = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheetLayout.getLayoutParams().height = expectedHeight;
        }
    }

    /**
     * observeAndShow also uses this string as the fragment tag when it calls show.
     */
    @Override
    protected String getTitle() {
        return "AdvancedDialog";
    }


    /**
     * Runs on every dismissal path. The callback fires first. If the dismissal did not come
     * through the observer's FALSE branch (which sets shown to true) and an activity is stored,
     * the cleanup happens here: observers are removed and the state is set to null. That keeps
     * LiveData from replaying a stale TRUE or FALSE to a later observer.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissCallback != null) {
            dismissCallback.onClick(null);
        }
        if (advancedModel != null && !shown && activity != null) {
            advancedModel.getLoadingState().removeObservers(activity);
            advancedModel.getLoadingState().setValue(null);
        }
        // The activity and model are cleared on every dismiss, so observeAndShow must run again
        // before the dialog can use them.
        activity = null;
        advancedModel = null;
    }

    /**
     * Posts rather than sets, so it can be called from any thread, and the dismissal happens later
     * on the main thread. Without an advancedModel, as when the dialog was not shown through
     * observeAndShow, it does nothing.
     */
    public void postDismissRequest() {
        if (advancedModel != null) {
            advancedModel.getLoadingState().postValue(Boolean.FALSE);
        }
    }

    @Override
    protected DialogAdvancedBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return DialogAdvancedBinding.inflate(inflater, container, false);
    }

    public void setContinueButtonText() {
        binding.btnUpgrade.setText(R.string.continue_10);
    }

    /**
     * There is one callback slot, so each call replaces the earlier callback.
     */
    public void setDismissCallback(View.OnClickListener dismissCallback) {
        this.dismissCallback = dismissCallback;
    }

    /**
     * Shows and dismisses through the loading state of the activity-scoped AdvancedDialogModel.
     * Only the first call after creation or a dismiss creates the observer and posts TRUE. While
     * advancedModel is set, later calls only replace the stored activity.
     */
    public void observeAndShow(FragmentActivity activity) {
        // The activity is stored even when the model already exists, so onDismiss cleans up
        // against the most recent activity.
        this.activity = activity;
        // Only the first call after creation or a dismiss registers an observer and posts TRUE;
        // later calls fall through.
        if (advancedModel == null) {
            advancedModel = new ViewModelProvider(activity).get(AdvancedDialogModel.class);
            advancedModel.getLoadingState().observe(activity, new Observer<Boolean>() {
                @Override
                public void onChanged(Boolean aBoolean) {
                    // Null is the reset value written after each dismissal, so it is ignored here
                    // and by any later observer.
                    if (aBoolean == null) return;
                    if (aBoolean) {
                        // TRUE shows this fragment in the activity's support fragment manager
                        // under the tag from getTitle.
                        AdvancedDialog.this.show(activity.getSupportFragmentManager(), getTitle());
                    } else {
                        // Removes the observers and resets the state to null, then sets shown to
                        // true before dismissing, which makes onDismiss skip repeating this
                        // cleanup.
                        advancedModel.getLoadingState().removeObservers(activity);
                        advancedModel.getLoadingState().setValue(null);
                        shown = true;
                        AdvancedDialog.this.dismiss();
                    }
                }
            });
            // postValue delivers later on the main thread, so the show happens after
            // observeAndShow has returned rather than inside it.
            advancedModel.getLoadingState().postValue(Boolean.TRUE);
        }
    }
}
