/*
 * Runs the prompt-to-image create screen: a two-column inspiration grid whose header view holds
 * the prompt box, the style pickers, the ratio preview and the generate button logic. A generate
 * tap passes through banned-word, daily-limit and pro-style checks, then either starts generation,
 * plays a rewarded or interstitial ad first, or shows a subscription dialog. startGenerate starts
 * a one-second ProgressHandler tick and a WaitingGenDialog, then asks the view model to generate,
 * uploading the chosen image first when there is one. The outcome comes back as WordEvent posts
 * handled by onWordEvent, which calls doGenerate to preload the result and finishGeneration to
 * close the dialog and open GenResultActivity. The flags fromRewarded, rewardLoaded, adClosed,
 * pendingGen and genFailed are shared by the ad callbacks, the handler and onWordEvent so that a
 * rewarded generation is shown only when both the result and the ad close have happened.
 */
package com.renririx.aiart.generate;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.applovin.mediation.MaxAd;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.avatar2.Avatar2GenerateActivity;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.GenerateFragmentBinding;
import com.renririx.aiart.generate.dialog.AdvancedDialog;
import com.renririx.aiart.generate.dialog.NSFWDialog;
import com.renririx.aiart.generate.dialog.WaitingGenDialog;
import com.renririx.aiart.subs.SubsLimitActivity;
import com.renririx.aiart.subs.SubsOffActivity;
import com.renririx.aiart.subs.SubsWeek2Activity;
import com.renririx.aiart.subs.SubsYearActivity;
import com.renririx.aiart.subs.dailog.SubsDialog;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesResponse;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;
import com.renririx.rabbit.ui.FixedHeightBottomDialog;
import com.renririx.rabbit.ui.GridSpacingItemDecoration;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.jetbrains.annotations.NotNull;

import quadarel.ads.InterstitialCallback;
import quadarel.ads.RewardedCallback;
import quadarel.ads.AdManager;
import quadarel.analytics.AnalyticsReporter;
import quadarel.api.ApiRequest;
import quadarel.api.ResponseCallback;
import quadarel.transform.BlurTransformation;
import quadarel.transform.TopCropTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import quadarel.model.ChannelInfo;
import quadarel.model.MultiItemImage;
import quadarel.api.ApiError;
import quadarel.bus.EventBus;
import quadarel.bus.EventListener;
import quadarel.bus.EventAction;
import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.DataSource;
import quadarel.events.WordEvent;
import quadarel.model.ImageGenRequest;
import quadarel.model.PromptListResponse;
import quadarel.model.UploadMediaResponse;
import quadarel.model.UserConfigResponse;
import quadarel.model.WordListResponse;
import quadarel.network.ServerRepository;
import quadarel.prefs.AppPrefs;
import com.bumptech.glide.request.RequestListener;
import quadarel.events.FlagHolder;
import quadarel.events.ToggleState;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import quadarel.util.AppIntents;
import quadarel.util.ClickGuard;
import quadarel.util.DensityUtils;
import quadarel.util.ImageLoaders;

public class GenerateFragment extends BaseBindingFragment<GenerateFragmentBinding> {

    /**
     * User config read from AppPrefs in initViews; its org_sexy, createSexyShow, createSexyCount,
     * avatarsShow, yearDiscountAvatar and yearSubscribe values decide the generate gates and the
     * avatar guide flow, so initViews must run before any click handler reads it.
     */
    private UserConfigResponse config;
    /**
     * Header inflated without a parent and then added to inspireAdapter, so it scrolls with the
     * grid; the prompt box, ratio preview and style list are all looked up on it with findViewById
     * each time they are needed.
     */
    View inputHeaderView;
    /**
     * Created by startGenerate when absent and set back to null on dismiss and in
     * finishGeneration; every use checks for null because a result or failure can arrive after the
     * dialog is already gone.
     */
    private WaitingGenDialog waitingDialog;
    private GenerateViewModel viewModel;
    private SubsDialog subsDialog;
    private long startTime;
    /**
     * Scroller that brings adapter position 0, the prompt header, back to the top after a prompt
     * is taken from an inspiration item.
     */
    private LinearSmoothScroller inspireScroller;
    StaggeredGridLayoutManager inspireLayoutManager;
    RecyclerView.SmoothScroller scroller;
    private long lastActionTime;
    /**
     * Target of the blurred result preload started in doGenerate; onRelease clears it so a preload
     * still running does not finish after the screen is released.
     */
    private Target<Drawable> preloadTarget;

    /**
     * True while scrollIdleRunnable is queued, so a second idle state cancels the first post
     * instead of queuing another.
     */
    private boolean scrollIdle = false;
    private Runnable scrollIdleRunnable;
    private int keyboardOffset;
    /**
     * Set by startGenerate: true only when generation was started from onRewardedVideoStarted,
     * which makes onWordEvent wait for the ad to close before showing results or failure toasts.
     */
    private boolean fromRewarded = false;
    /**
     * Marks that the next non-empty text change should refresh the generate button once; set on
     * focus changes, the clear button, an empty old text and inspiration clicks, and cleared in
     * afterTextChanged.
     */
    private boolean promptDirty = false;
    /**
     * True after the rewarded video completed; onHidden only continues the flow when it is set,
     * and onRewardedVideoStarted resets it for each new ad.
     */
    private boolean rewardLoaded = false;
    /**
     * Set when the rewarded ad closes after the reward but before the generation result;
     * onWordEvent then finishes right away instead of waiting.
     */
    private boolean adClosed = false;
    /**
     * Set when the result arrives while the rewarded ad is still on screen; onHidden then runs
     * doGenerate, and ProgressHandler stops at its limit without posting the timeout event.
     */
    private boolean pendingGen = false;
    /**
     * Set by the failure event 28784 so a success event that arrives later does not open results;
     * each generate tap clears it.
     */
    private boolean genFailed = false;
    /**
     * Tick count since startGenerate, passed to the waiting dialog's tips; ProgressHandler stops
     * counting at 75.
     */
    private int progress = 0;
    /**
     * Prompt text captured when the box gains focus; at generate time a non-empty value that
     * differs from the current text changes genSource to "1".
     */
    private String promptBeforeEdit;
    /**
     * Request type sent to the view model and reported as "type" in the create and create_error
     * events.
     */
    final int defaultMode = 1;
    StaggeredGridLayoutManager styleLayoutManager;
    private InspireItemAdapter inspireAdapter;
    private StyleItemAdapter styleAdapter, styleAllAdapter;
    private NSFWDialog nsfwDialog;
    /**
     * Single handler instance, so removeCallbacksAndMessages(null) on it cancels the whole pending
     * tick chain from any failure or success path.
     */
    private ProgressHandler progressHandler = new ProgressHandler();

    /**
     * Source code reported in the Create event and passed to the view model through setExtraParam;
     * it starts at "5" and is overwritten by the surprise button ("6"), the list try button ("2"),
     * the dialog try button ("3") or an edited prompt ("1").
     */
    private String genSource = "5";

    /**
     * Drives the waiting dialog and the generation timeout: each message adds one to progress,
     * refreshes the tips and schedules the next message one second later. startGenerate resets
     * progress to 0 and sends the first message at once, so message n sets progress to n; after
     * the 75th message, about 74 seconds later, the chain stops.
     */
    class ProgressHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            progress++;
            if (waitingDialog != null) {
                waitingDialog.updateTips(progress);
            }
            if (progress < 75) {
                sendEmptyMessageDelayed(1, 1000);
            } else {
                // At the limit a result already received behind a rewarded ad (pendingGen) just
                // ends the ticks; otherwise WordEvent 28784 is posted, which onWordEvent handles
                // as a failed generation.
                if (pendingGen) {
                    progressHandler.removeCallbacksAndMessages(null);
                } else {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new WordEvent(28784));
                }
            }
        }
    }

    /**
     * Builds the whole screen in one pass: reads config, wires the keyboard padding, the event-bus
     * observers, the header's buttons and prompt box, both style lists, the inspiration grid and
     * the generate button. Header listeners refer to viewModel and config, so those are assigned
     * first; updateGenButtonState at the end needs the prompt text set above.
     */
    @Override
    protected void initViews() {
        config = AppPrefs.getUserConfig();
        // A null parent is passed because the header is attached later through
        // inspireAdapter.addHeaderView.
        inputHeaderView = LayoutInflater.from(requireContext()).inflate(R.layout.item_input_header, null);
        viewModel = ShareViewModelProvider.get2(this, GenerateViewModel.class);

        viewModel.loadConfig();
        // Lifts the bottom area above the soft keyboard. For a 900 px keyboard, a 200 px
        // layoutPadding and a dp_8 of 16 px, the offset is 900 - 200 + 16 = 716 and the spacer
        // animates to 716; an offset of zero or less leaves it unchanged, and a closed keyboard
        // (height 0) animates it back to 0.
        KeyboardUtils.registerSoftInputChangedListener(requireActivity(), new KeyboardUtils.OnSoftInputChangedListener() {
            @Override
            public void onSoftInputChanged(int height) {
                LogUtils.i("android \u952e\u76d8\u9ad8\u5ea6 2:" + height);
                if (height > 0) {
                    keyboardOffset = height - binding.layoutPadding.getHeight() + getResources().getDimensionPixelSize(R.dimen.dp_8);
                    if (keyboardOffset > 0) {
                        animateContainerHeight(keyboardOffset);
                    }

                } else {
                    animateContainerHeight(0);
                }
            }
        });
        // Runs before any generate tap so the key_sexy_used_count read by the daily limit check
        // starts from the current day.
        AppPrefs.resetSexyUsedCountIfNewDay();
        // When the gen activity closes, VIP users get the header refreshed to show the ratio
        // preview. getPromptText() serves here as an image source for Glide: empty means no image,
        // so the plain aspect ratio is shown; otherwise the image is drawn and the VIP aspect
        // ratio is shown. Non-VIP users keep the header as it is.
        EventBus.getInstance().observeKey(this, "KEY_GEN_ACTIVITY_CLOSE", new EventAction() {
            @Override
            public void call() {
                if (!AppPrefs.getBoolean("key_vip", false)) {
                    return;
                }
                if (TextUtils.isEmpty(viewModel.getPromptText())) {
                    inputHeaderView.findViewById(R.id.img_icon).setVisibility(View.GONE);
                    inputHeaderView.findViewById(R.id.layout_ratio).setVisibility(View.VISIBLE);
                    View view = inputHeaderView.findViewById(R.id.view_ratio);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    // The "W," prefix tells ConstraintLayout to compute the width from the height;
                    // a ratio other than the five listed leaves the previous dimensionRatio in
                    // place, although the title below still shows the new text.
                    if (TextUtils.equals(viewModel.getAspectRatio(), "1:1")) {
                        params.dimensionRatio = "W,1:1";
                    } else if (TextUtils.equals(viewModel.getAspectRatio(), "2:3")) {
                        params.dimensionRatio = "W,2:3";
                    } else if (TextUtils.equals(viewModel.getAspectRatio(), "3:2")) {
                        params.dimensionRatio = "W,3:2";
                    } else if (TextUtils.equals(viewModel.getAspectRatio(), "9:16")) {
                        params.dimensionRatio = "W,9:16";
                    } else if (TextUtils.equals(viewModel.getAspectRatio(), "16:9")) {
                        params.dimensionRatio = "W,16:9";
                    }
                    view.setLayoutParams(params);
                    ((TextView) inputHeaderView.findViewById(R.id.title_ratio)).setText(viewModel.getAspectRatio());
                    inputHeaderView.findViewById(R.id.advanced_me).setVisibility(View.GONE);
                } else {
                    Glide.with(requireActivity()).load(viewModel.getPromptText()).placeholder(R.drawable.img_place_holder).transform(
                            new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners( (int) getResources().getDimension(R.dimen.dp_10)))
                    ).into(((ImageView) inputHeaderView.findViewById(R.id.img_icon)));
                    inputHeaderView.findViewById(R.id.img_icon).setVisibility(View.VISIBLE);
                    inputHeaderView.findViewById(R.id.layout_ratio).setVisibility(View.VISIBLE);
                    View view = inputHeaderView.findViewById(R.id.view_ratio);
                    ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                    if (TextUtils.equals(viewModel.getVipAspectRatio(), "1:1")) {
                        params.dimensionRatio = "W,1:1";
                    } else if (TextUtils.equals(viewModel.getVipAspectRatio(), "2:3")) {
                        params.dimensionRatio = "W,2:3";
                    } else if (TextUtils.equals(viewModel.getVipAspectRatio(), "3:2")) {
                        params.dimensionRatio = "W,3:2";
                    } else if (TextUtils.equals(viewModel.getVipAspectRatio(), "9:16")) {
                        params.dimensionRatio = "W,9:16";
                    } else if (TextUtils.equals(viewModel.getVipAspectRatio(), "16:9")) {
                        params.dimensionRatio = "W,16:9";
                    }
                    view.setLayoutParams(params);
                    ((TextView) inputHeaderView.findViewById(R.id.title_ratio)).setText(viewModel.getVipAspectRatio());
                    inputHeaderView.findViewById(R.id.advanced_me).setVisibility(View.GONE);
                }

            }
        });
        // A ToggleState whose isActive() is true redraws both the inspiration grid and the header
        // style list; an inactive state is ignored.
        EventBus.getInstance().observe(this, ToggleState.class, ToggleState.class, new EventListener<ToggleState>() {
            @Override
            public void onEvent(ToggleState s) {
                if (s.isActive()) {
                    inspireAdapter.notifyDataSetChanged();
                    styleAdapter.notifyDataSetChanged();
                }
            }
        });

        // 创建 SmoothScroller
        scroller = new LinearSmoothScroller(getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };

        // Opens the advanced options dialog; its dismiss listener reports the chosen settings and,
        // for VIP users, redraws the header's ratio preview with the same rules as the
        // KEY_GEN_ACTIVITY_CLOSE observer.
        inputHeaderView.findViewById(R.id.cl_step_two2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickGuard.isFastClick()) {
                    return;
                }
                AdvancedDialog advancedDialog = new AdvancedDialog();
                advancedDialog.setDismissListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The dialog can be dismissed after the fragment has left its activity,
                        // and everything below needs one, so the listener stops here in that case.
                        if (getActivity() == null) {
                            return;
                        }
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("negative_prompt", viewModel.getExtraParam());
                        params.put("redraw_steps", String.valueOf(viewModel.getMaxCount()));
                        params.put("match_prompt", String.valueOf(viewModel.getCount()));
                        // An empty getPromptText() means no image is attached: then the plain
                        // ratio is reported and crop_ratio is blank; with an image the VIP crop
                        // ratio is reported instead.
                        if (TextUtils.isEmpty(viewModel.getPromptText())) {
                            params.put("add_image", "2");
                            params.put("ratio", viewModel.getAspectRatio());
                            params.put("crop_ratio", "");
                        } else {
                            params.put("add_image", "1");
                            params.put("ratio", "");
                            params.put("crop_ratio", viewModel.getVipAspectRatio());
                        }
                        AnalyticsReporter.getInstance().trackEventWithParams("Advanced_options_click_action", params);

                        // Analytics above are sent for every user, but only VIP users get the
                        // header changed.
                        if (!AppPrefs.getBoolean("key_vip", false)) {
                            return;
                        }
                        if (TextUtils.isEmpty(viewModel.getPromptText())) {
                            inputHeaderView.findViewById(R.id.img_icon).setVisibility(View.GONE);
                            inputHeaderView.findViewById(R.id.layout_ratio).setVisibility(View.VISIBLE);
                            View view = inputHeaderView.findViewById(R.id.view_ratio);
                            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                            if (TextUtils.equals(viewModel.getAspectRatio(), "1:1")) {
                                params2.dimensionRatio = "W,1:1";
                            } else if (TextUtils.equals(viewModel.getAspectRatio(), "2:3")) {
                                params2.dimensionRatio = "W,2:3";
                            } else if (TextUtils.equals(viewModel.getAspectRatio(), "3:2")) {
                                params2.dimensionRatio = "W,3:2";
                            } else if (TextUtils.equals(viewModel.getAspectRatio(), "9:16")) {
                                params2.dimensionRatio = "W,9:16";
                            } else if (TextUtils.equals(viewModel.getAspectRatio(), "16:9")) {
                                params2.dimensionRatio = "W,16:9";
                            }
                            view.setLayoutParams(params2);
                            ((TextView) inputHeaderView.findViewById(R.id.title_ratio)).setText(viewModel.getAspectRatio());
                            inputHeaderView.findViewById(R.id.advanced_me).setVisibility(View.GONE);
                        } else {
                            Glide.with(requireActivity()).load(viewModel.getPromptText()).placeholder(R.drawable.img_place_holder).transform(
                                    new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners( (int) getResources().getDimension(R.dimen.dp_10)))
                            ).into(((ImageView) inputHeaderView.findViewById(R.id.img_icon)));
                            inputHeaderView.findViewById(R.id.img_icon).setVisibility(View.VISIBLE);
                            inputHeaderView.findViewById(R.id.layout_ratio).setVisibility(View.VISIBLE);
                            View view = inputHeaderView.findViewById(R.id.view_ratio);
                            ConstraintLayout.LayoutParams params2 = (ConstraintLayout.LayoutParams) view.getLayoutParams();
                            if (TextUtils.equals(viewModel.getVipAspectRatio(), "1:1")) {
                                params2.dimensionRatio = "W,1:1";
                            } else if (TextUtils.equals(viewModel.getVipAspectRatio(), "2:3")) {
                                params2.dimensionRatio = "W,2:3";
                            } else if (TextUtils.equals(viewModel.getVipAspectRatio(), "3:2")) {
                                params2.dimensionRatio = "W,3:2";
                            } else if (TextUtils.equals(viewModel.getVipAspectRatio(), "9:16")) {
                                params2.dimensionRatio = "W,9:16";
                            } else if (TextUtils.equals(viewModel.getVipAspectRatio(), "16:9")) {
                                params2.dimensionRatio = "W,16:9";
                            }
                            view.setLayoutParams(params2);
                            ((TextView) inputHeaderView.findViewById(R.id.title_ratio)).setText(viewModel.getVipAspectRatio());
                            inputHeaderView.findViewById(R.id.advanced_me).setVisibility(View.GONE);
                        }
                    }
                });
                advancedDialog.attachToActivity(requireActivity());

            }
        });

        // Fills the prompt with a random inspiration item and applies its style; nothing happens
        // while the item list is empty.
        inputHeaderView.findViewById(R.id.cl_suggest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int count = viewModel.getItems().size();
                if( count <= 0 ){
                    return;
                }
                AnalyticsReporter.getInstance().trackEvent("Surprise");
                genSource = "6";
                // Draws up to size() random indexes. When key_user_nat is false the first draw is
                // taken; otherwise the loop stops at the first prompt without a banned word. With
                // 10 items of which all are flagged, ten draws are made and the last one is used
                // anyway.
                int index = 0;
                for (int i = 0; i < viewModel.getItems().size(); i++) {
                     index = new Random().nextInt(count);
                    if( !AppPrefs.getBoolean( "key_user_nat", true)) {
                        break;
                    }
                    if( !containsBannedWord(((MultiItemImage) viewModel.getItems().get( index )).getPrompt() )) {
                        break;
                    }
                }
                ((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).setText(((MultiItemImage) viewModel.getItems().get(index)).getPrompt());
                ((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).clearFocus();
                viewModel.resetStyle((MultiItemImage) viewModel.getItems().get(index));
            }
        });


        // Default ratio for the plain text flow, reported in analytics and shown in the header for
        // VIP users.
        viewModel.setAspectRatio("1:1");
        LogUtils.d("af_callback", "uid======" + AppPrefs.getUser().getUid());

        //随机提示词
        PromptListResponse promptListResponse = AppPrefs.getDefaultPrompt();
        if (promptListResponse.getResult() != null && promptListResponse.getResult().size() > 0) {
            int index = new Random().nextInt(promptListResponse.getResult().size());
            ((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).setText(promptListResponse.getResult().get(index).getPromptWord());
            ((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).clearFocus();
        }
        // Initial header: no image icon, no ratio preview, advanced options entry visible; the VIP
        // refresh paths above switch these.
        inputHeaderView.findViewById(R.id.img_icon).setVisibility(View.GONE);
        inputHeaderView.findViewById(R.id.layout_ratio).setVisibility(View.GONE);
        inputHeaderView.findViewById(R.id.advanced_me).setVisibility(View.VISIBLE);

        // Generate tap. Checks run in order: fast-click guard, banned words, the non-VIP daily
        // sexy-content limit, non-VIP selection of a pro style, then analytics, then the start of
        // generation, an ad or a subscription dialog. Any check that opens a dialog or page
        // returns without generating.
        binding.generateBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ( ClickGuard.isFastClick() ){
                    return;
                }
                // Each tap starts a new attempt, so the leftovers of a previous result or failure
                // must not affect it.
                pendingGen = false;
                genFailed = false;
                if (containsBannedWord(((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).getText().toString())) {
                    // With org_sexy "0" a flagged prompt is refused outright; the null check keeps
                    // one NSFW dialog at a time and the dismiss listener allows the next one.
                    if (TextUtils.equals(config.getOrg_sexy(), "0")) {
                        if (nsfwDialog == null) {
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
                        return;
                    }

                    boolean isVip = AppPrefs.getBoolean( "key_vip", false );
                    if( !isVip ){
                        if( TextUtils.equals( config.getCreateSexyShow(), "1" )){
                            // For example, with createSexyCount 3 and a stored used count of 3,
                            // the tap opens SubsLimitActivity with click location 20 instead of
                            // generating; a count of 2 lets it through.
                            int countUsed = AppPrefs.getInt("key_sexy_used_count", 0);
                            if( countUsed >= config.getCreateSexyCount()){
                                Intent intent = new Intent( requireActivity(), SubsLimitActivity.class);
                                intent.putExtra( "INTENT_CLICK_LOCATION", 20 );
                                intent.putExtra( "INTENT_STYLE_TYPE", viewModel.getSelectedStyleName() );
                                ActivityUtils.startActivity( requireActivity(), intent, R.anim.bottom_in, R.anim.bottom_silent );

                                return;
                            }
                        }
                    }
                }

                if (!AppPrefs.getBoolean("key_vip", false)) {
                    // -1 means no style is selected; a selectable style chosen by a non-VIP user
                    // sends them to the subscription page instead of generating.
                    int styleId = viewModel.getCurrentStyleId();
                        if( styleId != -1 && viewModel.hasSelectableStyle(styleId)){
                            AppIntents.openSubscriptionPageForResult( requireActivity(), 4, 26, 2, viewModel.getSelectedStyleName() );
                            return;
                        }
                }
                LogUtils.d("EDIT PROMPT", "mEditBefore==" + promptBeforeEdit);
                LogUtils.d("EDIT PROMPT", "mEditAfter==" + ((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).getText().toString());
                // A prompt edited after gaining focus is reported as source "1"; an untouched
                // prompt keeps whichever source set it.
                if (!TextUtils.isEmpty(promptBeforeEdit) && !TextUtils.equals(promptBeforeEdit, ((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).getText().toString())) {
                    genSource = "1";
                    LogUtils.d("EDIT PROMPT", "mWordFrom==1");
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("from", genSource);
                // watchvideo_status reports whether the rewarded-video button is offered, and
                // rv_status whether a rewarded ad is loaded at this moment.
                if (viewModel.shouldShowRvButton()) {
                    params.put("watchvideo_status", 1);
                } else {
                    params.put("watchvideo_status", 0);
                }

                if (AdManager.getInstance().isRewardedReady()) {
                    params.put("rv_status", 1);
                } else {
                    params.put("rv_status", 0);
                }
                // Only VIP settings are reported for VIP users; non-VIP users report fixed
                // defaults because the advanced options do not apply to them.
                if (AppPrefs.getBoolean("key_vip", false)) {
                    params.put("negative_prompt", viewModel.getExtraParam());
                    params.put("redraw_steps", String.valueOf(viewModel.getMaxCount()));
                    params.put("match_prompt", String.valueOf(viewModel.getCount()));
                    if (TextUtils.isEmpty(viewModel.getPromptText())) {
                        params.put("add_image", "2");
                        params.put("ratio", viewModel.getAspectRatio());
                        params.put("crop_ratio", "");
                    } else {
                        params.put("add_image", "1");
                        params.put("ratio", "");
                        params.put("crop_ratio", viewModel.getVipAspectRatio());
                    }
                } else {
                    params.put("negative_prompt", "");
                    params.put("redraw_steps", String.valueOf(0));
                    params.put("match_prompt", String.valueOf(0));
                    params.put("add_image", "2");
                    params.put("ratio", viewModel.getAspectRatio());
                    params.put("crop_ratio", "");
                }

                params.put("batch_count", "1");
                params.put("type", defaultMode);
                AnalyticsReporter.getInstance().trackEventWithParams("Create", params);

                // The check uses the raw text, so a prompt of only spaces passes here, while
                // updateGenButtonState trims before enabling the button.
                if (!TextUtils.isEmpty(((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).getText().toString())) {

                    if (AppPrefs.getBoolean("key_vip", false)) {
                        startGenerate(false);
                    } else {
                        // Non-VIP users generate directly while isFreeUse() is true; otherwise
                        // they get a rewarded ad when the RV button is shown, or a subscription
                        // dialog whose variant depends on isAdShouldPop().
                        if (viewModel.isFreeUse()) {
                            startGenerate(false);
                        } else {

                            if (viewModel.isRvButtonVisible()) {
                                showRewardAd("GEN_RV");
                            } else if (viewModel.isAdShouldPop()) {
                                // subsDialog stays non-null until dismissed, so repeated taps do
                                // not stack dialogs; its ad button plays a rewarded ad and its
                                // cancel button leads to the avatar guide.
                                if (subsDialog == null) {
                                    subsDialog = new SubsDialog();
                                    subsDialog.setVariant(1);
                                    subsDialog.setAdClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showRewardAd( "GEN_REMOVE" );
                                        }
                                    });
                                    subsDialog.setCancelClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showAvatarGuideDialog();
                                        }
                                    });
                                    subsDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            subsDialog = null;
                                        }
                                    });
                                    subsDialog.showSubs(requireActivity());
                                }
                            } else {
                                if (subsDialog == null) {
                                    subsDialog = new SubsDialog();
                                    subsDialog.setVariant(0);
                                    subsDialog.setAdClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showRewardAd( "GEN_REMOVE" );
                                        }
                                    });
                                    subsDialog.setCancelClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            showAvatarGuideDialog();
                                        }
                                    });
                                    subsDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialog) {
                                            subsDialog = null;
                                        }
                                    });
                                    subsDialog.showSubs(requireActivity());
                                }
                            }
                        }
                    }
                }
            }
        });


        // Clear button: marks the prompt dirty so the next typed text refreshes the button, passes
        // the current text to setStyleName before clearing it, then sets an empty name.
        inputHeaderView.findViewById(R.id.iv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                promptDirty = true;
                viewModel.setStyleName(((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).getText().toString());
                ((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).getText().clear();
                viewModel.setStyleName("");
            }
        });
        // Styles are loaded before the adapter is built from getStyles().
        viewModel.loadStyles();
        styleAdapter = new StyleItemAdapter(getContext(), R.layout.style_item, viewModel.getStyles());
        // Two rows scrolling sideways; GAP_HANDLING_NONE stops the layout manager from moving
        // items around to fill gaps.
        styleLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL);
        styleLayoutManager.setGapStrategy( StaggeredGridLayoutManager.GAP_HANDLING_NONE );
        RecyclerView styleRecycler = inputHeaderView.findViewById(R.id.style_rv);
        styleRecycler.setLayoutManager(styleLayoutManager);
        styleRecycler.setAdapter(styleAdapter);

        // After the style list changes, the selection is restored, both style adapters are redrawn
        // (the full list only while its sheet is open) and the header list scrolls so the selected
        // style is at the start.
        viewModel.getStyleChanged().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                viewModel.restoreSelection();
                if (styleAdapter != null) {
                    styleAdapter.notifyDataSetChanged();
                }
                if (styleAllAdapter != null) {
                    styleAllAdapter.notifyDataSetChanged();
                }
                if( viewModel.getSelectedIndex() != -1 ){
                    scroller.setTargetPosition( viewModel.getSelectedIndex() );
                    styleLayoutManager.startSmoothScroll( scroller );
                }
            }
        });

        // A pro style (proType 1) sends non-VIP users to the subscription page without selecting
        // it; otherwise the index is stored, the style is selected and the choice is reported.
        styleAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                ChannelInfo ch = (ChannelInfo) adapter.getItem(position);
                if (!AppPrefs.getBoolean("key_vip", false)) {
                    if (ch.getProType() == 1) {
                        AppIntents.openSubscriptionPageForResult( requireActivity(), 4, 26, 2, viewModel.getSelectedStyleName() );
                        return;
                    }
                }
                viewModel.setSelectedIndex( position );
                viewModel.selectStyle(position);
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", viewModel.getCurrentStyleId());
                params.put("kind", viewModel.getStyleNameAt(position));
                AnalyticsReporter.getInstance().trackEventWithParams("style", params);

            }
        });

        // Opens a bottom sheet with every style in a three-column grid. The sheet opens expanded,
        // with its peek height taken from the tapped view, and dragging it down to the collapsed
        // state dismisses it.
        inputHeaderView.findViewById(R.id.step_three_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                View bottomSheetView = LayoutInflater.from(getContext()).inflate(R.layout.bottom_sheet_dialog, null);
                FixedHeightBottomDialog bottomSheetDialog = new FixedHeightBottomDialog(requireContext(), R.style.BottomSheetDialogStyle);
                bottomSheetDialog.setContentView(bottomSheetView);
                BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) bottomSheetView.getParent());
                // 底部弹窗 初始高度
                behavior.setPeekHeight(view.getLayoutParams().height);
                behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
                    @Override
                    public void onStateChanged(@NonNull View bottomSheet, int newState) {
                        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                            bottomSheetDialog.dismiss();
                        }
                    }

                    @Override
                    public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                    }
                });

                // A new adapter is built for each sheet and set back to null on dismiss, so the
                // style-changed observer only redraws it while the sheet is shown.
                styleAllAdapter = new StyleItemAdapter(getContext(), R.layout.style_all_item, viewModel.getStyles());
                RecyclerView styleRecycler1 = (RecyclerView) bottomSheetDialog.findViewById(R.id.style_rv);
                styleRecycler1.setLayoutManager(new GridLayoutManager(getContext(), 3));
                styleRecycler1.addItemDecoration( new GridSpacingItemDecoration( DensityUtils.dpToPx( 14.0F )));
                styleRecycler1.setAdapter(styleAllAdapter);
                bottomSheetDialog.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        bottomSheetDialog.dismiss();
                    }
                });
                styleAllAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        ChannelInfo ch = (ChannelInfo) adapter.getItem(position);
                        if (!AppPrefs.getBoolean("key_vip", false)) {
                            if (ch.getProType() == 1) {
                                AppIntents.openSubscriptionPageForResult( requireActivity(), 4, 26, 2, viewModel.getSelectedStyleName() );
                                return;
                            }
                        }
                        // After selecting, the grid is redrawn and the sheet closes 500 ms later,
                        // once the new highlight has been drawn.
                        viewModel.selectStyle(position);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("type", viewModel.getCurrentStyleId());
                        params.put("kind", viewModel.getStyleNameAt(position));
                        AnalyticsReporter.getInstance().trackEventWithParams("style", params);
                        if (styleAllAdapter != null) {
                            styleAllAdapter.notifyDataSetChanged();

                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                bottomSheetDialog.dismiss();
                            }
                        }, 500);
                    }
                });
                bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        styleAllAdapter = null;
                    }
                });
                bottomSheetDialog.show();
            }
        });

        // Items are loaded before the inspiration adapter is built from getItems().
        viewModel.loadItems();

        inspireAdapter = new InspireItemAdapter(viewModel.getItems(), getContext());

        inspireScroller = new LinearSmoothScroller(requireContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        inspireLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        inspireLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        binding.inspireRv.setLayoutManager(inspireLayoutManager);
        binding.inspireRv.setAdapter(inspireAdapter);
        // The header becomes adapter position 0, which is why the inspiration scroller targets 0
        // to bring the prompt box back.
        inspireAdapter.addHeaderView(inputHeaderView);
        // Posted 2 seconds after the grid stops scrolling, it broadcasts FlagHolder(true);
        // dragging broadcasts FlagHolder(false) at once. If scrolling stops at 0 s and again at
        // 1.5 s, the first post is removed and the flag fires at 3.5 s.
        scrollIdleRunnable = new Runnable() {
            @Override
            public void run() {
                FlagHolder holder = new FlagHolder(true);
                EventBus.getInstance().post(holder, FlagHolder.class);
                scrollIdle = false;
            }
        };
        binding.inspireRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    LogUtils.d("RICKY", "RecyclerView.SCROLL_STATE_DRAGGING");
                    FlagHolder holder = new FlagHolder(false);
                    EventBus.getInstance().post(holder, FlagHolder.class);

                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    LogUtils.d("RICKY", "RecyclerView.SCROLL_STATE_IDLE");

                    if (scrollIdle) {
                        handler.removeCallbacks(scrollIdleRunnable);
                    }
                    handler.postDelayed(scrollIdleRunnable, 2000);
                    scrollIdle = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        viewModel.getItemsChanged().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (inspireAdapter != null) {
                    inspireAdapter.notifyDataSetChanged();
                }
            }
        });
        // Each call registers the try button together with one of the three thumbnail shapes, so
        // all four views report child clicks.
        inspireAdapter.addChildClickViewIds(R.id.try_inspire, R.id.thumbnail_square);
        inspireAdapter.addChildClickViewIds(R.id.try_inspire, R.id.thumbnail_width);
        inspireAdapter.addChildClickViewIds(R.id.try_inspire, R.id.thumbnail_height);
        inspireAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull @NotNull BaseQuickAdapter adapter, @NonNull @NotNull View view, int position) {
                MultiItemImage item = (MultiItemImage) viewModel.getItems().get(position);


                // Pro items are closed to non-VIP users: the count used by the subscription flow
                // is raised and the subscription page opens with location 7.
                if (!AppPrefs.getBoolean("key_vip", false)) {
                    if( item.getProFlag() == 1 ) {
                        AppPrefs.addProSubsCount();
                        AppIntents.openSubscriptionPageForResult( requireActivity(), 4, 7, 2, viewModel.getSelectedStyleName() );
                        return;
                    }
                }

                // Setting the prompt below should refresh the button, so the dirty flag is raised
                // first.
                promptDirty = true;
                switch (view.getId()) {
                    // The try button copies the item's prompt and style into the header and
                    // scrolls up to it; a thumbnail tap opens the detail dialog instead.
                    case R.id.try_inspire:

                        genSource = "2";
                        ((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).setText(item.getPrompt());
                        ((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).clearFocus();
                        viewModel.resetStyle(item);

                        inspireScroller.setTargetPosition(0);
                        inspireLayoutManager.startSmoothScroll(inspireScroller);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("type", item.getType());
                        params.put("location", "2");
                        AnalyticsReporter.getInstance().trackEventWithParams("Inspiration_click", params);
                        break;
                    case R.id.thumbnail_square:
                    case R.id.thumbnail_width:
                    case R.id.thumbnail_height:
                        HashMap<String, Object> hashMap = new HashMap<>();
                        hashMap.put("type", item.getType());
                        AnalyticsReporter.getInstance().trackEventWithParams("inspirations_click", hashMap);
                        showInspireDialog(item);
                        break;
                }
            }
        });

        ((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).addTextChangedListener(new TextWatcher() {
            // beforeTextChanged marks the prompt dirty when the old text is empty. Typing "ab"
            // into an empty box: before("") sets dirty, after("a") refreshes the button and clears
            // the flag, after("ab") skips the refresh. Clearing the box always refreshes through
            // the empty-text branch.
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.equals(s.toString(), "")) {
                    promptDirty = true;
                }
                LogUtils.d("EDIT PROMPT", "beforeTextChanged==" + s.toString() + promptDirty);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                LogUtils.d("EDIT PROMPT", "afterTextChanged==" + s.toString() + promptDirty);
                if (TextUtils.equals(s.toString(), "")) {
                    updateGenButtonState();
                }
                if (s.toString().length() > 0) {
                    if (promptDirty) {
                        promptDirty = false;
                        updateGenButtonState();
                    }

                }
            }
        });
        ((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).setOnFocusChangeListener(new View.OnFocusChangeListener() {
            // Each focus change refreshes the button and raises the dirty flag; gaining focus also
            // records the text that the generate tap compares against.
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                promptDirty = true;
                LogUtils.d("EDIT PROMPT", "onFocusChange==" + promptBeforeEdit);
                if (hasFocus) {
                    promptBeforeEdit = ((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).getText().toString();
                    LogUtils.d("EDIT PROMPT", "onFocusChange==" + promptBeforeEdit);
                }
                updateGenButtonState();
                AnalyticsReporter.getInstance().trackEvent("send");
            }
        });
        ((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).setOnTouchListener(new View.OnTouchListener() {
            // Keeps the parent grid from taking over drags that start in the prompt box, so a long
            // prompt scrolls inside it; lifting the finger gives scrolling back. Returning false
            // lets the EditText handle the event itself.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 如果用户按下或在 EditText 内移动手指，禁止父容器拦截事件
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (event.getAction() == MotionEvent.ACTION_MOVE) {
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }

                // 如果用户抬起手指，重新允许父容器处理滑动
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }

                return false;
            }
        });
        // A tap outside the focused prompt box clears focus and hides the keyboard.
        // getGlobalVisibleRect and getRawX/getRawY are both screen coordinates, so they can be
        // compared directly. Returning false lets the tap reach the views below.
        inputHeaderView.findViewById(R.id.touch_interceptor).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).isFocused()) {
                        // 如果 EditText 获得了焦点，检查事件是否发生在 EditText 之外
                        Rect outRect = new Rect();
                        ((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).getGlobalVisibleRect(outRect);
                        if (!outRect.contains((int) event.getRawX(), (int) event.getRawY())) {
                            // 如果事件不在 EditText 内，则清除焦点
                            ((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).clearFocus();
                            // 隐藏键盘
                            InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                        }
                    }
                }
                return false; // 不消费事件，让事件继续传递
            }
        });
        updateGenButtonState();
    }

    /**
     * Case-insensitive substring match against the stored word list: "Red Dress" matches "dress",
     * and so does "address". Empty input returns false without reading the list. Any exception
     * while reading the list is swallowed and the result found so far is returned, which is false
     * unless a match was already seen.
     */
    private boolean containsBannedWord(String input) {
        WordListResponse sexyList = AppPrefs.getSexyStyle();
        boolean contain = false;
        if (!TextUtils.isEmpty(input)) {
            try {
                for (int i = 0; i < sexyList.getResult().size(); i++) {
                    contain = input.toLowerCase().contains(sexyList.getResult().get(i).getWord().toLowerCase());
                    if (contain) {
                        break;
                    }
                }
            } catch (Exception ignore) {

            }
        }
        return contain;
    }

    /**
     * Stops everything that could call back into released views: the keyboard padding animation
     * and listener, the progress ticks, pending repository requests, the button animation and the
     * result preload.
     */
    @Override
    public void onRelease() {
        super.onRelease();
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.removeAllUpdateListeners();
            heightAnimator.cancel();
            heightAnimator = null;
        }
        KeyboardUtils.unregisterSoftInputChangedListener(requireActivity().getWindow());
        progressHandler.removeCallbacksAndMessages(null);
        ServerRepository.getInstance().clearDisposables();
        binding.generateBtn.stopAnim();
        if (preloadTarget != null) {
            Glide.with(requireContext().getApplicationContext()).clear(preloadTarget);
        }
    }

    @Override
    protected GenerateFragmentBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return GenerateFragmentBinding.inflate(layoutInflater, viewGroup, false);
    }


    private ValueAnimator heightAnimator;

    /**
     * Animates the bottom spacer from its current height to targetHeight. A call while an
     * animation runs cancels it and starts from the height reached so far, so the spacer does not
     * jump; a negative layout height such as WRAP_CONTENT starts from 0. Opening a 716 px offset
     * from rest animates 0 to 716.
     */
    private void animateContainerHeight(int targetHeight) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) binding.layoutPaddingBottom.getLayoutParams();

        // 如果目标高度和当前高度相同，直接返回
        if (targetHeight == params.height) {
            return;
        }

        // 取消之前的动画
        if (heightAnimator != null && heightAnimator.isRunning()) {
            heightAnimator.removeAllUpdateListeners(); // 移除监听器
            heightAnimator.cancel(); // 停止动画
            heightAnimator = null;
        }

        int startHeight = Math.max(0, params.height);
        // 创建动画
        heightAnimator = ValueAnimator.ofInt(startHeight, targetHeight);
        heightAnimator.addUpdateListener(animation -> applyAnimatedHeight(params, animation));
        heightAnimator.start();
    }

    /**
     * The same LayoutParams object is changed on every frame; setLayoutParams is what makes the
     * new height take effect.
     */
    private void applyAnimatedHeight(ConstraintLayout.LayoutParams params, ValueAnimator animation) {
        params.height = (int) animation.getAnimatedValue();
        binding.layoutPaddingBottom.setLayoutParams(params);
    }

    public static GenerateFragment newInstance() {
        return new GenerateFragment();
    }

    //试一试 dialog
    private void showInspireDialog(MultiItemImage multiItemImage) {
        // Detail dialog for one inspiration item, with a scrollable prompt and a try button. It
        // fills the screen, is closed by the back key or the close icon but not by an outside tap.
        Dialog dialog = new Dialog(requireActivity(), R.style.CommonDialogStyle);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        View view = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_inspire, null);
        //动态设置 比例
        ImageView thumbnail = view.findViewById(R.id.inspire_img);
        // The thumbnail width is ScreenUtils.getScreenWidth() minus dp_32. The height follows the image ratio, clamped to
        // no narrower than 2:3. For example, with a width of 1000, a 600×1200 image is clamped
        // from 0.5 to 0.667, giving a height of 1500, while a 1200×600 image keeps 2.0, giving
        // 500. A zero image height gives an infinite or NaN ratio, and the cast then yields a
        // height of 0.
        int targetWidth = ScreenUtils.getScreenWidth() - getResources().getDimensionPixelSize(R.dimen.dp_32);
        float originRatio = (float) multiItemImage.getWidth() / multiItemImage.getHeight();
        // 最小宽高比 0.6666666667 (2:3)
        float minRatio = 2.0f / 3;
        float aspectRatio = originRatio < minRatio ? minRatio : originRatio;

        // 更新布局参数
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) thumbnail.getLayoutParams();
        params.width = targetWidth;
        params.height = (int) (targetWidth / aspectRatio);
        LogUtils.d("TAO", multiItemImage.getThumbnailUrl() + "=================================");
        ImageLoaders.loadRoundedPlaceholder(requireActivity(), multiItemImage.getThumbnailUrl(), thumbnail);
        Glide.with(dialog.getContext()).load(multiItemImage.getThumbnailUrl()).placeholder(R.drawable.inspire_holder).transform(
                new MultiTransformation<>(new TopCropTransformation(), new RoundedCorners( (int) getContext().getResources().getDimension(R.dimen.dp_12)))
        ).into(thumbnail);

        TextView inspireText = view.findViewById(R.id.inspire_keywords);
        inspireText.setText(multiItemImage.getPrompt());

        float density = getResources().getDisplayMetrics().density;


        inspireText.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Copies the prompt into the header, scrolls up to it and closes the dialog; the item's
        // style is applied 500 ms later through the fragment's handler.
        view.findViewById(R.id.try_inspire).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                genSource = "3";
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("type", multiItemImage.getType());
                hashMap.put("location", "1");
                AnalyticsReporter.getInstance().trackEventWithParams("Inspiration_click", hashMap);
                ((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).setText(multiItemImage.getPrompt());
                ((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).clearFocus();

                inspireScroller.setTargetPosition(0);
                inspireLayoutManager.startSmoothScroll(inspireScroller);
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        viewModel.resetStyle(multiItemImage);
                    }
                }, 500);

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
        // The window size is set after show(), so the full-screen layout replaces the dialog
        // style's own size.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    /**
     * Reads the generation result stored in AppPrefs. Without a request or with no images it
     * reports create_error reason "1" and switches the waiting dialog to its result view.
     * Otherwise it raises the use counters, stores the group in the view model and preloads the
     * first image twice, plain and blurred; the blurred load decides when the result screen opens.
     */
    private void doGenerate() {
        ImageGenRequest request = AppPrefs.getWordGen();
        if (request == null || request.getImgList().size() == 0) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("type", defaultMode);
            hashMap.put("reason", "1");
            hashMap.put("model", String.valueOf(viewModel.getCurrentStyleId()));
            AnalyticsReporter.getInstance().trackEventWithParams("create_error", hashMap);
            if (waitingDialog != null) {
                waitingDialog.showResultView();
            }
            return;
        } else {
            AnalyticsReporter.getInstance().recordGenerateOver();
            updateGenButtonState();
            // key_used_counts and key_gen_count both go up by one per finished generation, and
            // key_last_use_time records when.
            int count = AppPrefs.getInt("key_used_counts", 0);
            count++;
            AppPrefs.putInt("key_used_counts", count);
            AppPrefs.putLong("key_last_use_time", System.currentTimeMillis());
            LogUtils.d("TAO", "WordEvent.UPDATE_GEN COUNT " + count);
            AppPrefs.putInt( "key_gen_count", AppPrefs.getInt("key_gen_count", 0 ) + 1 );
        }
        viewModel.setSelectedGroup(request);
        // override(Integer.MIN_VALUE) is Glide's original-size value, so the full image is cached
        // on disk before the result screen asks for it.
        Glide.with(requireContext().getApplicationContext()).load( request.getImgList().get(0) )
                .transform( new MultiTransformation<>(new TopCropTransformation()) )
                .diskCacheStrategy( DiskCacheStrategy.ALL )
                .override(Integer.MIN_VALUE)
                .preload();
        preloadTarget = Glide.with(requireContext().getApplicationContext())
                .load(request.getImgList().get(0)).transform(
                        new MultiTransformation<>(new BlurTransformation(requireContext().getApplicationContext(), 40))
                )
                .diskCacheStrategy(DiskCacheStrategy.ALL).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        LogUtils.d("TAO", "\u9884\u52a0\u8f7d\u6210\u529f");
                        // Success and failure of the blurred preload both open the result screen;
                        // posting to the handler runs finishGeneration after Glide's callback has
                        // returned, and returning false leaves Glide's own handling unchanged.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                finishGeneration(true);
                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        LogUtils.d("TAO", "\u9884\u52a0\u8f7d\u5931\u8d25");
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                finishGeneration(true);
                            }
                        });

                        return false;
                    }
                }).override(Integer.MIN_VALUE)
                .preload();
    }


    /**
     * With a rewarded ad ready, it is shown under placement s and generation starts when the video
     * starts. Otherwise an interstitial is shown if ready, with generation starting when it
     * closes, or a retry toast appears; in both fallback cases the rewarded and backup rewarded
     * ads are loaded again.
     */
    private void showRewardAd(String s) {
        if (AdManager.getInstance().isRewardedReady()) {
            AdManager.getInstance().setRewardedCallback(new RewardedCallback() {
                @Override
                public void onDisplayed( MaxAd ad ) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("ad_type", "rewarded");
                    params.put("ad_location", "gen_rv");
                    AnalyticsReporter.getInstance().trackEventWithParams( "ad_show", params);
                    AdManager.getInstance().reportAdShown( ad, "gen_rv" );

                }

                // Example order: video starts (generation begins), video completes (rewardLoaded),
                // ad closes. If the result came first, pendingGen is set and doGenerate runs here;
                // if not, adClosed lets onWordEvent finish as soon as the result comes. Closing
                // without completing the video does neither.
                @Override
                public void onHidden() {
                    super.onHidden();
                    if (rewardLoaded) {
                        if (pendingGen) {
                            doGenerate();
                        } else {
                            adClosed = true;
                        }
                    }
                }

                @Override
                public void onRewardedVideoCompleted( MaxAd ad ) {
                    super.onRewardedVideoCompleted( ad );
                    rewardLoaded = true;
                }

                // Generation runs while the video plays, so the wait overlaps the ad; the reward
                // and close flags are reset for this ad.
                @Override
                public void onRewardedVideoStarted( MaxAd ad ) {
                    super.onRewardedVideoStarted( ad );
                    startGenerate(true);
                    rewardLoaded = false;
                    adClosed = false;
                }

                @Override
                public void onLoaded() {
                }
            });
            AdManager.getInstance().showRewarded(s);
        } else {
            if( AdManager.getInstance().isInterstitialReady() ){
                AdManager.getInstance().setInterstitialCallback(new InterstitialCallback() {
                    @Override
                    public void onDisplayed(MaxAd ad) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("ad_type", "interstitial");
                        params.put("ad_location", "Rv_failed");
                        AnalyticsReporter.getInstance().trackEventWithParams( "ad_show", params);
                        AdManager.getInstance().reportAdShown( ad, "Rv_failed" );
                    }

                    // The interstitial fallback generates only after the ad is closed, and as a
                    // non-rewarded run.
                    @Override
                    public void onHidden() {
                        LogUtils.d("AdManager", "HomeInterAd");
                        startGenerate(false);

                    }

                    @Override
                    public void onLoaded() {
                    }
                });
                AdManager.getInstance().showInterstitial();
            } else {
                Toast.makeText(UserApplication.getInstance(), getResources().getString( R.string.ad_retry ), Toast.LENGTH_SHORT).show();
            }
            AdManager.getInstance().loadRewarded(requireActivity(), getString(R.string.gen_word_rv));
            AdManager.getInstance().loadBackupRewarded(requireActivity(), getString(R.string.backup_rv));
        }

    }


    /**
     * Starts one generation run. The tick chain and waiting dialog start first, then the prompt
     * text and source go to the view model. With no image (empty getPromptText()) the view model
     * generates at once; otherwise the image is uploaded as PNG and generation uses the returned
     * URL. Upload failure, an empty URL or label "1" stops the ticks and closes the dialog without
     * results.
     */
    private void startGenerate(boolean fromRv) {
        progress = 0;
        progressHandler.sendEmptyMessage(1);
        fromRewarded = fromRv;
        String input = ((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).getText().toString();
        viewModel.setStyleName(input);
        viewModel.setExtraParam(genSource);
        // A dialog left from a run still closing is reused rather than shown twice.
        if (waitingDialog == null) {
            waitingDialog = new WaitingGenDialog();
            waitingDialog.setCancelable(false);
            waitingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    waitingDialog = null;
                }
            });
            waitingDialog.bindToActivity(requireActivity());
        }
        viewModel.setRequestType(defaultMode);
        if (TextUtils.isEmpty(viewModel.getPromptText())) {
            viewModel.generate(12336, defaultMode, this);
        } else {
            ServerRepository.getInstance().uploadCompressedMedia(viewModel.getPromptText(), Bitmap.CompressFormat.PNG, new ResponseCallback<UploadMediaResponse>() {
                @Override
                public void onFailure(ApiRequest<UploadMediaResponse> request, ApiError error) {
                    super.onFailure(request, error);
                    AnalyticsReporter.getInstance().trackEvent( "upload_fail" );
                    Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
                    progressHandler.removeCallbacksAndMessages(null);
                    finishGeneration(false);
                }

                @Override
                public void onSuccess(ApiRequest<UploadMediaResponse> request, UploadMediaResponse response) {

                    // A response labelled "1" shows the underage message, ends the run and reports
                    // Child_restricted_show instead of generating.
                    if (TextUtils.equals(response.getLabel(), "1")) {
                        Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.underage), Toast.LENGTH_SHORT).show();
                        progressHandler.removeCallbacksAndMessages(null);
                        finishGeneration(false);
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("type", "2");
                        AnalyticsReporter.getInstance().trackEventWithParams("Child_restricted_show", params);
                        return;
                    }

                    if (!TextUtils.isEmpty(response.getUrl())) {
                        viewModel.setImagePath(response.getUrl());
                        viewModel.generate(12336, defaultMode, GenerateFragment.this);
                    } else {
                        Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
                        progressHandler.removeCallbacksAndMessages(null);
                        finishGeneration(false);
                    }
                }

                @Override
                public void onFinish(ApiRequest<UploadMediaResponse> request) {

                }
            });

        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Each return to this screen reports Generate_show and recomputes the button, so it matches
     * the view model's current free-use and RV state.
     */
    @Override
    public void onResume() {
        super.onResume();
        AnalyticsReporter.getInstance().trackEvent("Generate_show");


        updateGenButtonState();
    }

    /**
     * Sets two things: which label the button shows (the watch-video row or the plain text) from
     * shouldShowRvButton(), and whether it is active, from the trimmed prompt. A prompt of spaces
     * counts as empty and disables it with dimmed colours and white icons.
     */
    private void updateGenButtonState() {
        LogUtils.d("ANIMATION", "updateGenButtonState");
        if (viewModel.shouldShowRvButton()) {
            binding.generateRv.setVisibility(View.VISIBLE);
            binding.generateTxt.setVisibility(View.INVISIBLE);
        } else {
            binding.generateRv.setVisibility(View.INVISIBLE);
            binding.generateTxt.setVisibility(View.VISIBLE);
        }

        if (((EditText) inputHeaderView.findViewById(R.id.edit_prompt)).getText().toString().trim().length() > 0) {
            binding.generateBtn.setEnabled(true);
            binding.generateBtn.startAnim();
            binding.generateBtn.setBackgroundResource(R.drawable.rectangle_1);
            binding.generateTxt.setTextColor(Color.BLACK);
            binding.generateRvTxt.setTextColor(Color.BLACK);
            binding.generateRvWatch.setTextColor(Color.BLACK);
            binding.generateRvAd.setImageResource(R.drawable.home_ad_black);
            binding.generateRvBack.setImageResource(R.drawable.ic_arrow_black);
        } else {
            binding.generateBtn.setEnabled(false);
            binding.generateBtn.stopAnim();
            binding.generateBtn.setBackgroundResource(R.drawable.rectangle_800);
            binding.generateTxt.setTextColor(getResources().getColor(R.color.color_80FFFFFF));
            binding.generateRvTxt.setTextColor(getResources().getColor(R.color.color_80FFFFFF));
            binding.generateRvWatch.setTextColor(getResources().getColor(R.color.color_80FFFFFF));
            binding.generateRvAd.setImageResource(R.drawable.home_ad_white);
            binding.generateRvBack.setImageResource(R.drawable.ic_arrow_white);
        }
    }

    /**
     * Handles generation and list events. 4112 reloads styles and 8224 reloads items. 12336, the
     * generation result, stops the ticks and, unless the run already failed, finishes now or waits
     * for the rewarded ad to close; it also refreshes today's config. 28784 and 24672 both end the
     * run as failed.
     */
    @Subscribe
    public void onWordEvent(WordEvent wordEvent) {
        if (wordEvent.getType() == 4112) {
            LogUtils.d("TAO", " WordEvent.UPDATE_STYLE");
            viewModel.loadStyles();
        } else if (wordEvent.getType() == 8224) {
            LogUtils.d("TAO", " WordEvent.UPDATE_INSPIRE");
            viewModel.loadItems();
        } else if (wordEvent.getType() == 12336) {
            LogUtils.d("TAO", "WordEvent.UPDATE_GEN");
            progressHandler.removeCallbacksAndMessages(null);
            // A timeout may already have failed this run; then the late result is not shown. For a
            // rewarded run the result is only shown once the ad has closed, otherwise pendingGen
            // hands that job to onHidden.
            if (!genFailed) {
                if (!fromRewarded) {
                    doGenerate();
                } else {
                    if (adClosed) {
                        doGenerate();
                    } else {
                        pendingGen = true;
                    }
                }
            }
            ServerRepository.getInstance().fetchConfigToday(this);
        } else if (wordEvent.getType() == 28784) {

            // Failure after the tick limit or from elsewhere: the error and toast are shown at
            // once for plain runs, and for rewarded runs only when the ad is already closed, so no
            // toast appears over the ad.
            progressHandler.removeCallbacksAndMessages(null);
            genFailed = true;
            finishGeneration(false);
            if (!fromRewarded) {
                HashMap<String, Object> hashMap = new HashMap<>();
                hashMap.put("type", defaultMode);
                hashMap.put("reason", "2");
                hashMap.put("model", String.valueOf(viewModel.getCurrentStyleId()));
                AnalyticsReporter.getInstance().trackEventWithParams("create_error", hashMap);
                Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
            } else {
                if (adClosed) {
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("type", defaultMode);
                    hashMap.put("reason", "2");
                    hashMap.put("model", String.valueOf(viewModel.getCurrentStyleId()));
                    AnalyticsReporter.getInstance().trackEventWithParams("create_error", hashMap);
                    Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
                }
            }

        } else if (wordEvent.getType() == 24672) {
            // The other failure path clears pendingGen so onHidden does not try to show a result,
            // shows the toast only for plain runs and reports reason "3" in every case.
            progressHandler.removeCallbacksAndMessages(null);
            pendingGen = false;
            finishGeneration(false);
            if (!fromRewarded) {
                Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
            }

            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("type", defaultMode);
            hashMap.put("reason", "3");
            hashMap.put("model", String.valueOf(viewModel.getCurrentStyleId()));
            AnalyticsReporter.getInstance().trackEventWithParams("create_error", hashMap);
        }
    }

    /**
     * Lets the waiting dialog show the final state, then 500 ms later hides it and, on success,
     * opens GenResultActivity with request code 3. The null checks are needed because the dialog
     * may already be dismissed.
     */
    private void finishGeneration(boolean success) {
        if (waitingDialog != null) {
            waitingDialog.resetProgress(success);
        }
        //延迟关闭dialog
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (waitingDialog != null) {
                    waitingDialog.hideDialog();
                    waitingDialog = null;
                }
                if (success) {
                    Intent intent = new Intent(getContext(), GenResultActivity.class);
                    ActivityUtils.startActivityForResult(requireActivity(), intent, 3);
                }
            }
        }, 500);
    }

    // 显示Avatar引导弹窗
    private void showAvatarGuideDialog() {

        // The avatar guide is skipped when avatarsShow is 0. Otherwise a bottom sheet offers
        // avatar creation; closing it without choosing that can open a subscription page.
        if (config.getAvatarsShow() == 0) {
            return;
        }
        final boolean[] nextPageClicked = {false}; // 使用数组来绕过匿名类的final限制
        AnalyticsReporter.getInstance().trackEvent("avatar_guide_show");
        View dialogView = LayoutInflater.from(requireContext()).inflate(R.layout.dialog_recom_avatar_new, null);

        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(requireContext(), R.style.BottomSheetDialogStyle);
        bottomSheetDialog.setContentView(dialogView);

        dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });

        dialogView.findViewById(R.id.btn_flow).setOnClickListener(new View.OnClickListener() {
            @Override
            @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
            public void onClick(View v) {
                AnalyticsReporter.getInstance().trackEvent("avatar_guide_click_create");
                nextPageClicked[0] = true; // 标记已经点击了"Next Page"
                bottomSheetDialog.dismiss();
                // READ_MEDIA_IMAGES must be granted before the avatar screen opens; if the user
                // denied it for good, the system settings page for the app is opened instead, and
                // the avatar screen does not open.
                if (XXPermissions.isGranted(requireContext(), "android.permission.READ_MEDIA_IMAGES")) {
                    openAvatarGenerate();
                } else {
                    XXPermissions.with(requireContext())
                            .permission("android.permission.READ_MEDIA_IMAGES")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    if (never) {
                                        XXPermissions.startPermissionActivity(GenerateFragment.this, permissions);
                                    }
                                }

                                @Override
                                public void onGranted(List<String> permissionsGranted, boolean allGranted) {
                                    openAvatarGenerate();
                                }
                            });
                }
            }
        });

        // 当弹窗消失时检查是否点击了"Next Page"
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Closing the guide without the create button, when yearDiscountAvatar is not 0
                // and the user has no lifetime purchase, opens one subscription page:
                // yearSubscribe "2" gives SubsWeek2Activity (location 54), "1" SubsYearActivity
                // (location 30), anything else SubsOffActivity (location 10).
                if (!nextPageClicked[0] && config.getYearDiscountAvatar() != 0) {

                    boolean bLifetime = AppPrefs.getBoolean("key_life_Time", false);
                    if (!bLifetime) {
                        if (TextUtils.equals(config.getYearSubscribe(), "2")) {
                            Intent intent = new Intent(requireActivity(), SubsWeek2Activity.class);
                            intent.putExtra("INTENT_CLICK_TYPE", 2);
                            intent.putExtra("INTENT_CLICK_LOCATION", 54);
                            ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
                        } else if (TextUtils.equals(config.getYearSubscribe(), "1")) {
                            Intent intent = new Intent(requireActivity(), SubsYearActivity.class);
                            intent.putExtra("INTENT_CLICK_TYPE", 2);
                            intent.putExtra("INTENT_CLICK_LOCATION", 30);
                            ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
                        } else {
                            Intent intent = new Intent(requireActivity(), SubsOffActivity.class);
                            intent.putExtra("INTENT_CLICK_TYPE", 2);
                            intent.putExtra("INTENT_CLICK_LOCATION", 10);
                            ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
                        }
                    }
                }
            }
        });

        bottomSheetDialog.show();
        bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent); // 设置背景透明
    }

    /**
     * Opens the avatar generator with a fixed preset style passed as a Serializable extra under
     * INTENT_STYLE.
     */
    private void openAvatarGenerate() {
        Intent intent = new Intent(requireContext(), Avatar2GenerateActivity.class);
        intent.putExtra("INTENT_STYLE", (Serializable) new Avatar2StylesResponse.Style(14, 0,
                "Bikini", "https://cdn.artstore.example/image/1689073804623552048.png", "https://cdn.artstore.example/image/1689073799023917856.png"));
        ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
    }

}
