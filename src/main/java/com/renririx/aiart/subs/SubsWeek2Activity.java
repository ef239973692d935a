/*
 * Shows a weekly-subscription paywall with a 30-minute offer countdown. initViews sets up the
 * whole screen: it fills in the plan price, wires the privacy and terms links, and starts a store
 * purchase when the buy button is tapped. The plan is the first product of the stored sale list,
 * and billing state comes from a BillingViewModel taken from the application's shared view-model
 * provider. Purchase outcomes arrive later as EventBus events, which close the loading dialog, log
 * analytics and end the screen. Back presses are ignored, so the screen closes through the close
 * button, countdown expiry or a purchase event.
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
import com.renririx.aiart.databinding.SubsWeek2ActivityBinding;
import com.renririx.aiart.subs.dailog.LoadingDialog;
import com.renririx.aiart.welcome.BrowserActivity;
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

public class SubsWeek2Activity extends BaseBindingActivity<SubsWeek2ActivityBinding> {
    /**
     * Purchase source passed to startPurchase. initViews overwrites this initial 1 with the intent
     * extra, which falls back to 2 when the extra is absent.
     */
    private int clickLocation = 1;
    private CustomTabsIntent customTabsIntent;
    private BillingViewModel billingViewModel;
    /**
     * Plan offered on this screen. It is read once in initViews and then reused by the buy button
     * and the success analytics. When it is null, no price text is set and taps on the buy button
     * do nothing.
     */
    BillingProduct selectedProduct;
    /**
     * Non-null only while a loading dialog started by this screen is open. This lets the buy
     * button create at most one dialog at a time.
     */
    private LoadingDialog loadingDialog;

    @Override
    protected SubsWeek2ActivityBinding createBinding() {
        return SubsWeek2ActivityBinding.inflate(getLayoutInflater());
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
     * Any exit that calls finish(), including the close button and countdown expiry, gets the
     * custom transition, which is set after super.finish().
     */
    @Override
    public void finish() {
        super.finish();
        //关闭Activity时的动画，由屏幕底部退出
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    /**
     * Created only when the close button must fade in. It is kept so that onRelease can cancel it
     * and drop its listeners.
     */
    ObjectAnimator fadeAnimator;
    @Override
    protected void initViews() {
        AnalyticsReporter.getInstance().trackEvent("WeekPay_Show");
        clickLocation = getIntent().getIntExtra("INTENT_CLICK_LOCATION",  2);
        customTabsIntent = new CustomTabsIntent.Builder().build();
        setUnlockTitle();
        binding.btnInapp.setEnabled(true);
        binding.btnInapp.startAnim();
        binding.btnInapp.setBackgroundResource(R.drawable.rectangle_1);
        String privacyStr = getString(R.string.privacy);
        String termsStr = getString(R.string.terms);
        // Builds the footer as the privacy link, a " | " separator and the terms link. Each
        // setClickSpan applies to the text appended just before it. Both links open
        // BrowserActivity with the page address in the "URL" extra. updateDrawState replaces the
        // default link look with a fixed color, a fixed background and an underline.
        SpanUtils.with(binding.txtBottom)
                .append(privacyStr)
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {
                        Intent intent = new Intent(SubsWeek2Activity.this, BrowserActivity.class);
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
                        Intent intent = new Intent(SubsWeek2Activity.this, BrowserActivity.class);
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

        // Taken from the application-wide provider, so this screen shares billing state with the
        // rest of the app; the price lookup below needs it to be assigned first.
        billingViewModel = UserApplication.getInstance().getViewModelProvider().get(BillingViewModel.class);
        // When the pay-close flag is "1", the close button fades from alpha 0 to 1 over 500 ms
        // after a 3000 ms start delay. The listener sets it visible only when the fade actually
        // begins. Any other flag value shows it at once at full opacity.
        if (AppPrefs.getUserConfig().getPayClose().equals("1")) {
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

        selectedProduct = AppPrefs.getSbusSale().getProducts().get(0);
        if(selectedProduct!=null){
            // The price label is the string resource with its "$12.99" placeholder swapped out. If
            // the plan is purchasable and the store has details for its first channel, the store's
            // formatted price is used; for example, a store price of "€3.49" replaces the
            // placeholder as-is. Otherwise the replacement is the plan's currency symbol followed
            // by its price formatted through PreciseMath.formatTwoDecimals.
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
        // The subscription-information text is shown only when the app config flag equals "1".
        // TextUtils.equals treats a null flag as unequal, so the text is hidden in that case.
        // ScrollingMovementMethod lets that text scroll inside its own bounds.
        String discountFlag = AppPrefs.getAppConfig().getSubscriptionInformation();
        binding.txtSubscriptio.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (TextUtils.equals(discountFlag, "1")){
            binding.txtSubscriptio.setVisibility(View.VISIBLE);
        }else{
            binding.txtSubscriptio.setVisibility(View.GONE);
        }
        // Every tap logs an event, but a purchase starts only when a plan exists and the store
        // check passes. The loading dialog is created only if none is open, so repeated taps do
        // not stack dialogs. Its dismiss listener resets the field so that a later purchase can
        // show a new one.
        binding.btnInapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AnalyticsReporter.getInstance().trackEvent("WeekPay_result");
                if(selectedProduct!=null){
                    if(billingViewModel.checkStoreAvailable(SubsWeek2Activity.this,selectedProduct)){
                        billingViewModel.startPurchase(SubsWeek2Activity.this, selectedProduct.getChannels().get(0),false,
                                clickLocation,7,"-1","");
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog();
                            loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    loadingDialog = null;
                                }
                            });
                            loadingDialog.showLoading(SubsWeek2Activity.this);
                        }
                    }
                }
            }
        });
        // key_pop_time records when the offer was first shown and is written only while it is
        // still 0. As a result, the 30-minute window keeps running across later openings of the
        // screen instead of restarting.
        long startTime = AppPrefs.getLong("key_pop_time",0);
        if(startTime==0){
            startTime = System.currentTimeMillis();
            AppPrefs.putLong("key_pop_time",startTime);
        }
        long diff = System.currentTimeMillis() - startTime;
        // 30-minute countdown since the popup was first shown
        if(diff< 1800000L){
            // The remaining whole seconds are split into minutes and seconds, each zero-padded to
            // two digits. For example, diff = 125,000 ms gives cd = (1,800,000 − 125,000) / 1000 =
            // 1675, so m = 27, s = 55 and the label reads "27:55"; cd = 65 gives "01:05".
            long cd = (1800000L-diff)/1000;
            long s = cd%60;
            long m = cd/60;
            String sStr = String.valueOf(s);
            if(s<10){
                sStr = "0"+String.valueOf(s);
            }
            String mStr = String.valueOf(m);
            if(m<10){
                mStr = "0"+String.valueOf(m);
            }
            // key_show_discount_switch (default true) only decides whether the countdown strip is
            // visible. The ticking runnable below is scheduled either way, so the screen still
            // finishes when the window ends.
            boolean discountSwitch = AppPrefs.getBoolean("key_show_discount_switch",true);
            if(discountSwitch){
                binding.layoutPopBottom.setVisibility(View.VISIBLE);
                binding.txtPopTime.setText(String.format("%s:%s",mStr,sStr));
            }else{
                binding.layoutPopBottom.setVisibility(View.GONE);
            }
            // Ticks once a second on the inherited handler. Each tick rereads the stored start
            // time, rebuilds the label the same way as above and reposts itself through this. Once
            // the window has passed, it stops reposting and calls finish().
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    long startTime = AppPrefs.getLong("key_pop_time",0);
                    long diff = System.currentTimeMillis() - startTime;
                    if(diff<=1800000L){
                        long cd = (1800000L-diff)/1000;
                        long s = cd%60;
                        long m = cd/60;
                        String sStr = String.valueOf(s);
                        if(s<10){
                            sStr = "0"+String.valueOf(s);
                        }
                        String mStr = String.valueOf(m);
                        if(m<10){
                            mStr = "0"+String.valueOf(m);
                        }
                        binding.txtPopTime.setText(String.format("%s:%s",mStr,sStr));
                        handler.postDelayed(this, 1000);
                    }else{
                        finish();
                    }
                }
            }, 1000);
        }else{
            // When the window is already over on entry, the strip is hidden and no timer is
            // scheduled.
            binding.layoutPopBottom.setVisibility(View.GONE);
        }
        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides and clears any open loading dialog before logging the close and finishing.
                if(loadingDialog!=null){
                    loadingDialog.hideLoading();
                    loadingDialog = null;
                }
                AnalyticsReporter.getInstance().trackEvent("WeekPay_Close");
                finish();
            }
        });

        // On a ToggleState event, the loading dialog is closed first. If isEnabled() is true, the
        // screen finishes at once. If it is false, two analytics events are logged before
        // finishing. "pagetime" is read from getWeekSubs() before resetWeekSubs() runs, so the
        // reported count is the one from before the reset. The first event formats the price with
        // formatTwoDecimals, while purchase_vip uses roundString.
        EventBus.getInstance().observe(this
                , ToggleState.class, ToggleState.class, new EventListener<ToggleState>() {
                    @Override
                    public void onEvent(ToggleState event) {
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
        EventBus.getInstance().observe(SubsWeek2Activity.this
                , StringHolder.class, StringHolder.class, new EventListener<StringHolder>() {
                    // Logs WeekPay_fail with the event's string as fail_reason. The loading dialog
                    // and the screen are left as they are.
                    @Override
                    public void onEvent(StringHolder event) {
                        HashMap<String, Object> params = new HashMap<>();
                        params.put("fail_reason",event.getValue());
                        AnalyticsReporter.getInstance().trackEventWithParams("WeekPay_fail",params);
                    }
                });

        EventBus.getInstance().observe(SubsWeek2Activity.this
                , BooleanHolder.class, BooleanHolder.class, new EventListener<BooleanHolder>() {
                    @Override
                    public void onEvent(BooleanHolder event) {
                        // Only a false value acts: it closes and clears the loading dialog without
                        // finishing, so the paywall stays open for another attempt.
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
        // Stops the buy button's animation. If a fade was created, its listeners are removed
        // before the cancel, so cancelling does not call back into them.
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
        // After the base setup, the status bar is given a transparent color.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes billing state each time the screen returns to the foreground. The null check
        // covers a resume before initViews has assigned the view model.
        if(billingViewModel!=null) {
            billingViewModel.refresh();
        }
    }
}
