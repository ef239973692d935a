/*
 * Shows a weekly-subscription paywall whose plan depends on the user config. initViews picks the
 * product whose type matches the weekSubscribe setting, fills in its price, wires the privacy and
 * terms links and starts a store purchase when the buy button is tapped. The BillingViewModel
 * comes from the application's shared view-model provider. Purchase outcomes arrive as EventBus
 * events that close the loading dialog, log analytics and end the screen. Back presses are
 * ignored, so the screen closes through the close button or a purchase event.
 */
package com.renririx.aiart.subs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;

import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.SpanUtils;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.SubsWeekActivityBinding;
import com.renririx.aiart.subs.dailog.LoadingDialog;
import com.renririx.aiart.welcome.BrowserActivity;
import com.renririx.rabbit.billing.BillingManager;
import com.renririx.rabbit.billing.BillingViewModel;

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
import quadarel.ui.GradientTextSpan;

public class SubsWeekActivity extends BaseBindingActivity<SubsWeekActivityBinding> {
    /**
     * Purchase source passed to startPurchase. initViews replaces this initial 1 with the intent
     * extra, which defaults to 2 when the extra is absent.
     */
    private int clickLocation = 1;
    private CustomTabsIntent customTabsIntent;
    private BillingViewModel billingViewModel;
    /**
     * Plan picked by the type loop in initViews. It stays null when no product matches, in which
     * case no price text is set and buy-button taps do nothing.
     */
    BillingProduct selectedProduct;
    /**
     * Non-null only while a loading dialog started here is open. This keeps the buy button from
     * creating a second one.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected SubsWeekActivityBinding createBinding() {
        return SubsWeekActivityBinding.inflate(getLayoutInflater());
    }

    private void setUnlockTitle() {
        binding.btnInappTxt.setText(R.string.unlock_magi);
    }

    /**
     * Replaces the system back action with nothing, so a back press leaves the paywall open.
     */
    @Override
    public void onBackPressed() {

    }

    /**
     * Every exit that calls finish(), including the close button, gets the custom transition,
     * which is set after super.finish().
     */
    @Override
    public void finish() {
        super.finish();
        //关闭Activity时的动画，由屏幕底部退出
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    /**
     * Exists only when the close button fades in, so that onRelease can cancel it.
     */
    ObjectAnimator fadeAnimator;
    @Override
    protected void initViews() {
        AnalyticsReporter.getInstance().trackEvent("WeekPay_Show");
        clickLocation = getIntent().getIntExtra("INTENT_CLICK_LOCATION",  2);
        // Paints the whole unlock headline with a gradient span between the two theme button
        // colors. The text is passed as SPANNABLE together with the span.
        String content = getString(R.string.unlock_unlimited);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(content);
        GradientTextSpan gradientTextSpan = new GradientTextSpan(getResources().getColor(R.color.theme_btn_linear_start), getResources().getColor(R.color.theme_btn_linear_end));
        spannableStringBuilder.setSpan(gradientTextSpan, 0, spannableStringBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.renririxPro.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);

        customTabsIntent = new CustomTabsIntent.Builder().build();
        setUnlockTitle();
        binding.btnInapp.setEnabled(true);
        binding.btnInapp.startAnim();
        binding.btnInapp.setBackgroundResource(R.drawable.rectangle_1);
        String privacyStr = getString(R.string.privacy);
        String termsStr = getString(R.string.terms);
        // The same privacy and terms links as the other weekly paywall, but placed in
        // txtSubscriptio. Each click span covers the text appended just before it and opens
        // BrowserActivity with the page address in the "URL" extra.
        SpanUtils.with(binding.txtSubscriptio)
                .append(privacyStr)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(SubsWeekActivity.this, BrowserActivity.class);
                        intent.putExtra("URL", "https://www.app.example/privacyPolicy.html");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#99ffffff"));
                        ds.bgColor = Color.parseColor("#00000000");
                        ds.setUnderlineText(true);
                    }
                })
                .append(" ")
                .append("|")
                .append(" ")
                .append(termsStr).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(SubsWeekActivity.this, BrowserActivity.class);
                        intent.putExtra("URL", "https://www.app.example/terms.html");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#99ffffff"));
                        ds.bgColor = Color.parseColor("#00000000");
                        ds.setUnderlineText(true);
                    }
                })
                .create();

        billingViewModel = UserApplication.getInstance().getViewModelProvider().get(BillingViewModel.class);
        UserConfigResponse userConfig = AppPrefs.getUserConfig();
        // With the pay-close flag at "1", the close button becomes visible when the fade starts,
        // after a 3000 ms delay, and reaches full opacity over 500 ms. Any other value shows it at
        // once.
        if (userConfig.getPayClose().equals("1")) {
            fadeAnimator = ObjectAnimator.ofFloat(binding.imgClose, "alpha", 0f, 1f);
            fadeAnimator.setStartDelay(3000);
            fadeAnimator.setDuration(500);
            fadeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    binding.imgClose.setVisibility(View.VISIBLE);
                }
            });
            fadeAnimator.start();
        }else {
            binding.imgClose.setAlpha(1f);
            binding.imgClose.setVisibility(View.VISIBLE);
        }

        // Maps weekSubscribe to a product type: 0 picks RESULT_CODE_D, 1 picks RESULT_CODE_E and 2
        // picks RESULT_CODE_F. The loop does not stop at a match, so if several products share the
        // wanted type, the last one wins. Any other weekSubscribe value, or no product of the
        // wanted type, leaves selectedProduct null.
        PlanList planList = AppPrefs.getSbus();
        int weekSubscribe = userConfig.getWeekSubscribe();
        List<BillingProduct> weekAds = planList.getProducts();
        for (BillingProduct product : weekAds) {
            if (product.getType() == BillingManager.RESULT_CODE_D && weekSubscribe ==0) {
                selectedProduct = product;
            } else if (product.getType() == BillingManager.RESULT_CODE_E && weekSubscribe ==1) {
                selectedProduct = product;
            }else if (product.getType() == BillingManager.RESULT_CODE_F && weekSubscribe ==2) {
                selectedProduct = product;
            }
        }

        if(selectedProduct!=null){
            // Replaces the "$12.99" placeholder in the price resource. It uses the store's
            // formatted price when the plan is purchasable and its first channel has store
            // details. Otherwise it uses the plan's currency symbol plus its price through
            // PreciseMath.formatTwoDecimals.
            if(billingViewModel.isPurchasable(selectedProduct)){
                SkuDetails skuDetails =  billingViewModel.getSkuDetails(selectedProduct.getChannels().get(0));
                if(skuDetails!=null){
                    String price1 = getString(R.string.week_12_99).replace("$12.99",skuDetails.getPrice());
                    binding.txtOnly1299.setText(price1);
                }else{
                    String price1 = getString(R.string.week_12_99).replace("$12.99",String.format("%s%s",selectedProduct.getCurrencySymbol(),
                            PreciseMath.formatTwoDecimals(String.valueOf(selectedProduct.getPrice()))));
                    binding.txtOnly1299.setText(price1);
                }
            }else{
                String price1 = getString(R.string.week_12_99).replace("$12.99",String.format("%s%s",selectedProduct.getCurrencySymbol(),
                        PreciseMath.formatTwoDecimals(String.valueOf(selectedProduct.getPrice()))));
                binding.txtOnly1299.setText(price1);
            }
        }
        // The scrolling txtNoLimits2 is shown only when the subscription-information flag equals
        // "1". A null flag hides it.
        String discountFlag = AppPrefs.getAppConfig().getSubscriptionInformation();
        binding.txtNoLimits2.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (TextUtils.equals(discountFlag, "1")){
            binding.txtNoLimits2.setVisibility(View.VISIBLE);
        }else{
            binding.txtNoLimits2.setVisibility(View.GONE);
        }
        // Logs every tap but starts a purchase only when a plan was found and the store check
        // passes. A new loading dialog is made only when none is open, and its dismiss listener
        // clears the field for the next attempt.
        binding.btnInapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.getInstance().trackEvent("WeekPay_result");
                if(selectedProduct!=null){
                    if(billingViewModel.checkStoreAvailable(SubsWeekActivity.this,selectedProduct)){
                        billingViewModel.startPurchase(SubsWeekActivity.this, selectedProduct.getChannels().get(0),false,
                                clickLocation,7,"-1","");
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog();
                            loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    loadingDialog = null;
                                }
                            });
                            loadingDialog.showLoading(SubsWeekActivity.this);
                        }
                    }
                }
            }
        });
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes and clears any pending loading dialog before logging and finishing.
                if(loadingDialog!=null){
                    loadingDialog.hideLoading();
                    loadingDialog = null;
                }
                AnalyticsReporter.getInstance().trackEvent("WeekPay_Close");
                finish();
            }
        });

        EventBus.getInstance().observe(this
                , ToggleState.class, ToggleState.class, new EventListener<ToggleState>() {
                    @Override
                    public void onEvent(ToggleState event) {
                        // The loading dialog is always closed first. isEnabled() true finishes
                        // immediately. False logs WeekPay_Success with usage counters and
                        // purchase_vip with the rounded price, then finishes. getWeekSubs() is
                        // read before resetWeekSubs(), so "pagetime" holds the count from before
                        // the reset.
                        if(loadingDialog!=null){
                            loadingDialog.hideLoading();
                            loadingDialog = null;
                        }

                        if (event.isEnabled()){
                            finishWithSuccess();
                        }else {
                            HashMap<String, Object> params = new HashMap<>();
                            params.put("location",5);
                            params.put("value",PreciseMath.formatTwoDecimals(String.valueOf(selectedProduct.getPrice())));
                            params.put("currency", "USD");
                            params.put("type",2);
                            params.put("days", AnalyticsReporter.getActiveDay());
                            params.put("opentime", AnalyticsReporter.getInstance().getStartCount());
                            params.put("pagetime", AppPrefs.getWeekSubs());
                            params.put("generatetime", AppPrefs.getInt("key_total_count", 1));
                            params.put("avatarstime", AppPrefs.getInt("key_avatar_count", 1));
                            AppPrefs.resetWeekSubs();
                            AnalyticsReporter.getInstance().trackEventWithParams("WeekPay_Success",params);
                            HashMap<String, Object> params2 = new HashMap<>();
                            params2.put("currency", "USD");
                            params2.put("value",PreciseMath.roundString(String.valueOf(selectedProduct.getPrice())));
                            Analytics.getInstance().logEvent(UserApplication.getInstance(),"purchase_vip",null,params2);
                            finishWithSuccess();
                        }
                    }
                });
        //Subscription fail
        EventBus.getInstance().observe(SubsWeekActivity.this
                , StringHolder.class, StringHolder.class, new EventListener<StringHolder>() {
                    @Override
                    public void onEvent(StringHolder event) {
                        // Records the failure reason only; the screen and any loading dialog stay
                        // as they are.
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("fail_reason",event.getValue());
                        AnalyticsReporter.getInstance().trackEventWithParams("WeekPay_fail",params);
                    }
                });

        EventBus.getInstance().observe(SubsWeekActivity.this
                , BooleanHolder.class, BooleanHolder.class, new EventListener<BooleanHolder>() {
                    @Override
                    public void onEvent(BooleanHolder event) {
                        // A false value hides and clears the loading dialog without closing the
                        // paywall. A true value changes nothing here.
                        if(!event.getValue()){
                            if(loadingDialog!=null){
                                loadingDialog.hideLoading();
                                loadingDialog = null;
                            }
                        }
                    }
                });
    }

    @Override
    protected void onRelease() {
        // Stops the buy button animation and, when a fade exists, drops its listeners before
        // cancelling it, so the cancel triggers none of them.
        super.onRelease();
        binding.btnInapp.stopAnim();
        if (fadeAnimator != null) {
            fadeAnimator.removeAllUpdateListeners();
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After the base setup, the status bar color is set to transparent.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes billing state on every return to the foreground. The guard skips this if
        // initViews has not yet assigned the view model.
        if(billingViewModel!=null) {
            billingViewModel.refresh();
        }
    }
}
