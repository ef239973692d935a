/*
 * Shows a discount paywall that offers two products read from the stored plan list. On setup it
 * reports show events, reveals the close button (after a delayed fade when the user config's
 * pay-close flag is "1"), and builds privacy and terms links. It fills both price labels and runs
 * a countdown measured from a first-shown time kept in AppPrefs. Purchases start from the button
 * using only primaryProduct, with a LoadingDialog held in loadingDialog. EventBus handlers for
 * ToggleState, StringHolder and BooleanHolder react to purchase results and clear that shared
 * dialog field.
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

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;

import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.SpanUtils;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.SubsOffActivityBinding;
import com.renririx.aiart.subs.dailog.LoadingDialog;
import com.renririx.aiart.welcome.BrowserActivity;
import com.renririx.rabbit.billing.BillingManager;
import com.renririx.rabbit.billing.BillingViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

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
import quadarel.model.ProductChannel;
import quadarel.model.UserConfigResponse;
import quadarel.prefs.AppPrefs;

/**
 * The binding is created through createBinding, and view setup happens in initViews, which is the
 * only place that sets the product, view model and dialog fields.
 */
public class SubsOffActivity extends BaseBindingActivity<SubsOffActivityBinding> {

    /**
     * With this empty body the screen is left only through the close button, countdown expiry or
     * the ToggleState handler.
     */
    @Override
    public void onBackPressed() {
        //禁止返回
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // fadeAnimator is null unless the pay-close flag was "1", so it is checked before being
        // torn down.
        binding.btnInappView.stopAnim();

        if (fadeAnimator != null) {
            // Listeners are removed before cancel so that no callback touches the binding while or
            // after the animator is cancelled.
            fadeAnimator.removeAllUpdateListeners();
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // billingViewModel is assigned only inside initViews, so this check skips the refresh if
        // that has not run yet.
        if (billingViewModel != null) {
            billingViewModel.refresh();
        }
    }

    @Override
    protected SubsOffActivityBinding createBinding() {
        return SubsOffActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * These are filled by type from the stored lifetime plan list, and stay null when no product
     * matches. A null primaryProduct skips its price label and makes the purchase button do
     * nothing beyond analytics.
     */
    BillingProduct primaryProduct;
    BillingProduct secondaryProduct;
    ObjectAnimator fadeAnimator;
    private CustomTabsIntent customTabsIntent;
    private BillingViewModel billingViewModel;
    /**
     * The field is non-null while a loading dialog is showing. It is the guard against opening a
     * second one, and it is nulled by the dismiss listener, the close button and the bus handlers.
     */
    private LoadingDialog loadingDialog;

    private void setTitleText() {
        binding.btnInappTxt.setText(R.string.unlock_magi);
    }

    @Override
    public void finish() {
        super.finish();
        // Runs after super.finish, so every finish call in this class, including countdown expiry
        // and the close button, plays these exit animations.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    private static final int DEFAULT_FLAG = 1;
    /**
     * initViews overwrites this from the intent, and a missing extra gives 2, not DEFAULT_FLAG.
     */
    private int clickLocation = DEFAULT_FLAG;

    @Override
    protected void initViews() {
        clickLocation = getIntent().getIntExtra("INTENT_CLICK_LOCATION", 2);
        Map<String, Object> eventMap = new HashMap<>();
        eventMap.put("location", clickLocation);
        // Both events share the same map carrying only the location.
        AnalyticsReporter.getInstance().trackEventWithParams("Discount_show", eventMap);
        AnalyticsReporter.getInstance().trackEventWithParams("Pay_Show", eventMap);
        customTabsIntent = new CustomTabsIntent.Builder().build();
        setTitleText();

        UserConfigResponse userConfigResponse = AppPrefs.getUserConfig();

        // When the flag is "1", the close button fades from alpha 0 to 1. Otherwise it is shown at
        // full opacity at once.
        if (userConfigResponse.getPayClose().equals("1")) {
            fadeAnimator = ObjectAnimator.ofFloat(
                    binding.imgClose,
                    "alpha",
                    0f,
                    1f
            );
            // With a 3000 ms delay and a 500 ms duration, the button reaches full opacity 3.5 s
            // after start.
            fadeAnimator.setStartDelay(3000);
            fadeAnimator.setDuration(500);
            fadeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Visibility is switched on only when the delayed animation actually begins,
                    // so the button appears at alpha 0 and fades in.
                    binding.imgClose.setVisibility(View.VISIBLE);
                }
            });
            fadeAnimator.start();
        } else {
            binding.imgClose.setAlpha(1f);
            binding.imgClose.setVisibility(View.VISIBLE);
        }


        // Builds the bottom line as privacy link, " | ", terms link. Each setClickSpan applies to
        // the text appended just before it, and create() writes the result into txtBottom.
        SpanUtils.with(binding.txtBottom)
                .append(getString(R.string.privacy)).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(SubsOffActivity.this, BrowserActivity.class);
                        intent.putExtra("URL", "https://app.example/privacyPolicy.html");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Overrides the default link paint with fixed colours and an underline,
                        // for both links alike.
                        ds.setColor(Color.parseColor("#99ffffff"));
                        ds.bgColor = Color.parseColor("#00000000");
                        ds.setUnderlineText(true);
                    }
                }).append(" ").append("|")
                .append(" ").append(getString(R.string.terms)).setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(SubsOffActivity.this, BrowserActivity.class);
                        intent.putExtra("URL", "https://app.example/termsOfUse.html");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#99ffffff"));
                        ds.bgColor = Color.parseColor("#00000000");
                        ds.setUnderlineText(true);
                    }
                }).create();

        // Taken from the application's provider rather than this activity's, so it is not scoped
        // to this screen.
        billingViewModel = UserApplication.getInstance()
                .getViewModelProvider()
                .get(BillingViewModel.class);

        PlanList lifetime = AppPrefs.getLife();
        userConfigResponse.getLifetimePurchase();
        List<BillingProduct> billingProducts = lifetime.getProducts();
        // A later product of the same type overwrites an earlier one, and products of any other
        // type are ignored.
        for (BillingProduct billingProduct: billingProducts) {
            if (billingProduct.getType() == BillingManager.RESULT_CODE_G) {
                primaryProduct = billingProduct;
            } else if (billingProduct.getType() == BillingManager.RESULT_CODE_K) {
                secondaryProduct = billingProduct;
            }
        }

        // The store price from SkuDetails is used only when the product is purchasable and details
        // exist. Otherwise the stored currency is joined with the stored price formatted by
        // formatTwoDecimals. Either text replaces the literal "$12.99" inside the string resource.
        if (primaryProduct != null) {
            boolean canPurchase = billingViewModel.isPurchasable(primaryProduct);
            if (canPurchase) {
                // Only the first channel is used, here and again when the purchase starts.
                ProductChannel planInfo = primaryProduct.getChannels().get(0);
                SkuDetails skuDetails = billingViewModel.getSkuDetails(planInfo);
                if (skuDetails != null) {
                    String skuPrice = skuDetails.getPrice();
                    String formatPrice = getString(R.string.only_29_99).replace("$12.99", skuPrice);
                    binding.txtOnly12_99.setText(formatPrice);
                } else {
                    String formatPrice = getString(R.string.only_29_99).replace("$12.99", String.format("%s%s", primaryProduct.getCurrency(), PreciseMath.formatTwoDecimals(String.valueOf(primaryProduct.getPrice()))));
                    binding.txtOnly12_99.setText(formatPrice);
                }
            } else {
                String formatPrice = getString(R.string.only_29_99).replace("$12.99", String.format("%s%s", primaryProduct.getCurrency(), PreciseMath.formatTwoDecimals(String.valueOf(primaryProduct.getPrice()))));
                binding.txtOnly12_99.setText(formatPrice);
            }
        }

        // Same choice of price source as above, written into txtOnly24_99 by replacing the literal
        // "$24.99".
        if (secondaryProduct != null) {
            boolean canPurchase = billingViewModel.isPurchasable(secondaryProduct);
            if (canPurchase) {
                ProductChannel planInfo = secondaryProduct.getChannels().get(0);
                SkuDetails skuDetails = billingViewModel.getSkuDetails(planInfo);
                if (skuDetails != null) {
                    String skuPrice = skuDetails.getPrice();
                    String formatPrice = getString(R.string.only_24_99).replace("$24.99", skuPrice);
                    binding.txtOnly24_99.setText(formatPrice);
                } else {
                    String formatPrice = getString(R.string.only_24_99).replace("$24.99", String.format("%s%s", secondaryProduct.getCurrency(), PreciseMath.formatTwoDecimals(String.valueOf(secondaryProduct.getPrice()))));
                    binding.txtOnly24_99.setText(formatPrice);
                }
            } else {
                String formatPrice = getString(R.string.only_24_99).replace("$24.99", String.format("%s%s", secondaryProduct.getCurrency(), PreciseMath.formatTwoDecimals(String.valueOf(secondaryProduct.getPrice()))));
                binding.txtOnly24_99.setText(formatPrice);
            }
        }

        String subscriptio = AppPrefs.getAppConfig().getSubscriptionInformation();
        // Makes long subscription text scroll inside its view. TextUtils.equals also returns false
        // for null, so a missing value hides the text.
        binding.txtSubscriptio.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (TextUtils.equals(subscriptio, "1")) {
            binding.txtSubscriptio.setVisibility(View.VISIBLE);
        } else {
            binding.txtSubscriptio.setVisibility(View.GONE);
        }

        binding.btnInappView.setEnabled(true);
        binding.btnInappView.startAnim();
        binding.btnInappView.setBackgroundResource(R.drawable.rectangle_1);
        binding.btnInappView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both events are logged on every tap, even when no purchase is started
                // afterwards.
                Map<String, Object> eventMap = new HashMap<>();
                eventMap.put("type", 1);
                eventMap.put("location", clickLocation);
                AnalyticsReporter.getInstance().trackEventWithParams("Discount_click", eventMap);
                AnalyticsReporter.getInstance().trackEventWithParams("Pay_Click", eventMap);
                if (primaryProduct != null) {
                    // The purchase and loading dialog happen only when the store check passes for
                    // primaryProduct.
                    if (billingViewModel.checkStoreAvailable(SubsOffActivity.this, primaryProduct)) {

                        billingViewModel.startPurchase(SubsOffActivity.this, primaryProduct.getChannels().get(0), false, clickLocation, 6, "-1", "");

                        // A dialog is shown only if none is open. The dismiss listener nulls the
                        // field so a later tap can show a new one.
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog();
                            loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    loadingDialog = null;
                                }
                            });
                            loadingDialog.showLoading(SubsOffActivity.this);
                        }
                    }
                }
            }
        });

        // 获取保存的进入界面的时间
        long popTime = AppPrefs.getLong("key_pop_time", 0);
        // Only the first showing stores the current time. Later openings reuse it, so the
        // countdown continues across launches instead of restarting.
        if (popTime == 0) {
            popTime = System.currentTimeMillis();
            AppPrefs.putLong("key_pop_time", popTime);
        }

        //倒计时
        long timeOutStamp = 1800000L;
        // Example: opened 65,000 ms after the stored time, the elapsed time is below 1,800,000.
        // The remainder is 1,735 s, giving minute 28 and second 55, shown as "28:55".
        long time = System.currentTimeMillis() - popTime;
        if (time < timeOutStamp) {
            long current = (timeOutStamp - time) / 1000;
            long second = current % 60;
            long minute = current / 60;
            String secondText = String.valueOf(second);
            // Pads single digits so the label keeps two places each, for example 5 seconds becomes
            // "05".
            if (second < 10) {
                secondText = "0" + String.valueOf(second);
            }
            String minuteText = String.valueOf(minute);
            if (minute < 10) {
                minuteText = "0" + String.valueOf(minute);
            }
            // The switch defaults to true. Turning it off hides only the banner, and the timer
            // below still runs and ends the screen.
            if(AppPrefs.getBoolean("key_show_discount_switch", true)) {
                binding.layoutPopBottom.setVisibility(View.VISIBLE);
                binding.txtPopTime.setText(String.format("%s:%s", minuteText, secondText));
            }else{
                binding.layoutPopBottom.setVisibility(View.GONE);
            }
            // The ticker rereads the stored start time every second, so a changed value in
            // AppPrefs takes effect on the next tick. It reposts itself until the elapsed time
            // exceeds the timeout, then calls finish.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    long tempPopTime = AppPrefs.getLong("key_pop_time", 0);
                    long tempTime = System.currentTimeMillis() - tempPopTime;

                    // Uses <= while the first check uses <, so the tick at exactly the timeout
                    // shows "00:00" before the next tick finishes the screen.
                    if (tempTime <= timeOutStamp) {
                        long current = (timeOutStamp - tempTime) / 1000;
                        long second = current % 60;
                        long minute = current / 60;
                        String secondText = String.valueOf(second);
                        if (second < 10) {
                            secondText = "0" + String.valueOf(second);
                        }
                        String minuteText = String.valueOf(minute);
                        if (minute < 10) {
                            minuteText = "0" + String.valueOf(minute);
                        }

                        binding.txtPopTime.setText(String.format("%s:%s", minuteText, secondText));
                        handler.postDelayed(this, 1000);
                    } else {
                        finish();
                    }
                }
            }, 1000);

        } else {
            // When the offer has already expired on opening, the banner is hidden, no timer is
            // posted and the screen stays open.
            binding.layoutPopBottom.setVisibility(View.GONE);
        }

        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The loading dialog is dismissed first, then the close is logged and the
                // "KEY_FIRST_POP" string is posted on the bus before finishing.
                if (loadingDialog != null) {
                    loadingDialog.hideLoading();
                    loadingDialog = null;
                }
                Map<String, Object> eventMap = new HashMap<>();
                eventMap.put("location", clickLocation);
                AnalyticsReporter.getInstance().trackEventWithParams("Pay_Close", eventMap);
                EventBus.getInstance().post("KEY_FIRST_POP");
                finish();
            }
        });

        // Both branches clear the loading dialog and end in finishWithSuccess. A disabled state
        // additionally logs purchase analytics built from primaryProduct's price and stored usage
        // counters.
        EventBus.getInstance().observe(this, ToggleState.class, ToggleState.class, new EventListener<ToggleState>() {
            @Override
            public void onEvent(ToggleState holder) {
                if (loadingDialog != null) {
                    loadingDialog.hideLoading();
                    loadingDialog = null;
                }
                if (holder.isEnabled()) {
                    finishWithSuccess();
                } else {
                    Map<String, Object> eventMap = new HashMap<>();
                    eventMap.put("location", clickLocation);

                    // The value comes from primaryProduct, while the currency is the fixed "USD"
                    // whatever the product's own currency is.
                    eventMap.put("value", PreciseMath.formatTwoDecimals(String.valueOf(primaryProduct.getPrice())));
                    eventMap.put("currency", "USD");
                    eventMap.put("days", AnalyticsReporter.getActiveDay());//当前激活天数
                    eventMap.put("opentime", AnalyticsReporter.getInstance().getStartCount());//open次数
                    // Read before resetOffSubs below, so the event carries the count as it was
                    // before the reset.
                    eventMap.put("pagetime", AppPrefs.getOffSubs());//弹窗次数
                    eventMap.put("generatetime", AppPrefs.getInt("key_total_count",1));//生成次数
                    eventMap.put("avatarstime", AppPrefs.getInt("key_avatar_count",1));//avatar生成次数

                    AppPrefs.resetOffSubs();

                    Map<String, Object> eventGoogleMap = new HashMap<>();
                    eventGoogleMap.put("currency", "USD");
                    // This event's value goes through roundString, while the map above uses
                    // formatTwoDecimals for the same price.
                    eventGoogleMap.put("value", PreciseMath.roundString(String.valueOf(primaryProduct.getPrice())));
                    Analytics.getInstance().logEvent(UserApplication.getInstance(), "purchase_consume", null, eventGoogleMap);
                    finishWithSuccess();
                }
            }
        });

        // Only logs the failure reason. The loading dialog stays until a false BooleanHolder or a
        // ToggleState arrives.
        EventBus.getInstance().observe(this, StringHolder.class, StringHolder.class, new EventListener<StringHolder>() {
            @Override
            public void onEvent(StringHolder holder) {
                Map<String, Object> eventMap = new HashMap<>();
                eventMap.put("location", clickLocation);
                eventMap.put("fail_reason", holder.getValue());
                AnalyticsReporter.getInstance().trackEventWithParams("Pay_fail", eventMap);
            }
        });

        EventBus.getInstance().observe(this, BooleanHolder.class, BooleanHolder.class, new EventListener<BooleanHolder>() {
            @Override
            public void onEvent(BooleanHolder holder) {
                // A true value is ignored; only false closes and clears the loading dialog.
                if (!holder.getValue()) {
                    if (loadingDialog != null) {
                        loadingDialog.hideLoading();
                        loadingDialog = null;
                    }
                }
            }
        });
    }
}
