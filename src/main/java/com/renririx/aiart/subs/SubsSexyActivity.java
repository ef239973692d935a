/*
 * Shows a paywall offering a weekly subscription and a lifetime purchase over a looping background
 * video. It logs analytics, and it fills each plan's price text from saved product lists and store
 * details. The two plan rows set `selectedPlan`, which `updatePlanSelection` shows on screen and
 * which the buy button reads to choose the product to purchase. Purchase outcomes come back as bus
 * events. These events close the loading dialog, report success or failure with counters, and
 * finish the screen, so `weeklyProduct`, `consumeProduct`, `payLocation` and `loadingDialog` are
 * shared between setup and these callbacks.
 */
package com.renririx.aiart.subs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.SubsSexActivityBinding;
import com.renririx.aiart.subs.dailog.LoadingDialog;
import com.renririx.aiart.welcome.BrowserActivity;
import com.renririx.rabbit.billing.BillingManager;
import com.renririx.rabbit.billing.BillingViewModel;

import java.util.HashMap;

import quadarel.analytics.AnalyticsReporter;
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
import quadarel.analytics2.Analytics;

public class SubsSexyActivity extends BaseBindingActivity<SubsSexActivityBinding> {
    /**
     * The two plan codes are also sent as the "type" analytics value, so changing them changes
     * reported data.
     */
    private static final int PLAN_CONSUME = 1;
    private static final int PLAN_VIP = 2;
    /**
     * Starts on the lifetime plan, so the screen opens with the lifetime row selected until the
     * weekly row is tapped.
     */
    private int selectedPlan = PLAN_CONSUME;
    /**
     * Non-null only when the config asks for a delayed close button; `onRelease` checks it before
     * cancelling.
     */
    ObjectAnimator fadeAnimator;
    private BillingViewModel billingViewModel;

    private CustomTabsIntent customTabsIntent;
    private LoadingDialog loadingDialog;
    /**
     * Entry point reported with every analytics event here; it also chooses which per-location
     * counter is read and reset on success.
     */
    private int payLocation = 1;

    /**
     * Mirrors `selectedPlan` onto the two rows' selected state and the buy button's label. When
     * the weekly plan is selected and the subscription-information flag is not "1", the label is
     * not touched, so it keeps whatever text it had before.
     */
    private void updatePlanSelection() {
        if (selectedPlan == PLAN_VIP) {
            binding.layoutWeek.setSelected(true);
            binding.layoutLife.setSelected(false);

            if (TextUtils.equals(AppPrefs.getAppConfig().getSubscriptionInformation(), "1")) {
                binding.btnInappTxt.setText(R.string.start_free_trial);
            }
        } else if (selectedPlan == PLAN_CONSUME) {
            binding.layoutWeek.setSelected(false);
            binding.layoutLife.setSelected(true);
            binding.btnInappTxt.setText(R.string.unlock_magi);
        }
    }

    /**
     * Adds a slide-down exit transition to every `finish()` call, including the one from the close
     * button.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    protected void initViews() {
        // Falls back to 2 when the caller passed no location; for example, a bare launch reports
        // `{location=2}` in "Pay_Show".
        payLocation = getIntent().getIntExtra("INTENT_CLICK_LOCATION", 2);
        LogUtils.d("PAY", "location========" + payLocation);
        HashMap<String, Object> hm = new HashMap<>();
        hm.put("location", payLocation);
        AnalyticsReporter.getInstance().trackEventWithParams("Pay_Show", hm);

        // Builds a raw-resource URI so the bundled clip plays from the app package without a file
        // path.
        String url = "android.resource://" + getPackageName() + "/" + R.raw.sexy;
        binding.videoView.setVideoURI(Uri.parse(url));
        // Looping is set in the prepared callback because the MediaPlayer is only reachable once
        // preparation has finished.
        binding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                mp.start();
            }
        });
        customTabsIntent = new CustomTabsIntent.Builder().build();
        // Applies the initial lifetime selection before the prices are filled in.
        updatePlanSelection();

        binding.btnInappView.setEnabled(true);
        binding.btnInappView.startAnim();
        binding.btnInappView.setBackgroundResource(R.drawable.rectangle_1);
        // Builds the footer as two clickable spans, privacy and terms, separated by " | ", each
        // opening `BrowserActivity` with its page address in the "URL" extra.
        SpanUtils.with(binding.txtBottom)
                .append(getString(R.string.privacy))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(SubsSexyActivity.this, BrowserActivity.class);
                        intent.putExtra("URL", "https://app.example/policy.html");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#99ffffff")); // 设置文字颜色
                        ds.bgColor = Color.parseColor("#000000"); // 设置背景色
                        ds.setUnderlineText(true); // 是否显示下划线
                    }
                }).append(" ")
                .append("|").append(" ")
                .append(getString(R.string.terms)).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View view) {
                        Intent intent = new Intent(SubsSexyActivity.this, BrowserActivity.class);
                        intent.putExtra("URL", "https://app.example/terms.html");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#99ffffff")); // 设置文字颜色
                        ds.bgColor = Color.parseColor("#000000"); // 设置背景色
                        ds.setUnderlineText(true); // 是否显示下划线
                    }
                }).create();

        // Takes the billing view model from the application-wide provider, so its store state is
        // shared with other screens rather than tied to this activity.
        billingViewModel = UserApplication.getInstance().getViewModelProvider().get(BillingViewModel.class);

        //动画
        UserConfigResponse userConfigResponse = AppPrefs.getUserConfig();
        // When `payClose` is "1", the close button fades in after a delay; otherwise it is shown
        // at once. Either way it ends up visible and fully opaque.
        if (userConfigResponse.getPayClose().equals("1")) {
            fadeAnimator = ObjectAnimator.ofFloat(binding.imgClose, "alpha", 0f, 1f);
            // Alpha goes from 0 to 1 over 500 ms after a 3000 ms delay, so the button is fully
            // opaque about 3.5 s after `start()`.
            fadeAnimator.setStartDelay(3000);
            fadeAnimator.setDuration(500);
            fadeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Visibility is switched on inside the start callback so the hidden button
                    // becomes visible only when the animator reports its start.
                    binding.imgClose.setVisibility(View.VISIBLE);
                }
            });
            fadeAnimator.start();
        } else {
            binding.imgClose.setAlpha(1);
            binding.imgClose.setVisibility(View.VISIBLE);
        }

        //周订阅显示文案逻辑
        boolean userSubscribed = TextUtils.equals(userConfigResponse.getWeekPurchase(), "0");

        //1、查询订阅列表
        if (userSubscribed) {
            // When the week-purchase flag is "0", the weekly product is chosen from the sale list
            // by the stored weekly-subscribe count.
            PlanList planList1 = AppPrefs.getSbusSale();//周订阅
            // Count 0 picks type D, 1 picks E and 2 picks F. Any other count leaves
            // `weeklyProduct` null, and if several products match, the last one in the list wins.
            int times = userConfigResponse.getWeekSubscribe();
            for (BillingProduct product : planList1.getProducts()) {
                if (product.getType() == BillingManager.RESULT_CODE_D && times == 0) {
                    weeklyProduct = product;
                } else if (product.getType() == BillingManager.RESULT_CODE_E && times == 1) {
                    weeklyProduct = product;
                } else if (product.getType() == BillingManager.RESULT_CODE_F && times == 2) {
                    weeklyProduct = product;
                }
            }
        } else {
            // In every other case, the regular list is used and the last product of type D is
            // taken, whatever the count.
            PlanList planList1 = AppPrefs.getSbus();//周订阅
            for (BillingProduct product : planList1.getProducts()) {
                if (product.getType() == BillingManager.RESULT_CODE_D) {
                    weeklyProduct = product;
                }
            }
        }

        // The primary weekly texts are shown, while the `...1` copy stays INVISIBLE so it still
        // takes layout space.
        binding.txtContentWeek.setVisibility(View.VISIBLE);
        binding.txtDesWeek.setVisibility(View.VISIBLE);
        binding.txtDesWeek1.setVisibility(View.INVISIBLE);

        // Converts the 16sp dimension to pixels for `SpanUtils.setFontSize`, which is told by the
        // `false` argument that the size is in pixels rather than dp.
        int sp16 = getResources().getDimensionPixelSize(R.dimen.sp_16);
        LogUtils.i("sp:" + sp16);

        // When no weekly product matched, the weekly texts keep their layout defaults.
        if (weeklyProduct != null) {
            // The `subs_week` text must contain the literal "$3.49", which is replaced by the
            // product's currency symbol plus its two-decimal price. This saved price is used when
            // the store cannot supply one.
            String subsWeek = getString(R.string.subs_week).replace("$3.49", String.format("%s%s", weeklyProduct.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(weeklyProduct.getPrice()))));
            boolean hasFreeTrial = false;
            // When the product can be bought, the store's formatted price from the first channel's
            // `SkuDetails` replaces the saved price. This needs at least one channel.
            if (billingViewModel.isPurchasable(weeklyProduct)) {
                SkuDetails details = billingViewModel.getSkuDetails(weeklyProduct.getChannels().get(0));
                if (details != null) {
                    // An ISO-8601 period string is compared exactly, so any trial length other
                    // than three days counts as no trial.
                    hasFreeTrial = TextUtils.equals(details.getFreeTrialPeriod(), "P3D");//存在试用 3天
                    subsWeek = getString(R.string.subs_week).replace("$3.49", details.getPrice());
                } else {
                    subsWeek = getString(R.string.subs_week).replace("$3.49", String.format("%s%s", weeklyProduct.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(weeklyProduct.getPrice()))));
                }
            }
            // Only the sale-list path with a trial shows the "days free" headline with "then
            // <price>" below; every other case shows "weekly access" and the plain price.
            if (userSubscribed) {
                if (hasFreeTrial) {//存在试用
                    binding.txtContentWeek.setText(R.string.days_free);
                    SpanUtils.with(binding.txtDesWeek)
                            .append(getString(R.string.subs_then))
                                    .setFontSize(sp16, false)
                                    .append(" ")
                                    .append(subsWeek)
                                    .create();
                } else {
                    binding.txtContentWeek.setText(R.string.weekly_access);
                    SpanUtils.with(binding.txtDesWeek)
                            .append(subsWeek)
                            .create();
                }
            } else {
                binding.txtContentWeek.setText(R.string.weekly_access);
                SpanUtils.with(binding.txtDesWeek)
                        .append(subsWeek)
                        .create();
            }
            // The hidden copy always gets the plain price, without the trial prefix.
            SpanUtils.with(binding.txtDesWeek1)
                    .append(subsWeek)
                    .create();
        }


        //终身价格 终身买断型
        PlanList planList11 = AppPrefs.getLife();
        // The lifetime product is chosen the same way as the weekly one: count 0, 1 or 2 selects
        // type A, B or C. The last match wins, and any other count leaves `consumeProduct` null.
        int consume = userConfigResponse.getLifetimePurchase();
        for (BillingProduct product : planList11.getProducts()) {
            if (product.getType() == BillingManager.RESULT_CODE_A && consume == 0) {
                consumeProduct = product;
            } else if (product.getType() == BillingManager.RESULT_CODE_B && consume == 1) {
                consumeProduct = product;
            } else if (product.getType() == BillingManager.RESULT_CODE_C && consume == 2) {
                consumeProduct = product;
            }
        }

        binding.txtContentLife.setVisibility(View.VISIBLE);
        binding.txtDesLife.setVisibility(View.VISIBLE);
        binding.txtDesLife1.setVisibility(View.INVISIBLE);
        if (consumeProduct != null) {
            // `subs_life` must contain "$24.99", which is replaced with the saved price first and
            // then with the store price when store details exist.
            String subsLife = getString(R.string.subs_life).replace("$24.99", String.format("%s%s", consumeProduct.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(consumeProduct.getPrice()))));
            if (billingViewModel.isPurchasable(consumeProduct)) {
                SkuDetails detailsLife = billingViewModel.getSkuDetails(consumeProduct.getChannels().get(0));
                if (detailsLife != null) {
                    subsLife = getString(R.string.subs_life).replace("$24.99", detailsLife.getPrice());
                } else {
                    subsLife = getString(R.string.subs_life).replace("$24.99", String.format("%s%s", consumeProduct.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(consumeProduct.getPrice()))));
                }
            }

            // When `consumeProduct` is null, the lifetime texts keep their layout defaults.
            binding.txtDesLife.setText(subsLife);
            binding.txtDesLife1.setText(subsLife);
        }

        // The same subscription-information flag that controls the weekly button label also shows
        // the scrollable terms text and sets the plan block's bottom margin.
        String fa1 = AppPrefs.getAppConfig().getSubscriptionInformation();
        binding.txtSubscriptio.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (TextUtils.equals(fa1, "1")) {
            binding.txtSubscriptio.setVisibility(View.VISIBLE);
            int dpHeight = getResources().getDimensionPixelOffset(R.dimen.dp_20_h);
            // This cast requires `layoutSub` to sit directly in a ConstraintLayout; the params are
            // set back so the new margin takes effect.
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutSub.getLayoutParams();
            layoutParams.bottomMargin = dpHeight;
            binding.layoutSub.setLayoutParams(layoutParams);
        } else {
            binding.txtSubscriptio.setVisibility(View.GONE);
            int dpHeight = getResources().getDimensionPixelOffset(R.dimen.dp_28_h);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutSub.getLayoutParams();
            layoutParams.bottomMargin = dpHeight;
            binding.layoutSub.setLayoutParams(layoutParams);
        }

        // Row taps only change the selection and refresh the UI; no purchase starts until the buy
        // button is pressed.
        binding.layoutWeek.setOnClickListener(v -> {
            selectedPlan = PLAN_VIP;
            updatePlanSelection();
        });
        binding.layoutLife1.setOnClickListener(v -> {
            selectedPlan = PLAN_CONSUME;
            updatePlanSelection();
        });

        // Logs the click with the current plan and location, then starts a store purchase for the
        // selected plan's first channel. Nothing happens if that product is null or the store
        // check fails.
        binding.btnInappView.setOnClickListener(v -> {

            HashMap<String, Object> hm1 = new HashMap<>();
            hm1.put("type", selectedPlan);
            hm1.put("location", payLocation);
            AnalyticsReporter.getInstance().trackEventWithParams("Pay_Click", hm1);

            if (selectedPlan == PLAN_VIP) {
                if (weeklyProduct != null ) {
                    if (billingViewModel.checkStoreAvailable(SubsSexyActivity.this, weeklyProduct)){
                        // The numeric argument differs per plan: 11 for weekly here and 22 for
                        // lifetime below.
                        billingViewModel.startPurchase(SubsSexyActivity.this,weeklyProduct.getChannels().get(0),
                                false,payLocation, 11, "-1","");

                        // Creates the dialog only when none exists, so repeated taps do not stack
                        // dialogs. The dismiss listener clears the field, so a later purchase can
                        // show a new one.
                        if (loadingDialog == null) {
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
            } else if (selectedPlan == PLAN_CONSUME) {
                if (consumeProduct != null ) {
                    if (billingViewModel.checkStoreAvailable(SubsSexyActivity.this, consumeProduct)){
                        billingViewModel.startPurchase(SubsSexyActivity.this,consumeProduct.getChannels().get(0),
                                false, payLocation, 22, "-1","");
                        if (loadingDialog == null) {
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
            }
        });

        // Hides any pending loading dialog before logging "Pay_Close" and finishing, so no dialog
        // outlives the screen.
        binding.imgClose.setOnClickListener(v -> {
            if (loadingDialog != null) {
                loadingDialog.hideLoading();
                loadingDialog = null;
            }

            HashMap<String, Object> hm12 = new HashMap<>();
            hm12.put("location", payLocation);
            AnalyticsReporter.getInstance().trackEventWithParams("Pay_Close", hm12);

            finish();
        });


        // Opens store subscription management, passing the weekly SKU when store details exist and
        // an empty string otherwise. When `weeklyProduct` is null, the tap does nothing.
        binding.txtCancel.setOnClickListener(v -> {
            if (weeklyProduct != null) {
                if (billingViewModel.isPurchasable(weeklyProduct)) {
                    SkuDetails details = billingViewModel.getSkuDetails(weeklyProduct.getChannels().get(0));
                    if (details != null) {
                        billingViewModel.openSubscriptionManage(this, details.getSku());
                    } else {
                        billingViewModel.openSubscriptionManage(this, "");
                    }
                } else {
                    billingViewModel.openSubscriptionManage(this, "");
                }
            }
        });

        // Purchase-result events, observed with this activity as owner; every result first
        // dismisses the loading dialog.
        EventBus.getInstance().observe(this, ToggleState.class, ToggleState.class, new EventListener<ToggleState>() {
            @Override
            public void onEvent(ToggleState toggleState) {
                if (loadingDialog != null) {
                    loadingDialog.hideLoading();
                    loadingDialog = null;
                }

                // An enabled state finishes at once without reporting. Only the disabled state
                // sends "Pay_Success" and "purchase_vip" or "purchase_consume".
                if (toggleState.isEnabled()) {
                    finishWithSuccess();
                } else {
                    // The success report takes its price from the selected plan's product, so that
                    // product must be non-null here. The two counters read with a default of 1 are
                    // taken as they stand.
                    HashMap<String, Object> hm = new HashMap<>();
                    hm.put("location", payLocation);
                    hm.put("type", selectedPlan);
                    if (selectedPlan == PLAN_VIP){
                        hm.put("value", PreciseMath.formatTwoDecimals(String.valueOf(weeklyProduct.getPrice())));
                    }else {
                        hm.put("value", PreciseMath.formatTwoDecimals(String.valueOf(consumeProduct.getPrice())));
                    }
                    hm.put("currency", "USD");
                    hm.put("days", AnalyticsReporter.getActiveDay());
                    hm.put("opentime", AnalyticsReporter.getInstance().getStartCount());
                    hm.put("generatetime", AppPrefs.getInt("key_total_count",1));
                    hm.put("avatarstime", AppPrefs.getInt("key_avatar_count",1));

                    // Each location has its own page counter, which is reported and then reset so
                    // the next report counts from zero. For example, location 3 reads and resets
                    // the in-app counter. Locations other than 1, 2, 3, 4 and 7 report no
                    // "pagetime".
                    if (payLocation == 1 || payLocation == 2){
                        hm.put("pagetime", AppPrefs.getStartSubs());
                        AppPrefs.resetStartSubs();
                    }else if (payLocation == 3){
                        hm.put("pagetime", AppPrefs.getInappSubsCount());
                        AppPrefs.resetInappSubs();
                    }else if (payLocation == 4){
                        hm.put("pagetime", AppPrefs.getProSubs());
                        AppPrefs.resetProSubs();
                    }else if (payLocation == 7){
                        hm.put("pagetime", AppPrefs.getWeekSubs());
                        AppPrefs.resetWeekSubs();
                    }
                    AnalyticsReporter.getInstance().trackEventWithParams("Pay_Success", hm);


                    // The second analytics backend gets a rounded price rather than the
                    // two-decimal string, under an event name that depends on the plan.
                    HashMap<String, Object> hm2 = new HashMap<>();
                    hm2.put("currency", "USD");
                    if (selectedPlan == PLAN_VIP){
                        hm2.put("value", PreciseMath.roundString(String.valueOf(weeklyProduct.getPrice())));
                        Analytics.getInstance().logEvent(UserApplication.getInstance(), "purchase_vip", null, hm2);
                    }else {
                        hm2.put("value", PreciseMath.roundString(String.valueOf(consumeProduct.getPrice())));
                        Analytics.getInstance().logEvent(UserApplication.getInstance(), "purchase_consume", null, hm2);
                    }

                    finishWithSuccess();
                }
            }
        });
        // Failure events only log "Pay_fail" with the carried reason; they neither close the
        // dialog nor finish the screen.
        EventBus.getInstance().observe(this, StringHolder.class, StringHolder.class, new EventListener<StringHolder>() {
            @Override
            public void onEvent(StringHolder stringHolderEvent) {
                HashMap<String, Object> hm2 = new HashMap<>();
                hm2.put("location", payLocation);
                hm2.put("fail_reason", stringHolderEvent.getValue());
                AnalyticsReporter.getInstance().trackEventWithParams("Pay_fail", hm2);
            }
        });

        // A false value only dismisses the loading dialog, so the user can try again; a true value
        // is ignored.
        EventBus.getInstance().observe(this, BooleanHolder.class, BooleanHolder.class, new EventListener<BooleanHolder>() {
            @Override
            public void onEvent(BooleanHolder booleanHolder) {
                if (!booleanHolder.getValue()) {
                    if (loadingDialog != null) {
                        loadingDialog.hideLoading();
                        loadingDialog = null;
                    }
                }
            }
        });
    }

    /**
     * Both products are chosen once in `initViews` and read later by click and event handlers;
     * they stay null when no configured product matched.
     */
    BillingProduct weeklyProduct;
    BillingProduct consumeProduct;

    /**
     * Stops the button animation and detaches the fade listeners before cancelling, so cancelling
     * does not call the start callback code.
     */
    @Override
    protected void onRelease() {
        super.onRelease();
        binding.btnInappView.stopAnim();
        if (fadeAnimator != null) {
            fadeAnimator.removeAllUpdateListeners();
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
        }
    }

    // Back press is ignored on this screen
    @Override
    public void onBackPressed() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Clears the status bar color so the background video shows behind it.
        this.getWindow().setStatusBarColor(Color.TRANSPARENT);// 设置全透明

    }

    /**
     * Store data is refreshed on each resume. The null check is needed because the view model is
     * only assigned in `initViews`.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (billingViewModel != null) {
            billingViewModel.refresh();
        }
    }

    @Override
    protected SubsSexActivityBinding createBinding() {
        return SubsSexActivityBinding.inflate(getLayoutInflater());
    }
}
