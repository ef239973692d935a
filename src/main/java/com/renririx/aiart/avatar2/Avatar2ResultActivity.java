/*
 * Shows the result flow for one avatar style. It reads the style details from the launching intent
 * and places a wait fragment, built from those details, in the container. It also decides what the
 * back button does: for a user who is not a member of the vip program, a style marked as paid gets
 * a locked bottom sheet instead of a plain exit. That sheet shows an auto-advancing banner of the
 * view model's image paths and can open a subscription page, whose result comes back through
 * onActivityResult. initViews must run first, because appConfig and viewModel are set only there.
 */
package com.renririx.aiart.avatar2;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.avatar2.adapter.BannerAdapter;
import com.renririx.aiart.avatar2.adapter.ScaleTransformer;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.Avatar2GenerateActivityBinding;
import com.renririx.aiart.subs.SubsOffActivity;
import com.renririx.aiart.subs.SubsWeek2Activity;
import com.renririx.aiart.subs.SubsYearActivity;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quadarel.analytics.AnalyticsReporter;
import quadarel.avatar2.ColorEntry;
import quadarel.bus.EventBus;
import com.blankj.utilcode.util.FragmentUtils;
import quadarel.model.UserConfigResponse;
import quadarel.prefs.AppPrefs;
import quadarel.util.AppIntents;

/**
 * The bottom sheet, the banner fields and autoScrollTask are linked. The fields are set when the
 * sheet opens, and they are set back to null by both sheet buttons. autoScrollTask stops
 * rescheduling itself once bannerPager is null.
 */
public class Avatar2ResultActivity extends BaseBindingActivity<Avatar2GenerateActivityBinding> {
    private final String logTag = Avatar2ResultActivity.class.getSimpleName();
    private Avatar2ViewModel viewModel;
    private int styleId;
    private String localMedia;
    private String styleDenoise = "50";
    private String customPrompt;
    /**
     * A value of 1 makes back press open the unlock sheet. Choosing unlock sets it to 0, so the
     * next back press exits normally.
     */
    private int isPay;
    private String styleName;
    private UserConfigResponse appConfig;
    /**
     * This is true only while the pager reports a drag. Auto-scroll checks it so it does not move
     * the page under the user's finger.
     */
    boolean userScrolling;
    /**
     * This is non-null only while the unlock sheet is open. refreshBannerData uses it to decide
     * whether there is anything to update.
     */
    BannerAdapter bannerAdapter;
    ViewPager bannerPager;

    @Override
    protected void initViews() {
        // appConfig is read here and reused by onActivityResult and the sheet's cancel button, so
        // those need initViews to have run.
        appConfig = AppPrefs.getUserConfig();
        // A screenshot setting of "0" sets FLAG_SECURE on the window. This blocks screenshots and
        // shows a blank preview in recent apps.
        if (TextUtils.equals("0", appConfig.getScreenshot())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The view model comes from ShareViewModelProvider rather than a per-activity store. The
        // paths and reward-video state read later come from that shared instance.
        viewModel = ShareViewModelProvider.get2(this, Avatar2ViewModel.class);
        isPay = getIntent().getIntExtra("INTENT_STYLE_ISPAY", 0);
        styleId = getIntent().getIntExtra("INTENT_STYLE_ID", 0);
        styleName = getIntent().getStringExtra("INTENT_STYLE_NAME");
        localMedia = getIntent().getStringExtra("INTENT_LOCAL_MEDIA");
        styleDenoise = getIntent().getStringExtra("INTENT_STYLE_DENOISE");
        customPrompt = getIntent().getStringExtra("INTENT_CUSTOM_PROMPT");
        LogUtils.d("AVATAR2", "mPrompt === " + customPrompt);
        LogUtils.d("AVATAR2", "mStyle === " + styleId);
        LogUtils.d("AVATAR2", "mLocalMedia === " + localMedia);
        HashMap<String, Object> map = new HashMap<>();
        map.put("model", styleName);
        AnalyticsReporter.getInstance().trackEventWithParams("Generate_Resultpage", map);
        // Every extra read above is forwarded unchanged to the wait fragment, which fills
        // R.id.container.
        FragmentUtils.add(getSupportFragmentManager(), Avatar2WaitFragment.newInstance(styleId, styleName, localMedia, isPay, styleDenoise, customPrompt), R.id.container);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 4 is the one passed to openSubscriptionPageForResult by the sheet's unlock
        // button.
        if (requestCode == 4) {
            LogUtils.d("AdManager", "requestCode = 4");
            // A further paywall opens only if the user is still not vip and the ad-close counter
            // matches. Which screen opens depends on the year-subscribe setting: "2", "1" or
            // anything else. Each screen gets its own click-location extra.
            if (!AppPrefs.getBoolean("key_vip", false)) {
                if (UserApplication.isAdCloseCountMatched()) {
                    if (TextUtils.equals(appConfig.getYearSubscribe(), "2")) {
                        Intent intent = new Intent(this, SubsWeek2Activity.class);
                        intent.putExtra("INTENT_CLICK_LOCATION", 54);
                        ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
                    } else if (TextUtils.equals(appConfig.getYearSubscribe(), "1")) {
                        Intent intent = new Intent(this, SubsYearActivity.class);
                        intent.putExtra("INTENT_CLICK_LOCATION", 32);
                        ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
                    } else {
                        Intent intent = new Intent(this, SubsOffActivity.class);
                        intent.putExtra("INTENT_CLICK_LOCATION", 6);
                        ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
                    }
                }
            }
            // This event is posted for every request-code-4 result, whether or not a paywall was
            // opened.
            EventBus.getInstance().post("KEY_FIRST_POP");
        }
    }

    @Override
    public void onBackPressed() {
        LogUtils.d("Avatar2ResultActivity", "isPay" + isPay);
        // While the view model reports a reward video showing, back press does nothing except the
        // final log line.
        if (!viewModel.isShowRewardVideo()) {
            if (!AppPrefs.getBoolean("key_vip", false)) {
                // Only a non-vip user on a paid style (isPay 1) sees the sheet. Other non-vip
                // users exit through the else branch, and vip users exit through the outer else.
                if (isPay == 1) {
                    // 底部弹窗
                    View view = LayoutInflater.from(this).inflate(R.layout.dialog_unlock_renririx, null);
                    final BottomSheetDialog dialog = new BottomSheetDialog(this, R.style.BottomSheetDialogStyle);
                    dialog.setContentView(view);
                    bannerPager = view.findViewById(R.id.banner_default);
                    // The banner always holds exactly three entries. Missing paths are padded with
                    // empty strings: two paths [p0, p1] become [p0, p1, ""], and one path becomes
                    // [p0, "", ""]. An empty path list makes get(0) throw.
                    List<ColorEntry> bannerList = new ArrayList<>();
                    List<String> styleImgList = viewModel.getPaths();
                    bannerList.add(new ColorEntry(styleImgList.get(0)));
                    if (styleImgList.size() > 2) {
                        bannerList.add(new ColorEntry(styleImgList.get(1)));
                        bannerList.add(new ColorEntry(styleImgList.get(2)));
                    } else if (styleImgList.size() > 1) {
                        bannerList.add(new ColorEntry(styleImgList.get(1)));
                        bannerList.add(new ColorEntry(""));
                    } else {
                        bannerList.add(new ColorEntry(""));
                        bannerList.add(new ColorEntry(""));
                    }
                    bannerAdapter = new BannerAdapter(this, bannerList);
                    bannerPager.setAdapter(bannerAdapter);
                    bannerPager.setOffscreenPageLimit(3);
                    // With three entries the pager starts at item 3000, far above zero. This gives
                    // many positions below the starting page.
                    bannerPager.setCurrentItem(bannerList.size() * 1000, false);
                    bannerPager.setPageTransformer(true, new ScaleTransformer());
                    bannerPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                        @Override
                        public void onPageScrolled(int i, float v, int i1) {

                        }

                        @Override
                        public void onPageSelected(int i) {

                        }

                        @Override
                        public void onPageScrollStateChanged(int i) {
                            // State 1 is ViewPager.SCROLL_STATE_DRAGGING. Settling and idle both
                            // clear the flag.
                            if (i == 1) {
                                userScrolling = true;
                            } else {
                                userScrolling = false;
                            }
                        }
                    });
                    // Touches on the top demo view are forwarded to the pager, so swiping there
                    // also moves the banner.
                    view.findViewById(R.id.top_demo).setOnTouchListener(new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return bannerPager.dispatchTouchEvent(event);
                        }
                    });
                    //设置每个页面显示的时间
                    //热门滚动无限自动播放
                    handler.postDelayed(autoScrollTask, 5000);
                    // 取消
                    view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // A pro-close setting of "1" asks for the no-pro interstitial before
                            // the activity finishes.
                            if (TextUtils.equals("1", appConfig.getProClose())) {
                                EventBus.getInstance().post("KEY_SHOW_NO_PRO_INTER");
                            }
                            // The banner fields are cleared so that autoScrollTask returns early
                            // and refreshBannerData stops touching the dismissed sheet.
                            bannerAdapter = null;
                            bannerPager = null;
                            handler.removeCallbacks(autoScrollTask);
                            dialog.dismiss();
                            finish();
                        }
                    });
                    view.findViewById(R.id.btn_unlock).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            isPay = 0;
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("type", styleName);
                            AnalyticsReporter.getInstance().trackEventWithParams("back_click", map);
                            bannerAdapter = null;
                            bannerPager = null;
                            handler.removeCallbacks(autoScrollTask);
                            dialog.dismiss();
                            LogUtils.d("Avatar2ResultActivity", "isPay" + isPay);
                            // This opens the subscription page with request code 4. The activity
                            // stays open, and onActivityResult handles the return.
                            AppIntents.openSubscriptionPageForResult(Avatar2ResultActivity.this, 4, 16, 2, styleName);
                        }
                    });
                    // Every state change, including dragging, settling, collapsed and hidden, is
                    // pushed back to STATE_EXPANDED. The sheet therefore stays fully open instead
                    // of being dragged down.
                    BottomSheetBehavior behavior = BottomSheetBehavior.from((View) view.getParent());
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
                    AnalyticsReporter.getInstance().trackEvent("back_show");
                    dialog.show();
                    // The window background is made transparent after show(), once the dialog
                    // window exists.
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("type", 2);
                    // A back_click event with type 2 is recorded as soon as the sheet is shown.
                    // Exits without the sheet record type 1.
                    AnalyticsReporter.getInstance().trackEventWithParams("back_click", map);
                } else {
                    UserConfigResponse conf = AppPrefs.getUserConfig();
                    int count = AppPrefs.getInt("no_pro_count", 0);
                    LogUtils.d(logTag, "noProCount " + count);
                    // getNoProUse is parsed with Integer.valueOf, which throws if the setting is
                    // not an integer string. With a setting of "3", a count of 4 posts the
                    // interstitial event and a count of 3 does not.
                    if (count > Integer.valueOf(conf.getNoProUse())) {
                        EventBus.getInstance().post("KEY_SHOW_NO_PRO_INTER");
                    }
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("type", 1);
                    AnalyticsReporter.getInstance().trackEventWithParams("back_click", map);
                    super.onBackPressed();
                }
                // This runs for both non-vip paths: after the sheet is shown, and after the normal
                // back handling.
                viewModel.notifyResult();
            } else {
                HashMap<String, Object> map = new HashMap<>();
                map.put("type", 1);
                AnalyticsReporter.getInstance().trackEventWithParams("back_click", map);
                super.onBackPressed();
            }
        }
        LogUtils.d("AVATAR2", "onBackPressed === " + styleId);
    }

    Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            // bannerPager is null once either sheet button has run, so the task ends without
            // posting again.
            if (bannerPager == null) {
                return;
            }
            // While the user drags, that tick is skipped but the task is still rescheduled, so
            // auto-scroll resumes after the drag ends.
            if (!userScrolling) {
                int currentItem = bannerPager.getCurrentItem();
                bannerPager.setCurrentItem(currentItem + 1);
            }
            //再次之后post延迟5000毫秒
            handler.postDelayed(this, 5000);
        }
    };

    @Override
    protected Avatar2GenerateActivityBinding createBinding() {
        return Avatar2GenerateActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * This rebuilds the same three-entry list as the sheet from the view model's current paths,
     * and updates the adapter only while the sheet's adapter is live. Like the sheet, it needs at
     * least one path.
     */
    public void refreshBannerData() {
        if (bannerAdapter != null) {
            List<ColorEntry> bannerList = new ArrayList<>();
            List<String> styleImgList = viewModel.getPaths();
            bannerList.add(new ColorEntry(styleImgList.get(0)));
            if (styleImgList.size() > 2) {
                bannerList.add(new ColorEntry(styleImgList.get(1)));
                bannerList.add(new ColorEntry(styleImgList.get(2)));
            } else if (styleImgList.size() > 1) {
                bannerList.add(new ColorEntry(styleImgList.get(1)));
                bannerList.add(new ColorEntry(""));
            } else {
                bannerList.add(new ColorEntry(""));
                bannerList.add(new ColorEntry(""));
            }
            bannerAdapter.updateData(bannerList);
        }
    }
}
