/*
 * Shows a yearly subscription offer page and runs its purchase flow and analytics. initViews does
 * all of the setup. It logs display events, picks the product from saved subscription config and
 * fills the price labels through BillingViewModel. It also wires the buy and close buttons, starts
 * a 30-minute discount countdown kept in AppPrefs, and subscribes to EventBus results from the
 * billing flow. The buy click starts a purchase and shows a LoadingDialog held in the
 * loadingDialog field, which the close button, purchase-result events and a false BooleanHolder
 * event each hide and clear.
 */
package com.renririx.aiart.subs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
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
import com.renririx.aiart.databinding.SubsYearsActivityBinding;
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
import quadarel.prefs.AppPrefs;

/**
 * 年度订阅购买页面
 */
public class SubsYearActivity extends BaseBindingActivity<SubsYearsActivityBinding> {

    /**
     * Obtained from the application-wide view model provider in initViews, so it stays null until
     * then; onResume checks for that.
     */
    private BillingViewModel billingViewModel;
    /**
     * Sent as the location parameter with the analytics events here and passed to startPurchase;
     * initViews replaces this initializer with the intent extra, which falls back to 2, not
     * DEFAULT_FLAG, when the extra is absent.
     */
    private int clickLocation = DEFAULT_FLAG;
    private static final int DEFAULT_FLAG = 1;


    @Override
    public void finish() {
        // The superclass finish runs first and the exit transition is set after it, so paths that
        // call finish, such as the close button and the expired countdown, leave with the bottom
        // slide-out animation.
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    protected void initViews() {
        clickLocation = getIntent().getIntExtra("INTENT_CLICK_LOCATION", 2);

        HashMap<String, Object> hashMap = new HashMap<>();
        // The same map, holding only location, is sent with both display events.
        hashMap.put("location", clickLocation);
        AnalyticsReporter.getInstance().trackEventWithParams("Discount_show", hashMap);
        AnalyticsReporter.getInstance().trackEventWithParams("Pay_Show", hashMap);

        customTabsIntent = new CustomTabsIntent.Builder().build();
        showUnlockTitle();

        // When the pay-close config equals "1", the close button fades in after a delay; any other
        // value shows it fully opaque at once.
        if (AppPrefs.getUserConfig().getPayClose().equals("1")) {
            // 关闭按钮延时3s淡入显示
            discountAnimator = ObjectAnimator.ofFloat(this.binding.imgClose, "alpha", 0f, 1f);
            discountAnimator.setStartDelay(3000);
            discountAnimator.setDuration(500);
            discountAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    // Visibility is switched on only when the fade begins after the 3-second
                    // delay, at alpha 0, so the button appears as it starts fading in.
                    binding.imgClose.setVisibility(View.VISIBLE);
                }
            });
            discountAnimator.start();
        } else {
            binding.imgClose.setAlpha(1.0f);
            binding.imgClose.setVisibility(View.VISIBLE);
        }

        // Builds the footer as two underlined links separated by " | "; each click opens
        // BrowserActivity with the page address in the URL extra.
        SpanUtils.with(binding.txtBottom)
                .append(getString(R.string.privacy))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(SubsYearActivity.this, BrowserActivity.class);
                        intent.putExtra("URL", "https://app.example/policy.html");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        // Link text is drawn in semi-transparent white over a transparent
                        // background, replacing the link colors applied by super.
                        ds.setColor(Color.parseColor("#99ffffff"));
                        ds.bgColor = Color.parseColor("#00000000");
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
                        Intent intent = new Intent(SubsYearActivity.this, BrowserActivity.class);
                        intent.putExtra("URL", "https://app.example/terms.html");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@androidx.annotation.NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setColor(Color.parseColor("#99ffffff"));
                        ds.bgColor = Color.parseColor("#00000000");
                        ds.setUnderlineText(true);
                    }
                })
                .create();

        billingViewModel = UserApplication.getInstance().getViewModelProvider().get(BillingViewModel.class);
        // Scans every saved product without breaking, so when several have type RESULT_CODE_J the
        // last one wins; if none matches, product stays null and both the price labels and the
        // purchase are skipped.
        for (BillingProduct bp : AppPrefs.getSbus().getProducts()) {
            if (bp.getType() == BillingManager.RESULT_CODE_J) {
                product = bp;
            }
        }
        if (product != null) {
            if (billingViewModel.isPurchasable(product)) {
                // Uses the first channel as the store SKU id, so the product needs at least one
                // channel; the buy click uses the same index to start the purchase.
                SkuDetails skuDetails = billingViewModel.getSkuDetails(product.getChannels().get(0));
                if (skuDetails != null) {
                    String price = getString(R.string.only_19_99);
                    // The resource text contains the literal "$14.99", which is swapped for the
                    // store's localized price; if the resource lacks that substring, replace
                    // leaves the text unchanged.
                    price = price.replace("$14.99", skuDetails.getPrice());
                    binding.txtOnly1299.setText(price);
                    String priceDesc = billingViewModel.formatProductPrice(product);
                    binding.txtLess.setText(priceDesc);
                } else {
                    String price = getString(R.string.only_19_99);
                    // Without store details, the price falls back to the saved currency symbol
                    // plus the saved price formatted to two decimals.
                    price = price.replace("$14.99", String.format("%s%s", product.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(product.getPrice()))));
                    binding.txtOnly1299.setText(price);
                    String priceDesc = billingViewModel.formatProductPrice(product);
                    binding.txtLess.setText(priceDesc);
                }
            } else {
                String price = getString(R.string.only_19_99);
                // A product that is not purchasable gets the same saved-price fallback as one
                // whose SKU details are missing.
                price = price.replace("$14.99", String.format("%s%s", product.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(product.getPrice()))));
                binding.txtOnly1299.setText(price);
                String priceDesc = billingViewModel.formatProductPrice(product);
                binding.txtLess.setText(priceDesc);
            }
        }

        String res = AppPrefs.getAppConfig().getSubscriptionInformation();
        // Only the config value "1" shows the subscription terms text; the scrolling movement
        // method lets long text scroll inside its view.
        binding.txtSubscriptio.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (TextUtils.equals(res, "1")) {
            binding.txtSubscriptio.setVisibility(View.VISIBLE);
        } else {
            binding.txtSubscriptio.setVisibility(View.GONE);
        }

        // The buy button is enabled and animated whether or not a product was found.
        binding.btnInapp.setEnabled(true);
        binding.btnInapp.startAnim();
        binding.btnInapp.setBackgroundResource(R.drawable.rectangle_1);

        binding.btnInapp.setOnClickListener(v -> {
            HashMap<String, Object> tmpHashMap = new HashMap<>();
            tmpHashMap.put("type", 1);
            tmpHashMap.put("location", clickLocation);
            AnalyticsReporter.getInstance().trackEventWithParams("Discount_click", tmpHashMap);
            AnalyticsReporter.getInstance().trackEventWithParams("Pay_Click", tmpHashMap);

            // Analytics are sent on every tap, but the purchase starts only when a product exists
            // and the store check passes.
            if (product != null) {
                if (billingViewModel.checkStoreAvailable(this, product)) {
                    billingViewModel.startPurchase(this, product.getChannels().get(0), false, clickLocation, 6, "-1", "");
                    // A dialog is created only when none is held, so repeated taps do not stack
                    // dialogs; the dismiss listener clears the field so a later tap can show a new
                    // one.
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
        });

        // The first time this page is shown, the current time is stored under key_pop_time and
        // later openings reuse it, so the 30-minute window runs from the first display across
        // visits rather than restarting.
        long activeTime = AppPrefs.getLong("key_pop_time", 0);
        if (activeTime == 0) {
            activeTime = System.currentTimeMillis();
            AppPrefs.putLong("key_pop_time", activeTime);
        }
        long dt = System.currentTimeMillis() - activeTime;
        // 30分钟内显示折扣倒计时
        if (dt < 1800_000) {
            // For dt = 100,000 ms, 1,800,000 - 100,000 = 1,700,000 ms, which is 1,700 s, giving 28
            // minutes and 20 seconds.
            long time = 1800_000 - dt;
            time = time / 1000;
            long seconds = (time % 60);
            long minutes = time / 60;

            // Each later check overwrites the earlier ones, so all four digit-width cases end with
            // two-digit fields: 28 min 5 s gives "28:05", 5 min 20 s gives "05:20", and 5 min 5 s
            // gives "05:05".
            String timerStr = String.format("%s:%s", String.valueOf(minutes), String.valueOf(seconds));
            if (seconds < 10L) {
                timerStr = String.format("%s:0%s", String.valueOf(minutes), String.valueOf(seconds));
            }
            if (minutes < 10L) {
                timerStr = String.format("0%s:%s", String.valueOf(minutes), String.valueOf(seconds));
            }
            if (minutes < 10L && seconds < 10L) {
                timerStr = String.format("0%s:0%s", String.valueOf(minutes), String.valueOf(seconds));
            }
            // The discount switch only hides the countdown bar; the ticking runnable is still
            // posted, so the page still closes when the window ends.
            if (AppPrefs.getBoolean("key_show_discount_switch", true)) {
                binding.layoutPopBottom.setVisibility(View.VISIBLE);
                binding.txtPopTime.setText(timerStr);
            } else {
                binding.layoutPopBottom.setVisibility(View.GONE);
            }
            // Re-reads key_pop_time on each tick and reposts itself every second until more than
            // 30 minutes have passed, then finishes the page; at exactly 30 minutes it shows 00:00
            // and ticks once more.
            handler.postDelayed(new Runnable() {

                @Override
                public void run() {
                    long activeTime = AppPrefs.getLong("key_pop_time", 0);
                    long dt = System.currentTimeMillis() - activeTime;
                    if (dt > 1800_000) {
                        finish();
                    } else {
                        long time = 1800_000 - dt;
                        time = time / 1000;
                        long seconds = time % 60;
                        long minutes = time / 60;
                        String timerStr = String.format("%s:%s", String.valueOf(minutes), String.valueOf(seconds));
                        if (seconds < 10L) {
                            timerStr = String.format("%s:0%s", String.valueOf(minutes), String.valueOf(seconds));
                        }
                        if (minutes < 10L) {
                            timerStr = String.format("0%s:%s", String.valueOf(minutes), String.valueOf(seconds));
                        }
                        if (minutes < 10L && seconds < 10L) {
                            timerStr = String.format("0%s:0%s", String.valueOf(minutes), String.valueOf(seconds));
                        }
                        binding.txtPopTime.setText(timerStr);
                        handler.postDelayed(this, 1000);
                    }
                }
            }, 1000);
        } else {
            // Once the window is over, the bar is hidden and no ticker is posted, so the page
            // stays open.
            binding.layoutPopBottom.setVisibility(View.GONE);
        }

        binding.imgClose.setOnClickListener(v -> {
            // Closing hides any pending loading dialog, logs Pay_Close, then posts KEY_FIRST_POP
            // on the bus before finishing.
            if (loadingDialog != null) {
                loadingDialog.hideLoading();
                loadingDialog = null;
            }
            HashMap<String, Object> hashMap1 = new HashMap<>();
            hashMap1.put("location", clickLocation);
            AnalyticsReporter.getInstance().trackEventWithParams("Pay_Close", hashMap1);
            EventBus.getInstance().post("KEY_FIRST_POP");
            finish();
        });

        EventBus.getInstance().observe(this, ToggleState.class, ToggleState.class, new EventListener<ToggleState>() {

            @Override
            public void onEvent(ToggleState event) {
                // Any purchase result first closes the loading dialog. Both success and failure
                // then leave the page through finishWithSuccess.
                if (loadingDialog != null) {
                    loadingDialog.hideLoading();
                    loadingDialog = null;
                }
                // An enabled event finishes without logging; only the not-enabled branch records
                // the Pay_Success and purchase_vip_year events below.
                if (event.isEnabled()) {
                    finishWithSuccess();
                } else {
                    HashMap<String, Object> hashMap1 = new HashMap<>();
                    hashMap1.put("location", clickLocation);
                    hashMap1.put("value", PreciseMath.formatTwoDecimals(String.valueOf(product.getPrice())));
                    // Currency is reported as USD whatever the product's currency symbol is.
                    hashMap1.put("currency", "USD");
                    hashMap1.put("days", AnalyticsReporter.getActiveDay());
                    hashMap1.put("opentime", AnalyticsReporter.getInstance().getOpenTime());
                    // The off-subs count is put into the map before resetOffSubs runs, so the
                    // event carries the value from before the reset.
                    hashMap1.put("pagetime", AppPrefs.getOffSubs());
                    hashMap1.put("generatetime", AppPrefs.getInt("key_total_count", 1));
                    hashMap1.put("avatarstime", AppPrefs.getInt("key_avatar_count", 1));
                    AppPrefs.resetOffSubs();
                    AnalyticsReporter.getInstance().trackEventWithParams("Pay_Success", hashMap1);
                    HashMap<String, Object> hashMap = new HashMap<>();
                    hashMap.put("currency", "USD");
                    // This second event rounds the price with roundString, whereas Pay_Success
                    // uses two-decimal formatting.
                    hashMap.put("value", PreciseMath.roundString(String.valueOf(product.getPrice())));
                    Analytics.getInstance().logEvent(UserApplication.getInstance(), "purchase_vip_year", null, hashMap);
                    finishWithSuccess();
                }
            }
        });

        EventBus.getInstance().observe(this, StringHolder.class, StringHolder.class, new EventListener<StringHolder>() {

            @Override
            public void onEvent(StringHolder event) {
                // Store failure reasons are only logged as Pay_fail; this handler neither hides
                // the dialog nor closes the page.
                HashMap<String, Object> hashMap1 = new HashMap<>();
                hashMap1.put("location", clickLocation);
                hashMap1.put("fail_reason", event.getValue());
                AnalyticsReporter.getInstance().trackEventWithParams("Pay_fail", hashMap1);
            }
        });

        EventBus.getInstance().observe(this, BooleanHolder.class, BooleanHolder.class, new EventListener<BooleanHolder>() {

            @Override
            public void onEvent(BooleanHolder event) {
                // Only a false value hides the dialog; true events are ignored here.
                if (!event.getValue()) {
                    if (loadingDialog != null) {
                        loadingDialog.hideLoading();
                        loadingDialog = null;
                    }
                }
            }
        });
    }

    private void showUnlockTitle() {
        // Sets the buy button label; called once from initViews.
        binding.btnInappTxt.setText(R.string.unlock_magi);
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Stops the buy button animation started in initViews and tears down the close-button
        // fade.
        binding.btnInapp.stopAnim();
        if (discountAnimator != null) {
            // Listeners are removed before cancel so that none of their callbacks, including the
            // one that makes the close button visible, runs as part of cancelling.
            discountAnimator.removeAllUpdateListeners();
            discountAnimator.removeAllListeners();
            discountAnimator.cancel();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent after the superclass has set up the window.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes billing state each time the page returns to the foreground; the null check
        // covers a resume before initViews has assigned the view model.
        if (billingViewModel != null) {
            billingViewModel.refresh();
        }
    }

    /**
     * Left empty so the system back action does not close the page; exits go through the close
     * button, a purchase result or the countdown.
     */
    @Override
    public void onBackPressed() {
    }

    public String getDiscountText(Context context, BillingProduct product) {
        // Rounds the price difference to a whole percent of the original: an original of 20 and a
        // price of 14 give 6 / 20 * 100 = 30, formatted into discount_off as "30%".
        long discountPercentage = Math.round((product.getOriginalPrice() - product.getPrice()) / (float) product.getOriginalPrice() * 100.0);
        return context.getResources().getString(R.string.discount_off, discountPercentage + "%");
    }

    /**
     * Chosen in initViews and read by the buy click and the ToggleState handler; stays null when
     * no product matches.
     */
    BillingProduct product;
    private CustomTabsIntent customTabsIntent;
    /**
     * Non-null only while a purchase dialog is held; each path that hides the dialog also resets
     * it to null so the buy click can create a fresh one.
     */
    private LoadingDialog loadingDialog;

    /**
     * Created only when the pay-close config is "1", which is why onRelease checks it for null.
     */
    ObjectAnimator discountAnimator;

    @Override
    protected SubsYearsActivityBinding createBinding() {
        // Inflates the layout with the activity's own inflater.
        return SubsYearsActivityBinding.inflate(getLayoutInflater());
    }
}
