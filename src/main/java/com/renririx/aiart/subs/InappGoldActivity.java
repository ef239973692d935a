/*
 * Runs the coin store screen. It reads the launch extras and saved config, lists three coin packs
 * with their prices, lets the user pick one and starts the purchase through BillingViewModel, and
 * opens a bottom sheet for free daily and ad-watch coins. Purchase results arrive over the
 * EventBus: MessageInfo for success, StringHolder for a failure reason, and BooleanHolder, where a
 * false value hides the spinner. The loadingDialog field is shared with the listener classes;
 * every path creates it only when it is null, and the dismiss and result paths set it back to
 * null. goldCount holds the running coin total that the sheet's reward handlers add to.
 */
package com.renririx.aiart.subs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.InappGoldActivityBinding;
import com.renririx.aiart.subs.adapter.ImageAdapter;
import com.renririx.aiart.subs.dailog.LoadingDialog;
import com.renririx.rabbit.billing.BillingManager;
import com.renririx.rabbit.billing.BillingViewModel;
import com.renririx.rabbit.ui.FlyGoldView;

import java.util.ArrayList;
import java.util.HashMap;

import quadarel.ads.AdManager;
import quadarel.analytics.AnalyticsReporter;
import quadarel.analytics2.Analytics;
import quadarel.api.ApiResponse;
import quadarel.billing.PreciseMath;
import quadarel.api.ApiError;
import quadarel.bus.EventBus;
import quadarel.bus.EventListener;
import quadarel.events.BooleanHolder;
import quadarel.events.MessageInfo;
import quadarel.events.StringHolder;
import quadarel.api.ApiRequest;
import quadarel.api.ResponseCallback;
import quadarel.model.BillingProduct;
import quadarel.model.DailyRewardInfo;
import quadarel.model.UserConfigResponse;
import quadarel.network.ServerRepository;
import quadarel.prefs.AppPrefs;
import quadarel.status.Status;
import quadarel.ui.GradientTextSpan;
import quadarel.util.ClickGuard;

public class InappGoldActivity extends BaseBindingActivity<InappGoldActivityBinding> {
    /**
     * Used when the launch intent has no INTENT_CLICK_LOCATION extra. The resolved value is sent
     * as the location field of Pay_Show, Pay_Click, Pay_Close, Pay_fail and Pay_Success.
     */
    public static final int DEFAULT_CLICK_LOCATION = 2;
    /**
     * Tab ids map to packs: TAB_GOLD to firstProduct, TAB_SOUND to secondProduct and TAB_BATCH to
     * thirdProduct. The same id is logged as the type field of the pay events.
     */
    private static final int TAB_GOLD = 1;
    private static final int TAB_SOUND = 2;
    private static final int TAB_BATCH = 3;

    public static final int LOCATION_FIRST = 0;
    public static final int LOCATION_SECOND = 1;

    /**
     * Starts on the third pack, so that pack is highlighted, and it is the one bought if the user
     * taps buy without choosing.
     */
    private int selectedTab = TAB_BATCH;
    private BillingViewModel billingViewModel;
    /**
     * Overwritten in initViews from the intent, so this initial 1 only applies before that call.
     */
    private int clickLocation = 1;

    /**
     * A value of 0 puts the batch image first in the pager; any other value puts the sound image
     * first.
     */
    private int fromBatch = 0;
    /**
     * Replaced in initViews by the INTENT_MODEL_NAME extra, which is null when the extra is
     * absent. It is sent as character_name.
     */
    private String modelName = "";

    /**
     * Each slot is filled from the saved in-app bundle by product type. A pack whose type never
     * appears stays null, and its price display and buy branch are skipped.
     */
    BillingProduct firstProduct, secondProduct, thirdProduct;
    ObjectAnimator fadeInAnimator;
    private CustomTabsIntent customTabsIntent;
    /**
     * True only while the user is dragging the pager; the auto-scroll runnable skips its switch
     * while it is set.
     */
    boolean isPageScrolling;
    UserConfigResponse userInfo;
    /**
     * Loaded from key_gold in prefs. Purchases add to it and write it back to prefs, while the
     * sheet rewards add to it and only post it on the event bus.
     */
    int goldCount = 0;
    /**
     * The shared spinner. Null means no spinner is showing, so callers create one only when this
     * is null and clear it on hide or dismiss.
     */
    LoadingDialog loadingDialog;

    @Override
    protected InappGoldActivityBinding createBinding() {
        return InappGoldActivityBinding.inflate(getLayoutInflater());
    }

    /**
     * Plays the slide-down exit animation. overridePendingTransition is called right after finish
     * so it applies to this exit.
     */
    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    /**
     * Builds the screen in one pass: it reads the extras, fills the pager, the close button, the
     * pack prices and the tab state, then wires the clicks and EventBus observers. The order
     * matters here, because the price blocks need the products found by the loop that precedes
     * them.
     */
    @Override
    protected void initViews() {
        // Missing extras fall back to DEFAULT_CLICK_LOCATION for the location and to 0 for
        // fromBatch.
        clickLocation = getIntent().getIntExtra("INTENT_CLICK_LOCATION", DEFAULT_CLICK_LOCATION);
        fromBatch = getIntent().getIntExtra("INTENT_FROM_BATCH", 0);
        modelName = getIntent().getStringExtra("INTENT_MODEL_NAME");
        userInfo = AppPrefs.getUserConfig();
        // key_gold is the same key that the purchase observer writes back to after a successful
        // purchase.
        goldCount = AppPrefs.getInt("key_gold", 0);
        String docText = getString(R.string.free_coins);
        SpannableStringBuilder spannableString = new SpannableStringBuilder(docText);
        GradientTextSpan gradientTextSpan = new GradientTextSpan(getColor(R.color.theme_gold_bg_start), getColor(R.color.theme_gold_bg_end));
        // The gradient span covers the whole label, from index 0 to its length.
        spannableString.setSpan(gradientTextSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.btnFreeTxt.setText(spannableString, TextView.BufferType.SPANNABLE);
        ArrayList<Status> datalist = new ArrayList<>();
        Status batchBg = new Status();
        batchBg.setCode(R.drawable.subs_gold_batch_bg);
        Status soundBg = new Status();
        soundBg.setCode(R.drawable.subs_gold_sound_bg);
        // Pager order example: fromBatch 0 gives [batch, sound], and fromBatch 1 gives [sound,
        // batch].
        if (fromBatch == 0) {
            datalist.add(batchBg);
            datalist.add(soundBg);
        } else {
            datalist.add(soundBg);
            datalist.add(batchBg);
        }
        // The indicator is kept invisible, but it is still given the page count and each selected
        // page, so its state stays in step with the pager.
        binding.magicIndicator.setVisibility(View.INVISIBLE);
        ImageAdapter videoAdapter = new ImageAdapter(this, datalist);
        binding.magicIndicator.setCount(datalist.size());
        binding.videoPager.setAdapter(videoAdapter);
        binding.videoPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                binding.magicIndicator.updateSelection(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Only an active drag pauses auto-scroll. Settling and idle both clear the flag,
                // so switching resumes on the next tick after a fling.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {
                    isPageScrolling = true;
                } else {
                    isPageScrolling = false;
                }
            }
        });
        // The first automatic switch comes after 3 seconds, and the runnable then reschedules
        // itself every 5 seconds.
        handler.postDelayed(autoScrollRunnable, 3000);
        LogUtils.d("PAY", "location" + "========" + clickLocation);
        HashMap<String, Object> params = new HashMap<>();
        // selectedTab has not changed yet at this point, so Pay_Show always reports type 3, the
        // TAB_BATCH value.
        params.put("type", selectedTab);
        params.put("location", clickLocation);
        params.put("character_name", modelName);

        AnalyticsReporter.getInstance().trackEventWithParams("Pay_Show", params);

        // The view model comes from the application's provider rather than from this activity.
        billingViewModel = UserApplication.getInstance().getViewModelProvider().get(BillingViewModel.class);
        // The close button either fades in after a delay or is shown right away
        if (userInfo.getPayClose().equals("1")) {
            fadeInAnimator = ObjectAnimator.ofFloat(binding.imgClose, "alpha", 0f, 1f);
            fadeInAnimator.setStartDelay(3000);
            fadeInAnimator.setDuration(500);
            fadeInAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    binding.imgClose.setVisibility(View.VISIBLE);
                }
            });
            fadeInAnimator.start();
        } else {
            binding.imgClose.setAlpha(1f);
            binding.imgClose.setVisibility(View.VISIBLE);
        }
        // Each product goes into a slot by its type code. If two products share a type, the later
        // one in the list wins.
        for (BillingProduct product : AppPrefs.getInappBundle().getProducts()) {
            if (product.getType() == BillingManager.REQUEST_CODE_X) {
                firstProduct = product;
            } else if (product.getType() == BillingManager.REQUEST_CODE_Y) {
                secondProduct = product;
            } else if (product.getType() == BillingManager.REQUEST_CODE_Z) {
                thirdProduct = product;
            }
        }
        LogUtils.i("sp:" + getResources().getDimensionPixelSize(R.dimen.sp_16));
        if (firstProduct != null) {
            // The default price text is the saved currency symbol plus the price formatted to two
            // decimals. It is replaced by the store's localized price when the pack is purchasable
            // and store details exist for its first channel; without those details the default
            // stays.
            String price = String.format("%s%s", firstProduct.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(firstProduct.getPrice())));
            if (billingViewModel.isPurchasable(firstProduct)) {
                SkuDetails skuDetails = billingViewModel.getSkuDetails(firstProduct.getChannels().get(0));
                price = skuDetails != null ? skuDetails.getPrice() : String.format("%s%s", firstProduct.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(firstProduct.getPrice())));
            }
            SpanUtils.with(binding.txtDesOne)
                    .append(price)
                    .create();
            binding.txtGoldOne.setText(String.valueOf(firstProduct.getGold()));

        }
        if (secondProduct != null) {
            // Same price rule as the first pack.
            String price = String.format("%s%s", secondProduct.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(secondProduct.getPrice())));
            if (billingViewModel.isPurchasable(secondProduct)) {
                SkuDetails skuDetails = billingViewModel.getSkuDetails(secondProduct.getChannels().get(0));
                price = skuDetails != null ? skuDetails.getPrice() : String.format("%s%s", secondProduct.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(secondProduct.getPrice())));
            }
            SpanUtils.with(binding.txtDesTwo).append(price).create();
            binding.txtGoldTwo.setText(String.valueOf(secondProduct.getGold()));
        }
        if (thirdProduct != null) {
            // Same price rule as the first pack.
            String price = String.format("%s%s", thirdProduct.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(thirdProduct.getPrice())));
            if (billingViewModel.isPurchasable(thirdProduct)) {
                SkuDetails skuDetails = billingViewModel.getSkuDetails(thirdProduct.getChannels().get(0));
                price = skuDetails != null ? skuDetails.getPrice() : String.format("%s%s", thirdProduct.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(thirdProduct.getPrice())));
            }
            SpanUtils.with(binding.txtDesThree).append(price).create();
            // Third pack shows two thirds as base gold and one third as bonus
            binding.txtGoldThree.setText(String.valueOf(thirdProduct.getGold() / 3 * 2));
            binding.txtGoldThreeCredits.setText("+" + String.valueOf(thirdProduct.getGold() / 3));
        }
        // Highlights the default tab before any click.
        updateTabSelection();
        binding.btnInapp.setEnabled(true);
        binding.btnInapp.startAnim();
        // Tapping a pack only changes the selection and highlight; buying needs the separate buy
        // button.
        binding.layoutOne.setOnClickListener(v -> {
            selectedTab = TAB_GOLD;
            updateTabSelection();
        });
        binding.layoutTwo.setOnClickListener(v -> {
            selectedTab = TAB_SOUND;
            updateTabSelection();
        });
        binding.layoutThree.setOnClickListener(v -> {
            selectedTab = TAB_BATCH;
            updateTabSelection();
        });
        binding.btnInapp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", selectedTab);
                params.put("location", clickLocation);
                params.put("character_name", modelName);

                AnalyticsReporter.getInstance().trackEventWithParams("Pay_Click", params);
                // Each branch starts a purchase for the pack's first channel only when the product
                // exists and checkStoreAvailable allows it, then shows the spinner. Otherwise only
                // Pay_Click is logged here.
                if (selectedTab == TAB_GOLD) {
                    if (firstProduct != null && billingViewModel.checkStoreAvailable(InappGoldActivity.this, firstProduct)) {
                        billingViewModel.startPurchase(InappGoldActivity.this, firstProduct.getChannels().get(0), false, clickLocation, 11, "-1", "");
                        // The spinner is hidden later by a false BooleanHolder event or by the
                        // close button.
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog();
                            loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    loadingDialog = null;
                                }
                            });
                            loadingDialog.showLoading(InappGoldActivity.this);
                        }
                    }
                } else if (selectedTab == TAB_SOUND) {
                    if (secondProduct != null && billingViewModel.checkStoreAvailable(InappGoldActivity.this, secondProduct)) {
                        billingViewModel.startPurchase(InappGoldActivity.this, secondProduct.getChannels().get(0), false, clickLocation, 22, "-1", "");
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog();
                            loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    loadingDialog = null;
                                }
                            });
                            loadingDialog.showLoading(InappGoldActivity.this);
                        }
                    }
                } else if (selectedTab == TAB_BATCH) {
                    if (thirdProduct != null && billingViewModel.checkStoreAvailable(InappGoldActivity.this, thirdProduct)) {
                        billingViewModel.startPurchase(InappGoldActivity.this, thirdProduct.getChannels().get(0), false, clickLocation, 22, "-1","");
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog();
                            loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialogInterface) {
                                    loadingDialog = null;
                                }
                            });
                            loadingDialog.showLoading(InappGoldActivity.this);
                        }
                    }
                }
            }
        });

        // Gradient background for the free-coins button, using the same two gold colours as its
        // text span.
        ShapeDrawable btnBackground = ClickGuard.createGradientDrawable(new int[]{getResources().getColor(R.color.theme_gold_bg_start), getResources().getColor(R.color.theme_gold_bg_end)}, getResources().getDimensionPixelSize(R.dimen.dp_12), getResources().getDimensionPixelSize(R.dimen.dp_1));
        binding.btnFree.setBackground(btnBackground);
        binding.btnFree.setOnClickListener(v -> {
            showFreeCoinsDialog();
        });

        binding.imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any open spinner is hidden and cleared before the screen finishes.
                if (loadingDialog != null) {
                    loadingDialog.hideLoading();
                    loadingDialog = null;
                }
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", selectedTab);
                params.put("location", clickLocation);
                params.put("character_name", modelName);

                AnalyticsReporter.getInstance().trackEventWithParams("Pay_Close", params);
                InappGoldActivity.this.finish();
            }
        });
        // Restore shows the spinner, and the Runnable passed to restorePurchases hides it when the
        // view model runs it.
        binding.txtRestore.setOnClickListener(v -> {
            AnalyticsReporter.getInstance().trackEvent("restore_click");
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog();
                loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        loadingDialog = null;
                    }
                });
                loadingDialog.showLoading(InappGoldActivity.this);
            }
            billingViewModel.restorePurchases(new Runnable() {
                @Override
                public void run() {
                    if (loadingDialog != null) {
                        loadingDialog.hideLoading();
                        loadingDialog = null;
                    }
                }
            }, clickLocation);
        });
        // On a purchase success, this logs Pay_Success with the selected pack's price to two
        // decimals and Credits_get with the gold from the message. It then logs purchase_consume
        // with the price rounded by roundString and closes the screen. The pack is read from
        // selectedTab at the moment the event arrives.
        EventBus.getInstance().observe(this, MessageInfo.class, MessageInfo.class, new EventListener<MessageInfo>() {
            @Override
            public void onEvent(MessageInfo messageInfo) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("location", clickLocation);
                params.put("type", selectedTab);
                HashMap<String, Object> gold_params = new HashMap<>();
                if (selectedTab == TAB_GOLD) {
                    params.put("value", PreciseMath.formatTwoDecimals(String.valueOf(firstProduct.getPrice())));
                    gold_params.put("credits", messageInfo.getGold());
                } else if (selectedTab == TAB_SOUND) {
                    params.put("value", PreciseMath.formatTwoDecimals(String.valueOf(secondProduct.getPrice())));
                    gold_params.put("credits", messageInfo.getGold());
                } else {
                    params.put("value", PreciseMath.formatTwoDecimals(String.valueOf(thirdProduct.getPrice())));
                    gold_params.put("credits", messageInfo.getGold());
                }
                params.put("currency", "USD");
                params.put("days", AnalyticsReporter.getActiveDay());
                params.put("opentime", AnalyticsReporter.getInstance().getStartCount());
                // These counters default to 1 when their pref key is missing.
                params.put("generatetime", AppPrefs.getInt("key_total_count", 1));
                params.put("avatarstime", AppPrefs.getInt("key_avatar_count", 1));
                params.put("character_name", modelName);

                AnalyticsReporter.getInstance().trackEventWithParams("Pay_Success", params);

                gold_params.put("from", 4);
                AnalyticsReporter.getInstance().trackEventWithParams("Credits_get", gold_params);
                HashMap<String, Object> consumeParams = new HashMap<>();
                consumeParams.put("currency", "USD");
                if (selectedTab == TAB_GOLD) {
                    consumeParams.put("value", PreciseMath.roundString(String.valueOf(firstProduct.getPrice())));
                } else if (selectedTab == TAB_SOUND) {
                    consumeParams.put("value", PreciseMath.roundString(String.valueOf(secondProduct.getPrice())));
                } else {
                    consumeParams.put("value", PreciseMath.roundString(String.valueOf(thirdProduct.getPrice())));
                }
                Analytics.getInstance().logEvent(UserApplication.getInstance(), "purchase_consume", null, consumeParams);
                InappGoldActivity.this.finish();
            }
        });
        // The failure reason from StringHolder is forwarded as fail_reason, and the screen stays
        // open for another try.
        EventBus.getInstance().observe(this, StringHolder.class, StringHolder.class, new EventListener<StringHolder>() {
            @Override
            public void onEvent(StringHolder value) {
                HashMap<String, Object> params = new HashMap<>();
                params.put("type", selectedTab);
                params.put("location", clickLocation);
                params.put("fail_reason", value.getValue());
                params.put("character_name", modelName);

                AnalyticsReporter.getInstance().trackEventWithParams("Pay_fail", params);
            }
        });
        // Only a false value hides the spinner; a true value is ignored.
        EventBus.getInstance().observe(this, BooleanHolder.class, BooleanHolder.class, new EventListener<BooleanHolder>() {
            @Override
            public void onEvent(BooleanHolder value) {
                if (!value.getValue()) {
                    if (loadingDialog != null) {
                        loadingDialog.hideLoading();
                        loadingDialog = null;
                    }
                }
            }
        });
        // A second MessageInfo observer adds the purchased gold to goldCount and saves it under
        // key_gold, the same key that initViews reads.
        EventBus.getInstance().observe(this, MessageInfo.class, MessageInfo.class, new EventListener<MessageInfo>() {
            @Override
            public void onEvent(MessageInfo messageInfo) {
                goldCount += messageInfo.getGold();
                AppPrefs.putInt("key_gold", goldCount);
            }
        });
    }

    @Override
    protected void onRelease() {
        super.onRelease();
        AdManager.getInstance().setRewardedCallback(null);
        binding.btnInapp.stopAnim();
        handler.removeCallbacks(autoScrollRunnable);
        if (fadeInAnimator != null) {
            fadeInAnimator.removeAllUpdateListeners();
            fadeInAnimator.removeAllListeners();
            fadeInAnimator.cancel();
        }
    }

    // Switches between the two pager pages every 5 seconds unless the user is dragging
    Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // Once the binding or the pager is gone, the runnable stops rescheduling itself, which
            // ends the loop.
            if (binding != null && binding.videoPager != null) {
                if (!isPageScrolling) {
                    int current = binding.videoPager.getCurrentItem();
                    // Toggles between pages 0 and 1, matching the two-item list built in
                    // initViews.
                    if (current == 0) {
                        binding.videoPager.setCurrentItem(1);
                    } else {
                        binding.videoPager.setCurrentItem(0);
                    }
                    LogUtils.d("VideoPager", "runnable" + " " + "------" + current + "1");
                }
                // Rescheduling happens even while the user is dragging, so the loop keeps running
                // and switches on the first tick with no drag.
                handler.postDelayed(this, 5000);
            }
        }
    };

    @Override
    public void onBackPressed() {

    }

    /**
     * Marks one of the three pack layouts as selected and colours its gold and credit texts in
     * theme gold. The other packs get white gold text and muted credit text, and an unknown tab id
     * changes nothing.
     */
    private void updateTabSelection() {
        if (selectedTab == TAB_GOLD) {
            binding.layoutOne.setSelected(true);
            binding.layoutTwo1.setSelected(false);
            binding.layoutThree1.setSelected(false);
            binding.txtGoldOne.setTextColor(ContextCompat.getColor(this, R.color.theme_gold));
            binding.txtGoldOneCredits.setTextColor(ContextCompat.getColor(this, R.color.theme_gold));
            binding.txtGoldTwoCredits.setTextColor(ContextCompat.getColor(this, R.color.color_B3FFFFFF));
            binding.txtGoldThreeCredits.setTextColor(ContextCompat.getColor(this, R.color.color_B3FFFFFF));
            binding.txtGoldTwo.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.txtGoldThree.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedTab == TAB_SOUND) {
            binding.layoutOne.setSelected(false);
            binding.layoutTwo1.setSelected(true);
            binding.layoutThree1.setSelected(false);
            binding.txtGoldOne.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.txtGoldTwo.setTextColor(ContextCompat.getColor(this, R.color.theme_gold));
            binding.txtGoldTwoCredits.setTextColor(ContextCompat.getColor(this, R.color.theme_gold));
            binding.txtGoldOneCredits.setTextColor(ContextCompat.getColor(this, R.color.color_B3FFFFFF));
            binding.txtGoldThreeCredits.setTextColor(ContextCompat.getColor(this, R.color.color_B3FFFFFF));
            binding.txtGoldThree.setTextColor(ContextCompat.getColor(this, R.color.white));
        } else if (selectedTab == TAB_BATCH) {
            binding.layoutOne.setSelected(false);
            binding.layoutTwo1.setSelected(false);
            binding.layoutThree1.setSelected(true);
            binding.txtGoldOne.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.txtGoldTwo.setTextColor(ContextCompat.getColor(this, R.color.white));
            binding.txtGoldThree.setTextColor(ContextCompat.getColor(this, R.color.theme_gold));
            binding.txtGoldThreeCredits.setTextColor(ContextCompat.getColor(this, R.color.theme_gold));
            binding.txtGoldTwoCredits.setTextColor(ContextCompat.getColor(this, R.color.color_B3FFFFFF));
            binding.txtGoldOneCredits.setTextColor(ContextCompat.getColor(this, R.color.color_B3FFFFFF));
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (billingViewModel != null) {
            billingViewModel.refresh();
        }
    }

    /**
     * Builds and shows the free-coins bottom sheet. Both rows are first drawn from the cached
     * ServerRepository flags. The show listener then fetches fresh reward state and redraws both
     * rows when the reply arrives.
     */
    private void showFreeCoinsDialog() {
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_free_coins, null);
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this, R.style.BottomSheetDialogStyle);
        bottomSheetDialog.setContentView(dialogView);
        FlyGoldView flyGoldView = dialogView.findViewById(R.id.fly_gold);
        // The fly view starts hidden, and the reward handlers set its alpha to 1 just before
        // flying the coins.
        flyGoldView.setAlpha(0);
        ShapeDrawable shapeDrawable = ClickGuard.createGradientDrawable(new int[]{getResources().getColor(R.color.theme_gold_bg_start), getResources().getColor(R.color.theme_gold_bg_end)}, getResources().getDimensionPixelSize(R.dimen.dp_8), getResources().getDimensionPixelSize(R.dimen.dp_1));
        dialogView.findViewById(R.id.layout_gold).setBackground(shapeDrawable);
        ((TextView) dialogView.findViewById(R.id.txt_gold)).setText(String.valueOf(goldCount));
        // Row 0 is the daily claim: isUpdating true gives the go style, and false gives the
        // received style.
        if (ServerRepository.isUpdating) {
            dialogView.findViewById(R.id.btn_0).setBackgroundResource(R.drawable.ic_batch_gold_bg);
            ((TextView) dialogView.findViewById(R.id.txt_btn_0)).setText(R.string.go);
            ((TextView) dialogView.findViewById(R.id.txt_btn_0)).setTextColor(getResources().getColor(R.color.white));
        } else {
            dialogView.findViewById(R.id.btn_0).setBackgroundResource(R.drawable.rectangle_received_bg);
            ((TextView) dialogView.findViewById(R.id.txt_btn_0)).setText(R.string.received);
            ((TextView) dialogView.findViewById(R.id.txt_btn_0)).setTextColor(getResources().getColor(R.color.chatNameHint));
        }
        // Row 1 is the ad rewards: a remaining count of 0 or less shows received, while for
        // example 2 remaining shows go.
        if (ServerRepository.pendingRequests <= 0) {
            dialogView.findViewById(R.id.btn_1).setBackgroundResource(R.drawable.rectangle_received_bg);
            ((TextView) dialogView.findViewById(R.id.txt_btn_1)).setText(R.string.received);
            ((TextView) dialogView.findViewById(R.id.txt_btn_1)).setTextColor(getResources().getColor(R.color.chatNameHint));
        } else {
            dialogView.findViewById(R.id.btn_1).setBackgroundResource(R.drawable.ic_batch_gold_bg);
            ((TextView) dialogView.findViewById(R.id.txt_btn_1)).setText(R.string.go);
            ((TextView) dialogView.findViewById(R.id.txt_btn_1)).setTextColor(getResources().getColor(R.color.white));
        }
        // VIP doubles the displayed daily amount, so 10 becomes 20. Only this label uses the
        // value; the gold actually added comes from the server reply in FreeCoinsRequestCallback.
        boolean isVip = AppPrefs.getBoolean("key_vip", false);
        int gold = userInfo.getDaily_credits();
        if (isVip) {
            gold += gold;
        }
        ((TextView) dialogView.findViewById(R.id.txt_gold_0)).setText("+" + gold);
        ((TextView) dialogView.findViewById(R.id.txt_gold_1)).setText("+" + userInfo.getDaily_ad_credits());
        // The row listeners receive the sheet view and the fly view so that their callbacks can
        // restyle rows, animate the coins and update the sheet's gold counter.
        dialogView.findViewById(R.id.layout_0).setOnClickListener(new FreeCoinsClickListener(this, dialogView, flyGoldView));
        dialogView.findViewById(R.id.layout_1).setOnClickListener(new WatchAdsClickListener(this, dialogView, flyGoldView));
        dialogView.findViewById(R.id.ic_close).setOnClickListener(v -> bottomSheetDialog.dismiss());
        // Stops the coin animation when the sheet closes.
        bottomSheetDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                flyGoldView.stopAnimation();
            }
        });
        bottomSheetDialog.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialog) {
                // Each time the sheet is shown, a fetch starts with its own spinner, and both
                // failure and success clear it.
                if (loadingDialog == null) {
                    loadingDialog = new LoadingDialog();
                    loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            loadingDialog = null;
                        }
                    });
                    loadingDialog.showLoading(InappGoldActivity.this);
                }
                ServerRepository.getInstance().fetchDailyRewardsRewards(new ResponseCallback<ApiResponse<DailyRewardInfo>>() {
                    @Override
                    public void onFailure(ApiRequest<ApiResponse<DailyRewardInfo>> request, ApiError error) {
                        super.onFailure(request, error);
                        if (loadingDialog != null) {
                            loadingDialog.hideLoading();
                            loadingDialog = null;
                        }

                    }

                    @Override
                    public void onFinish(ApiRequest<ApiResponse<DailyRewardInfo>> request) {

                    }

                    @Override
                    public void onSuccess(ApiRequest<ApiResponse<DailyRewardInfo>> request, ApiResponse<DailyRewardInfo> response) {
                        if (loadingDialog != null) {
                            loadingDialog.hideLoading();
                            loadingDialog = null;
                        }
                        if (response.isSuccess()) {
                            DailyRewardInfo rewardInfo = response.getData();
                            if (rewardInfo != null) {
                                // The reply updates the shared flags that the row listeners check
                                // on tap, then restyles both rows with the same rules used when
                                // the sheet was built.
                                ServerRepository.isUpdating = rewardInfo.isDailyRewards();
                                ServerRepository.pendingRequests = rewardInfo.getRemainAdDailyRewards();
                                if (ServerRepository.isUpdating) {
                                    dialogView.findViewById(R.id.btn_0).setBackgroundResource(R.drawable.ic_batch_gold_bg);
                                    ((TextView) dialogView.findViewById(R.id.txt_btn_0)).setText(R.string.go);
                                    ((TextView) dialogView.findViewById(R.id.txt_btn_0)).setTextColor(getResources().getColor(R.color.white));
                                } else {
                                    dialogView.findViewById(R.id.btn_0).setBackgroundResource(R.drawable.rectangle_received_bg);
                                    ((TextView) dialogView.findViewById(R.id.txt_btn_0)).setText(R.string.received);
                                    ((TextView) dialogView.findViewById(R.id.txt_btn_0)).setTextColor(getResources().getColor(R.color.chatNameHint));
                                }
                                if (ServerRepository.pendingRequests <= 0) {
                                    dialogView.findViewById(R.id.btn_1).setBackgroundResource(R.drawable.rectangle_received_bg);
                                    ((TextView) dialogView.findViewById(R.id.txt_btn_1)).setText(R.string.received);
                                    ((TextView) dialogView.findViewById(R.id.txt_btn_1)).setTextColor(getResources().getColor(R.color.chatNameHint));
                                } else {
                                    dialogView.findViewById(R.id.btn_1).setBackgroundResource(R.drawable.ic_batch_gold_bg);
                                    ((TextView) dialogView.findViewById(R.id.txt_btn_1)).setText(R.string.go);
                                    ((TextView) dialogView.findViewById(R.id.txt_btn_1)).setTextColor(getResources().getColor(R.color.white));
                                }
                            }
                        }
                    }

                }, InappGoldActivity.this);
            }
        });
        bottomSheetDialog.show();
        Window window = bottomSheetDialog.getWindow();
        window.setBackgroundDrawableResource(android.R.color.transparent);
    }

    /**
     * Counts the TextView from oldCount to newCount over 0.5 seconds after a 0.8-second delay,
     * writing each animated integer. For example, 120 to 150 shows the intermediate values frame
     * by frame. The animator is then added to animators.
     */
    final void animateGoldCount(int oldCount, int newCount, TextView txtSum) {
        ValueAnimator animator = ValueAnimator.ofInt(oldCount, newCount);
        animator.setStartDelay(800);
        animator.setDuration(500);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
                txtSum.setText(valueAnimator.getAnimatedValue().toString());
            }
        });
        animator.start();
        animators.add(animator);
    }
}
