/*
 * Shows a paywall that offers a weekly subscription and a lifetime product, then starts the chosen
 * purchase. initViews reads the user config from AppPrefs to pick one product of each kind, fills
 * price labels from local data or store SkuDetails, and wires the buttons to the BillingViewModel.
 * It also subscribes to EventBus results that close the loading dialog, log outcomes and finish
 * the screen. selectedPlan is shared state: the plan rows set it, updatePlanSelection shows it,
 * and the buy button and the purchase-result handler read it. One LoadingDialog reference is
 * shared by all flows and nulled on dismiss, so only one dialog shows at a time.
 */
package com.renririx.aiart.subs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;

import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.SubsActivityBinding;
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

public class SubsActivity extends BaseBindingActivity<SubsActivityBinding> {

    private BillingViewModel billingModel;
    private CustomTabsIntent tabsIntent;
    ObjectAnimator fadeAnimator;
    /**
     * PLAN_VIP is chosen by the lifetime row and PLAN_CONSUME by the weekly row. The raw int is
     * sent as the "type" analytics parameter.
     */
    private final static int PLAN_VIP = 1;
    private final static int PLAN_CONSUME = 2;
    private int selectedPlan = PLAN_VIP;
    private LoadingDialog loadingDialog;
    /**
     * Records where the paywall was opened from. It goes into analytics, is passed to weekly
     * purchases and restore, and picks which page counter Pay_Success reports.
     */
    private int clickLocation = 1;
    private String modelName = "";
    /**
     * Filled in initViews from the stored plan lists. It stays null when no product matches, which
     * leaves that label unchanged and makes that purchase do nothing.
     */
    BillingProduct weeklyProduct;
    BillingProduct lifetimeProduct;

    @Override
    public void finish() {
        // The exit animation is set after super.finish so it applies to this closing transition.
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    protected void initViews() {
        // Defaults to 2 when the extra is missing. modelName is null without its extra and is sent
        // as null in analytics.
        clickLocation = getIntent().getIntExtra("INTENT_CLICK_LOCATION", 2);
        modelName = getIntent().getStringExtra("INTENT_MODEL_NAME");
        HashMap<String, Object> param = new HashMap<>();
        param.put("location", clickLocation);
        param.put("model", modelName);
        AnalyticsReporter.getInstance().trackEventWithParams("Pay_Show", param);
        tabsIntent = new CustomTabsIntent.Builder().build();
        // Applies the default lifetime selection before any row is tapped.
        updatePlanSelection();
        SpanUtils.with(binding.txtBottom).append(getString(R.string.privacy)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(SubsActivity.this, BrowserActivity.class);
                intent.putExtra("URL", "https://app-legal.example/policy.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置字体颜色
                ds.setColor(Color.parseColor("#99ffffff"));
                //设置背景颜色
                ds.bgColor = Color.parseColor("#000000");
                //设置下划线
                ds.setUnderlineText(true);
            }
        }).append(" ").append("|").append(" ").append(getString(R.string.terms)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(SubsActivity.this, BrowserActivity.class);
                intent.putExtra("URL", "https://app-legal.example/terms.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                //设置字体颜色
                ds.setColor(Color.parseColor("#99ffffff"));
                //设置背景颜色
                ds.bgColor = Color.parseColor("#000000");
                //设置下划线
                ds.setUnderlineText(true);
            }
        }).create();

        // The view model comes from an application-level provider, so its billing state is not
        // tied to this activity.
        billingModel = UserApplication.getInstance().getViewModelProvider().get(BillingViewModel.class);
        UserConfigResponse userConfig = AppPrefs.getUserConfig();

        // getPayClose must be non-null. With "1" the close button stays hidden for 3000 ms,
        // becomes visible when the fade starts and fades in over 500 ms; otherwise it shows at
        // once.
        if (userConfig.getPayClose().equals("1")) {
            fadeAnimator = ObjectAnimator.ofFloat(binding.imgClose, "alpha", 0.f, 1.0f);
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
        } else {
            binding.imgClose.setAlpha(1.0f);
            binding.imgClose.setVisibility(View.VISIBLE);
        }


        // TextUtils.equals accepts null, so a missing flag counts as not "0".
        boolean isFreeShow = TextUtils.equals(userConfig.getFreetrialShow(), "0");


        // Free-trial mode picks from the regular plan list by getWeekSubscribe: 0 matches type D,
        // 1 type E and 2 type F. If several products match, the last one wins. Otherwise the sale
        // list's type D product is used.
        if (isFreeShow) {
            PlanList planList = AppPrefs.getSbus();
            int weekPlan = userConfig.getWeekSubscribe();
            for (BillingProduct product : planList.getProducts()) {
                if (product.getType() == BillingManager.RESULT_CODE_D && weekPlan == 0) {
                    weeklyProduct = product;
                } else if (product.getType() == BillingManager.RESULT_CODE_E && weekPlan == 1) {
                    weeklyProduct = product;
                } else if (product.getType() == BillingManager.RESULT_CODE_F && weekPlan == 2) {
                    weeklyProduct = product;
                }
            }
        } else {
            PlanList planList = AppPrefs.getSbusSale();
            for (BillingProduct product : planList.getProducts()) {
                if (product.getType() == BillingManager.RESULT_CODE_D) {
                    weeklyProduct = product;
                }
            }
        }


        binding.txtContentWeek.setVisibility(View.VISIBLE);
        binding.txtDesWeek.setVisibility(View.VISIBLE);
        binding.txtDesWeek1.setVisibility(View.INVISIBLE);
        // Pixel size of the 16 sp dimension, used as the font size of the "then" prefix.
        int p3d = getResources().getDimensionPixelSize(R.dimen.sp_16);
        LogUtils.i("sp:" + p3d);

        if (weeklyProduct != null) {
            // This needs the string resource to contain the literal "$3.49". Without it, replace
            // changes nothing. When SkuDetails are available, details.getPrice() takes the place of the
            // locally formatted price.
            String desc = getString(R.string.subs_week).replace("$3.49", String.format("%s%s", weeklyProduct.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(weeklyProduct.getPrice()))));
            // True only when the store reports a three-day free trial period ("P3D") for the
            // weekly product.
            boolean isValid = false;
            if (billingModel.isPurchasable(weeklyProduct)) {
                SkuDetails details = billingModel.getSkuDetails((ProductChannel) weeklyProduct.getChannels().get(0));
                if (details != null) {
                    isValid = TextUtils.equals(details.getFreeTrialPeriod(), "P3D");
                    desc = getString(R.string.subs_week).replace("$3.49", details.getPrice());
                }
            }
            // The free-trial label and the "then" prefix appear only when free-trial mode is on
            // and the store confirms the trial. Every other case shows the plain weekly label with
            // the price.
            if (isFreeShow) {
                if (isValid) {  //订阅带3天免费试用
                    binding.txtContentWeek.setText(R.string.days_free);
                    SpanUtils.with(binding.txtDesWeek).append(getString(R.string.subs_then)).setFontSize(p3d, false).append(" ").append(desc).create();
                } else {
                    binding.txtContentWeek.setText(R.string.weekly_access);
                    SpanUtils.with(binding.txtDesWeek).append(desc).create();
                }
            } else {
                binding.txtContentWeek.setText(R.string.weekly_access);
                SpanUtils.with(binding.txtDesWeek).append(desc).create();
            }
        }
        // The lifetime product is chosen the same way by getLifetimePurchase: 0 for type A, 1 for
        // B and 2 for C, with the last match winning.
        PlanList planList = AppPrefs.getLife();
        int lifePlan = userConfig.getLifetimePurchase();
        for (BillingProduct product : planList.getProducts()) {
            if (product.getType() == BillingManager.RESULT_CODE_A && lifePlan == 0) {
                lifetimeProduct = product;
            } else if (product.getType() == BillingManager.RESULT_CODE_B && lifePlan == 1) {
                lifetimeProduct = product;
            } else if (product.getType() == BillingManager.RESULT_CODE_C && lifePlan == 2) {
                lifetimeProduct = product;
            }
        }

        binding.txtContentLife.setVisibility(View.VISIBLE);
        binding.txtDesLife.setVisibility(View.VISIBLE);
        binding.txtDesLife1.setVisibility(View.INVISIBLE);
        if (lifetimeProduct != null) {
            // As with the weekly text, the local price replaces "$24.99", and a store price from
            // SkuDetails overrides it when available. Both description views get the same text,
            // though the second stays invisible.
            String lifeDesc = getString(R.string.subs_life).replace("$24.99", String.format("%s%s", lifetimeProduct.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(lifetimeProduct.getPrice()))));
            if (billingModel.isPurchasable(lifetimeProduct)) {
                SkuDetails details = billingModel.getSkuDetails((ProductChannel) lifetimeProduct.getChannels().get(0));
                if (details != null) {
                    lifeDesc = getString(R.string.subs_life).replace("$24.99", details.getPrice());
                }
            }
            binding.txtDesLife.setText(lifeDesc);
            binding.txtDesLife1.setText(lifeDesc);
        }
        String sbus = AppPrefs.getAppConfig().getSubscriptionInformation();
        binding.txtSubscriptio.setMovementMethod(ScrollingMovementMethod.getInstance());
        // Subscription terms show only when the app config flag is "1". The movement method lets
        // the text scroll within its bounds.
        if (TextUtils.equals(sbus, "1")) {
            binding.txtSubscriptio.setVisibility(View.VISIBLE);
        } else {
            binding.txtSubscriptio.setVisibility(View.GONE);
        }
        binding.layoutWeek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPlan = PLAN_CONSUME;
                // Redraws the selection and the button text as soon as the plan changes.
                updatePlanSelection();
            }
        });
        binding.layoutLife.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPlan = PLAN_VIP;
                updatePlanSelection();
            }
        });

        binding.btnInapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> param = new HashMap<>();
                param.put("location", clickLocation);
                param.put("model", modelName);
                param.put("type", selectedPlan);
                AnalyticsReporter.getInstance().trackEventWithParams("Pay_Click", param);
                // A purchase starts only when the selected plan's product exists and
                // checkStoreAvailable accepts it; otherwise the tap only logs Pay_Click. Weekly
                // purchases pass clickLocation, and lifetime purchases pass fixed values.
                if (selectedPlan == PLAN_CONSUME && weeklyProduct != null) {
                    if (billingModel.checkStoreAvailable(SubsActivity.this, weeklyProduct)) {
                        billingModel.startPurchase(SubsActivity.this, (ProductChannel) weeklyProduct.getChannels().get(0), false, clickLocation, 1, "-1", "");
                        // Reuses an open dialog rather than stacking a second one. The dismiss
                        // listener clears the field so the next flow can create a new dialog.
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog();
                            loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    loadingDialog = null;
                                }
                            });
                            loadingDialog.showLoading(SubsActivity.this);
                        }
                    }
                } else if (selectedPlan == PLAN_VIP && lifetimeProduct != null) {
                    if (billingModel.checkStoreAvailable(SubsActivity.this, lifetimeProduct)) {
                        billingModel.startPurchase(SubsActivity.this, (ProductChannel) lifetimeProduct.getChannels().get(0), false, 2, 2, "-1", "");
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog();
                            loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    loadingDialog = null;
                                }
                            });
                            loadingDialog.showLoading(SubsActivity.this);
                        }
                    }
                }
            }
        });
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing hides any loading dialog before logging and finishing.
                if (loadingDialog != null) {
                    loadingDialog.hideLoading();
                    loadingDialog = null;
                }
                HashMap<String, Object> map = new HashMap<>();
                map.put("location", clickLocation);
                map.put("model", modelName);
                AnalyticsReporter.getInstance().trackEventWithParams("Pay_Close", map);
                finish();
            }
        });
        binding.txtRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.getInstance().trackEvent("restore_click");
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog();
                    loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            loadingDialog = null;
                        }
                    });
                    loadingDialog.showLoading(SubsActivity.this);
                }
                // The view model runs this callback to hide the loading dialog shown just above.
                billingModel.restorePurchases(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null) {
                            loadingDialog.hideLoading();
                            loadingDialog = null;
                        }
                    }
                }, clickLocation);
            }
        });
        binding.txtCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing when no weekly product was found. It passes details.getSku() when
                // SkuDetails exist and "" otherwise.
                if (weeklyProduct != null) {
                    if (billingModel.isPurchasable(weeklyProduct)) {
                        //从订阅可获取订阅信息
                        SkuDetails details = billingModel.getSkuDetails((ProductChannel) weeklyProduct.getChannels().get(0));
                        if (details != null) {
                            billingModel.openSubscriptionManage(SubsActivity.this, details.getSku());
                        } else {
                            billingModel.openSubscriptionManage(SubsActivity.this, "");
                        }
                    } else {
                        //非订阅
                        billingModel.openSubscriptionManage(SubsActivity.this, "");
                    }
                }
            }
        });
        // Every ToggleState result hides the loading dialog. An enabled state finishes at once
        // without the success events; a disabled one logs Pay_Success and revenue before
        // finishing. The product of the selected plan must be non-null here, because its price is
        // read.
        EventBus.getInstance().observe(this, ToggleState.class, ToggleState.class, new EventListener<ToggleState>() {
            @Override
            public void onEvent(ToggleState event) {
                if (loadingDialog != null) {
                    loadingDialog.hideLoading();
                    loadingDialog = null;
                }
                if (event.isEnabled()) {
                    finishWithSuccess();
                } else {
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("location", clickLocation);
                    map.put("model", modelName);
                    map.put("type", selectedPlan);
                    // PLAN_CONSUME reports the weekly price, and any other plan reports the
                    // lifetime price, formatted to two decimals.
                    if (selectedPlan == PLAN_CONSUME) {
                        map.put("value", PreciseMath.formatTwoDecimals(String.valueOf(weeklyProduct.getPrice())));
                    } else {
                        map.put("value", PreciseMath.formatTwoDecimals(String.valueOf(lifetimeProduct.getPrice())));
                    }
                    map.put("days", AnalyticsReporter.getActiveDay());
                    map.put("opentime", AnalyticsReporter.getInstance().getStartCount());
                    // Both counters default to 1 when they were never stored.
                    map.put("generatetime", AppPrefs.getInt("key_total_count", 1));
                    map.put("avatarstime", AppPrefs.getInt("key_avatar_count", 1));

                    // Each known location reads its own counter and then resets it: locations 1
                    // and 2 share one counter, and 3, 4 and 7 each have another. Other locations
                    // send no pagetime.
                    if (clickLocation == 1 || clickLocation == 2) {
                        map.put("pagetime", AppPrefs.getStartSubs());
                        AppPrefs.resetStartSubs();
                    } else if (clickLocation == 3) {
                        map.put("pagetime", AppPrefs.getGenFinishCount());
                        AppPrefs.resetIconSubs();
                    } else if (clickLocation == 4) {
                        map.put("pagetime", AppPrefs.getInappSubsCount());
                        AppPrefs.resetInappSubs();
                    } else if (clickLocation == 7) {
                        map.put("pagetime", AppPrefs.getOffSubs());
                        AppPrefs.resetProSubs();
                    }
                    AnalyticsReporter.getInstance().trackEventWithParams("Pay_Success", map);

                    HashMap<String, Object> param = new HashMap<>();
                    // Currency is always "USD", and value is the rounded local price, not the
                    // store price. The weekly plan logs "purchase_vip" and the lifetime plan logs
                    // "purchase_consume".
                    param.put("currency", "USD");
                    if (selectedPlan == PLAN_CONSUME) {
                        param.put("value", PreciseMath.roundString(String.valueOf(weeklyProduct.getPrice())));
                        Analytics.getInstance().logEvent(UserApplication.getInstance(), "purchase_vip", null, param);
                    } else {
                        param.put("value", PreciseMath.roundString(String.valueOf(lifetimeProduct.getPrice())));
                        Analytics.getInstance().logEvent(UserApplication.getInstance(), "purchase_consume", null, param);
                    }
                    finishWithSuccess();
                }
            }
        });
        // Failures are only logged with their reason; closing the loading dialog is left to the
        // other observers.
        EventBus.getInstance().observe(this, StringHolder.class, StringHolder.class, new EventListener<StringHolder>() {
            @Override
            public void onEvent(StringHolder result) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("location", clickLocation);
                map.put("model", modelName);
                map.put("fail_reason", result.getValue());
                AnalyticsReporter.getInstance().trackEventWithParams("Pay_fail", map);
            }
        });
        EventBus.getInstance().observe(this, BooleanHolder.class, BooleanHolder.class, new EventListener<BooleanHolder>() {
            @Override
            public void onEvent(BooleanHolder event) {
                // A false value closes the loading dialog; a true value is ignored.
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
     * Marks layoutWeek or layoutLife1 as selected. The weekly plan switches the button to the
     * free-trial text only when the subscription information flag is "1"; otherwise the button
     * keeps the text it had.
     */
    private void updatePlanSelection() {
        if (selectedPlan == PLAN_CONSUME) {
            binding.layoutWeek.setSelected(true);
            binding.layoutLife1.setSelected(false);
            String sale = AppPrefs.getAppConfig().getSubscriptionInformation();
            if (TextUtils.equals(sale, "1")) {
                binding.btnInapp.setText(R.string.start_free_trial);
            }
        } else if (selectedPlan == PLAN_VIP) {
            binding.layoutWeek.setSelected(false);
            binding.layoutLife1.setSelected(true);
            binding.btnInapp.setText(R.string.unlock_magi);
        }
    }

    /**
     * The back key does nothing; the screen closes through the close button or a purchase result.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Listeners are removed before cancel, so cancelling does not call back into the listener
        // that changes the close button's visibility.
        if (fadeAnimator != null) {
            fadeAnimator.removeAllUpdateListeners();
            fadeAnimator.removeAllListeners();
            fadeAnimator.cancel();
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // billingModel is assigned in initViews, and this check skips refresh while it is still
        // null.
        if (billingModel != null) {
            billingModel.refresh();
        }
    }

    @Override
    protected SubsActivityBinding createBinding() {
        return SubsActivityBinding.inflate(getLayoutInflater());
    }
}
