/*
 * Shows a paywall that offers weekly and yearly subscriptions and a one-time purchase, with a
 * looping, auto-advancing video carousel of benefits above the plan cards. initViews builds the
 * whole screen at once: it reads the stored user config to choose the default plan and the benefit
 * pages, resolves one product per plan from stored plan lists, prices each card, and wires the
 * buttons. Purchase and restore clicks go through BillingViewModel and open a single shared
 * LoadingDialog. Results come back as EventBus events that close the dialog, send analytics and
 * end the screen. selectedPlanType is the shared state: the card listeners write it, and
 * updateTabState, the buy button, the manage link and the success handler read it.
 */
package com.renririx.aiart.subs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.SubsThreeActivityBinding;
import com.renririx.aiart.subs.adapter.VideoAdapter;
import com.renririx.aiart.subs.dailog.LoadingDialog;
import com.renririx.aiart.welcome.BrowserActivity;
import com.renririx.rabbit.billing.BillingManager;
import com.renririx.rabbit.billing.BillingViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quadarel.analytics.AnalyticsReporter;
import quadarel.analytics2.Analytics;
import quadarel.billing.PreciseMath;
import quadarel.bus.EventBus;
import quadarel.bus.EventListener;
import quadarel.events.BooleanHolder;
import quadarel.events.StringHolder;
import quadarel.events.ToggleState;
import quadarel.model.BillingProduct;
import quadarel.model.PlanList;
import quadarel.model.UserConfigResponse;
import quadarel.prefs.AppPrefs;
import quadarel.model.VideoItem;

/**
 * The constants below are also sent as the "type" analytics value, so 1, 2 and 3 in reports mean
 * one-time, weekly and yearly.
 */
public class SubsThreeActivity extends BaseBindingActivity<SubsThreeActivityBinding> {
    private static final int TYPE_CONSUME = 1;
    private static final int TYPE_WEEKLY = 2;
    private static final int TYPE_YEARLY = 3;
    /**
     * Set again in initViews from the recommend_purchase config. Yearly stays the default unless
     * that config is "1".
     */
    private int selectedPlanType = TYPE_YEARLY;
    /**
     * Set by the pager's scroll-state callback and read by autoScrollTask, so the carousel does
     * not advance while a finger is dragging it.
     */
    boolean userScrolling;
    private CustomTabsIntent customTabsIntent;
    private BillingViewModel billingViewModel;

    /**
     * Both flags start false. They become true only when the store reports a free trial period of
     * exactly "P3D" (an ISO 8601 three-day period) for that plan. updateTabState reads them to
     * choose the button label.
     */
    private boolean weeklyHasTrial;
    private boolean yearlyHasTrial;
    private UserConfigResponse userSettings;
    /**
     * Only one dialog at a time. Null means none is showing. Each creator sets a dismiss listener
     * that nulls this field, so the next purchase or restore can create a fresh dialog.
     */
    private LoadingDialog loadingDialog;
    /**
     * Overwritten in initViews by the intent extra, whose own default is 2. It is sent with every
     * analytics event and picks which counter supplies "pagetime" on success.
     */
    private int clickLocation = 1;
    private String modelName = "";
    BillingProduct weeklyPlan;
    BillingProduct yearlyPlan;
    BillingProduct consumePlan;
    /**
     * Redraws the three plan cards from selectedPlanType: it marks one card as selected, colours
     * its description gold and the others white, and sets the button text. Call it again after any
     * change to selectedPlanType or to the trial flags.
     */
    private void updateTabState() {
        if (selectedPlanType == TYPE_WEEKLY) {
            binding.layoutWeek.setSelected(true);
            binding.layoutYear.setSelected(false);
            binding.layoutLife.setSelected(false);
            // For example, a yearly plan with trialYearly true shows the free-trial label, and the
            // same plan with the flag false shows the plain continue label.
            if(weeklyHasTrial) {
                binding.btnInappTxt.setText(R.string.freetrial);
            } else binding.btnInappTxt.setText(R.string.continue_10);
            binding.txtCancel.setVisibility(View.VISIBLE);

            binding.txtDesWeek.setTextColor(getResources().getColor(R.color.theme_gold));
            binding.txtDesYear.setTextColor(getResources().getColor(R.color.white));
            binding.txtDesLife.setTextColor(getResources().getColor(R.color.white));

        } else if (selectedPlanType == TYPE_CONSUME) {
            // The one-time purchase never shows the free-trial label, because no trial flag is
            // computed for it.
            binding.layoutWeek.setSelected(false);
            binding.layoutYear.setSelected(false);
            binding.layoutLife.setSelected(true);
            binding.btnInappTxt.setText(R.string.continue_10);
            // The manage-subscription link is hidden here, because a one-time purchase has no
            // subscription to manage. INVISIBLE rather than GONE keeps its space, so the layout
            // does not shift when switching cards.
            binding.txtCancel.setVisibility(View.INVISIBLE);


            binding.txtDesWeek.setTextColor(getResources().getColor(R.color.white));
            binding.txtDesYear.setTextColor(getResources().getColor(R.color.white));
            binding.txtDesLife.setTextColor(getResources().getColor(R.color.theme_gold));


        } else if (selectedPlanType == TYPE_YEARLY) {

            binding.layoutWeek.setSelected(false);
            binding.layoutYear.setSelected(true);
            binding.layoutLife.setSelected(false);
            if(yearlyHasTrial) {
                binding.btnInappTxt.setText(R.string.freetrial);
            } else binding.btnInappTxt.setText(R.string.continue_10);
            binding.txtCancel.setVisibility(View.VISIBLE);
            binding.txtDesWeek.setTextColor(getResources().getColor(R.color.white));
            binding.txtDesYear.setTextColor(getResources().getColor(R.color.theme_gold));
            binding.txtDesLife.setTextColor(getResources().getColor(R.color.white));

        }
    }

    @Override
    protected SubsThreeActivityBinding createBinding() {
        return SubsThreeActivityBinding.inflate(getLayoutInflater());
    }
    /**
     * Plays the slide-down exit animation after every finish, including the close button and the
     * end of a purchase.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    ObjectAnimator fadeAnimator;
    @Override
    protected void initViews() {
        // Reads the user config first, because the default plan, the optional chat page, the
        // close-button delay and the plan variant choice all depend on it.
        userSettings = AppPrefs.getUserConfig();
        String recommend_purchase = userSettings.getRecommend_purchase();
        // A recommendation of "1" makes weekly the preselected plan and shows its badge. Any other
        // value, including null, keeps yearly with the savings badge.
        if(TextUtils.equals(recommend_purchase,"1")){
            selectedPlanType = TYPE_WEEKLY;
            binding.imgSpecialWeek.setVisibility(View.VISIBLE);
            binding.imgSaveYear.setVisibility(View.INVISIBLE);
        } else {
            selectedPlanType = TYPE_YEARLY;
            binding.imgSpecialWeek.setVisibility(View.INVISIBLE);
            binding.imgSaveYear.setVisibility(View.VISIBLE);
        }
        // Without the extra, location is 2, which shares the start-screen counter with location 1
        // in the success analytics.
        clickLocation = getIntent().getIntExtra("INTENT_CLICK_LOCATION",2);
        // This is null when the caller passes no model name, and the analytics maps then carry a
        // null "model".
        modelName = getIntent().getStringExtra("INTENT_MODEL_NAME");
        LogUtils.d("PAY","location========"+clickLocation);
        HashMap<String,Object> paramsCate = new HashMap<>();
        paramsCate.put("location", clickLocation);
        paramsCate.put("model", modelName);
        AnalyticsReporter.getInstance().trackEventWithParams("Pay_Show",paramsCate);
        // The carousel has four fixed benefit pages. A fifth chat page is added only when the
        // config's free-chat value is non-zero, and the indicator count follows the final list
        // size.
        List<VideoItem> items = new ArrayList<>();
        VideoItem item = new VideoItem();
        item.setVideoRes(R.raw.limit);
        item.setIconRes(R.drawable.ic_subs_limit);
        item.setTitleRes(R.string.no_limits);
        items.add(item);

        VideoItem item1 = new VideoItem();
        item1.setVideoRes(R.raw.faset);
        item1.setIconRes(R.drawable.ic_subs_fast);
        item1.setTitleRes(R.string.faster);
        items.add(item1);

        VideoItem item2 = new VideoItem();
        item2.setVideoRes(R.raw.hd);
        item2.setIconRes(R.drawable.ic_subs_hd);
        item2.setTitleRes(R.string.hd_download);
        items.add(item2);

        VideoItem item3 = new VideoItem();
        item3.setVideoRes(R.raw.no_ads);
        item3.setIconRes(R.drawable.ic_subs_ads);
        item3.setTitleRes(R.string.no_ads);
        items.add(item3);
        if(userSettings.getPurchase_Free_Chat() != 0){
            VideoItem item4 = new VideoItem();
            item4.setVideoRes(R.raw.chat);
            item4.setIconRes(R.drawable.ic_subs_chat);
            item4.setTitleRes(R.string.free_chat);
            items.add(item4);
        }
        VideoAdapter adapter = new VideoAdapter(this, items);
        binding.magicIndicator.setCount(items.size());
        binding.videoPager.setAdapter(adapter);
        // The callbacks below drive the carousel. Page selection syncs the indicator, icon and
        // title and switches which video plays. Scroll state gates auto-advance.
        binding.videoPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The pager position can go past the list size, so it is wrapped onto an item
                // index. With five items, position 7 maps to index 2.
                int count_size = position % items.size();
                binding.magicIndicator.updateSelection(count_size);
                binding.imgIcon.setImageResource(items.get(count_size).getIconRes());
                binding.txtTitle.setText(items.get(count_size).getTitleRes());

                // Pages are found by a view tag equal to their pager position. A page with no such
                // view is skipped. The selected page's video starts and is drawn as a media
                // overlay, while both neighbours are paused, rewound to the start and taken out of
                // the overlay, so only one video plays at a time.
                View container = binding.videoPager.findViewWithTag(position);
                if (container != null) {
                    VideoView videoView = container.findViewById(R.id.video_view);
                    if (videoView != null) {
                        videoView.start();
                        videoView.setZOrderMediaOverlay(true);
                    }
                }
                View container1 = binding.videoPager.findViewWithTag(position+1);
                if (container1 != null) {
                    VideoView videoView = container1.findViewById(R.id.video_view);
                    if (videoView != null) {
                        videoView.pause();
                        videoView.seekTo(0);
                        videoView.setZOrderMediaOverlay(false);
                    }
                }
                View container2 = binding.videoPager.findViewWithTag(position - 1);
                if (container2 != null) {
                    VideoView videoView = container2.findViewById(R.id.video_view);
                    if (videoView != null) {
                        videoView.pause();
                        videoView.seekTo(0);
                        videoView.setZOrderMediaOverlay(false);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 1 is ViewPager's dragging state. Settling and idle both clear the flag, so
                // auto-advance resumes as soon as the finger lifts.
                if (state == 1) {
                    // User is scrolling
                    userScrolling = true;

                } else {
                    userScrolling = false;
                }
            }
        });

        // The first video is started one second after setup, once the pager has had time to create
        // its page views. The first auto-advance is then scheduled for four seconds later, so the
        // first page change lands five seconds after setup, matching the later period.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                View container = binding.videoPager.findViewWithTag(0);
                if (container != null) {
                    VideoView videoView = container.findViewById(R.id.video_view);
                    if (videoView != null) {
                        videoView.start();
                    }
                }
                handler.postDelayed(autoScrollTask, 5000 - 1000);
            }
        },1000);
        // The icon and title for the first item are set directly here, because no page change has
        // happened yet to fill them.
        binding.imgIcon.setImageResource(items.get(0).getIconRes());
        binding.txtTitle.setText(items.get(0).getTitleRes());
        customTabsIntent = new CustomTabsIntent.Builder().build();

        binding.btnInapp.setEnabled(true);
        binding.btnInapp.startAnim();
        binding.btnInapp.setBackgroundResource(R.drawable.rectangle_1);

        // Builds the footer as two clickable links separated by " | ". Each link opens
        // BrowserActivity with its page address in the "URL" extra.
        SpanUtils.with(binding.txtBottom)
                .append(getString(R.string.privacy))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(SubsThreeActivity.this,BrowserActivity.class);
                        intent.putExtra("URL","https://vendor.example/policy.html");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#99ffffff")); // 设置颜色
                        ds.bgColor = Color.parseColor("#00000000");
                        ds.setUnderlineText(true);
                    }
                })
                .append(" ").append("|").append(" ")
                .append(getString(R.string.terms))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(SubsThreeActivity.this,BrowserActivity.class);
                        intent.putExtra("URL","https://vendor.example/terms.html");
                        startActivity(intent);
                    }
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#99ffffff")); // 设置颜色
                        ds.bgColor = Color.parseColor("#00000000");
                        ds.setUnderlineText(true);
                    }
                })
                .create();

        // The view model comes from the application-wide provider, so billing state is shared
        // beyond this screen. It must be assigned before the pricing code below, which queries it.
        billingViewModel = UserApplication.getInstance().getViewModelProvider().get(BillingViewModel.class);

        // When the config's pay-close flag is "1", the close button only fades in (alpha 0 to 1
        // over 500 ms) after a 3-second delay. It becomes visible when the fade starts. Any other
        // value shows it at once at full opacity.
        if(userSettings.getPayClose().equals("1")) {
                fadeAnimator = ObjectAnimator.ofFloat(binding.imgClose, "alpha", 0f, 1f);
                fadeAnimator.setStartDelay(3000);
                fadeAnimator.setDuration(500); // 动画持续时间
            fadeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    binding.imgClose.setVisibility(View.VISIBLE);
                }
            });
                fadeAnimator.start();

        } else {
            binding.imgClose.setAlpha(1f);
            binding.imgClose.setVisibility(View.VISIBLE);
        }
        // Picks one weekly and one yearly product from the stored subscription list. The config's
        // weekly value 0, 1 or 2 selects the product typed D, E or F, and its yearly value 1 or 2
        // selects H or I. If several products match, the last one wins. If none match, the plan
        // stays null and its card keeps the layout's default text.
        PlanList plans = AppPrefs.getSbus();
        int weeknumber = userSettings.getWeekSubscribe();
        int yearPurchse = userSettings.getYearPurchse();
        for (BillingProduct product : plans.getProducts()) {
            if(product.getType() == BillingManager.RESULT_CODE_D && weeknumber == 0) {
                weeklyPlan = product;
            }else if(product.getType() == BillingManager.RESULT_CODE_E && weeknumber == 1) {
                weeklyPlan = product;
            }  else  if(product.getType() == BillingManager.RESULT_CODE_F && weeknumber == 2) {
                weeklyPlan = product;
            } else if(product.getType() == BillingManager.RESULT_CODE_H && yearPurchse == 1) {
                yearlyPlan = product;
            }else  if(product.getType() == BillingManager.RESULT_CODE_I && yearPurchse == 2) {
                yearlyPlan = product;
            }
        }
        binding.txtContentWeek.setVisibility(View.VISIBLE);
        binding.txtDesWeek.setVisibility(View.VISIBLE);
        // Pixel size for the "then" prefix in trial descriptions. It is passed to SpanUtils with
        // isSp false, so it is applied as pixels.
        int dimension = getResources().getDimensionPixelSize(R.dimen.sp_16);
        LogUtils.i("sp:"+dimension);
        if(weeklyPlan!=null){
            weeklyHasTrial = false;
            // The fallback price is the configured currency symbol joined to the price formatted
            // by PreciseMath, put in place of the placeholder price in the string resource. For
            // example, a "€" symbol and "4.99" give "€4.99".
            String priceStr =  getString(R.string.subs_week).replace("$3.49", String.format("%s%s", weeklyPlan.getCurrencySymbol(),PreciseMath.formatTwoDecimals(String.valueOf(weeklyPlan.getPrice()))));
            // When the store can sell the product and has SkuDetails for its first channel, the
            // store's localized price string replaces the fallback and the trial flag is read.
            // Without SkuDetails the fallback stays and the trial flag stays false.
            if(billingViewModel.isPurchasable(weeklyPlan)) {
                SkuDetails skuDetails = billingViewModel.getSkuDetails(weeklyPlan.getChannels().get(0));
                if( skuDetails != null) {
                    weeklyHasTrial = TextUtils.equals(skuDetails.getFreeTrialPeriod(),"P3D");
                    priceStr = getString(R.string.subs_week).replace("$3.49", skuDetails.getPrice());
                } else {
                    priceStr =  getString(R.string.subs_week).replace("$3.49", String.format("%s%s", weeklyPlan.getCurrencySymbol(),PreciseMath.formatTwoDecimals(String.valueOf(weeklyPlan.getPrice()))));
                }
            }
            // With a trial, the card reads as the free-days label followed by "then <price>".
            // Otherwise it shows the weekly access label and the price alone.
            if(weeklyHasTrial){
                binding.txtContentWeek.setText(R.string.days_free);
                SpanUtils.with(binding.txtDesWeek)
                        .append(getString(R.string.subs_then)).setFontSize(dimension, false).append(" ")
                        .append(priceStr)
                        .create();
            }else{
                binding.txtContentWeek.setText(R.string.weekly_access);

                SpanUtils.with(binding.txtDesWeek)
                        .append(priceStr).create();
            }
            // Bonus credits appear as a "+N" badge only when positive. For example, 100 shows
            // "+100", and 0 or a negative value hides the badge with GONE.
            if (weeklyPlan.getExtraGold() > 0) {
                binding.layoutGoldWeek.setVisibility(View.VISIBLE);
                binding.txtGoldWeek.setText("+" + weeklyPlan.getExtraGold());
            } else {
                binding.layoutGoldWeek.setVisibility(View.GONE);
            }
        }
        // The yearly card is priced the same way as the weekly one: the configured price is the
        // fallback, the store price and trial check apply when SkuDetails exist, and the same
        // rules decide the trial layout and the credits badge.
        if(yearlyPlan!=null){
            yearlyHasTrial = false;
            String priceStr =  getString(R.string.subs_year).replace("$19.99", String.format("%s%s", yearlyPlan.getCurrencySymbol(),PreciseMath.formatTwoDecimals(String.valueOf(yearlyPlan.getPrice()))));
            String priceStr1 =  getString(R.string.subs_year_1).replace("$239.52", billingViewModel.formatProductPrice(yearlyPlan));
            if(billingViewModel.isPurchasable(yearlyPlan)) {
                SkuDetails skuDetails = billingViewModel.getSkuDetails(yearlyPlan.getChannels().get(0));
                if( skuDetails != null) {
                    yearlyHasTrial = TextUtils.equals(skuDetails.getFreeTrialPeriod(),"P3D");
                    priceStr = getString(R.string.subs_year).replace("$19.99", skuDetails.getPrice());

                } else {
                    priceStr =  getString(R.string.subs_year).replace("$19.99", String.format("%s%s", yearlyPlan.getCurrencySymbol(),PreciseMath.formatTwoDecimals(String.valueOf(yearlyPlan.getPrice()))));

                }
            }
            if(yearlyHasTrial){
                binding.txtContentYear.setText(R.string.days_free);
                SpanUtils.with(binding.txtDesYear)
                        .append(getString(R.string.subs_then)).setFontSize(dimension, false).append(" ")
                        .append(priceStr)
                        .create();

            } else {
                binding.txtContentYear.setText(R.string.year_access);
                SpanUtils.with(binding.txtDesYear)
                        .append(priceStr).create();
            }

            if (yearlyPlan.getExtraGold() > 0) {
                binding.layoutGoldYear.setVisibility(View.VISIBLE);
                binding.txtGoldYear.setText("+" + yearlyPlan.getExtraGold());
            } else {
                binding.layoutGoldYear.setVisibility(View.GONE);
            }
        }

        // The one-time product comes from a separate stored list. The config's lifetime value 0, 1
        // or 2 selects type A, B or C, and again the last match wins.
        PlanList plans1 = AppPrefs.getLife();
        int lifeCount = userSettings.getLifetimePurchase();
        for (BillingProduct product : plans1.getProducts()) {
            if(product.getType() == BillingManager.RESULT_CODE_A && lifeCount== 0) {
                consumePlan = product;
            }else if(product.getType() == BillingManager.RESULT_CODE_B && lifeCount== 1) {
                consumePlan = product;
            }  else  if(product.getType() == BillingManager.RESULT_CODE_C && lifeCount== 2) {
                consumePlan = product;
            }
        }

        binding.txtContentLife.setVisibility(View.VISIBLE);
        binding.txtDesLife.setVisibility(View.VISIBLE);
        // The one-time card gets a plain price text with no trial handling, since only the
        // subscriptions have trial flags.
        if(consumePlan!=null){
            String priceStr =  getString(R.string.subs_life).replace("$24.99", String.format("%s%s", consumePlan.getCurrencySymbol(),PreciseMath.formatTwoDecimals(String.valueOf(consumePlan.getPrice()))));
            if(billingViewModel.isPurchasable(consumePlan)) {
                SkuDetails skuDetails = billingViewModel.getSkuDetails(consumePlan.getChannels().get(0));
                if( skuDetails != null) {
                    priceStr = getString(R.string.subs_life).replace("$24.99", skuDetails.getPrice());
                } else {
                    priceStr =  getString(R.string.subs_life).replace("$24.99", String.format("%s%s", consumePlan.getCurrencySymbol(),PreciseMath.formatTwoDecimals(String.valueOf(consumePlan.getPrice()))));
                }

            }
            binding.txtDesLife.setText(priceStr);
            if (consumePlan.getExtraGold() > 0) {
                binding.layoutGoldLife.setVisibility(View.VISIBLE);
                binding.txtGoldLife.setText("+" + consumePlan.getExtraGold());
            } else {
                binding.layoutGoldLife.setVisibility(View.GONE);
            }
        }

        // This must run after all three cards are priced, because it reads both trial flags to
        // label the button.
        updateTabState();
        String flag = AppPrefs.getAppConfig().getSubscriptionInformation();
        // The scrolling movement method is set whether or not the text is shown, so long
        // subscription terms scroll inside their own view.
        binding.txtSubscriptio.setMovementMethod(ScrollingMovementMethod.getInstance());
        // When the app config's subscription-information flag is "1", the terms text is shown and
        // the plan block gets the smaller bottom margin. Otherwise the text is removed and the
        // larger margin fills the gap.
        if(TextUtils.equals(flag, "1")) {
            binding.txtSubscriptio.setVisibility(View.VISIBLE);
            int dimensionPixelSize = getResources().getDimensionPixelOffset(R.dimen.dp_20_h);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutSub.getLayoutParams();
            layoutParams.bottomMargin = dimensionPixelSize;
            binding.layoutSub.setLayoutParams(layoutParams);
        } else {
            binding.txtSubscriptio.setVisibility(View.GONE);
           int dimensionPixelSize = getResources().getDimensionPixelOffset(R.dimen.dp_28_h);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutSub.getLayoutParams();
            layoutParams.bottomMargin = dimensionPixelSize;
            binding.layoutSub.setLayoutParams(layoutParams);
        }
        // Each card only records the chosen plan and redraws. Nothing is bought until the main
        // button is pressed.
        binding.layoutWeek.setOnClickListener(v -> {
            selectedPlanType = TYPE_WEEKLY;
            updateTabState();
        });

        binding.layoutYear.setOnClickListener(v -> {
            selectedPlanType = TYPE_YEARLY;
            updateTabState();
        });

        binding.layoutLife1.setOnClickListener(v -> {
            selectedPlanType = TYPE_CONSUME;
            updateTabState();
        });



        // Logs the click first, then tries to buy the selected plan with its first channel.
        // Nothing else happens if the selected plan resolved to null or the store check fails. The
        // loading dialog appears only after startPurchase is called and no dialog already exists,
        // so repeated taps do not stack dialogs.
        binding.btnInapp.setOnClickListener(v -> {
            HashMap<String,Object> clickParams = new HashMap<>();
            clickParams.put("type", selectedPlanType);
            clickParams.put("location", clickLocation);
            clickParams.put("model", modelName);
            AnalyticsReporter.getInstance().trackEventWithParams("Pay_Click",clickParams);
            if(selectedPlanType==TYPE_WEEKLY && weeklyPlan != null){
                if(billingViewModel.checkStoreAvailable(this,weeklyPlan)){
                    billingViewModel.startPurchase(this,
                            weeklyPlan.getChannels().get(0),
                            false,clickLocation, 11,"-1","");
                    if(loadingDialog == null)
                    {
                        loadingDialog = new LoadingDialog();
                        // The dismiss listener nulls the shared field however the dialog closes,
                        // so a stale reference never blocks the next purchase.
                        loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                loadingDialog = null;
                            }
                        });
                        loadingDialog.showLoading(this);
                    }
                }
            }
            else if(selectedPlanType==TYPE_CONSUME && consumePlan != null){
                if(billingViewModel.checkStoreAvailable(this,consumePlan)) {
                    billingViewModel.startPurchase(this,
                            consumePlan.getChannels().get(0),
                            false, clickLocation, 22,"-1","");
                    if(loadingDialog == null)
                    {
                        loadingDialog = new LoadingDialog();
                        loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                loadingDialog = null;
                            }
                        });
                        loadingDialog.showLoading(this);
                    }
                }

            } else if(selectedPlanType==TYPE_YEARLY && yearlyPlan != null){
                if(billingViewModel.checkStoreAvailable(this,yearlyPlan)) {
                    billingViewModel.startPurchase(this,
                            yearlyPlan.getChannels().get(0),
                            false, clickLocation, 22,"-1","");

                    if(loadingDialog == null)
                    {
                        loadingDialog = new LoadingDialog();
                        loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                loadingDialog = null;
                            }
                        });
                        loadingDialog.showLoading(this);
                    }
                }
            }

        });

        // Closing hides any pending loading dialog, logs the close, increments the stored
        // normal-paywall counter, and leaves through the animated finish.
        binding.imgClose.setOnClickListener(v -> {
            if(loadingDialog != null) {
                loadingDialog.hideLoading();
                loadingDialog = null;
            }
            HashMap<String,Object> closeParams = new HashMap<>();
            closeParams.put("location", clickLocation);
            closeParams.put("model", modelName);
            AnalyticsReporter.getInstance().trackEventWithParams("Pay_Close",closeParams);
            AppPrefs.addNormalSubsCount();
            finish();
        });

        // Restore shows the shared dialog (unless one is already open) and hides it in the
        // completion callback. Purchases found by the restore are reported through the view model,
        // not handled here.
        binding.txtRestore.setOnClickListener(v -> {
            AnalyticsReporter.getInstance().trackEvent("restore_click");
            if(loadingDialog == null)
            {
                loadingDialog = new LoadingDialog();
                loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        loadingDialog = null;
                    }
                });
                loadingDialog.showLoading(this);
            }
            billingViewModel.restorePurchases(new Runnable() {
                @Override
                public void run() {
                    if(loadingDialog != null) {
                        loadingDialog.hideLoading();
                        loadingDialog = null;
                    }
                }
            },clickLocation);

        });

        // Opens subscription management for the selected subscription. The store SKU is passed
        // when SkuDetails exist, and an empty string otherwise. Nothing happens when the one-time
        // purchase is selected or the selected plan is null.
        binding.txtCancel.setOnClickListener(v -> {
            if(selectedPlanType == TYPE_WEEKLY && weeklyPlan != null){
                if(billingViewModel.isPurchasable(weeklyPlan)) {
                    SkuDetails skuDetails = billingViewModel.getSkuDetails(weeklyPlan.getChannels().get(0));
                    if( skuDetails != null) {
                        billingViewModel.openSubscriptionManage(this,skuDetails.getSku());
                    } else {
                        billingViewModel.openSubscriptionManage(this,"");
                    }
                } else {
                    billingViewModel.openSubscriptionManage(this,"");
                }

            } else if(selectedPlanType == TYPE_YEARLY && yearlyPlan != null)
            {
                if(billingViewModel.isPurchasable(yearlyPlan)) {
                    SkuDetails skuDetails = billingViewModel.getSkuDetails(yearlyPlan.getChannels().get(0));
                    if( skuDetails != null) {
                        billingViewModel.openSubscriptionManage(this,skuDetails.getSku());

                    } else {
                        billingViewModel.openSubscriptionManage(this,"");
                    }
                } else {
                    billingViewModel.openSubscriptionManage(this,"");
                }

            }
        });
        // ToggleState marks a completed purchase flow. The dialog is always closed. When isEnabled
        // is true, the screen ends at once. Otherwise the success analytics are sent first and
        // then the screen ends.
        EventBus.getInstance().observe(this, ToggleState.class, ToggleState.class,
                new EventListener<ToggleState>() {
                    @Override
                    public void onEvent(ToggleState payChage) {
                        if(loadingDialog != null) {
                            loadingDialog.hideLoading();
                            loadingDialog = null;
                        }

                        if(payChage.isEnabled()) {
                            finishWithSuccess();
                        } else {
                            // The "Pay_Success" payload gets the selected plan's price formatted
                            // by PreciseMath, and a separate "Credits_get" event carries that
                            // plan's bonus credits.
                            HashMap<String,Object> paramsCate = new HashMap<>();
                            paramsCate.put("location", clickLocation);
                            paramsCate.put("model", modelName);
                            paramsCate.put("type", selectedPlanType);

                            HashMap<String,Object> params = new HashMap<>();
                            if(selectedPlanType == TYPE_WEEKLY) {
                                paramsCate.put("value", PreciseMath.formatTwoDecimals(String.valueOf(weeklyPlan.getPrice())));
                                params.put("credits", weeklyPlan.getExtraGold());
                                params.put("from", 1);//1-weekly，2-yearly， 3- lifetime
                                AnalyticsReporter.getInstance().trackEventWithParams("Credits_get",params);
                            } else if(selectedPlanType == TYPE_YEARLY) {
                                paramsCate.put("value", PreciseMath.formatTwoDecimals(String.valueOf(yearlyPlan.getPrice())));
                                params.put("credits", yearlyPlan.getExtraGold());
                                params.put("from", 2);//1-weekly，2-yearly， 3- lifetime
                                AnalyticsReporter.getInstance().trackEventWithParams("Credits_get",params);
                            } else {
                                paramsCate.put("value", PreciseMath.formatTwoDecimals(String.valueOf(consumePlan.getPrice())));
                                params.put("credits", consumePlan.getExtraGold());
                                params.put("from", 3);//1-weekly，2-yearly， 3- lifetime
                                AnalyticsReporter.getInstance().trackEventWithParams("Credits_get",params);
                            }
                            paramsCate.put("currency","USD");
                            paramsCate.put("days", AnalyticsReporter.getActiveDay());
                            paramsCate.put("opentime", AnalyticsReporter.getInstance().getStartCount());
                            // Both usage counters default to 1 when no value is stored.
                            paramsCate.put("generatetime", AppPrefs.getInt("key_total_count",1));
                            paramsCate.put("avatarstime", AppPrefs.getInt("key_avatar_count",1));
                            // Each group of locations has its own paywall-view counter. The
                            // counter is read into "pagetime" and then reset, so the next report
                            // counts from zero. Locations other than 1, 2, 3, 4 and 7 send no
                            // "pagetime" and reset nothing.
                            if(clickLocation == 1 || clickLocation == 2) {
                                paramsCate.put("pagetime",AppPrefs.getStartSubs());
                                AppPrefs.resetStartSubs();
                            } else if(clickLocation == 3) {
                                paramsCate.put("pagetime",AppPrefs.getIconSubsCount());
                                AppPrefs.resetIconSubs();
                            } else if(clickLocation == 4) {
                                paramsCate.put("pagetime",AppPrefs.getInappSubsCount());
                                AppPrefs.resetInappSubs();
                            } else if(clickLocation == 7) {
                                paramsCate.put("pagetime",AppPrefs.getProSubs());
                                AppPrefs.resetProSubs();
                            }
                            AnalyticsReporter.getInstance().trackEventWithParams("Pay_Success",paramsCate);
                            // A second analytics channel gets the price rounded by PreciseMath
                            // under an event name chosen by plan type.
                            HashMap<String,Object> param = new HashMap<>();
                            param.put("currency","USD");
                            if(selectedPlanType == TYPE_WEEKLY) {
                                param.put("value", PreciseMath.roundString(String.valueOf(weeklyPlan.getPrice())));
                                Analytics.getInstance().logEvent(UserApplication.getInstance(),"purchase_vip",null,param);
                            } else if(selectedPlanType == TYPE_YEARLY) {
                                param.put("value", PreciseMath.roundString(String.valueOf(yearlyPlan.getPrice())));
                                Analytics.getInstance().logEvent(UserApplication.getInstance(),"purchase_vip_year",null,param);
                            } else {
                                param.put("value", PreciseMath.roundString(String.valueOf(consumePlan.getPrice())));
                                Analytics.getInstance().logEvent(UserApplication.getInstance(),"purchase_consume",null,param);
                            }
                            finishWithSuccess();
                        }
                    }
                });
        // A purchase failure only logs its reason. It leaves the loading dialog and the screen as
        // they are.
        EventBus.getInstance().observe(this, StringHolder.class, StringHolder.class,
                new EventListener<StringHolder>() {
                    @Override
                    public void onEvent(StringHolder event) {
                        HashMap<String,Object> params = new HashMap<>();
                        params.put("location",clickLocation);
                        params.put("model",modelName);
                        params.put("fail_reason",event.getValue());
                        AnalyticsReporter.getInstance().trackEventWithParams("Pay_fail",params);
                    }
                });
        // A false value closes the loading dialog so the user can try again. A true value changes
        // nothing here.
        EventBus.getInstance().observe(this, BooleanHolder.class, BooleanHolder.class,
                new EventListener<BooleanHolder>() {
                    @Override
                    public void onEvent(BooleanHolder event) {
                        if(!event.getValue())
                        {
                            if(loadingDialog != null) {
                                loadingDialog.hideLoading();
                                loadingDialog = null;
                            }
                        }
                    }
                });

    }



    /**
     * Advances the carousel by one page unless the user is dragging, then reschedules itself every
     * five seconds. It stops rescheduling only once binding or the pager is null. Because pages
     * wrap by index, the count keeps rising while the content loops.
     */
    Runnable autoScrollTask = new Runnable() {
        @Override
        public void run() {
            if (binding != null && binding.videoPager != null) {
                if (!userScrolling) {
                    // Only auto-scroll if user is not scrolling
                    int currentItem = binding.videoPager.getCurrentItem();
                    binding.videoPager.setCurrentItem(currentItem + 1);
                }
                handler.postDelayed(this, 5000); // Repeat every 5 seconds
            }

        }
    };
    /**
     * Stops the buy button's animation and tears down the close-button fade. Listeners are removed
     * before cancel so that no callback from the cancel runs during release.
     */
    @Override
    protected void onRelease() {
        super.onRelease();
        binding.btnInapp.stopAnim();
        if(fadeAnimator!= null) {
            fadeAnimator.removeAllUpdateListeners();
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
        }
    }

    /**
     * Because this is overridden without calling super, the system back action does nothing. The
     * close button is the only way out besides a purchase.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置状态栏透明
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }
    /**
     * Refreshes billing each time the screen returns to the front, for example after the store's
     * purchase or management screen. The null check covers the time before initViews assigns the
     * view model.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (billingViewModel != null) {
            billingViewModel.refresh();
        }
    }
}
