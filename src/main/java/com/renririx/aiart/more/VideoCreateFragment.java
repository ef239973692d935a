/*
 * Builds the video creation page: a header with a prompt field and aspect ratio options sits above
 * a two-column staggered list of sample videos, and a generate button spends credits to submit the
 * request. initViews wires the page's listeners, and the prompt text drives the button state
 * through updateGenerateButton. Sample items can copy their prompt into the field or open a
 * looping preview dialog. Generating checks the prompt against a stored word list, then deductGold
 * charges credits, calls submitTask on the GenerateVideoModel and replaces this page with
 * VideoWaitFragment. The balance lives in goldCount, is mirrored to the key_gold preference and
 * grows when MessageInfo events arrive on the event bus.
 */
package com.renririx.aiart.more;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.VideoCreateFragmentBinding;
import com.renririx.aiart.generate.dialog.NSFWDialog;
import com.renririx.aiart.more.adapter.InspireVideoAdapter;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

import quadarel.analytics.AnalyticsReporter;
import com.blankj.utilcode.util.FragmentUtils;
import com.bumptech.glide.request.target.Target;
import quadarel.bus.EventBus;
import quadarel.bus.EventListener;
import quadarel.events.MessageInfo;
import quadarel.model.GoldWallet;
import quadarel.model.UserConfigResponse;
import quadarel.model.WordListResponse;
import quadarel.network.ServerRepository;
import quadarel.prefs.AppPrefs;
import quadarel.model.MultiItemImage;
import quadarel.util.AppIntents;
import quadarel.util.ClickGuard;

/**
 * 视频创建页 用于输入视频描述并提交生成请求
 */
public class VideoCreateFragment extends BaseBindingFragment<VideoCreateFragmentBinding> {
    // 预设视频描述的参数键
    private static final String ARG_VIDEO_PROMPT = "video_prompt";

    /**
     * Creates the page with a prompt stored in its arguments. initViews reads it back into the
     * prompt field, so an empty string opens the page with the generate button disabled.
     */
    public static VideoCreateFragment newInstanceWithPrompt(String videoPrompt) {
        VideoCreateFragment fragment = new VideoCreateFragment();
        Bundle bundle = new Bundle();
        bundle.putString(ARG_VIDEO_PROMPT, videoPrompt);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Holds the prompt, aspect ratio, video count and sample list, and performs the submission. It
     * is obtained through ShareViewModelProvider.get2.
     */
    private GenerateVideoModel viewModel;
    /**
     * Local credit balance, loaded from key_gold. Both places here that change it write it back to
     * that preference straight away.
     */
    private int goldCount = 0;
    private UserConfigResponse userConfig;
    /**
     * Checked and cancelled in onRelease. animateGoldCount builds its own local animator, which
     * goes into the animators list rather than this field.
     */
    private ValueAnimator animator;
    private InspireVideoAdapter adapter;
    private StaggeredGridLayoutManager layoutManager;
    /**
     * Non-null while the content warning dialog is showing, and reset on dismiss, so repeated taps
     * never stack a second dialog.
     */
    private NSFWDialog nsfwDialog;
    private boolean hasPendingState = false;
    /**
     * Passed to setVideoCount on generate. It starts at 1 and becomes 2 once a sample's prompt is
     * copied in, from the list or the preview dialog; nothing here sets it back.
     */
    private int generationMode = 1;
    /**
     * Inflated separately and added to the adapter as the list header, so its views are reached
     * through headerView.findViewById rather than the binding.
     */
    View headerView;
    private LinearSmoothScroller smoothScroller;

    @Override
    protected void initViews() {
        // Falls back to an empty prompt when the page has no arguments.
        String argValue = "";
        if (getArguments() != null) {
            argValue = getArguments().getString(ARG_VIDEO_PROMPT);
        }

        HashMap<String, Object> defaultParams = new HashMap<>();
        defaultParams.put("source", AppPrefs.getInt("key_video_source", 1));
        AnalyticsReporter.getInstance().trackEventWithParams("Aivideo_createpage_show", defaultParams);

        // Inflated without a parent because the adapter, not this layout, places it in the list
        // further down.
        headerView = LayoutInflater.from(requireContext()).inflate(R.layout.item_video_header, null);

        userConfig = AppPrefs.getUserConfig();
        goldCount = AppPrefs.getInt("key_gold", 0);
        viewModel = ShareViewModelProvider.get2(this, GenerateVideoModel.class);

        binding.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().onBackPressed();
            }
        });
        // The chain below maps the model's ratio string to the index that updateRatioSelection
        // styles. 9:16 and 16:9 map to 4 and 5, which leave all three shown options in normal
        // style.
        viewModel.setAspectRatio("1:1");
        if (TextUtils.equals(viewModel.getAspectRatio(), "1:1")) {
            updateRatioSelection(1);
        } else if (TextUtils.equals(viewModel.getAspectRatio(), "2:3")) {
            updateRatioSelection(2);
        } else if (TextUtils.equals(viewModel.getAspectRatio(), "3:2")) {
            updateRatioSelection(3);
        } else if (TextUtils.equals(viewModel.getAspectRatio(), "9:16")) {
            updateRatioSelection(4);
        } else if (TextUtils.equals(viewModel.getAspectRatio(), "16:9")) {
            updateRatioSelection(5);
        }
        // Builds the balance badge background from the two theme gold colors and the dp_8 and dp_1
        // dimensions.
        ShapeDrawable bgDrawable = ClickGuard.createGradientDrawable(
                new int[]{
                        getResources().getColor(R.color.theme_gold_bg_start),
                        getResources().getColor(R.color.theme_gold_bg_end)
                },
                getResources().getDimensionPixelSize(R.dimen.dp_8),
                getResources().getDimensionPixelSize(R.dimen.dp_1));
        binding.layoutGold.setBackground(bgDrawable);

        binding.layoutGold.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picks the subscription page arguments by the key_video_source preference: source
                // 1 uses one set, and any other value uses the other.
                if (AppPrefs.getInt("key_video_source", 1) == 1) {
                    AppIntents.openSubscriptionPage(requireActivity(), 40, 0, "");
                } else {
                    AppIntents.openSubscriptionPage(requireActivity(), 75, 0, "");
                }
            }
        });
        binding.layoutBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks generation when the prompt matches a stored word and the user config's
                // org_sexy value is the string 0; otherwise the request goes ahead.
                if (containsSensitiveWord(((EditText) headerView.findViewById(R.id.edit_prompt)).getText().toString()) && TextUtils.equals(userConfig.getOrg_sexy(), "0")) {
                    // 显示色情内容提示弹窗
                    if (nsfwDialog == null) {
                        // Only one warning dialog exists at a time. While nsfwDialog is set,
                        // further taps do nothing, and the dismiss listener clears it so the next
                        // blocked tap shows it again.
                        nsfwDialog = new NSFWDialog();
                        nsfwDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                nsfwDialog = null;
                            }
                        });
                        nsfwDialog.bindToActivity(requireActivity());
                        AnalyticsReporter.getInstance().trackEvent("sexy_content_alert");
                    }
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("current_credits", goldCount);
                    params.put("source", AppPrefs.getInt("key_video_source", 1));
                    AnalyticsReporter.getInstance().trackEventWithParams("Aivideo_creatrpage_click_generate", params);
                    // 提交视频创建请求
                    String prompt = ((EditText) headerView.findViewById(R.id.edit_prompt)).getText().toString();
                    viewModel.setPrompt(prompt);
                    viewModel.setVideoCount(generationMode);
                    // For example, a balance of 50 with a cost of 30 deducts and submits, leaving
                    // 20. A balance of 20 instead opens the subscription page and submits nothing,
                    // though the prompt and count were already stored on the model.
                    int needGold = userConfig.getVideocredits();
                    if (goldCount >= needGold) {
                        deductGold(needGold);
                    } else {
                        if (AppPrefs.getInt("key_video_source", 1) == 1) {
                            AppIntents.openSubscriptionPage(requireActivity(), 45, 2, "");
                        } else {
                            AppIntents.openSubscriptionPage(requireActivity(), 76, 2, "");
                        }
                    }
                }
            }
        });

        // Clearing the field fires the text watcher, which disables the generate button. The
        // model's prompt ends empty either way.
        headerView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setPrompt(((EditText) headerView.findViewById(R.id.edit_prompt)).getText().toString());
                ((EditText) headerView.findViewById(R.id.edit_prompt)).getText().clear();
                viewModel.setPrompt("");
            }
        });
        // Loads the samples first, so the adapter is created over getVideos, the same list the
        // click handler indexes by position.
        viewModel.loadDemoVideos();
        adapter = new InspireVideoAdapter(viewModel.getVideos(), getContext());
        // 修改布局管理器为瀑布流
        layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);

        // 创建平滑滚动器
        smoothScroller = new LinearSmoothScroller(requireContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                // Snapping to the start makes a scroll to position 0 bring the header, with the
                // prompt field, to the top of the list.
                return LinearSmoothScroller.SNAP_TO_START; // 顶部对齐
            }
        };
        // 不自动处理 item 间隙
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.inspireRv.setLayoutManager(layoutManager);
        binding.inspireRv.setAdapter(adapter);
        adapter.addHeaderView(headerView);
        // Registers which item views report child clicks. All three thumbnail variants open the
        // same preview dialog.
        adapter.addChildClickViewIds(R.id.try_inspire, R.id.thumbnail_square);
        adapter.addChildClickViewIds(R.id.try_inspire, R.id.thumbnail_width);
        adapter.addChildClickViewIds(R.id.try_inspire, R.id.thumbnail_height);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                MultiItemImage multiItemImage = viewModel.getVideos().get(position);
                switch (view.getId()) {
                    // Copies the sample's prompt, switches generationMode to 2 and smooth-scrolls
                    // back to the header so the filled field comes into view.
                    case R.id.try_inspire -> {
                        ((EditText) headerView.findViewById(R.id.edit_prompt)).setText(multiItemImage.getPrompt());
                        ((EditText) headerView.findViewById(R.id.edit_prompt)).clearFocus();
                        generationMode = 2;
                        smoothScroller.setTargetPosition(0);
                        layoutManager.startSmoothScroll(smoothScroller);
                    }
                    case R.id.thumbnail_square, R.id.thumbnail_width, R.id.thumbnail_height -> {
                        showInspireDialog(multiItemImage);
                    }
                }
            }
        });
        ((EditText) headerView.findViewById(R.id.edit_prompt)).setText(argValue);
        // The watcher below is not attached yet when the initial text is set, so the button state
        // is applied here by hand.
        updateGenerateButton(argValue);

        ((EditText) headerView.findViewById(R.id.edit_prompt)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // 无需处理
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 无需处理
            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Re-evaluates the button on every edit. Any non-empty text, even only spaces,
                // enables it.
                updateGenerateButton(text);
            }
        });
        ((EditText) headerView.findViewById(R.id.edit_prompt)).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // While a finger is down on the prompt field, its ancestors, including the list,
                // may not intercept the gesture, so a drag scrolls the field's own text instead of
                // the list; release hands control back. Returning false lets the field still
                // handle the touch.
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
            }
        });
        headerView.findViewById(R.id.touch_interceptor).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A press outside the focused prompt field's visible rectangle clears its focus
                // and hides the keyboard. Returning false leaves the touch for the views
                // underneath.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (((EditText) headerView.findViewById(R.id.edit_prompt)).isFocused()) {
                        Rect outRect = new Rect();
                        ((EditText) headerView.findViewById(R.id.edit_prompt)).getGlobalVisibleRect(outRect);
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            ((EditText) headerView.findViewById(R.id.edit_prompt)).clearFocus();
                            InputMethodManager imm = (InputMethodManager) v.getContext()
                                    .getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                }
                return false;
            }
        });
        // Each ratio option stores its string on the model, then restyles the header to match.
        headerView.findViewById(R.id.layout_11).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setAspectRatio("1:1");
                updateRatioSelection(1);
            }
        });
        headerView.findViewById(R.id.layout_23).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setAspectRatio("2:3");
                updateRatioSelection(2);
            }
        });
        headerView.findViewById(R.id.layout_32).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.setAspectRatio("3:2");
                updateRatioSelection(3);
            }
        });
        // Shows the current balance and the per-video cost from the user config.
        binding.txtGold.setText(String.valueOf(goldCount));
        int needGold = userConfig.getVideocredits();
        binding.txtGoldGenerate.setText(String.valueOf(needGold));
        // The flying coin stays invisible until an animated credit event reveals it.
        binding.flyGold.setAlpha(0f);
        // Adds each event's credit amount to the balance and persists it at once. When the event
        // is animated, the coin flight and count roll start a second later. goldCount is read when
        // that delayed task runs, so the roll ends at the balance current then; for example, old
        // 10 plus 5 rolls from 10 to 15.
        EventBus.getInstance().observe(this, MessageInfo.class, MessageInfo.class, new EventListener<MessageInfo>() {
            @Override
            public void onEvent(MessageInfo eventData) {
                int oldValue = goldCount;
                goldCount += eventData.getGold();
                AppPrefs.putInt("key_gold", goldCount);
                if (eventData.isAnimated()) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // 开启金币飞入动画
                            binding.flyGold.setAlpha(1f);
                            binding.flyGold.startFly(binding.imgGold, true, binding.getRoot());

                            // 添加数字滚动动画
                            animateGoldCount(oldValue, goldCount);
                        }
                    }, 1000);
                }
            }
        });
    }

    /**
     * Runs a case-insensitive substring match of the prompt against each stored word and stops at
     * the first hit; for example, the word ABC matches the prompt xabcx. Empty text returns false
     * without reading the list.
     */
    private boolean containsSensitiveWord(String content) {
        WordListResponse sexyStyle = AppPrefs.getSexyStyle();
        boolean contains = false;
        // An exception while reading the list is swallowed and returns false. A hit breaks out
        // before any further list access, so a match is never lost this way.
        try {
            if (!TextUtils.isEmpty(content)) {
                for (int i = 0; i < sexyStyle.getResult().size(); i++) {
                    contains = content.toLowerCase().contains(sexyStyle.getResult().get(i).getWord().toLowerCase());
                    if (contains) {
                        break;
                    }
                }
            }
        } catch (Exception e) {

        }
        return contains;
    }

    private Runnable loadingTask;
    /**
     * Cleared through Glide in onRelease when set.
     */
    private Target<Drawable> drawableTarget;

    /**
     * 扣除金币并跳转到视频生成等待页
     */
    private void deductGold(int videoGold) {
        // Updates the balance locally, in preferences and on screen, then posts a GoldWallet with
        // the new total for other bus listeners. Only after that is the task submitted and this
        // page replaced by the wait page in the container view.
        goldCount = goldCount - videoGold;
        AppPrefs.putInt("key_gold", goldCount);
        binding.txtGold.setText(String.valueOf(goldCount));
        HashMap<String, Object> map = new HashMap<>();
        map.put("from", 9);
        map.put("credits", videoGold);
        map.put("source", AppPrefs.getInt("key_video_source", 1));
        AnalyticsReporter.getInstance().trackEventWithParams("Credits_consumed", map);
        GoldWallet goldWallet = new GoldWallet();
        goldWallet.setGold(goldCount);
        EventBus.getInstance().post(goldWallet, GoldWallet.class);
        viewModel.submitTask();
        // 跳转到等待页面
        FragmentUtils.replace(requireActivity().getSupportFragmentManager(),
                VideoWaitFragment.newInstance(), R.id.container);

    }

    /**
     * Styles each of the three ratio options as pressed when its index matches selectedRatio and
     * as normal otherwise. Exactly one is highlighted for 1 to 3, and none for any other value.
     */
    private void updateRatioSelection(int selectedRatio) {
        if (selectedRatio == 1) {
            headerView.findViewById(R.id.layout_11)
                    .setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            headerView.findViewById(R.id.view_ratio_11)
                    .setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            ((TextView) headerView.findViewById(R.id.title_ratio_11))
                    .setTextColor(getResources().getColor(R.color.ratio_press_color));
        } else {
            headerView.findViewById(R.id.layout_11)
                    .setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            headerView.findViewById(R.id.view_ratio_11)
                    .setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            ((TextView) headerView.findViewById(R.id.title_ratio_11))
                    .setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
        }

        if (selectedRatio == 2) {
            headerView.findViewById(R.id.layout_23)
                    .setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            headerView.findViewById(R.id.view_ratio_23)
                    .setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            ((TextView) headerView.findViewById(R.id.title_ratio_23))
                    .setTextColor(getResources().getColor(R.color.ratio_press_color));
        } else {
            headerView.findViewById(R.id.layout_23)
                    .setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            headerView.findViewById(R.id.view_ratio_23)
                    .setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            ((TextView) headerView.findViewById(R.id.title_ratio_23))
                    .setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
        }

        if (selectedRatio == 3) {
            headerView.findViewById(R.id.layout_32)
                    .setBackgroundResource(R.drawable.shape_ratio_size_press_bg);
            headerView.findViewById(R.id.view_ratio_32)
                    .setBackgroundResource(R.drawable.shape_ratio_size_small_press_bg);
            ((TextView) headerView.findViewById(R.id.title_ratio_32))
                    .setTextColor(getResources().getColor(R.color.ratio_press_color));
        } else {
            headerView.findViewById(R.id.layout_32)
                    .setBackgroundResource(R.drawable.shape_ratio_size_normal_bg);
            headerView.findViewById(R.id.view_ratio_32)
                    .setBackgroundResource(R.drawable.shape_ratio_size_small_normal_bg);
            ((TextView) headerView.findViewById(R.id.title_ratio_32))
                    .setTextColor(getResources().getColor(R.color.ratio_normal_color_2));
        }
    }

    private void showInspireDialog(MultiItemImage multiItemImage) {
        // Back dismisses the preview, but a tap outside it does not.
        Dialog dialog = new Dialog(requireActivity(), R.style.CommonDialogStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_video_inspire, null);
        VideoView inspireImg = (VideoView) view.findViewById(R.id.inspire_img);
        // 计算目标比例
        int maxWidth = ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.dp_32);
        float imgRatio = (float) multiItemImage.getWidth() / multiItemImage.getHeight();
        if (imgRatio < 2f / 3f) {
            imgRatio = 2f / 3f; // 确保比例不小于2:3
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) inspireImg.getLayoutParams();
        params.width = maxWidth;
        params.height = (int) (maxWidth / imgRatio);
        // Playback is requested right away and started again, looping, once the media is prepared.
        inspireImg.setVideoURI(Uri.parse(multiItemImage.getVideoUrl()));
        inspireImg.start();
        inspireImg.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.start();
                mp.setLooping(true);
            }
        });
        TextView promptText = view.findViewById(R.id.inspire_keywords);
        promptText.setText(multiItemImage.getPrompt());
        float density = getResources().getDisplayMetrics().density;
        promptText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Copies the prompt and sets generationMode to 2 like the list button, but leaves the
        // list's scroll position unchanged.
        view.findViewById(R.id.try_inspire).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                generationMode = 2;
                ((EditText) headerView.findViewById(R.id.edit_prompt)).setText(multiItemImage.getPrompt());
                ((EditText) headerView.findViewById(R.id.edit_prompt)).findViewById(R.id.edit_prompt).clearFocus();
                dialog.dismiss();
            }
        });
        view.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(view);
        dialog.show();
        // Stretches the dialog window to fill the screen in both directions once it is shown.
        dialog.getWindow().setLayout(-1, -1);
    }

    /**
     * Rolls the balance text from start to end over 500 ms after an 800 ms delay, so with the
     * one-second post it settles about 2.3 s after the event. The animator goes into the animators
     * list, not the animator field.
     */
    private void animateGoldCount(int start, int end) {
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.setStartDelay(800);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                binding.txtGold.setText(animation.getAnimatedValue().toString());
            }
        });
        animator.start();
        animators.add(animator); // 添加到管理列表
    }

    /**
     * Enabled state and styling follow whether the prompt is empty. The disabled look dims the
     * coin icon to 60 percent and greys both texts.
     */
    private void updateGenerateButton(String content) {
        if (content.length() > 0) {
            binding.layoutBtn.setEnabled(true);
            binding.imgGoldGenerate.setAlpha(1f);
            binding.btnGenerate.setTextColor(getResources().getColor(R.color.theme_txt_normal));
            binding.txtGoldGenerate.setTextColor(getResources().getColor(R.color.theme_txt_normal));
            binding.imgRight.setImageResource(R.drawable.ic_batch_right);
            binding.layoutBtn.setBackgroundResource(R.drawable.rectangle_1);
        } else {
            binding.layoutBtn.setEnabled(false);
            binding.imgGoldGenerate.setAlpha(0.6f);
            binding.btnGenerate.setTextColor(Color.parseColor("#CBCBCB"));
            binding.txtGoldGenerate.setTextColor(Color.parseColor("#CBCBCB"));
            binding.imgRight.setImageResource(R.drawable.ic_batch_unright);
            binding.layoutBtn.setBackgroundResource(R.drawable.rectangle_80);
        }
    }

    @Override
    public void onRelease() {
        super.onRelease();
        if (animator != null && animator.isRunning()) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        ServerRepository.getInstance().clearDisposables();
        binding.flyGold.stopAnimation();
        if (drawableTarget != null)
            Glide.with(requireContext().getApplicationContext()).clear(drawableTarget);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected VideoCreateFragmentBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return VideoCreateFragmentBinding.inflate(inflater, container, false);
    }
}
