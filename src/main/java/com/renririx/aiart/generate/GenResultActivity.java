/*
 * Shows the image from a generation request as one card in a non-scrolling pager and lets the user
 * save, share, regenerate, edit the prompt or upgrade the card to HD. initViews reads the result
 * from the shared GenerateViewModel, builds the card, picks a layout variant from the result's
 * aspect ratio, and wires buttons whose paths depend on the VIP preference, remote config flags
 * and whether the prompt matched the sensitive word list. A regeneration goes through
 * startRegenerate, which starts TimeoutHandler's one-second ticks and asks the view model to
 * generate; the outcome arrives as a WordEvent that onWordEvent turns into an updated card and a
 * newly saved file. Saved files are recorded in shareFiles by loadAndSave, and saveImage and
 * shareImage both read its first entry. The generating flag, set during an HD upgrade, blocks most
 * buttons and back navigation until the HD load finishes or fails.
 */
package com.renririx.aiart.generate;

import android.Manifest;
import android.animation.AnimatorInflater;
import android.animation.AnimatorSet;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityOptionsCompat;
import androidx.core.util.Pair;
import androidx.viewpager.widget.ViewPager;

import com.airbnb.lottie.LottieAnimationView;
import com.applovin.mediation.MaxAd;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.avatar2.Aavatar2RecommendActivity;
import com.renririx.aiart.avatar2.Avatar2GenerateActivity;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.chat.ChatCreateActivity;
import com.renririx.aiart.databinding.GenResultActivityBinding;
import com.renririx.aiart.generate.dialog.NSFWDialog;
import com.renririx.aiart.generate.dialog.WaitingGenDialog;
import com.renririx.aiart.main.NoScrollViewPager;
import com.renririx.aiart.more.BatchWordActivity;
import com.renririx.aiart.more.VideoCreateActivity;
import com.renririx.aiart.person.CategoryFile;
import com.renririx.aiart.subs.SubsOffActivity;
import com.renririx.aiart.subs.SubsWeek2Activity;
import com.renririx.aiart.subs.SubsWeekActivity;
import com.renririx.aiart.subs.SubsYearActivity;
import com.renririx.aiart.subs.dailog.SubsDialog;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesResponse;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;

import java.io.File;
import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import quadarel.ads.AdManager;
import quadarel.ads.InterstitialCallback;
import quadarel.ads.RewardedCallback;
import quadarel.analytics.AnalyticsReporter;
import quadarel.bus.EventBus;
import quadarel.bus.EventListener;
import quadarel.events.ToggleState;
import quadarel.api.ApiRequest;
import quadarel.api.ResponseCallback;
import quadarel.model.GeneratedImage;
import com.bumptech.glide.load.engine.GlideException;
import quadarel.model5.ImageSearchResult;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.DataSource;
import quadarel.model.HdImageResponse;
import quadarel.model.ImageGenRequest;
import quadarel.model.UserConfigResponse;
import quadarel.model.WordListResponse;
import quadarel.api.ApiError;
import quadarel.network.ServerRepository;
import quadarel.model2.ImageRecord;
import quadarel.prefs.AppPrefs;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import quadarel.transform.TopCropTransformation;
import quadarel.util.AppIntents;
import quadarel.util.ClickGuard;
import quadarel.util.ImageLoaders;
import quadarel.util.MediaSaver;
import quadarel.events.WordEvent;

public class GenResultActivity extends BaseBindingActivity<GenResultActivityBinding> implements ImageGenAdapter.ItemClickListener {
    /**
     * Kept while the sensitive-content warning is showing so a second tap does not open another;
     * its dismiss listener sets it back to null.
     */
    private NSFWDialog nsfwDialog;
    /**
     * Held while the subscription dialog from the edit-prompt flow is showing, so that flow builds
     * a new one only when none is open; cleared by the dialog's dismiss listener.
     */
    private SubsDialog subsDialog;
    /**
     * Glide targets for the file download, the HD image load and the regenerated image load; each
     * is kept so onRelease can clear the request.
     */
    private Target<File> saveTarget;
    private Target<Drawable> upgradeTarget;
    private Target<Drawable> drawableTarget;
    /**
     * Result currently on screen; its first image URL fills the card and its resolution picks the
     * layout and goes into saved file names. onWordEvent replaces it only with a result that has
     * images.
     */
    private ImageGenRequest result;
    private UserConfigResponse config;
    /**
     * Layout variant from 0 to 5 chosen in setupPager from the resolution; it selects which view
     * ids the HD and regenerate code look up, and it is passed to the adapter and to
     * ShareDetailActivity.
     */
    private int ratioType;
    /**
     * Holds at most one file after a save, because loadAndSave clears it before adding; saveImage
     * and shareImage do nothing while it is empty, and startRegenerate empties it until the new
     * image is saved.
     */
    private ArrayList<CategoryFile> shareFiles = new ArrayList<>();
    /**
     * Holds the single card created in initCards; code reads it by pager position, and the pager
     * items are found by the same index used as a view tag.
     */
    private ArrayList<GeneratedImage> cards = new ArrayList<>();
    private GenerateViewModel viewModel;
    private ConstraintLayout contentLayout;
    private NoScrollViewPager viewPager;
    private ImageGenAdapter imageAdapter;
    private String prompt;
    /**
     * Set by startRegenerate; when true no waiting dialog is opened and the failure toasts in
     * onWordEvent are not shown.
     */
    private boolean silentFail = false;
    /**
     * Cleared when a rewarded video starts and set when it completes, so the save and HD reward
     * callbacks act on hide only after a full view.
     */
    private boolean rewardGranted = false;
    /**
     * True only after onWordEvent accepts a new result; the rewarded generation ad shows a failure
     * toast on hide while it is still false.
     */
    private boolean hasResult = false;
    private WaitingGenDialog waitingDialog;
    /**
     * Percentages shown in turn on the HD loading layer; progressIndex is the next one to show.
     * The nine values run out at 95, after which onMessage stops scheduling and only a finished
     * load sets 100.
     */
    private int[] progressSteps = {0, 8, 11, 80, 83, 86, 89, 92, 95};
    int progressIndex = 0;
    /**
     * True from the start of an HD upgrade until the request fails, returns no URL, or the HD
     * image loads or fails; isGenerating reports it to every guarded button.
     */
    boolean generating;
    /**
     * Set by checkSensitiveWords; it marks the card for blurring, adds a suffix to saved names and
     * gates save, share and generate.
     */
    private boolean sensitive = false;

    /**
     * Tick count since the last startRegenerate; reset there and shown in the waiting dialog's
     * tips.
     */
    private int elapsedSeconds = 0;
    private TimeoutHandler timeoutHandler = new TimeoutHandler();

    /**
     * Passed to the view model as the request type and reported as the type of the Create event.
     */
    private final int initialType = 2;

    private final int initialMode = 3;

    // Counts seconds while a generation runs and reports a timeout after 75 ticks
    class TimeoutHandler extends Handler {
        /**
         * Each message is one tick: the count goes up and the waiting dialog, if open, gets the
         * new value.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            elapsedSeconds++;
            if (waitingDialog != null) {
                waitingDialog.updateTips(elapsedSeconds);
            }
            // The handler reschedules itself one second later until the count reaches 75.
            // startRegenerate sends the first message at once, so tick 1 is immediate and tick 75
            // comes about 74 seconds later.
            if (elapsedSeconds < 75) {
                sendEmptyMessageDelayed(2, 1000L);
            } else {
                // Dropping every queued message ends the chain before the timeout event is posted.
                // onWordEvent also drops them when a result or error arrives, so the timeout only
                // fires if neither came first.
                timeoutHandler.removeCallbacksAndMessages(null);
                // Posted on the default greenrobot bus, where onWordEvent handles this type in its
                // last branch as a timeout failure.
                org.greenrobot.eventbus.EventBus.getDefault().post(new WordEvent(28784));
            }
        }
    }

    @Override
    protected GenResultActivityBinding createBinding() {
        return GenResultActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * Builds the screen from the view model's selected result and wires every button; when there
     * is no result it reports an error event and closes at once, returning before any view is
     * touched.
     */
    @Override
    protected void initViews() {
        config = AppPrefs.getUserConfig();
        viewModel = ShareViewModelProvider.get2(this, GenerateViewModel.class);
        // The selected group is the result this page shows; everything below reads it, so a null
        // value has to end the method here.
        result = viewModel.getSelectedGroup();
        if (result == null) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("StyleId", viewModel.getPendingStyleId());
            params.put("From", viewModel.getNegativePrompt());
            params.put("PageFrom", viewModel.getRequestType());
            AnalyticsReporter.getInstance().trackEventWithParams("GenResultError", params);
            onBackPressed();
            return;
        }
        // Runs before initCards, because initCards reads the sensitive flag to decide whether the
        // first card is marked sensitive.
        checkSensitiveWords(viewModel.getStyleName());
        // A screenshot config of "0" sets FLAG_SECURE, which keeps the window out of screenshots
        // and screen recordings.
        if (TextUtils.equals("0", config.getScreenshot())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // initCards must come first: it fills cards and assigns viewPager and contentLayout, which
        // the runnable posted by setupPager uses.
        initCards();
        setupPager();
        AnalyticsReporter.getInstance().trackEvent("Resultpage_show");

        // The prompt field is what the edit dialog starts with and what a rewarded regeneration
        // sends; the edit dialog replaces it with the typed text.
        prompt = viewModel.getStyleName();
        if (!TextUtils.isEmpty(viewModel.getSelectedStyleName())) {
            binding.titleText.setText(viewModel.getSelectedStyleName());
        }
        // Save checks run in order: VIP saves at once, a download-purchase config of "1" opens the
        // subscription page with request code 4, a save-reward config of "1" shows an ad, and
        // otherwise the image is saved. A sensitive image takes that same path only when the
        // screenshot config is "1"; else a toast refuses.
        binding.downloadIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.getInstance().trackEvent("Save");
                // Ignored while an HD upgrade runs, because the file that would be saved may be
                // replaced by the HD file.
                if (isGenerating()) {
                    return;
                }
                if (sensitive) {
                    if (TextUtils.equals("1", config.getScreenshot())) {
                        if (AppPrefs.getBoolean("key_vip", false)) {
                            saveImage();
                        } else if (TextUtils.equals(config.getDownloadPurchase(), "1")) {
                            AppIntents.openSubscriptionPageForResult(GenResultActivity.this, 4, 35, 0, "");
                        } else if (TextUtils.equals(config.getSaveRv(), "1")) {
                            showSaveRewardAd("gen_save_rv");
                        } else {
                            saveImage();
                        }
                    } else {
                        Toast.makeText(GenResultActivity.this, getResources().getString(R.string.no_limit), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (AppPrefs.getBoolean("key_vip", false)) {
                        saveImage();
                    } else if (TextUtils.equals(config.getDownloadPurchase(), "1")) {
                        AppIntents.openSubscriptionPageForResult(GenResultActivity.this, 4, 35, 0, "");
                    } else if (TextUtils.equals(config.getSaveRv(), "1")) {
                        showSaveRewardAd("gen_save_rv");
                    } else {
                        saveImage();
                    }
                }

            }
        });

        // A sensitive prompt with the org_sexy config at "0" only opens the warning dialog (once)
        // and never generates. Otherwise VIP users regenerate with the current style name, visible
        // and not silent, while others bump the weekly counter and go to a subscription page
        // chosen by the week-purchase config.
        findViewById(R.id.btn_generate).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (sensitive && TextUtils.equals(config.getOrg_sexy(), "0")) {
                    if (nsfwDialog == null) {
                        nsfwDialog = new NSFWDialog();
                        nsfwDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                nsfwDialog = null;
                            }
                        });
                        nsfwDialog.bindToActivity(GenResultActivity.this);
                        AnalyticsReporter.getInstance().trackEvent("sexy_content_alert");
                    }
                    return;
                }
                AnalyticsReporter.getInstance().trackEvent("Generate_more");
                if (isGenerating()) {
                    return;
                }
                if (AppPrefs.getBoolean("key_vip", false)) {
                    startRegenerate(false, viewModel.getStyleName(), null, 1);
                } else {
                    AppPrefs.addWeekSubsCount();
                    if (TextUtils.equals(config.getWeekPurchase(), "0")) {
                        Intent intent = new Intent(GenResultActivity.this, SubsWeekActivity.class);
                        intent.putExtra("INTENT_CLICK_LOCATION", 5);
                        ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
                    } else {
                        AppIntents.openSubscriptionPageForResult(GenResultActivity.this, 1, 5, 1, "");
                    }
                }
            }
        });

        // Opens the batch-word screen with a flag saying it was opened from this result page.
        findViewById(R.id.btn_batch).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(GenResultActivity.this, BatchWordActivity.class);
                intent.putExtra("INTENT_FROM_GENRE", true);
                ActivityUtils.startActivity(intent);
            }
        });
        // Sharing follows the save rule for sensitive images: allowed only when the screenshot
        // config is "1", otherwise a toast.
        findViewById(R.id.iv_share).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isGenerating()) {
                    return;
                }
                if (sensitive) {
                    if (TextUtils.equals("1", config.getScreenshot())) {
                        shareImage();
                    } else {
                        Toast.makeText(GenResultActivity.this, getResources().getString(R.string.no_limit), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    shareImage();
                }
            }
        });

        // Keeps the top foreground image in step with the card the pager selects, using that
        // card's original URL.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                position = position % 3;
                ImageLoaders.loadOriginal(getApplicationContext(), cards.get(position).getImageUrl(), binding.topForegroundImage);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // A toggle-state event switches the download icon to the plain version and redraws the
        // cards; the work is posted through the activity's handler rather than done inside the
        // listener.
        EventBus.getInstance().observe(this, ToggleState.class, ToggleState.class, new EventListener<ToggleState>() {
            @Override
            public void onEvent(ToggleState value) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.downloadIcon.setBackgroundResource(R.drawable.ic_download);
                        imageAdapter.notifyDataSetChanged();
                    }
                });

            }
        });
        // Close is ignored while an HD upgrade runs; otherwise it goes through onBackPressed,
        // which resets the prompt and posts the close event.
        findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.getInstance().trackEvent("Resultpage_close");
                if (isGenerating()) {
                    return;
                }
                onBackPressed();
            }
        });

        // Initial download icon: plain for VIP users or when the download-purchase config is "1",
        // the ad variant when the save-reward config is "1"; with neither, the layout's own
        // background stays.
        if (AppPrefs.getBoolean("key_vip", false)) {
            binding.downloadIcon.setBackgroundResource(R.drawable.ic_download);
        } else if (TextUtils.equals(config.getDownloadPurchase(), "1")) {
            binding.downloadIcon.setBackgroundResource(R.drawable.ic_download);
        } else if (TextUtils.equals(config.getSaveRv(), "1")) {
            binding.downloadIcon.setBackgroundResource(R.drawable.ic_download_ad);
        }

        showAvatarRecommend();
    }

    /**
     * Stops the timeout ticks and clears the three Glide targets so pending loads are cancelled
     * and their listeners do not run on a released screen.
     */
    @Override
    protected void onRelease() {
        super.onRelease();
        timeoutHandler.removeCallbacksAndMessages(null);
        if (saveTarget != null) {
            Glide.with(getApplicationContext()).clear(saveTarget);
        }
        if (upgradeTarget != null) {
            Glide.with(getApplicationContext()).clear(upgradeTarget);
        }
        if (drawableTarget != null) {
            Glide.with(getApplicationContext()).clear(drawableTarget);
        }
    }

    /**
     * Bottom sheet suggesting avatar creation, skipped when the avatar-show config is 0. The
     * create button checks the media-images permission before leaving for the avatar flow; closing
     * without pressing it may open a subscription page.
     */
    private void showAvatarGuide() {
        if (config.getAvatarsShow() == 0) {
            return;
        }
        // A one-element array lets the anonymous listeners change the value; the dismiss listener
        // reads it to skip the subscription page after the create button.
        final boolean[] actionClicked = {false};
        AnalyticsReporter.getInstance().trackEvent("avatar_guide_show");
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_recom_avatar_new, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogStyle);
        bottomSheetDialog.setContentView(dialogView);
        dialogView.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.btn_flow).setOnClickListener(new View.OnClickListener() {
            // READ_MEDIA_IMAGES exists from Android 13 on, which is why the handler carries this
            // API annotation.
            @RequiresApi(api = Build.VERSION_CODES.TIRAMISU)
            @Override
            public void onClick(View v) {
                AnalyticsReporter.getInstance().trackEvent("avatar_guide_click_create");
                actionClicked[0] = true;
                bottomSheetDialog.dismiss();
                // With the permission this screen is closed and avatar generation opened; without
                // it the permission is requested, and a permanent denial opens the permission
                // settings page instead.
                if (XXPermissions.isGranted(GenResultActivity.this, Manifest.permission.READ_MEDIA_IMAGES)) {
                    onBackPressed();
                    openAvatarGenerate();
                } else {
                    XXPermissions.with(GenResultActivity.this)
                            .permission(Manifest.permission.READ_MEDIA_IMAGES)
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onGranted(List<String> granted, boolean allGranted) {
                                    onBackPressed();
                                    openAvatarGenerate();
                                }

                                @Override
                                public void onDenied(List<String> permanentlyDeniedPermissions,
                                                     boolean alwaysDenied) {
                                    if (alwaysDenied) {
                                        XXPermissions.startPermissionActivity(GenResultActivity.this, permanentlyDeniedPermissions);
                                    }
                                }
                            });
                }
            }
        });
        // Every state the sheet reports is set back to expanded, so dragging, settling, collapsing
        // or hiding does not leave the sheet anywhere but fully open.
        final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) dialogView.getParent());

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                if (newState == BottomSheetBehavior.STATE_SETTLING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });

        // Runs on any dismissal, but returns when create was pressed, when the avatar
        // year-discount config is 0 or when the lifetime flag is set. The page then depends on the
        // year-subscribe value: "2" (from the config field) opens the second weekly page, "1"
        // (from a fresh read of the stored config) the yearly page, anything else the discount
        // page.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (actionClicked[0]) return;
                if (config.getYearDiscountAvatar() == 0) return;
                if (AppPrefs.getBoolean("key_life_Time", false)) {
                    return;
                }
                UserConfigResponse userConfig = AppPrefs.getUserConfig();
                if (TextUtils.equals(config.getYearSubscribe(), "2")) {
                    Intent intent = new Intent(GenResultActivity.this, SubsWeek2Activity.class);
                    intent.putExtra("INTENT_CLICK_TYPE", 2);
                    intent.putExtra("INTENT_CLICK_LOCATION", 54);
                    ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
                } else if (TextUtils.equals(userConfig.getYearSubscribe(), "1")) {
                    Intent intent = new Intent(GenResultActivity.this, SubsYearActivity.class);
                    intent.putExtra("INTENT_CLICK_TYPE", 2);
                    intent.putExtra("INTENT_CLICK_LOCATION", 33);
                    ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
                } else {
                    Intent intent;
                    intent = new Intent(GenResultActivity.this, SubsOffActivity.class);
                    intent.putExtra("INTENT_CLICK_TYPE", 2);
                    intent.putExtra("INTENT_CLICK_LOCATION", 12);
                    ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
                }
            }
        });
        // 弹出对话框
        bottomSheetDialog.show();
        // Clearing the dialog window's background leaves only the inflated layout visible.
        bottomSheetDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Tries a rewarded ad first, then an interstitial, then gives up. With a rewarded ad the image
     * is saved on hide only if the video completed; with an interstitial it is saved as soon as
     * the ad is displayed; with neither a retry toast shows and both rewarded ads start loading
     * for next time.
     */
    private void showSaveRewardAd(String adLocation) {
        if (AdManager.getInstance().isRewardedReady()) {
            AdManager.getInstance().setRewardedCallback(new RewardedCallback() {
                @Override
                public void onLoaded() {

                }

                @Override
                public void onDisplayed(MaxAd ad) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("ad_type", "rewarded");
                    params.put("ad_location", "gen_save_rv");
                    AnalyticsReporter.getInstance().trackEventWithParams("ad_show", params);
                    AdManager.getInstance().reportAdShown(ad, "gen_save_rv");
                }

                @Override
                public void onHidden() {
                    super.onHidden();
                    if (rewardGranted) {
                        saveImage();
                    }
                }

                @Override
                public void onRewardedVideoStarted(MaxAd ad) {
                    super.onRewardedVideoStarted(ad);
                    // Cleared at start so a completion flag left from an earlier ad cannot grant
                    // this save.
                    rewardGranted = false;
                }

                @Override
                public void onRewardedVideoCompleted(MaxAd ad) {
                    super.onRewardedVideoCompleted(ad);
                    rewardGranted = true;
                }
            });
            AdManager.getInstance().showRewarded(adLocation);
        } else if (AdManager.getInstance().isInterstitialReady()) {
            AdManager.getInstance().setInterstitialCallback(new InterstitialCallback() {
                @Override
                public void onLoaded() {

                }

                @Override
                public void onDisplayed(MaxAd ad) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("ad_type", "interstitial");
                    params.put("ad_location", "Rv_failed");
                    AnalyticsReporter.getInstance().trackEventWithParams("ad_show", params);
                    AdManager.getInstance().reportAdShown(ad, "Rv_failed");
                    // An interstitial has no completion event, so the save is granted when the ad
                    // appears.
                    saveImage();
                }

                @Override
                public void onHidden() {
                    LogUtils.d("AdManager", "HomeInterAd");
                }
            });
            AdManager.getInstance().showInterstitial();
        } else {
            // Nothing is saved here; the user has to tap again once an ad has loaded.
            Toast.makeText(this, getResources().getString(R.string.ad_retry), Toast.LENGTH_LONG).show();
            AdManager.getInstance().loadRewarded(this, getString(R.string.gen_word_rv));
            AdManager.getInstance().loadBackupRewarded(this, getString(R.string.backup_rv));
        }
    }

    /**
     * Same three-tier ad flow as the save ad, but the reward is an HD upgrade of the card at pos:
     * on hide after a completed rewarded video, or as soon as an interstitial is displayed.
     */
    private void showHdRewardAd(int pos) {
        if (AdManager.getInstance().isRewardedReady()) {
            AdManager.getInstance().setRewardedCallback(new RewardedCallback() {
                @Override
                public void onLoaded() {

                }

                @Override
                public void onDisplayed(MaxAd ad) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("ad_type", "rewarded");
                    params.put("ad_location", "gen_HD_rv");
                    AnalyticsReporter.getInstance().trackEventWithParams("ad_show", params);
                    AdManager.getInstance().reportAdShown(ad, "gen_HD_rv");
                }

                @Override
                public void onHidden() {
                    super.onHidden();
                    if (rewardGranted) {
                        startHdUpgrade(pos);
                    }
                }

                @Override
                public void onRewardedVideoStarted(MaxAd ad) {
                    super.onRewardedVideoStarted(ad);
                    rewardGranted = false;
                }

                @Override
                public void onRewardedVideoCompleted(MaxAd ad) {
                    super.onRewardedVideoCompleted(ad);
                    rewardGranted = true;
                }
            });
            AdManager.getInstance().showRewarded("gen_HD_rv");
        } else if (AdManager.getInstance().isInterstitialReady()) {
            AdManager.getInstance().setInterstitialCallback(new InterstitialCallback() {
                @Override
                public void onLoaded() {

                }

                @Override
                public void onDisplayed(MaxAd ad) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("ad_type", "interstitial");
                    params.put("ad_location", "Rv_failed");
                    AnalyticsReporter.getInstance().trackEventWithParams("ad_show", params);
                    AdManager.getInstance().reportAdShown(ad, "Rv_failed");
                    startHdUpgrade(pos);
                }

                @Override
                public void onHidden() {
                    LogUtils.d("AdManager", "HomeInterAd");
                }
            });
            AdManager.getInstance().showInterstitial();
        } else {
            Toast.makeText(this, getResources().getString(R.string.ad_retry), Toast.LENGTH_LONG).show();
            AdManager.getInstance().loadRewarded(this, getString(R.string.gen_word_rv));
            AdManager.getInstance().loadBackupRewarded(this, getString(R.string.backup_rv));
        }
    }

    /**
     * Loads the HD URL into the hidden HD view, top-cropped, at original size (Integer.MIN_VALUE
     * is Glide's SIZE_ORIGINAL). The listener is given the loading layer, the overlay, the
     * standard view as front and the HD view as back, so it can flip from one to the other once
     * loaded.
     */
    private void loadHdImage(ImageView view, ImageView imageView, ConstraintLayout layout, ImageView imageViewHb, String path) {
        upgradeTarget = Glide.with(getApplicationContext()).load(path).transform(new MultiTransformation<>(new TopCropTransformation())).override(Integer.MIN_VALUE).listener(new HdLoadListener(this, layout, imageViewHb, view, imageView)).into(imageView);
    }

    /**
     * Counts result-page visits and opens the avatar recommendation once. It returns when the
     * frequency config is 0 or less, when the finish-type config is not "2", or when the shown
     * flag is set. With a frequency of 3 the counter reaches 3 on the third visit and the page
     * opens 1.3 seconds later; setting the flag then keeps it from opening again.
     */
    private void showAvatarRecommend() {
        int count = config.getGenerate_finish_frequency();
        if (count <= 0) return;
        if (!TextUtils.equals("2", config.getGenerate_finish_type())) {
            return;
        }
        if (AppPrefs.getBoolean("key_show_avatar2", false)) {
            return;
        }
        AppPrefs.addGenWordsCount();
        if (AppPrefs.getGenWordsCount() >= count) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppPrefs.putBoolean("key_show_avatar2", true);
                    Intent intent = new Intent(GenResultActivity.this, Aavatar2RecommendActivity.class);
                    ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
                }
            }, 1300);
        }
    }

    /**
     * Ad flow that pays for a new generation. With a rewarded ad the request starts silently as
     * the video starts, so it runs while the ad plays, and on hide a failure toast shows if no
     * result has arrived yet. With an interstitial a normal, visible regeneration starts once the
     * ad is hidden. With neither, a retry toast shows and ads start loading.
     */
    private void showGenerateRewardAd(String adLocation, Dialog dialog) {
        if (AdManager.getInstance().isRewardedReady()) {
            AdManager.getInstance().setRewardedCallback(new RewardedCallback() {
                @Override
                public void onLoaded() {

                }

                @Override
                public void onDisplayed(MaxAd ad) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("ad_type", "rewarded");
                    params.put("ad_location", "gen_rv");
                    AnalyticsReporter.getInstance().trackEventWithParams("ad_show", params);
                    AdManager.getInstance().reportAdShown(ad, "gen_rv");
                }

                @Override
                public void onHidden() {
                    super.onHidden();
                    if (!hasResult) {
                        Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
                    }
                }

                @Override
                public void onRewardedVideoStarted(MaxAd ad) {
                    super.onRewardedVideoStarted(ad);
                    rewardGranted = false;
                    // Silent mode skips the waiting dialog and onWordEvent's failure toasts,
                    // leaving the hide callback to report a missing result. The dialog, which may
                    // be null when called from the subscription dialog, is dismissed by
                    // startRegenerate.
                    startRegenerate(true, prompt, dialog, 1);
                }

                @Override
                public void onRewardedVideoCompleted(MaxAd ad) {
                    super.onRewardedVideoCompleted(ad);
                    rewardGranted = true;
                }
            });
            AdManager.getInstance().showRewarded(adLocation);
        } else if (AdManager.getInstance().isInterstitialReady()) {
            AdManager.getInstance().setInterstitialCallback(new InterstitialCallback() {
                @Override
                public void onLoaded() {

                }

                @Override
                public void onDisplayed(MaxAd ad) {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("ad_type", "interstitial");
                    params.put("ad_location", "Rv_failed");
                    AnalyticsReporter.getInstance().trackEventWithParams("ad_show", params);
                    AdManager.getInstance().reportAdShown(ad, "Rv_failed");
                }

                @Override
                public void onHidden() {
                    LogUtils.d("AdManager", "HomeInterAd");
                    startRegenerate(false, prompt, dialog, 1);
                }
            });
            AdManager.getInstance().showInterstitial();
        } else {
            Toast.makeText(this, getResources().getString(R.string.ad_retry), Toast.LENGTH_LONG).show();
            AdManager.getInstance().loadRewarded(this, getString(R.string.gen_word_rv));
            AdManager.getInstance().loadBackupRewarded(this, getString(R.string.backup_rv));
        }
    }

    /**
     * Opens avatar generation with one fixed style built in place and passed as a Serializable
     * extra.
     */
    private void openAvatarGenerate() {
        Intent intent = new Intent(this, Avatar2GenerateActivity.class);
        intent.putExtra("INTENT_STYLE", (Serializable) new Avatar2StylesResponse.Style(
                14, 0, "Bikini", "https://cdn.media.example/image/1689073804623552048.png",
                "https://cdn.media.example/image/1689073799023917856.png"));

        ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
    }

    /**
     * Ends the waiting dialog in two steps: the dialog gets the success flag at once, then 500 ms
     * later it is hidden and forgotten. On success the delayed step also saves the first image of
     * the current result as position 0, which refills shareFiles.
     */
    private void dismissWaitingDialog(boolean success) {
        if (waitingDialog != null) {
            waitingDialog.resetProgress(success);
        }
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (waitingDialog != null) {
                    waitingDialog.hideDialog();
                    waitingDialog = null;
                }
                if (success) {
                    loadAndSave(GenResultActivity.this, result.getImgList().get(0), 0);
                }
            }
        }, 500);
    }


    /**
     * Starts a new generation: the tick count restarts and the first tick is sent, the silent flag
     * is recorded, shareFiles is emptied so save and share wait for the new file, and the prompt
     * goes to the view model before the request. The outcome comes back as a WordEvent handled in
     * onWordEvent.
     */
    private void startRegenerate(boolean silent, String prompt, Dialog dialog, int adType) {

        elapsedSeconds = 0;
        timeoutHandler.sendEmptyMessage(2);
        silentFail = silent;
        shareFiles.clear();
        viewModel.setStyleName(prompt);

        // A waiting dialog is created only for visible requests and only when none is open; it
        // cannot be cancelled by the user and clears the field when dismissed.
        if (!silentFail) {
            if (waitingDialog == null) {
                waitingDialog = new WaitingGenDialog();
                waitingDialog.setCancelable(false);
                waitingDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        waitingDialog = null;
                    }
                });
                waitingDialog.bindToActivity(GenResultActivity.this);
            }
        }
        viewModel.setRequestType(initialType);
        // The request is made with the update type that onWordEvent's first branch handles; adType
        // is passed through unchanged.
        viewModel.generate(16448, adType, GenResultActivity.this);
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Upgrades the card at pos to HD. If its pager item, found by tag, is on screen, the loading
     * layer shows with a spinner, the first progress value and a progress message 500 ms later,
     * and generating is set. The server request is made with the selected style id and the card's
     * image URL in either case.
     */
    private void startHdUpgrade(int pos) {

        View item = viewPager.findViewWithTag(pos);
        if (item != null) {
            ConstraintLayout loadingLayout = item.findViewById(R.id.layout_loading_hb);
            loadingLayout.setVisibility(View.VISIBLE);
            Animation rotationAnimation = AnimationUtils.loadAnimation(this, R.anim.loading_rotate);
            item.findViewById(R.id.hd_loading).startAnimation(rotationAnimation);
            // With progressIndex at 0 this shows 0%; onMessage then shows 8, 11, 80 and so on one
            // second apart, ending at 95 after the ninth value.
            int progress = progressSteps[progressIndex];
            ((ProgressBar) item.findViewById(R.id.progress_bar)).setProgress(progress);
            ((TextView) item.findViewById(R.id.txt_progress)).setText(String.format("%s%%", progress));
            progressIndex++;
            Message message = new Message();
            message.what = 3;
            message.arg1 = pos;
            handler.sendMessageDelayed(message, 500);
            generating = true;

        }
        ImageRecord styleBean = new ImageRecord();

        styleBean.setId(viewModel.getSelectedStyleId());
        styleBean.setImgUrl(cards.get(pos).getImageUrl());

        ServerRepository.getInstance().requestTxtHdRepair(styleBean, this, new ResponseCallback<HdImageResponse>() {
            @Override
            public void onFailure(ApiRequest<HdImageResponse> request, ApiError error) {
                // A failed request clears the busy flag and the progress index, stops the ticks
                // and hides the loading layer.
                super.onFailure(request, error);
                generating = false;
                progressIndex = 0;
                handler.removeMessages(3);
                View item = viewPager.findViewWithTag(pos);
                if (item != null) {
                    item.findViewById(R.id.layout_loading_hb).setVisibility(View.INVISIBLE);
                }
            }

            // Every success reports the HD-use event. An empty or missing URL hides the loading
            // layer after 1.5 seconds, so it is seen for a moment before the failure. A URL
            // updates the card data first, then the on-screen views if the item exists, then saves
            // the HD file.
            @Override
            public void onSuccess(ApiRequest<HdImageResponse> request, HdImageResponse response) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("style", viewModel.getSelectedStyleName());
                params.put("function", "1");
                AnalyticsReporter.getInstance().trackEventWithParams("Hd_Use", params);
                if (response == null || response.getHDImgUrl() == null || TextUtils.isEmpty(response.getHDImgUrl())) {
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            generating = false;
                            handler.removeMessages(3);
                            progressIndex = 0;
                            View item = viewPager.findViewWithTag(pos);
                            if (item != null) {
                                ConstraintLayout loadingLayout = item.findViewById(R.id.layout_loading_hb);
                                loadingLayout.setVisibility(View.INVISIBLE);
                            }
                        }
                    }, 1500);
                } else {
                    // The card data is updated even if its item is off screen, so the adapter sees
                    // the HD URL and the cleared pending flag when it redraws.
                    cards.get(pos).setLoaded(true);
                    cards.get(pos).setHdImgUrl(response.getHDImgUrl());
                    cards.get(pos).setHdPending(false);
                    View item = viewPager.findViewWithTag(pos);
                    if (item != null) {

                        ImageView hdItem;
                        ImageView hdImage;
                        ImageView hbImage;
                        FrameLayout card;
                        // ratioType picks which set of views holds the images: 1 uses the w ids, 2
                        // h, 3 hm, 4 hb, 5 wm, and any other value the s ids, matching the layout
                        // variant the adapter draws.
                        if (ratioType == 1) {
                            hdItem = item.findViewById(R.id.w_image_item_hd);
                            hdImage = item.findViewById(R.id.w_image_item);
                            hbImage = item.findViewById(R.id.w_image_hd);
                            card = item.findViewById(R.id.w_card);
                        } else if (ratioType == 2) {
                            hdItem = item.findViewById(R.id.h_image_item_hd);
                            hdImage = item.findViewById(R.id.h_image_item);
                            hbImage = item.findViewById(R.id.h_image_hd);
                            card = item.findViewById(R.id.h_card);
                        } else if (ratioType == 3) {
                            hdItem = item.findViewById(R.id.hm_image_item_hd);
                            hdImage = item.findViewById(R.id.hm_image_item);
                            hbImage = item.findViewById(R.id.hm_image_hd);
                            card = item.findViewById(R.id.hm_card);
                        } else if (ratioType == 4) {
                            hdItem = item.findViewById(R.id.hb_image_item_hd);
                            hdImage = item.findViewById(R.id.hb_image_item);
                            hbImage = item.findViewById(R.id.hb_image_hd);
                            card = item.findViewById(R.id.hb_card);
                        } else if (ratioType == 5) {
                            hdItem = item.findViewById(R.id.wm_image_item_hd);
                            hdImage = item.findViewById(R.id.wm_image_item);
                            hbImage = item.findViewById(R.id.wm_image_hd);
                            card = item.findViewById(R.id.wm_card);
                        } else {
                            hdItem = item.findViewById(R.id.s_image_item_hd);
                            hdImage = item.findViewById(R.id.s_image_item);
                            hbImage = item.findViewById(R.id.s_image_hd);
                            card = item.findViewById(R.id.s_card);
                        }
                        ConstraintLayout loadingLayout = item.findViewById(R.id.layout_loading_hb);
                        card.setVisibility(View.VISIBLE);
                        // The HD prompt is disabled so an upgraded card cannot be upgraded again;
                        // onWordEvent enables it for a new image.
                        item.findViewById(R.id.card_hd_prompt).setEnabled(false);

                        loadHdImage(hdImage, hdItem, loadingLayout, hbImage, response.getHDImgUrl());
                        // The HD icon turns to its disabled form: the ad version for non-VIP users
                        // when the HD-reward config is "1", the plain version otherwise.
                        if (!AppPrefs.getBoolean("key_vip", false)) {
                            if (TextUtils.equals(config.getHdRv(), "1")) {
                                item.findViewById(R.id.image_hd).setBackgroundResource(R.drawable.ic_new_hd_ad_dis);
                            } else {
                                item.findViewById(R.id.image_hd).setBackgroundResource(R.drawable.ic_new_hd_dis);
                            }
                        } else {
                            item.findViewById(R.id.image_hd).setBackgroundResource(R.drawable.ic_new_hd_dis);
                        }
                        ((TextView) item.findViewById(R.id.text_hd)).setTextColor(getResources().getColor(R.color.color_4DFFFFFF));
                    }
                    // Saving the HD file replaces the entry in shareFiles, so later saves and
                    // shares use the HD image.
                    loadAndSave(GenResultActivity.this, response.getHDImgUrl(), pos);
                }
            }

            @Override
            public void onFinish(ApiRequest<HdImageResponse> request) {

            }
        });
    }

    /**
     * Plays the out and in flip animators on the two views together. Camera distance is 16000
     * times the screen density, e.g. 44000 at density 2.75, which keeps the rotation from looking
     * distorted close to the lens.
     */
    @SuppressLint("ResourceType")
    final void flipCards(final ImageView hideImageView, final ImageView displayImageView) {
        AnimatorSet outToLeft = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.flip_anim_out);
        AnimatorSet inFromRight = (AnimatorSet) AnimatorInflater.loadAnimator(this, R.anim.flip_anim_in);

        float scale = getResources().getDisplayMetrics().density;
        float distance = 8000 * scale * 2;
        hideImageView.setCameraDistance(distance);
        displayImageView.setCameraDistance(distance);

        outToLeft.setTarget(hideImageView);
        inFromRight.setTarget(displayImageView);
        outToLeft.start();
        inFromRight.start();
    }


    /**
     * A tap on a card's HD prompt: ignored while an upgrade runs, immediate for VIP users, through
     * an ad when the HD-reward config is "1", otherwise via the subscription page with request
     * code 4 and the style name.
     */
    @Override
    public void onItemClick(int position) {
        if (isGenerating()) {
            return;
        }
        if (AppPrefs.getBoolean("key_vip", false)) {
            startHdUpgrade(position);
        } else {
            if (TextUtils.equals(config.getHdRv(), "1")) {
                showHdRewardAd(position);
            } else {
                AppIntents.openSubscriptionPageForResult(this, 4, 23, 2, viewModel.getSelectedStyleName());
            }
        }
    }

    // Re-evaluates the flag against the sensitive word list; a non-matching prompt clears it
    private void checkSensitiveWords(String prompt) {
        WordListResponse responses = AppPrefs.getSexyStyle();
        if (!TextUtils.isEmpty(prompt)) {

            try {
                // Each word is compared case-insensitively as a substring of the prompt and the
                // loop stops at the first match, leaving the flag true; with no match the last
                // comparison leaves it false. An empty prompt, an empty list or an exception while
                // reading the list leaves the flag as it was.
                for (int i = 0; i < responses.getResult().size(); i++) {
                    sensitive = prompt.toLowerCase().contains(responses.getResult().get(i).getWord().toLowerCase());
                    if (sensitive) {
                        break;
                    }
                }
            } catch (Exception exception) {

            }
        }
    }

    /**
     * Builds the only card from the result's first image: loaded, HD pending, HD button shown, and
     * marked sensitive when the prompt matched and the user has not turned the sensitive switch
     * on. It also stores the pager and content layout, which setupPager needs.
     */
    private void initCards() {
        GeneratedImage card = new GeneratedImage();
        card.setLoaded(true);
        card.setHdPending(true);
        card.setShowHd(true);
        if (sensitive && !AppPrefs.getBoolean("key_sensitive_switch", false)) {
            card.setSensitive(true);
        }
        card.setStyleId(result.getStyleId());
        card.setPromptWord(viewModel.getStyleName());
        card.setImageUrl(result.getImgList().get(0));
        cards.add(card);
        viewPager = binding.ultraViewPager;
        // Scrolling is turned off, so the single card stays in place and pages change only from
        // code.
        viewPager.setScrollble(false);
        contentLayout = binding.sViewPage;

        // A second later every card whose needsSave is true is downloaded and saved; shareFiles is
        // emptied first so it ends up holding the newest save.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {

                shareFiles.clear();
                if (cards.size() > 0) {
                    for (int i = 0; i < cards.size(); i++) {
                        if (cards.get(i).needsSave()) {
                            loadAndSave(GenResultActivity.this, cards.get(i).getImageUrl(), i);
                        }
                    }
                }
            }
        }, 1000);
    }

    /**
     * Downloads the image into Glide's file cache and, when the file is ready, copies it into two
     * picture folders. The name is the timestamp, position and the resolution without its colon,
     * e.g. position 0 of a "2:3" result gives magen_<timestamp>_0_23.png, with _sexy before .png
     * when sensitive. A failed download saves nothing and leaves shareFiles unchanged.
     */
    private void loadAndSave(Context context, String imageUrl, int position) {
        saveTarget = Glide.with(context.getApplicationContext())
                .downloadOnly()
                .load(imageUrl).listener(new RequestListener<File>(){
                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<File> target, boolean isFirstResource) {
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(File resource, Object model, Target<File> target, DataSource dataSource, boolean isFirstResource) {

                    LogUtils.d("TAO", resource.getAbsoluteFile());
                    Long tsLong = System.currentTimeMillis();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
                    String date = simpleDateFormat.format(new Date(tsLong));
                    String globalPath = "magen_%s_" + position + "_" + result.getResolution().replace(":", "") + ".png";
                    String fileName = String.format(sensitive ? "magen_%s_" + position + "_" + result.getResolution().replace(":", "") + "_sexy.png" : globalPath, date);
                    LogUtils.d("TAO", fileName);

                    String path = MediaSaver.copyFileToPictures(context, resource, "magen", fileName);
                    String subsPath = MediaSaver.copyFileToPictures(context, resource, "subs", fileName);
                    // An empty path from the first copy means it did not succeed, and then nothing
                    // is recorded. On success the prompt is stored under the file name, shareFiles
                    // is set to this one file, and the input-prompt history drops its first entry
                    // and appends this prompt with the second copy's path, keeping its size.
                    if (!"".equals(path)) {
                        AppPrefs.putString(fileName, result.getPromptWord());
                        CategoryFile categoryFile = new CategoryFile();

                        categoryFile.setPath(path);
                        categoryFile.setFileName(fileName);
                        shareFiles.clear();
                        shareFiles.add(categoryFile);
                        ImageSearchResult inputPrompt = AppPrefs.getInputPrompt();
                        List<ImageSearchResult.ImageItem> itemList = inputPrompt.getItems();
                        itemList.remove(0);
                        ImageSearchResult.ImageItem item = new ImageSearchResult.ImageItem();
                        item.setKeyWord(result.getPromptWord());
                        item.setImgPath(subsPath);
                        itemList.add(item);
                        AppPrefs.saveInputPrompt(inputPrompt);
                    }
                    // Returning true tells Glide the resource was handled here, so the preload
                    // target is not notified.
                    return true;}
                }).preload();
    }


    /**
     * Does nothing until a file has been saved. The file is decoded and inserted into MediaStore
     * to get a shareable URI: below Android Q under its file name, from Q on under a new title.
     */
    private void shareImage() {

        if (shareFiles.isEmpty()) return;
        AnalyticsReporter.getInstance().trackEvent("Share");
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        String url;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Below Android Q the decoded bitmap is inserted under the saved file's name; from Q
            // on it is inserted with the share string and a new timestamp as its title.
            url = MediaStore.Images.Media.insertImage(getContentResolver(), BitmapFactory.decodeFile(shareFiles.get(0).getPath()), new File(shareFiles.get(0).getPath()).getName(), null);
        } else {
            Long tsLong = System.currentTimeMillis();
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss");
            String date = simpleDateFormat.format(new Date(tsLong));
            Bitmap bitmap = BitmapFactory.decodeFile(shareFiles.get(0).getPath());
            url = MediaStore.Images.Media.insertImage(getContentResolver(), bitmap, getResources().getString(R.string.share) + "_" + date, null);
        }

        Uri uri = Uri.parse(url);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(intent, "title"));
    }

    /**
     * Shows the pager and, in a posted runnable, picks the layout variant from the result's
     * resolution before creating the adapter. The posting means the content layout's width and
     * height are read after initViews returns, not during it.
     */
    private void setupPager() {
        viewPager.setVisibility(View.VISIBLE);
        handler.post(new Runnable() {
            @Override
            public void run() {

                ratioType = 0;
                if (result.getResolution().equals("3:2")) {
                    ratioType = 1;
                } else if (result.getResolution().equals("2:3")) {
                    float height = contentLayout.getHeight();
                    // For 2:3 the needed height is estimated as the card width (content width less
                    // two dp_44 margins) times 3/2, plus dp_58 and dp_14_h. With a width of 1000,
                    // margins of 100, and 200 for the extras this gives 800 * 1.5 + 200 = 1400, so
                    // a content height of 1500 picks variant 2 and one of 1300 picks variant 3.
                    float wWidth = (contentLayout.getWidth() - getResources().getDimensionPixelSize(R.dimen.dp_44) * 2) * 3 / 2f + getResources().getDimensionPixelSize(R.dimen.dp_58) + getResources().getDimensionPixelSize(R.dimen.dp_14_h);
                    if (wWidth < height) {
                        ratioType = 2;
                    } else {
                        ratioType = 3;
                    }
                } else if (result.getResolution().equals("9:16")) {
                    ratioType = 4;
                } else if (result.getResolution().equals("16:9")) {
                    ratioType = 5;
                } else {
                    ratioType = 0;
                }

                // The adapter gets the shared card list and the variant, and this activity as its
                // click listener, which routes HD taps to onItemClick.
                imageAdapter = new ImageGenAdapter(GenResultActivity.this, cards, "", ratioType);
                imageAdapter.setOnItemClickListener(GenResultActivity.this);
                viewPager.setAdapter(imageAdapter);
                ImageLoaders.loadOriginal(getApplicationContext(), cards.get(0).getImageUrl(), binding.topForegroundImage);
            }
        });

    }

    /**
     * Glide listener for the HD load. overlay is the hb image, front the standard image and back
     * the HD image. A ready image ends the busy state, stops the progress messages, shows 100% and
     * flips the card 500 ms later; a failure ends the busy state and hides the loading layer.
     */
    class HdLoadListener implements RequestListener<Drawable> {
        final GenResultActivity activity;
        final ConstraintLayout layout;
        final ImageView overlay;
        final ImageView front;
        final ImageView back;

        HdLoadListener(GenResultActivity activity, ConstraintLayout layout, ImageView overlay, ImageView front, ImageView back) {
            this.activity = activity;
            this.layout = layout;
            this.overlay = overlay;
            this.front = front;
            this.back = back;
        }

        @Override
        public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            activity.generating = false;
            activity.progressIndex = 0;
            activity.handler.removeMessages(3);
            ((ProgressBar) layout.findViewById(R.id.progress_bar)).setProgress(100);
            ((TextView) layout.findViewById(R.id.txt_progress)).setText(String.format("%s%%", 100));
            activity.handler.postDelayed(new FlipRunnable(this), 500);
            // Returning false lets Glide still put the drawable into the HD view.
            return false;
        }

        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            activity.generating = false;
            activity.progressIndex = 0;
            activity.handler.removeMessages(3);
            layout.setVisibility(View.INVISIBLE);
            return false;
        }
    }

    /**
     * Runs the delayed flip: hides the loading layer, shows the overlay, then turns the standard
     * image away and the HD image in.
     */
    class FlipRunnable implements Runnable {
        final HdLoadListener listener;

        FlipRunnable(HdLoadListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.layout.setVisibility(View.INVISIBLE);
            listener.overlay.setVisibility(View.VISIBLE);
            HdLoadListener current = listener;
            current.activity.flipCards(current.front, current.back);
        }
    }

    /**
     * Bottom sheet for editing the prompt and generating again. It opens with the current prompt,
     * enables the generate button only while the trimmed text is non-empty, and shows the
     * reward-ad label or the plain label as the view model decides. The button rechecks
     * sensitivity, reports analytics, then regenerates, shows an ad, or offers a subscription
     * dialog.
     */
    private void showEditPromptDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.edit_prompt_dialog, null);
        BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetEdit);
        dialog.setContentView(view);
        view.findViewById(R.id.ic_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        AppCompatEditText editText = view.findViewById(R.id.edit_prompt);
        editText.setText(prompt);
        TextView generateText = view.findViewById(R.id.generate_txt);
        TextView generateTextView = view.findViewById(R.id.generate_rv_txt);
        TextView wacthTV = view.findViewById(R.id.generate_rv_watch);
        ImageView adImageView = view.findViewById(R.id.generate_rv_ad);
        ImageView backImageView = view.findViewById(R.id.generate_rv_back);

        View rvLayout = view.findViewById(R.id.generate_rv);
        View button = view.findViewById(R.id.generate_btn);
        // The reward-ad layout and the plain label take the same space, so exactly one of them is
        // visible.
        if (viewModel.shouldShowRvButton()) {
            rvLayout.setVisibility(View.VISIBLE);
            generateText.setVisibility(View.INVISIBLE);
        } else {
            rvLayout.setVisibility(View.INVISIBLE);
            generateText.setVisibility(View.VISIBLE);
        }
        // Whitespace-only text counts as empty here, so the button stays disabled and the click
        // handler never sees it.
        if (editText.getText().toString().trim().length() > 0) {
            button.setEnabled(true);
            button.setBackgroundResource(R.drawable.rectangle_1);
            generateText.setTextColor(Color.BLACK);
            generateTextView.setTextColor(Color.BLACK);
            wacthTV.setTextColor(Color.BLACK);
            adImageView.setImageResource(R.drawable.home_ad_black);
            backImageView.setImageResource(R.drawable.ic_arrow_black);
        } else {
            button.setEnabled(false);
            button.setBackgroundResource(R.drawable.rectangle_8);
            generateText.setTextColor(getResources().getColor(R.color.color_80FFFFFF));
            generateTextView.setTextColor(getResources().getColor(R.color.color_80FFFFFF));
            wacthTV.setTextColor(getResources().getColor(R.color.color_80FFFFFF));
            adImageView.setImageResource(R.drawable.home_ad_white);
            backImageView.setImageResource(R.drawable.ic_arrow_white);
        }
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rapid double taps are dropped so one tap cannot start two generations.
                if (ClickGuard.isFastClick()) return;
                // The check runs on the edited text, so the sensitive flag now describes the new
                // prompt and is used when the next result arrives. With the org_sexy config at "0"
                // a sensitive prompt only opens the warning dialog.
                checkSensitiveWords(editText.getText().toString());
                if (sensitive){
                    if(TextUtils.equals(config.getOrg_sexy(),"0")){
                        if (nsfwDialog == null) {
                            nsfwDialog = new NSFWDialog();
                            nsfwDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    nsfwDialog = null;
                                }
                            });
                            nsfwDialog.bindToActivity(GenResultActivity.this);
                            AnalyticsReporter.getInstance().trackEvent("sexy_content_alert");
                        }
                        return;
                    }
                }
                // Cleared before any request so the reward ad's hide callback can tell whether
                // this generation has delivered a result.
                hasResult = false;
                HashMap<String, Object> params = new HashMap<>();
                params.put("from", 4);
                if (viewModel.shouldShowRvButton()) {
                    params.put("watchvideo_status", 1);
                } else {
                    params.put("watchvideo_status", 0);
                }
                if (AdManager.getInstance().isRewardedReady()) {
                    params.put("rv_status",1);
                } else {
                    params.put("rv_status",0);
                }
                // The Create event has two parameter sets: VIP users report the view model's
                // settings, with add_image "1" and a crop ratio when prompt text is set, else
                // add_image "2" and the plain ratio; others report fixed defaults and the plain
                // ratio.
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
                params.put("type", initialType);
                AnalyticsReporter.getInstance().trackEventWithParams("Create", params);

                // The field is updated before branching because showGenerateRewardAd reads the
                // field, not the text box.
                prompt = editText.getText().toString();
                viewModel.setExtraParam("4");
                // Non-empty prompts go straight to regeneration for VIP users or while free use is
                // left; otherwise a reward ad runs when its button is visible, or the sheet closes
                // and a subscription dialog opens. The variant is 1 when the view model says the
                // ad should pop, else 0; in both, the ad option runs a reward ad with no dialog
                // and the cancel option opens the avatar guide.
                if (!TextUtils.isEmpty(prompt)) {
                    if (AppPrefs.getBoolean("key_vip", false)) {
                        startRegenerate(false, prompt, dialog, 1);
                    } else {
                        if (viewModel.isFreeUse()) {
                            startRegenerate(false, prompt, dialog, 1);
                        } else {
                            if (viewModel.isRvButtonVisible()) {
                                showGenerateRewardAd("GEN_RV", dialog);
                            } else {
                                dialog.dismiss();
                                if (viewModel.isAdShouldPop()) {
                                    if (subsDialog == null) {
                                        subsDialog = new SubsDialog();
                                        subsDialog.setVariant(1);
                                        subsDialog.setAdClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showGenerateRewardAd("GEN_REMOVE", null);
                                            }
                                        });
                                        subsDialog.setCancelClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showAvatarGuide();
                                            }
                                        });
                                        subsDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                subsDialog = null;
                                            }
                                        });
                                        subsDialog.showSubs(GenResultActivity.this);
                                    }
                                } else {
                                    if (subsDialog == null) {
                                        subsDialog = new SubsDialog();
                                        subsDialog.setVariant(0);
                                        subsDialog.setAdClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showGenerateRewardAd("GEN_REMOVE", null);
                                            }
                                        });
                                        subsDialog.setCancelClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                showAvatarGuide();
                                            }
                                        });
                                        subsDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                                            @Override
                                            public void onDismiss(DialogInterface dialog) {
                                                subsDialog = null;
                                            }
                                        });
                                        subsDialog.showSubs(GenResultActivity.this);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        });
        // Focus swaps the box between its focused and normal backgrounds.
        editText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    editText.setBackgroundResource(R.drawable.shape_edit_result_bg);
                } else {
                    editText.setBackgroundResource(R.drawable.shape_edit_bg);
                }
            }
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // After each edit the label choice and the enabled state are refreshed with the same
            // rules used when the sheet opened.
            @Override
            public void afterTextChanged(Editable s) {

        if (viewModel.shouldShowRvButton()) {
            rvLayout.setVisibility(View.VISIBLE);
            generateText.setVisibility(View.INVISIBLE);
        } else {
            rvLayout.setVisibility(View.INVISIBLE);
            generateText.setVisibility(View.VISIBLE);
        }
                if (editText.getText().toString().trim().length() > 0) {
                    button.setEnabled(true);
                    button.setBackgroundResource(R.drawable.rectangle_1);
                    generateText.setTextColor(Color.BLACK);
                    generateTextView.setTextColor(Color.BLACK);
                    wacthTV.setTextColor(Color.BLACK);
                    adImageView.setImageResource(R.drawable.home_ad_black);
                    backImageView.setImageResource(R.drawable.ic_arrow_black);
                } else {
                    button.setEnabled(false);
                    button.setBackgroundResource(R.drawable.rectangle_8);
                    generateText.setTextColor(getResources().getColor(R.color.color_80FFFFFF));
                    generateTextView.setTextColor(getResources().getColor(R.color.color_80FFFFFF));
                    wacthTV.setTextColor(getResources().getColor(R.color.color_80FFFFFF));
                    adImageView.setImageResource(R.drawable.home_ad_white);
                    backImageView.setImageResource(R.drawable.ic_arrow_white);
                }

            }
        });
        View clearImageView = view.findViewById(R.id.iv_cancel);
        clearImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
        // Zero peek height with the expanded state opens the sheet fully; a drag is set back to
        // expanded, and outside touches do not cancel it, so it closes through the close button or
        // a generate path.
        final BottomSheetBehavior<View> behavior = BottomSheetBehavior.from((View) view.getParent());
        behavior.setPeekHeight(0);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {

                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }

            }


            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Decodes the first saved file and writes it to the app's album under the same file name;
     * nothing happens until loadAndSave has produced a file.
     */
    private void saveImage() {
        if (shareFiles.isEmpty()) return;
        Bitmap bitmap = BitmapFactory.decodeFile(shareFiles.get(0).getPath());
        MediaSaver.saveBitmapToRenririxAlbum(this, bitmap, shareFiles.get(0).getFileName());
        Toast.makeText(this, "Save Completed", Toast.LENGTH_SHORT).show();

    }

    /**
     * Opens the share detail page with a shared-element transition of five views paired with fixed
     * transition names. The two media strings and ratioType go along as extras; nothing happens
     * while an HD upgrade runs.
     */
    public void openShareDetail(final ImageView imageTransform, FrameLayout cardTransform, String media1, String media2) {
        if (isGenerating()) {
            return;
        }
        ActivityOptionsCompat compat = ActivityOptionsCompat.makeSceneTransitionAnimation(GenResultActivity.this, new Pair<View, String>(imageTransform, "imageTransform"), new Pair<View, String>(cardTransform, "cardTransform"), new Pair<View, String>(binding.topImage, "bgTransform"), new Pair<View, String>(binding.topForegroundImage, "blurTransform"), new Pair<View, String>(binding.topForegroundFrontImage, "maskTransform"));
        Bundle bundle = compat.toBundle();

        Intent intent = new Intent(GenResultActivity.this, ShareDetailActivity.class);
        intent.putExtra("INTENT_DEFAULT_MEDIA_1", media1);
        intent.putExtra("INTENT_DEFAULT_MEDIA_2", media2);
        intent.putExtra("INTENT_CLICK_TYPE", ratioType);
        startActivity(intent, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The status bar is made transparent so the screen's own content shows behind it.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    /**
     * Progress message for an HD upgrade; arg1 is the tag of the pager item. Each message shows
     * the next progress value and schedules the next one a second later until the values run out.
     * If the item cannot be found the chain stops without showing anything.
     */
    @Override
    public void onMessage(Message message) {
        super.onMessage(message);
        if (message.what == 3) {
            View item = viewPager.findViewWithTag(message.arg1);
            if (item != null) {
                int progress = progressSteps[progressIndex];
                ((ProgressBar) item.findViewById(R.id.progress_bar)).setProgress(progress);
                ((TextView) item.findViewById(R.id.txt_progress)).setText(String.format("%s%%", progress));
                progressIndex++;
                if (progressIndex < progressSteps.length) {
                    Message message1 = new Message();
                    message1.what = 3;
                    message1.arg1 = message.arg1;
                    handler.sendMessageDelayed(message1, 1000);
                }
            }
        }
    }

    /**
     * Request code 4 is the one used for subscription pages opened from save and HD. If the user
     * is still not VIP when the ad-close count matches, a follow-up subscription page opens: the
     * second weekly page for year-subscribe "2", the yearly page for "1", else the discount page.
     * KEY_FIRST_POP is posted in every case.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4) {
            LogUtils.d("AdManager", "requestCode = 4");
            if (!AppPrefs.getBoolean("key_vip", false) && UserApplication.isAdCloseCountMatched()) {

                Intent intent;
                if (TextUtils.equals(config.getYearSubscribe(), "2")) {
                    intent = new Intent(GenResultActivity.this, SubsWeek2Activity.class);
                    intent.putExtra("INTENT_CLICK_LOCATION", 54);
                    ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
                } else if (TextUtils.equals(config.getYearSubscribe(), "1")) {
                    intent = new Intent(GenResultActivity.this, SubsYearActivity.class);
                    intent.putExtra("INTENT_CLICK_LOCATION", 32);
                    ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
                } else {
                    intent = new Intent(GenResultActivity.this, SubsOffActivity.class);
                    intent.putExtra("INTENT_CLICK_LOCATION", 6);
                    ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
                }
            }
            EventBus.getInstance().post("KEY_FIRST_POP");
        }
    }

    /**
     * Handles string events: KEY_SHOW_RATE asks for an app review after 700 ms and records it;
     * KEY_SHOW_EDIT opens the edit sheet; KEY_SHOW_VIDEO opens video creation with the current
     * prompt; KEY_SHOW_CHAT opens chat creation with the card's HD URL if it has one, else the
     * original. Edit and chat are ignored while an HD upgrade runs.
     */
    @Subscribe
    public void onRateEvent(String value) {

        if (TextUtils.equals("KEY_SHOW_RATE", value)) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    AppIntents.requestAppReview(GenResultActivity.this);
                    AppPrefs.putBoolean("key_show_rate", true);
                    AnalyticsReporter.getInstance().trackEvent("Rate_Show");
                }
            }, 700);

        } else if (TextUtils.equals("KEY_SHOW_EDIT", value)) {
            AnalyticsReporter.getInstance().trackEvent("Edit_click");
            if (isGenerating()) {
                return;
            }
            showEditPromptDialog();
        } else if (TextUtils.equals("KEY_SHOW_VIDEO", value)) {
            Intent intent = new Intent(this, VideoCreateActivity.class);
            AppPrefs.putInt("key_video_source", 2);
            intent.putExtra("INTENT_VIDEO_PROMPT", viewModel.getStyleName());
            ActivityUtils.startActivity(intent);
        } else if (TextUtils.equals("KEY_SHOW_CHAT", value)) {
            if (isGenerating()) {
                return;
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("from", 2);
            AnalyticsReporter.getInstance().trackEventWithParams("Aichat_character_click_create", params);
            Intent intent;
            intent = new Intent(this, ChatCreateActivity.class);
            String image = cards.get(0).getImageUrl();
            intent.putExtra("INTENT_LOCAL_MEDIA", TextUtils.isEmpty(cards.get(0).getHdImgUrl()) ? image : cards.get(0).getHdImgUrl());
            intent.putExtra("INTENT_FROM", 2);
            ActivityUtils.startActivity(this, intent);
        }
    }

    /**
     * Runs on the main thread and handles three event types: a finished generation, a failed one,
     * and the timeout from TimeoutHandler. Each path stops or has already stopped the ticks and
     * ends with the waiting dialog dismissed or showing its result view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWordEvent(WordEvent event) {

        if (event.getType() == 16448) {
            LogUtils.d("TAO", "WordEvent.UPDATE_GEN:");
            timeoutHandler.removeCallbacksAndMessages(null);


            // The result stored for the new generation may be null here, so result is replaced
            // only once it holds images.
            ImageGenRequest newResult = AppPrefs.getWordGen();
            // A missing result and one with no images are handled alike: the dialog shows its
            // result view, a create_error with reason "1" is reported, and the old result stays on
            // screen.
            if (newResult == null) {
                if (waitingDialog != null) {
                    waitingDialog.showResultView();
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", 1);
                params.put("reason", "1");
                params.put("model", String.valueOf(viewModel.getCurrentStyleId()));
                AnalyticsReporter.getInstance().trackEventWithParams("create_error", params);

            } else if (newResult.getImgList().size() == 0) {
                if (waitingDialog != null) {
                    waitingDialog.showResultView();
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", 1);
                params.put("reason", "1");
                params.put("model", String.valueOf(viewModel.getCurrentStyleId()));
                AnalyticsReporter.getInstance().trackEventWithParams("create_error", params);
            } else {
                // The new result is accepted: usage count and last-use time are stored, and card 0
                // is updated in place with the new prompt and image, no HD URL, and the sensitive
                // mark worked out again from the current flag.
                result = newResult;
                AnalyticsReporter.getInstance().trackEvent("Resultpage_show");
                hasResult = true;
                LogUtils.d("TAO", "WordEvent.UPDATE_REGEN:" + result.getImgList().size());
                int count = AppPrefs.getInt("key_used_counts", 0);
                count++;
                AppPrefs.putInt("key_used_counts", count);
                AppPrefs.putLong("key_last_use_time", System.currentTimeMillis());
                LogUtils.d("TAO", "WordEvent.UPDATE_REGEN COUNT " + count);
                AnalyticsReporter.getInstance();
                AnalyticsReporter.recordGenerateOver();
                cards.get(0).setLoaded(true);
                cards.get(0).setHdPending(true);
                if (sensitive && !AppPrefs.getBoolean("key_sensitive_switch", false)) {
                    cards.get(0).setSensitive(true);
                } else {
                    cards.get(0).setSensitive(false);
                }
                cards.get(0).setHdImgUrl("");
                cards.get(0).setPromptWord(prompt);
                cards.get(0).setImageUrl(result.getImgList().get(0));
                // Saving is left to dismissWaitingDialog, which saves once the new image has
                // loaded.
                cards.get(0).setNeedsSave(false);
                ImageLoaders.loadOriginal(getApplicationContext(), cards.get(0).getImageUrl(), binding.topForegroundImage);
                View item = viewPager.findViewWithTag(0);
                ImageView hdItem;
                ImageView hdImage;
                ImageView hbImage;
                FrameLayout card;
                // Same id sets per ratioType as in the HD path, taken from the item tagged 0.
                if (ratioType == 1) {
                    hdItem = item.findViewById(R.id.w_image_item_hd);
                    hdImage = item.findViewById(R.id.w_image_item);
                    hbImage = item.findViewById(R.id.w_image_hd);
                    card = item.findViewById(R.id.w_card);
                } else if (ratioType == 2) {
                    hdItem = item.findViewById(R.id.h_image_item_hd);
                    hdImage = item.findViewById(R.id.h_image_item);
                    hbImage = item.findViewById(R.id.h_image_hd);
                    card = item.findViewById(R.id.h_card);
                } else if (ratioType == 3) {
                    hdItem = item.findViewById(R.id.hm_image_item_hd);
                    hdImage = item.findViewById(R.id.hm_image_item);
                    hbImage = item.findViewById(R.id.hm_image_hd);
                    card = item.findViewById(R.id.hm_card);
                } else if (ratioType == 4) {
                    hdItem = item.findViewById(R.id.hb_image_item_hd);
                    hdImage = item.findViewById(R.id.hb_image_item);
                    hbImage = item.findViewById(R.id.hb_image_hd);
                    card = item.findViewById(R.id.hb_card);
                } else if (ratioType == 5) {
                    hdItem = item.findViewById(R.id.wm_image_item_hd);
                    hdImage = item.findViewById(R.id.wm_image_item);
                    hbImage = item.findViewById(R.id.wm_image_hd);
                    card = item.findViewById(R.id.wm_card);
                } else {
                    hdItem = item.findViewById(R.id.s_image_item_hd);
                    hdImage = item.findViewById(R.id.s_image_item);
                    hbImage = item.findViewById(R.id.s_image_hd);
                    card = item.findViewById(R.id.s_card);
                }
                // Puts the views back to the standard-image state: the HD view transparent, the
                // standard image opaque with no Y rotation, the overlay hidden and the card shown.
                hdItem.setAlpha(0f);
                hdImage.setRotationY(180f);
                hdImage.setAlpha(1f);
                hdImage.setRotationY(0f);
                card.setVisibility(View.VISIBLE);
                hbImage.setVisibility(View.INVISIBLE);
                ((TextView) item.findViewById(R.id.text_hd)).setTextColor(Color.WHITE);
                item.findViewById(R.id.image_feedback_layout).setVisibility(View.VISIBLE);
                LottieAnimationView feedbackImage = item.findViewById(R.id.img_feedback);
                feedbackImage.setProgress(0f);
                feedbackImage.setAlpha(1f);

                // The HD prompt and icon are re-enabled for the new image, using the ad icon for
                // non-VIP users when the HD-reward config is "1".
                item.findViewById(R.id.card_hd_prompt).setEnabled(true);
                if (!AppPrefs.getBoolean("key_vip", false)) {
                    if (TextUtils.equals(config.getHdRv(), "1")) {
                        item.findViewById(R.id.image_hd).setBackgroundResource(R.drawable.ic_new_hd_ad);
                    } else {
                        item.findViewById(R.id.image_hd).setBackgroundResource(R.drawable.ic_new_hd);
                    }
                } else {
                    item.findViewById(R.id.image_hd).setBackgroundResource(R.drawable.ic_new_hd);
                }

                // The new image is loaded into the standard view. Once it is ready the dialog is
                // dismissed as a success, which also saves the file; if it fails the dialog is
                // hidden and nothing is saved.
                drawableTarget = Glide.with(getApplicationContext()).load(result.getImgList().get(0)).transform(new MultiTransformation<>(new TopCropTransformation())).override(Integer.MIN_VALUE).listener(new RequestListener<Drawable>() {
                    @Override
                    public boolean onResourceReady(Drawable drawable, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                dismissWaitingDialog(true);
                            }
                        });
                        return false;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if (waitingDialog != null) {
                                    waitingDialog.hideDialog();
                                    waitingDialog = null;
                                }
                            }
                        });
                        return false;
                    }
                }).into(hdImage);
                // After a successful generation the day's config is fetched again from the server.
                ServerRepository.getInstance().fetchConfigToday(this);
            }

        } else if (event.getType() == 24672) {
            // Error event: ticks stop, the dialog is dismissed without saving, a toast shows
            // unless the request was silent, and a create_error with reason "3" is reported.
            timeoutHandler.removeCallbacksAndMessages(null);
            hasResult = false;
            dismissWaitingDialog(false);
            if (!silentFail) {
                Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", 1);
            params.put("reason", "3");
            params.put("model", String.valueOf(viewModel.getCurrentStyleId()));
            AnalyticsReporter.getInstance().trackEventWithParams("create_error", params);

        } else if (event.getType() == 28784) {
            // posted by TimeoutHandler
            hasResult = false;
            dismissWaitingDialog(false);
            if (!silentFail) {
                Toast.makeText(UserApplication.getInstance(), getResources().getString(R.string.load_fail), Toast.LENGTH_SHORT).show();
            }
            HashMap<String, Object> params = new HashMap<>();
            params.put("type", 1);
            params.put("reason", "2");
            params.put("model", String.valueOf(viewModel.getCurrentStyleId()));
            AnalyticsReporter.getInstance().trackEventWithParams("create_error", params);
        }

    }

    /**
     * Back is ignored while an HD upgrade runs; otherwise the view model's prompt is reset and
     * KEY_GEN_ACTIVITY_CLOSE is posted before the activity closes.
     */
    @Override
    public void onBackPressed() {
        if (isGenerating()) {
            return;
        }
        viewModel.resetPrompt();
        EventBus.getInstance().post("KEY_GEN_ACTIVITY_CLOSE");
        super.onBackPressed();
    }

    /**
     * Guard used by the buttons, the pager card clicks and back navigation; only the HD flow sets
     * the flag.
     */
    public boolean isGenerating() {
        return generating;
    }

}
