/*
 * Handles the first creation step: the user picks an avatar image and types a name of at most 20
 * characters, and the continue button is enabled only while both are present. A preselected image
 * URL from the shared ChatCreateViewModel is shown first, and a picked image replaces it through
 * onActivityResult. A window-level keyboard listener drives heightAnimator, which grows or shrinks
 * a bottom spacer to match the keyboard height. Continuing writes the name and path into the view
 * model, stops the animator and the listener, and asks the host ChatCreateActivity to show the
 * description step, so the fragment must be hosted by that activity.
 */
package com.renririx.aiart.chat;

import android.Manifest;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.bumptech.glide.Glide;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.ChatCreateAvatarFragmentBinding;
import com.renririx.aiart.person.ReportSelectActivity;

import java.util.HashMap;
import java.util.List;

import quadarel.analytics.AnalyticsReporter;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import quadarel.transform.TopCropTransformation;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.load.MultiTransformation;

public class ChatCreateAvatarFragment extends BaseBindingFragment<ChatCreateAvatarFragmentBinding> {
    private ChatCreateViewModel chatCreateViewModel;
    /**
     * Shared by the counter text, the truncation and the caret placement; for example, 25 pasted
     * characters are cut down to the first 20.
     */
    private static int maxNameLength = 20;
    private String avatarName;
    /**
     * Starts empty so the button stays disabled until an image is known; both refreshConfirmButton
     * and the continue handler test it.
     */
    private String avatarPath = "";
    /**
     * Holds at most one running animation; animateInputHeight and both cleanup paths cancel it
     * before dropping the reference.
     */
    private ValueAnimator heightAnimator;

    @Nullable
    @Override
    protected ChatCreateAvatarFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return ChatCreateAvatarFragmentBinding.inflate(inflater, container, false);
    }

    public static ChatCreateAvatarFragment newInstance() {
        return new ChatCreateAvatarFragment();
    }

    @Override
    protected void initViews() {
        chatCreateViewModel = UserApplication.getInstance().getViewModelProvider().get(ChatCreateViewModel.class);
        // Registered on the activity window, so it stays active until it is unregistered on
        // continue or in ChatCreateActivity.onRelease.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int keyboardHeight) {
                LogUtils.i("android 键盘高度 3:" + keyboardHeight);
                // A shown keyboard pushes the spacer up to the keyboard's height, for example 800
                // px; a hidden keyboard (height 0) collapses the spacer.
                if (keyboardHeight > 0) {
                    animateInputHeight(keyboardHeight);
                } else {
                    animateInputHeight(0);
                }
            }
        });
        String chooseAvatar = getString(R.string.choose);
        String avatar = getString(R.string.avatar);
        // The click span colors only the last appended word in nav_select; its click handler does
        // nothing.
        SpanUtils.with(binding.txtChoose)
                .append(chooseAvatar).append(" ").append(avatar).setClickSpan(ContextCompat.getColor(requireContext(), R.color.nav_select), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) { }
                })
                .create();

        String setName = getString(R.string.set);
        String name = getString(R.string.name);
        SpanUtils.with(binding.txtName)
               .append(setName).append(" ").append(name).setClickSpan(ContextCompat.getColor(requireContext(), R.color.nav_select), false, new View.OnClickListener() {
                      @Override
                      public void onClick(View v) { }
                })
                .create();
        binding.imgCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickAvatarImage();
            }
        });
        binding.btnSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click is reported before the name and image are checked.
                HashMap<String, Object> createParams = new HashMap<>();
                createParams.put("step", 1);
                AnalyticsReporter.getInstance().trackEventWithParams("Aichat_character_click_continue", createParams);
                avatarName = binding.editPrompt.getText().toString();
                // Goes on only with both a path and a non-empty name; otherwise the tap does
                // nothing beyond the report.
                if (!TextUtils.isEmpty(avatarPath) && !TextUtils.isEmpty(avatarName)) {
                    chatCreateViewModel.setCharacterId(avatarName);
                    chatCreateViewModel.setImagePath(avatarPath);
                    //清空删除键盘高度监听
                    if (heightAnimator != null && heightAnimator.isRunning()) {
                        heightAnimator.removeAllUpdateListeners();
                        heightAnimator.cancel();
                        heightAnimator = null;
                    }
                    KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().getWindow());
                    ((ChatCreateActivity) requireActivity()).showCreateDesFragment();
                    return;
                }
            }
        });
        binding.txtNum.setText("0/" + maxNameLength);

        binding.editPrompt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // Over the limit, the text is cut to 20 characters and written back; setText fires
                // this watcher again with exactly 20 characters, and that pass shows 20/20 in red.
                if (s.length() > maxNameLength) {
                    binding.txtNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF4D4D));
                    CharSequence newStr = s.subSequence(0, maxNameLength);
                    binding.editPrompt.setText(newStr);
                    // Moves the caret to the end, position 20, after the text has been replaced.
                    Selection.setSelection(binding.editPrompt.getText(), maxNameLength);
                } else {
                    // Reaching the limit exactly turns the counter red; below the limit it stays
                    // white.
                    if (s.length() == maxNameLength) {
                        binding.txtNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.color_FF4D4D));
                    } else {
                        binding.txtNum.setTextColor(ContextCompat.getColor(requireContext(), R.color.white));
                    }
                    binding.txtNum.setText(s.length() + "/" + maxNameLength);
                }
                refreshConfirmButton();
            }
        });

        //viewmodel中有image时优先使用viewmodel中的data
        if (!TextUtils.isEmpty(chatCreateViewModel.getImageUrl())) {
            avatarPath = chatCreateViewModel.getImageUrl();
            // Applies a top crop and then corners rounded by the dp_12 dimension; the add icon
            // shows while the image loads.
            Glide.with(this)
                    .load(chatCreateViewModel.getImageUrl())
                    .placeholder(R.drawable.ic_create_chat_add)
                    .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners((int) getResources().getDimension(R.dimen.dp_12))))
                    .into(binding.imgCreate);
        }

        binding.editPrompt.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Blocking the parent's interception from press through drag lets the text field
                // scroll its own lines instead of the parent taking the gesture; the release hands
                // control back.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false keeps the field's normal touch handling, such as cursor
                // placement.
                return false;
            }

        });

        //点击输入框区域外时清除焦点并收起键盘
        binding.touchInterceptor.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // Focus is cleared only for a press that starts outside the focused field's
                    // visible bounds.
                    if (binding.editPrompt.isFocused()) {
                        // 获取 EditText 的边界
                        Rect editTextRect = new Rect();
                        binding.editPrompt.getGlobalVisibleRect(editTextRect);
                        // 判断点击是否在 EditText 外
                        if (!editTextRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            // 清除焦点并移除键盘
                            binding.editPrompt.clearFocus();
                            InputMethodManager imm = (InputMethodManager)
                                    v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }

                    }
                }
                return false; // 返回 false 让事件继续传递
            }
        });
        //赋初值
        refreshConfirmButton();
    }

    /**
     * Animates the bottom spacer from its current height to targetHeight, and returns at once when
     * it is already there, for example on a repeated 0 while the keyboard stays hidden.
     */
    private void animateInputHeight(int targetHeight) {
        ConstraintLayout.LayoutParams layoutParams =
                (ConstraintLayout.LayoutParams) binding.layoutPaddingBottom.getLayoutParams();
        if (targetHeight == layoutParams.height) {
            return;
        }
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.removeAllUpdateListeners();
            heightAnimator.cancel();
            heightAnimator = null;
        }

        // A negative layout height such as WRAP_CONTENT (-2) is treated as 0, so the first
        // animation starts from 0.
        heightAnimator = ValueAnimator.ofInt(Math.max(0, layoutParams.height), targetHeight);
        // Each frame changes the same LayoutParams object that was read at the start.
        heightAnimator.addUpdateListener(animation -> applyAnimatedHeight(layoutParams, animation));
        heightAnimator.start();
    }

    private void applyAnimatedHeight(ConstraintLayout.LayoutParams layoutParams, ValueAnimator animation) {
        // Setting the params on the view again requests a new layout, so the changed height takes
        // effect.
        layoutParams.height = (Integer) animation.getAnimatedValue();
        binding.layoutPaddingBottom.setLayoutParams(layoutParams);
    }

    /**
     * Reads the name from the field again so the button matches the current text; an image with an
     * empty name, as on a first open with a preselected URL, leaves the button disabled.
     */
    private void refreshConfirmButton() {
        avatarName = binding.editPrompt.getText().toString();
        if (!TextUtils.isEmpty(avatarPath) && !TextUtils.isEmpty(avatarName)) {
            binding.btnSend.setEnabled(true);
            binding.btnSend.setBackgroundResource(R.drawable.rectangle_1);
            binding.btnSend.setTextColor(Color.BLACK);
        } else {
            binding.btnSend.setEnabled(false);
            binding.btnSend.setBackgroundResource(R.drawable.rectangle_800);
            binding.btnSend.setTextColor(getResources().getColor(R.color.color_80FFFFFF));
        }
    }

    /**
     * Opens the image picker with request code 0 once READ_MEDIA_IMAGES is granted, and asks for
     * the permission first when needed.
     */
    private void pickAvatarImage() {
        if (XXPermissions.isGranted(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)) {
            ActivityUtils.startActivityForResult(this, new Intent(requireActivity(), ReportSelectActivity.class), 0);
        } else {
            XXPermissions.with(requireActivity()).permission(Manifest.permission.READ_MEDIA_IMAGES).request(new OnPermissionCallback() {
                @Override
                public void onDenied(List<String> permissionsDeniedForever, boolean doNotAskAgain) {
                    // Only a permanent denial opens the library's permission settings screen; a
                    // plain denial does nothing.
                    if (doNotAskAgain) {
                        XXPermissions.startPermissionActivity(requireActivity(), permissionsDeniedForever);
                    }
                }
                @Override
                public void onGranted(List<String> granted, boolean all) {
                    ActivityUtils.startActivityForResult(ChatCreateAvatarFragment.this, new Intent(requireActivity(), ReportSelectActivity.class), 0);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any request code is accepted; the picker reports success with result code 1 and the path
        // in "file_path".
        if (resultCode == 1) {
            String image = data.getStringExtra("file_path");
            LogUtils.d("Report", "callback---" + image);
            if (!TextUtils.isEmpty(image)) {
                avatarPath = image;
                // Clearing the view model's URL stops a later initViews from replacing avatarPath
                // with the intent image.
                chatCreateViewModel.setImageUrl("");
                Glide.with(this)
                        .load(image)
                        .placeholder(R.drawable.ic_create_chat_add)
                        .transform(new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners((int)getResources().getDimension(R.dimen.dp_12))))
                        .into(binding.imgCreate);
                // Checks the button again now that a path exists.
                refreshConfirmButton();
            }
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        //清空删除键盘高度监听
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.removeAllUpdateListeners();
            heightAnimator.cancel();
            heightAnimator = null;
        }
    }
}
