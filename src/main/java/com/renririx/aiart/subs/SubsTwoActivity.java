/*
 * Shows a paywall screen that offers a weekly plan and a lifetime plan, fills in their price
 * texts, and starts a store purchase for the selected plan. initViews reads the entry location and
 * model name from the intent and logs a show event. It then picks weeklyProduct and
 * lifetimeProduct from stored plan lists according to user config values, and registers the click
 * and event bus listeners that read those fields along with selectedPlan, clickLocation and
 * modelName. A single LoadingDialog field is shown while a purchase or restore is pending; its
 * dismiss listener, the restore callback or bus events clear it. A ToggleState event ends the
 * wait: it hides the dialog and, when not enabled, reports the purchase to two analytics sinks
 * before calling release().
 */
package com.renririx.aiart.subs;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.SubsTwoActivityBinding;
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
import quadarel.model.UserConfigResponse;
import quadarel.prefs.AppPrefs;
import quadarel.ui.GradientTextSpan;

/**
 * Every binding field used here belongs to SubsTwoActivityBinding, which createBinding inflates.
 */
public class SubsTwoActivity extends BaseBindingActivity<SubsTwoActivityBinding> {
	/**
	 * These plan ids are stored in selectedPlan and sent as the analytics type. In the purchase
	 * click, FIRST_OPTION buys lifetimeProduct and SECOND_OPTION buys weeklyProduct.
	 */
	private static final int FIRST_OPTION = 1;
	private static final int SECOND_OPTION = 2;
	
	private BillingViewModel billingViewModel;
	/**
	 * Stays null when no product in the chosen plan list matches. The price texts and the purchase
	 * and manage clicks check it for null first.
	 */
	BillingProduct weeklyProduct;
	BillingProduct lifetimeProduct;
	private CustomTabsIntent customTabsIntent;
	private int selectedPlan = FIRST_OPTION; // 1 = lifetime, 2 = weekly
	private LoadingDialog loadingDialog;
	/**
	 * The field default is overwritten from the intent in initViews. The value is sent with each
	 * analytics event and decides which page counter is read and reset after a purchase.
	 */
	private int clickLocation = 1;




	/**
	 * Each finish of this screen plays the bottom_silent and bottom_out animations instead of the
	 * default transition.
	 */
	public void finish() {
		super.finish();
		overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
	}
	
	ObjectAnimator fadeAnimator;
	/**
	 * Replaced by the intent extra in initViews, which gives null when the extra is absent.
	 */
	private String modelName = "";
	
	// Updates the selected state of the plan options
	private void updatePlanSelection() {
		if (selectedPlan == SECOND_OPTION) {
			
			binding.layoutWeek.setSelected(true);
			binding.layoutLife.setSelected(false);
			if (TextUtils.equals(AppPrefs.getAppConfig().getSubscriptionInformation(), "1")) {
				binding.btnInappTxt.setText(R.string.start_free_trial);
			} else {
				binding.btnInappTxt.setText(R.string.unlock_magi);
			}
		} else if (selectedPlan == FIRST_OPTION) {
			
			binding.layoutWeek.setSelected(false);
			binding.layoutLife.setSelected(true);
			binding.btnInappTxt.setText(R.string.unlock_magi);
		}
	}

	@Override
	protected void initViews() {
		
		// A missing extra gives 2, not the field default of 1.
		clickLocation = getIntent().getIntExtra("INTENT_CLICK_LOCATION", 2);
		modelName = getIntent().getStringExtra("INTENT_MODEL_NAME");
		LogUtils.d("PAY", "location========" + clickLocation);
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("location", clickLocation);
		params.put("model", modelName);
		AnalyticsReporter.getInstance().trackEventWithParams("Pay_Show", params);
		
		
		String text = getString(R.string.unlock_unlimited);
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
		// One gradient span covers the whole text, built from the two theme colors.
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps it from spreading to text inserted at its edges.
		spannableStringBuilder.setSpan(new GradientTextSpan(getResources().getColor(R.color.theme_btn_linear_start), getResources().getColor(R.color.theme_btn_linear_end)), 0, spannableStringBuilder.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		binding.renririxPro.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
		
		customTabsIntent = new CustomTabsIntent.Builder().build();
		
		// Initial plan selection
		updatePlanSelection();
		
		binding.btnInapp.setEnabled(true);
		binding.btnInapp.startAnim();
		binding.btnInapp.setBackgroundResource(R.drawable.rectangle_1);
		
		// Builds a single line with two links separated by " | ". Each setClickSpan applies to the
		// text appended just before it, and each link opens BrowserActivity with its address in
		// the URL extra.
		com.blankj.utilcode.util.SpanUtils.with(binding.txtBottom)
				.append(getString(R.string.privacy))
				.setClickSpan(new ClickableSpan() {
					@Override
					public void onClick(@NonNull View widget) {
						Intent intent = new Intent(SubsTwoActivity.this, BrowserActivity.class);
						intent.putExtra("URL", "https://app.example/privacyPolicy.html");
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
				.append(" ")
				.append("|")
				.append(" ")
				
				.append(getString(R.string.terms))
				.setClickSpan(new ClickableSpan() {
					@Override
					public void onClick(@NonNull View widget) {
						Intent intent = new Intent(SubsTwoActivity.this, BrowserActivity.class);
						intent.putExtra("URL", "https://app.example/terms.html");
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
		
		
		// Obtained through UserApplication's provider rather than one scoped to this activity.
		billingViewModel = UserApplication.getInstance().getViewModelProvider().get(BillingViewModel.class);
		
		UserConfigResponse userConfigResponse = AppPrefs.getUserConfig();
		// With payClose "1", the close button fades in over 500 ms after a 3 s delay and becomes
		// visible only when the animation starts. Otherwise it is shown at once, fully opaque.
		if (userConfigResponse.getPayClose().equals("1")) {
			fadeAnimator = ObjectAnimator.ofFloat(binding.imgClose, "alpha", 0f, 1f);
			fadeAnimator.setStartDelay(3000);
			fadeAnimator.setDuration(500);
			fadeAnimator.addListener(new AnimatorListenerAdapter() {
				@Override
				public void onAnimationStart(Animator animator) {
					super.onAnimationStart(animator);
					binding.imgClose.setVisibility(View.VISIBLE);
				}
			});
			fadeAnimator.start();
		} else {
			binding.imgClose.setAlpha(1f);
			binding.imgClose.setVisibility(View.VISIBLE);
		}
		
		
		// True when freetrialShow equals "0". It decides which stored plan list supplies the
		// weekly product and, further down, whether trial wording can appear.
		boolean isFreeTrial = TextUtils.equals(userConfigResponse.getFreetrialShow(), "0");
		if (isFreeTrial) {
			// Pick the configured weekly plan
			PlanList plans = AppPrefs.getSbus();
			int weekSubscribe = userConfigResponse.getWeekSubscribe();
			
			// Each product is tested against the one type that matches weekSubscribe (0, 1 or 2),
			// and the last match in list order wins. Any other weekSubscribe value leaves
			// weeklyProduct null.
			for (BillingProduct product : plans.getProducts()) {
				if (product.getType() == BillingManager.RESULT_CODE_D && weekSubscribe == 0) {
					weeklyProduct = product;
				} else if (product.getType() == BillingManager.RESULT_CODE_E && weekSubscribe == 1) {
					weeklyProduct = product;
				} else if (product.getType() == BillingManager.RESULT_CODE_F && weekSubscribe == 2) {
					weeklyProduct = product;
				}
			}
		} else {
			// Pick the weekly plan from the sale list
			PlanList plans = AppPrefs.getSbusSale();
			
			// The last RESULT_CODE_D in the sale list wins. Without one, weeklyProduct stays null.
			for (BillingProduct product : plans.getProducts()) {
				if (product.getType() == BillingManager.RESULT_CODE_D) {
					weeklyProduct = product;
				}
			}
		}
		
		// txtDesWeek1 is INVISIBLE rather than GONE, so it still takes layout space.
		binding.txtContentWeek.setVisibility(View.VISIBLE);
		binding.txtDesWeek.setVisibility(View.VISIBLE);
		binding.txtDesWeek1.setVisibility(View.INVISIBLE);
		
		// sp_16 converted to pixels. setFontSize gets false for the unit flag, so only the
		// subs_then part is drawn at this pixel size.
		int sp = getResources().getDimensionPixelSize(R.dimen.sp_16);
		LogUtils.i("sp:" + sp);
		if (weeklyProduct != null) {
			// Starts from the configured price: the literal placeholder in subs_week is replaced
			// by the currency followed by the price formatted by formatTwoDecimals.
			String priceText = getString(R.string.subs_week).replace("$3.49", String.format("%s%s", weeklyProduct.getCurrency(), PreciseMath.formatTwoDecimals(String.valueOf(weeklyProduct.getPrice()))));
			boolean isTrial = false;
			
			// For Play products the store price from skuDetails.getPrice() replaces the configured price.
			// Without SkuDetails the configured price stays and isTrial stays false. Only the
			// first channel is consulted.
			if (billingViewModel.isPurchasable(weeklyProduct)) {
				SkuDetails skuDetails = billingViewModel.getSkuDetails(weeklyProduct.getChannels().get(0));
				if (skuDetails != null) {
					// A three-day trial period means a free trial is offered
					isTrial = TextUtils.equals(skuDetails.getFreeTrialPeriod(), "P3D");
					// SkuDetails.getPrice is already a formatted price with its currency symbol,
					// so no currency is prepended here.
					priceText = getString(R.string.subs_week).replace("$3.49", skuDetails.getPrice());
				} else {
					priceText = getString(R.string.subs_week).replace("$3.49", String.format("%s%s", weeklyProduct.getCurrency(), PreciseMath.formatTwoDecimals(String.valueOf(weeklyProduct.getPrice()))));
				}
			}
			
			// Weekly plan texts
			if (isFreeTrial) {
				if (isTrial) {
					binding.txtContentWeek.setText(R.string.days_free);
					com.blankj.utilcode.util.SpanUtils.with(binding.txtDesWeek)
							.append(getString(R.string.subs_then))
							.setFontSize(sp, false)
							.append(" ")
							.append(priceText)
							.create();
				} else {
					binding.txtContentWeek.setText(R.string.weekly_access);
					com.blankj.utilcode.util.SpanUtils.with(binding.txtDesWeek)
							.append(priceText)
							.create();
				}
			} else {
				binding.txtContentWeek.setText(R.string.weekly_access);
				com.blankj.utilcode.util.SpanUtils.with(binding.txtDesWeek)
						.append(priceText)
						.create();
			}
			
			// Although txtDesWeek1 was set invisible above, it always receives the plain price
			// text.
			com.blankj.utilcode.util.SpanUtils.with(binding.txtDesWeek1)
					.append(priceText)
					.create();
		}
		
		// Pick the configured lifetime plan
		PlanList plans2 = AppPrefs.getLife();
		int lifetimePurchase = userConfigResponse.getLifetimePurchase();
		// Same selection rule as the weekly list: lifetimePurchase 0, 1 or 2 picks one type and
		// the last match wins. Other values leave lifetimeProduct null and its price texts unset.
		for (BillingProduct product : plans2.getProducts()) {
			if (product.getType() == BillingManager.RESULT_CODE_A && lifetimePurchase == 0) {
				lifetimeProduct = product;
			} else if (product.getType() == BillingManager.RESULT_CODE_B && lifetimePurchase == 1) {
				lifetimeProduct = product;
			} else if (product.getType() == BillingManager.RESULT_CODE_C && lifetimePurchase == 2) {
				lifetimeProduct = product;
			}
		}
		
		binding.txtContentLife.setVisibility(View.VISIBLE);
		binding.txtDesLife.setVisibility(View.VISIBLE);
		binding.txtDesLife1.setVisibility(View.INVISIBLE);
		
		// Lifetime (one-time purchase) plan texts
		if (lifetimeProduct != null) {
			String priceText = getString(R.string.subs_life).replace("$24.99", String.format("%s%s", lifetimeProduct.getCurrency(), PreciseMath.formatTwoDecimals(String.valueOf(lifetimeProduct.getPrice()))));
			// As with the weekly price, the store's formatted price replaces the configured one
			// only when SkuDetails for the first channel are loaded. No trial check is made for
			// this plan.
			if (billingViewModel.isPurchasable(lifetimeProduct)) {
				SkuDetails skuDetails = billingViewModel.getSkuDetails(lifetimeProduct.getChannels().get(0));
				if (skuDetails != null) {
					priceText = getString(R.string.subs_life).replace("$24.99", skuDetails.getPrice());
				} else {
					priceText = getString(R.string.subs_life).replace("$24.99", String.format("%s%s", lifetimeProduct.getCurrency(), PreciseMath.formatTwoDecimals(String.valueOf(lifetimeProduct.getPrice()))));
				}
			}
			
			binding.txtDesLife.setText(priceText);
			binding.txtDesLife1.setText(priceText);
		}
		
		// Whether the free trial text is shown
		String appConfig = AppPrefs.getAppConfig().getSubscriptionInformation();
		// Lets txtSubscriptio scroll when its text is taller than the view.
		binding.txtSubscriptio.setMovementMethod(ScrollingMovementMethod.getInstance());
		// With flag "1", the scrollable text is shown, the plan block's bottom margin shrinks to
		// dp_20_h and the button reads start_free_trial. Otherwise the text is removed from layout
		// and the margin is dp_28_h.
		if (TextUtils.equals(appConfig, "1")) {
			binding.txtSubscriptio.setVisibility(View.VISIBLE);
			int cancelable = (int) getResources().getDimensionPixelOffset(R.dimen.dp_20_h);
			ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutSub.getLayoutParams();
			layoutParams.bottomMargin = cancelable;
			// Setting the mutated params back is what applies the new margin; changing the field
			// alone does not request a new layout.
			binding.layoutSub.setLayoutParams(layoutParams);
			binding.btnInappTxt.setText(getResources().getString(R.string.start_free_trial));
		} else {
			binding.txtSubscriptio.setVisibility(View.GONE);
			int cancelable = (int) getResources().getDimensionPixelOffset(R.dimen.dp_28_h);
			ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutSub.getLayoutParams();
			layoutParams.bottomMargin = cancelable;
			binding.layoutSub.setLayoutParams(layoutParams);
		}
		
		// Plan option clicks
		binding.layoutWeek.setOnClickListener(v -> {
			// Choosing a plan only changes selectedPlan and the highlighted views; nothing is
			// bought until the continue button is pressed.
			selectedPlan = SECOND_OPTION;
			updatePlanSelection();
		});
		
		// Clicks on layoutLife1 select the lifetime plan, while updatePlanSelection draws the
		// selection on layoutLife.
		binding.layoutLife1.setOnClickListener(view -> {
			selectedPlan = FIRST_OPTION;
			updatePlanSelection();
		});
		
		// Continue button click
		binding.btnInapp.setOnClickListener(view -> {
			
			HashMap<String, Object> clickParams = new HashMap<String, Object>();
			clickParams.put("type", selectedPlan);
			clickParams.put("location", clickLocation);
			clickParams.put("model", modelName);
			// Pay_Click is logged on every press, even when no purchase starts because the product
			// is null or the store check fails.
			AnalyticsReporter.getInstance().trackEventWithParams("Pay_Click", clickParams);
			
			if (selectedPlan == SECOND_OPTION) {
				if (weeklyProduct != null) {
					// A purchase starts only when checkStoreAvailable approves, buying the
					// product's first channel. The weekly branch passes 11 where the lifetime
					// branch passes 22. The dialog is created only when none exists, so repeated
					// taps never stack dialogs, and its dismiss listener clears the field so a
					// later tap can show a new one.
					if (billingViewModel.checkStoreAvailable(SubsTwoActivity.this, weeklyProduct)) {
						billingViewModel.startPurchase(SubsTwoActivity.this, weeklyProduct.getChannels().get(0), false, clickLocation, 11, "-1", "");
						if (loadingDialog == null) {
							loadingDialog = new LoadingDialog();
							loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									loadingDialog = null;
								}
							});
							loadingDialog.showLoading(SubsTwoActivity.this);
						}
					}
				}
			} else if (selectedPlan == FIRST_OPTION) {
				// Same flow as the weekly branch, applied to lifetimeProduct.
				if (lifetimeProduct != null) {
					if (billingViewModel.checkStoreAvailable(SubsTwoActivity.this, lifetimeProduct)) {
						billingViewModel.startPurchase(SubsTwoActivity.this, lifetimeProduct.getChannels().get(0), false, clickLocation, 22, "-1", "");
						if (loadingDialog == null) {
							loadingDialog = new LoadingDialog();
							loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
								@Override
								public void onDismiss(DialogInterface dialog) {
									loadingDialog = null;
								}
							});
							loadingDialog.showLoading(SubsTwoActivity.this);
						}
					}
				}
			}
		});
		
		// Close button click
		binding.imgClose.setOnClickListener(v -> {
			// A pending dialog is hidden and the field cleared before the close event is logged
			// and the screen finishes.
			if (loadingDialog != null) {
				loadingDialog.hideLoading();
				loadingDialog = null;
			}
			
			HashMap<String, Object> closeParams = new HashMap<String, Object>();
			closeParams.put("location", clickLocation);
			closeParams.put("model", modelName);
			AnalyticsReporter.getInstance().trackEventWithParams("Pay_Close", closeParams);
			finish();
		});
		
		// Restore purchases
		binding.txtRestore.setOnClickListener(v -> {
			AnalyticsReporter.getInstance().trackEvent("restore_click");
			// The dialog is shown only when none exists, but restorePurchases is called on every
			// tap.
			if (loadingDialog == null) {
				loadingDialog = new LoadingDialog();
				loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface dialog) {
						loadingDialog = null;
					}
				});
				loadingDialog.showLoading(SubsTwoActivity.this);
			}
			// The Runnable hides and clears the dialog whenever restorePurchases runs it. The null
			// check covers a dialog already cleared by a bus event or its dismiss listener.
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
		
		// Subscription management click
		binding.txtCancel.setOnClickListener(view -> {
			// Opens subscription management with the SKU of the weekly product's first channel
			// when SkuDetails are loaded, and with an empty SKU otherwise. When there is no weekly
			// product, the click does nothing.
			if (weeklyProduct != null) {
				if (billingViewModel.isPurchasable(weeklyProduct)) {
					SkuDetails skuDetails = billingViewModel.getSkuDetails(weeklyProduct.getChannels().get(0));
					if (skuDetails != null) {
						billingViewModel.openSubscriptionManage(SubsTwoActivity.this, skuDetails.getSku());
					} else {
						billingViewModel.openSubscriptionManage(SubsTwoActivity.this, "");
					}
				} else {
					billingViewModel.openSubscriptionManage(SubsTwoActivity.this, "");
				}
			}
		});
		
		// Registered with this activity as owner. An enabled ToggleState only hides the dialog and
		// calls release(); a disabled one first reports the purchase of the selected plan.
		EventBus.getInstance().observe(this, ToggleState.class, ToggleState.class, new EventListener<ToggleState>() {
			@Override
			public void onEvent(ToggleState value) {
				if (loadingDialog != null) {
					loadingDialog.hideLoading();
					loadingDialog = null;
				}
				
				if (value.isEnabled()) {
					release();
				} else {
					HashMap<String, Object> params = new HashMap<String, Object>();
					params.put("location", clickLocation);
					params.put("model", modelName);
					params.put("type", selectedPlan);
					
					// The literal 2 equals SECOND_OPTION; any other selectedPlan reports the
					// lifetime product's price. The currency is always sent as USD, whatever the
					// product's own currency is.
					if (selectedPlan == 2) {
						params.put("value", PreciseMath.formatTwoDecimals(String.valueOf(weeklyProduct.getPrice())));
					} else {
						params.put("value", PreciseMath.formatTwoDecimals(String.valueOf(lifetimeProduct.getPrice())));
					}
					params.put("currency", "USD");
					params.put("days", AnalyticsReporter.getActiveDay());
					params.put("opentime", AnalyticsReporter.getInstance().getStartCount());
					// Both stored counters default to 1 when unset.
					params.put("generatetime", AppPrefs.getInt("key_total_count", 1));
					params.put("avatarstime", AppPrefs.getInt("key_avatar_count", 1));
					
					// Attach and reset the page counter of the entry location
					if (clickLocation == 1 || clickLocation == 2) {
						params.put("pagetime", AppPrefs.getStartSubs());
						AppPrefs.resetStartSubs();
					} else if (clickLocation == 3) {
						params.put("pagetime", AppPrefs.getIconSubsCount());
						AppPrefs.resetIconSubs();
					} else if (clickLocation == 4) {
						params.put("pagetime", AppPrefs.getInappSubsCount());
						AppPrefs.resetInappSubs();
					} else if (clickLocation == 7) {
						params.put("pagetime", AppPrefs.getOffSubs());
						AppPrefs.resetProSubs();
					}
					AnalyticsReporter.getInstance().trackEventWithParams("Pay_Success", params);
					
					// A second report goes to another analytics sink with the price passed through
					// roundString. It is named purchase_vip for the weekly plan and
					// purchase_consume otherwise.
					HashMap<String, Object> params2 = new HashMap<String, Object>();
					params2.put("currency", "USD");
					if (selectedPlan == 2) {
						params2.put("value", PreciseMath.roundString(String.valueOf(weeklyProduct.getPrice())));
						Analytics.getInstance().logEvent(UserApplication.getInstance(), "purchase_vip", null, params2);
					} else {
						params2.put("value", PreciseMath.roundString(String.valueOf(lifetimeProduct.getPrice())));
						Analytics.getInstance().logEvent(UserApplication.getInstance(), "purchase_consume", null, params2);
					}
					
					release();
				}
			}
		});
		
		// Each StringHolder posted on the bus is logged as Pay_fail with its value as fail_reason;
		// the loading dialog is left as it is.
		EventBus.getInstance().observe(this, StringHolder.class, StringHolder.class, new EventListener<StringHolder>() {
			@Override
			public void onEvent(StringHolder value) {
				// Report the payment failure
				HashMap<String, Object> params = new HashMap<String, Object>();
				params.put("location", clickLocation);
				params.put("model", modelName);
				params.put("fail_reason", value.getValue());
				AnalyticsReporter.getInstance().trackEventWithParams("Pay_fail", params);
			}
		});
		// A false BooleanHolder hides and clears the loading dialog; true is ignored.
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
		
	}
	
	/**
	 * The empty override never calls super, so the back key never closes this screen; the close
	 * button or another finish call is needed to leave.
	 */
	@Override
	public void onBackPressed() {
	}
	
	@Override
	protected void onRelease() {
		super.onRelease();
		binding.btnInapp.stopAnim();
		if (fadeAnimator != null) {
			fadeAnimator.removeAllUpdateListeners();
			fadeAnimator.removeAllListeners();
			fadeAnimator.cancel();
		}
	}
	
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The transparent status bar is set after super.onCreate has set up the activity's window.
		getWindow().setStatusBarColor(Color.TRANSPARENT);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// The null check covers a resume before initViews has assigned the view model. A refresh
		// can change what getSkuDetails returns, but price texts are only filled in initViews and
		// are not redrawn here.
		if (billingViewModel != null) {
			billingViewModel.refresh();
		}
		
	}
	
	@Override
	protected SubsTwoActivityBinding createBinding() {
		return SubsTwoActivityBinding.inflate(getLayoutInflater());
	}
	
}
