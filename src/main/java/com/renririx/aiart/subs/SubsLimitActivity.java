/*
 * Shows a paywall with a weekly and a lifetime plan, lets the user pick one and start a store
 * purchase, and reports show, click, close, success and failure events to analytics. initViews
 * does all the setup. It reads the intent extras, picks one product per plan from lists stored in
 * AppPrefs according to counters in the user config, fills the price texts, wires the click
 * listeners and subscribes to three event bus types. planType is shared by the plan rows, the buy
 * button and the success handler. loadingDialog is shared between the purchase start and every
 * path that hides it.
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
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;

import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.SubsLimitActivityBinding;
import com.renririx.aiart.subs.dailog.LoadingDialog;
import com.renririx.aiart.welcome.BrowserActivity;
import com.renririx.rabbit.billing.BillingManager;
import com.renririx.rabbit.billing.BillingViewModel;

import java.util.HashMap;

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

public class SubsLimitActivity extends BaseBindingActivity<SubsLimitActivityBinding> {

    /**
     * Besides choosing the branch in the buy handler, these values are sent as the analytics
     * "type", and the success handler compares planType with the literal 2, which is PLAN_WEEKLY.
     */
    private static final int PLAN_LIFETIME = 1;
    private static final int PLAN_WEEKLY = 2;

    /**
     * Starts as lifetime, so the refreshPlanSelection call in initViews marks the lifetime row and
     * its button text before any row is tapped.
     */
    private int planType = PLAN_LIFETIME;
    /**
     * Overwritten in initViews by the intent extra, which falls back to 2 when absent. It tags
     * every analytics event and decides which pagetime counter is read and reset after a purchase.
     */
    private int clickLocation = 1;
    private String modelName = "";
    private BillingViewModel billingViewModel;
    /**
     * Chosen in initViews from the stored plan lists. It stays null when no product type matches
     * the counter from the config, and the buy and cancel handlers check for that.
     */
    BillingProduct weeklyProduct;
    BillingProduct lifetimeProduct;
    /**
     * Non-null only while a purchase spinner is shown. Every hide path sets it back to null, and
     * the null check before creating one stops a second dialog from stacking on repeated taps.
     */
    private LoadingDialog loadingDialog;
    /**
     * Created only when the config asks for a delayed close button. onRelease cancels it.
     */
    ObjectAnimator alphaAnimator;


    private CustomTabsIntent customTabsIntent;


    /**
     * Runs the custom exit transition after the normal finish, so every way out of the screen
     * slides it down.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    protected void initViews() {
        // FLAG_SECURE keeps the paywall out of screenshots and non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        // The comparison lowercases the extra, so "Realistic" also matches. Any other value shows
        // the anime view instead.
        String styleType = getIntent().getStringExtra("INTENT_STYLE_TYPE");

        if (TextUtils.equals(styleType.toLowerCase(), "realistic")) {
            binding.realisticView.setVisibility(View.VISIBLE);
        } else {
            binding.animeView.setVisibility(View.VISIBLE);
        }

        clickLocation = getIntent().getIntExtra("INTENT_CLICK_LOCATION", 2);
        modelName = getIntent().getStringExtra("INTENT_MODEL_NAME");

        // Logged once per setup, with the entry point and model name from the intent.
        HashMap<String, Object> params_show = new HashMap<>();
        params_show.put("location", clickLocation);
        params_show.put("model", modelName);
        AnalyticsReporter.getInstance().trackEventWithParams("Pay_Show", params_show);

        customTabsIntent = new CustomTabsIntent.Builder().build();

        refreshPlanSelection();

        // Builds the footer as two clickable spans, privacy and terms, joined by " | ". Each span
        // opens BrowserActivity with its own URL extra.
        SpanUtils.with(binding.txtBottom)
                .append(getString(R.string.privacy))
                .setClickSpan(new ClickableSpan() {

                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(SubsLimitActivity.this, BrowserActivity.class);
                        intent.putExtra("URL", "https://legal.example/privacy.html");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Draws the link as underlined white text at 0x99 alpha on a black
                        // background, in place of the default link colour.
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#99ffffff"));
                        ds.bgColor = Color.parseColor("#000000");
                        ds.setUnderlineText(true);
                    }
                })
                .append(" ")
                .append("|")
                .append(" ")
                .append(getString(R.string.terms))
                .setClickSpan(new ClickableSpan() {

                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(SubsLimitActivity.this, BrowserActivity.class);
                        intent.putExtra("URL", "https://legal.example/terms.html");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#99ffffff"));
                        ds.bgColor = Color.parseColor("#000000");
                        ds.setUnderlineText(true);
                    }
                })
                .create();


        // Taken from the application-wide provider, so the billing state and SKU cache are the
        // same instance other screens use.
        billingViewModel = UserApplication.getInstance()
                .getViewModelProvider().get(BillingViewModel.class);

        UserConfigResponse userConfigResponse = AppPrefs.getUserConfig();

        // With payClose "1", the close button fades from 0 to 1 over 500 ms after a 3000 ms delay.
        // Any other value shows it fully opaque at once.
        boolean close = userConfigResponse.getPayClose().equals("1");
        if (close) {
            alphaAnimator = ObjectAnimator.ofFloat(binding.imgClose, "alpha", 0f, 1f);
            alphaAnimator.setStartDelay(3000L);
            alphaAnimator.setDuration(500L);
            alphaAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    binding.imgClose.setVisibility(View.VISIBLE);
                }
            });
            alphaAnimator.start();
        } else {
            binding.imgClose.setAlpha(1);
            binding.imgClose.setVisibility(View.VISIBLE);
        }

        // A freetrialShow of "0" selects the trial product list and the trial wording below. Any
        // other value uses the sale list.
        boolean isTrail = TextUtils.equals(userConfigResponse.getFreetrialShow(), "0");

        if (isTrail) {
            PlanList plan = AppPrefs.getSbus();
            // The count picks the tier: 0, 1 and 2 map to RESULT_CODE_D, E and F. Any other count
            // matches nothing, so weeklyProduct stays null and the weekly price text is never
            // filled. If several products match, the last one in the list wins.
            int weeklyCount = userConfigResponse.getWeekSubscribe();
            for (BillingProduct productPrice : plan.getProducts()) {
                if (productPrice.getType() == BillingManager.RESULT_CODE_D && weeklyCount == 0) {
                    weeklyProduct = productPrice;
                } else if (productPrice.getType() == BillingManager.RESULT_CODE_E && weeklyCount == 1) {
                    weeklyProduct = productPrice;
                } else if (productPrice.getType() == BillingManager.RESULT_CODE_F && weeklyCount == 2) {
                    weeklyProduct = productPrice;
                }
            }
        } else {
            PlanList plan = AppPrefs.getSbusSale();
            // In the sale list, any RESULT_CODE_D product becomes the weekly product, whatever the
            // config count, and the last match wins.
            for (BillingProduct productPrice : plan.getProducts()) {
                if (productPrice.getType() == BillingManager.RESULT_CODE_D) {
                    weeklyProduct = productPrice;
                }
            }
        }

        // txtDesWeek1 is INVISIBLE rather than GONE, so it keeps its layout space while staying
        // hidden.
        binding.txtContentWeek.setVisibility(View.VISIBLE);
        binding.txtDesWeek.setVisibility(View.VISIBLE);
        binding.txtDesWeek1.setVisibility(View.INVISIBLE);

        // This pixel size is passed to setFontSize with dip set to false, so it applies as raw
        // pixels to the "then" prefix.
        int sp10 = getResources().getDimensionPixelSize(R.dimen.sp_16);
        LogUtils.i("sp:"+sp10);

        if (weeklyProduct != null) {
            boolean trailContent = false;
            // This is the fallback text, built from stored data: the "$3.49" substring of the
            // resource is replaced. For example, symbol "€" with a rounded price of "4.99" gives
            // "€4.99" in place of "$3.49".
            String currentPrice = getString(R.string.subs_week).replace("$3.49", String.format("%s%s", weeklyProduct.getCurrencySymbol(), PreciseMath.roundString(String.valueOf(weeklyProduct.getPrice()))));
            // When the store details are loaded, their formatted price replaces the fallback. A
            // trial is detected only if the free trial period is exactly "P3D", an ISO 8601
            // three-day period; any other period counts as no trial.
            if (billingViewModel.isPurchasable(weeklyProduct)) {
                SkuDetails productDetails = billingViewModel.getSkuDetails((ProductChannel) weeklyProduct.getChannels().get(0));
                if (productDetails != null) {
                    trailContent = TextUtils.equals(productDetails.getFreeTrialPeriod(), "P3D");
                    currentPrice = getString(R.string.subs_week).replace("$3.49", productDetails.getPrice());
                }
            }

            // The free-days heading appears only when the trial list was used and the store SKU
            // reports P3D. Every other case shows the weekly access heading with the plain price.
            if (isTrail) {
                if (trailContent) {
                    binding.txtContentWeek.setText(R.string.days_free);

                    SpanUtils.with(binding.txtDesWeek)
                            .append(getString(R.string.subs_then))
                            .setFontSize(sp10, false)
                            .append(" ")
                            .append(currentPrice)
                            .create();
                } else {
                    binding.txtContentWeek.setText(R.string.weekly_access);
                    SpanUtils.with(binding.txtDesWeek)
                            .append(currentPrice)
                            .create();
                }
            } else {
                binding.txtContentWeek.setText(R.string.weekly_access);
                SpanUtils.with(binding.txtDesWeek)
                        .append(currentPrice)
                        .create();
            }

            // The hidden copy always gets the plain price, with no trial prefix.
            SpanUtils.with(binding.txtDesWeek1)
                    .append(currentPrice)
                    .create();
        }

        PlanList lifetimePlan = AppPrefs.getLife();

        // Same selection as the weekly trial list: counts 0, 1 and 2 map to RESULT_CODE_A, B and
        // C. Any other count leaves lifetimeProduct null and the lifetime texts unfilled.
        int lifeCount = userConfigResponse.getLifetimePurchase();
        for (BillingProduct productPrice : lifetimePlan.getProducts()) {
            if (productPrice.getType() == BillingManager.RESULT_CODE_A && lifeCount == 0) {
                lifetimeProduct = productPrice;
            } else if (productPrice.getType() == BillingManager.RESULT_CODE_B && lifeCount == 1) {
                lifetimeProduct = productPrice;
            } else if (productPrice.getType() == BillingManager.RESULT_CODE_C && lifeCount == 2) {
                lifetimeProduct = productPrice;
            }
        }

        binding.txtContentLife.setVisibility(View.VISIBLE);
        binding.txtDesLife.setVisibility(View.VISIBLE);
        binding.txtDesLife1.setVisibility(View.INVISIBLE);

        if (lifetimeProduct != null) {
            // Same fallback-then-store price logic as the weekly plan, replacing "$24.99". No
            // trial check applies to the lifetime product.
            String currentPrice =getString(R.string.subs_life).replace("$24.99", String.format("%s%s", lifetimeProduct.getCurrencySymbol(), PreciseMath.roundString(String.valueOf(lifetimeProduct.getPrice()))));
            if (billingViewModel.isPurchasable(lifetimeProduct)) {
                SkuDetails productDetails = billingViewModel.getSkuDetails((ProductChannel) lifetimeProduct.getChannels().get(0));
                if (productDetails != null) {
                    currentPrice = getString(R.string.subs_life).replace("$24.99", productDetails.getPrice());
                }
            }
            binding.txtDesLife.setText(currentPrice);
            binding.txtDesLife1.setText(currentPrice);
        }

        // The subscription information text shows only for the value "1". The scrolling movement
        // method lets long text scroll inside its own view.
        String showSubscriptionText = AppPrefs.getAppConfig().getSubscriptionInformation();
        binding.txtSubscriptio.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (TextUtils.equals(showSubscriptionText, "1")) {
            binding.txtSubscriptio.setVisibility(View.VISIBLE);
        } else {
            binding.txtSubscriptio.setVisibility(View.GONE);
        }



        // The row taps only change planType and restyle. The purchase starts from btnInapp.
        binding.layoutWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                planType = PLAN_WEEKLY;
                refreshPlanSelection();
            }
        });
        binding.layoutLife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                planType = PLAN_LIFETIME;
                refreshPlanSelection();
            }
        });
        // Pay_Click is logged on every tap, even when neither purchase branch runs.
        binding.btnInapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HashMap<String, Object> click = new HashMap<>();
                click.put("location", clickLocation);
                click.put("model", modelName);
                click.put("type", planType);

                AnalyticsReporter.getInstance().trackEventWithParams("Pay_Click", click);

                // A purchase starts only if the selected plan has a product and the store check
                // passes. Otherwise nothing happens beyond the click event. The first channel of
                // the product is the one bought.
                if (planType == PLAN_WEEKLY && weeklyProduct != null &&
                        billingViewModel.checkStoreAvailable(SubsLimitActivity.this, weeklyProduct)) {
                    billingViewModel.startPurchase(SubsLimitActivity.this,
                            (ProductChannel) weeklyProduct.getChannels().get(0), false,
                            clickLocation, 1, "-1","");

                    // The dismiss listener clears the field, so a dialog closed by any means lets
                    // the next tap create a fresh one.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog();

                        loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                loadingDialog = null;
                            }
                        });

                        loadingDialog.showLoading(SubsLimitActivity.this);
                    }
                } else if (planType == PLAN_LIFETIME && lifetimeProduct != null &&
                        billingViewModel.checkStoreAvailable(SubsLimitActivity.this, lifetimeProduct)) {
                    billingViewModel.startPurchase(SubsLimitActivity.this,
                            (ProductChannel) lifetimeProduct.getChannels().get(0), false,
                            clickLocation, 2, "-1","");

                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog();

                        loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                loadingDialog = null;
                            }
                        });

                        loadingDialog.showLoading(SubsLimitActivity.this);
                    }
                }
            }
        });
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The spinner is hidden before finishing so it does not outlive the screen.
                // Pay_Close is logged on every close tap.
                if (loadingDialog != null) {
                    loadingDialog.hideLoading();
                    loadingDialog = null;
                }
                HashMap<String, Object> close = new HashMap<>();
                close.put("location", clickLocation);
                close.put("model", modelName);
                AnalyticsReporter.getInstance().trackEventWithParams("Pay_Close", close);
                finish();
            }
        });
        // Opens subscription management for the weekly SKU when store details are available, and
        // with an empty SKU otherwise. When weeklyProduct is null the tap does nothing.
        binding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (weeklyProduct != null) {
                    if (billingViewModel.isPurchasable(weeklyProduct)) {
                        SkuDetails productDetails = billingViewModel.getSkuDetails((ProductChannel) weeklyProduct.getChannels().get(0));
                        if (productDetails != null) {
                            // open subscription page
                            billingViewModel.openSubscriptionManage(SubsLimitActivity.this, productDetails.getSku());
                        } else {
                            billingViewModel.openSubscriptionManage(SubsLimitActivity.this, "");
                        }
                    } else {
                        billingViewModel.openSubscriptionManage(SubsLimitActivity.this, "");
                    }
                }
            }
        });

        // Each ToggleState hides the spinner and then finishes through finishWithSuccess. An
        // enabled event finishes at once, without the success analytics. A disabled event logs
        // both success events first.
        EventBus.getInstance().observe(this, ToggleState.class , ToggleState.class, new EventListener<ToggleState>() {
            @Override
            public void onEvent(ToggleState event) {
                if (loadingDialog != null) {
                    loadingDialog.hideLoading();
                    loadingDialog = null;
                }

                if (event.isEnabled()) {
                    finishWithSuccess();
                } else {
                    HashMap<String, Object> params = new HashMap<>();
                    params.put("location", clickLocation);
                    params.put("model", modelName);
                    params.put("type", planType);
                    // The value comes from the stored product price, not the store's formatted
                    // price, and currency is always sent as "USD" whatever the product's symbol.
                    if (planType == 2) {
                        params.put("value", PreciseMath.roundString(String.valueOf(weeklyProduct.getPrice())));
                    } else {
                        params.put("value", PreciseMath.roundString(String.valueOf(lifetimeProduct.getPrice())));
                    }

                    params.put("currency", "USD");
                    params.put("days", AnalyticsReporter.getActiveDay());
                    params.put("opentime", AnalyticsReporter.getInstance().getStartCount());
                    // The counters default to 1 when never stored.
                    params.put("generatetime", AppPrefs.getInt("key_total_count", 1));
                    params.put("avatarstime", AppPrefs.getInt("key_avatar_count", 1));

                    // Picks the page-view counter by entry point: 1 and 2 share the start counter,
                    // 3 uses icon, 4 uses in-app and 7 uses pro. Each is read and then reset, and
                    // any other location sends no pagetime.
                    if (clickLocation == 1 || clickLocation == 2) {
                        params.put("pagetime", AppPrefs.getStartSubs());
                        AppPrefs.resetStartSubs();
                    } else if (clickLocation == 3) {
                        params.put("pagetime", AppPrefs.getIconSubsCount());
                        AppPrefs.resetIconSubs();
                    } else if (clickLocation == 4) {
                        params.put("pagetime", AppPrefs.getInappSubsCount());
                        AppPrefs.resetInappSubs();
                    } else if(clickLocation == 7) {
                        params.put("pagetime", AppPrefs.getProSubs());
                        AppPrefs.resetProSubs();
                    }

                    AnalyticsReporter.getInstance().trackEventWithParams("Pay_Success", params);

                    // A second analytics event: weekly purchases log purchase_vip and lifetime
                    // purchases log purchase_consume, each with the rounded stored price.
                    HashMap<String, Object> sub = new HashMap<>();
                    sub.put("currency", "USD");
                    if (planType == 2) {
                        sub.put("value", PreciseMath.roundString(String.valueOf(weeklyProduct.getPrice())));
                        Analytics.getInstance().logEvent(UserApplication.getInstance(), "purchase_vip", null, sub);
                    } else {
                        sub.put("value", PreciseMath.roundString(String.valueOf(lifetimeProduct.getPrice())));
                        Analytics.getInstance().logEvent(UserApplication.getInstance(), "purchase_consume", null, sub);
                    }

                    finishWithSuccess();
                }
            }
        });
        // Only records the failure reason. The spinner stays up until a BooleanHolder false, a
        // ToggleState or the close button hides it.
        EventBus.getInstance().observe(this, StringHolder.class , StringHolder.class, new EventListener<StringHolder>() {
            @Override
            public void onEvent(StringHolder event) {
                HashMap<String, Object> params_fail = new HashMap<>();
                params_fail.put("location", clickLocation);
                params_fail.put("model", modelName);
                params_fail.put("fail_reason", event.getValue());
                AnalyticsReporter.getInstance().trackEventWithParams("Pay_fail", params_fail);
            }
        });
        // Only a false value hides the spinner. True events are ignored.
        EventBus.getInstance().observe(this, BooleanHolder.class, BooleanHolder.class, new EventListener<BooleanHolder>() {
            @Override
            public void onEvent(BooleanHolder event) {
                if (!event.getValue()) {
                    if (loadingDialog != null) {
                        loadingDialog.hideLoading();
                        loadingDialog = null;
                    }
                }
            }
        });
    }

    /**
     * Marks the selected row and sets the buy button text. On weekly, the text changes to the free
     * trial label only when subscription information is "1". Otherwise it keeps whatever was set
     * before, such as the lifetime label.
     */
    private void refreshPlanSelection() {
        if (planType == PLAN_WEEKLY) {
            binding.layoutWeek.setSelected(true);
            binding.layoutLife1.setSelected(false);

            String showSubscriptionsText = AppPrefs.getAppConfig().getSubscriptionInformation();
            if (TextUtils.equals(showSubscriptionsText, "1")) {
                binding.btnInapp.setText(R.string.start_free_trial);
            }
        } else if (planType == PLAN_LIFETIME) {
            binding.layoutWeek.setSelected(false);
            binding.layoutLife1.setSelected(true);
            binding.btnInapp.setText(R.string.unlock_magi);
        }
    }

    /**
     * Listeners are removed before cancel, so the onAnimationStart callback cannot touch the
     * binding after release.
     */
    @Override
    protected void onRelease() {
        super.onRelease();

        if (alphaAnimator != null) {
            alphaAnimator.removeAllUpdateListeners();
            alphaAnimator.removeAllListeners();
            alphaAnimator.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Makes the status bar transparent once the base setup in super.onCreate has run.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // billingViewModel is assigned only in initViews, so the null check skips refresh on any
        // resume before setup. After that, every return to the screen calls refresh.
        if (billingViewModel != null) {
            billingViewModel.refresh();
        }
    }

    @Override
    protected SubsLimitActivityBinding createBinding() {
        return SubsLimitActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * The empty body with no super call ignores the back key. The close button and the purchase
     * outcome are the only ways to leave.
     */
    @Override
    public void onBackPressed() {

    }

}
