/*
 * Shows a bottom-sheet paywall with weekly, yearly and lifetime plans, and starts purchases,
 * restores and subscription management through the shared BillingViewModel. It fills each plan's
 * price and trial text from stored plan lists, user config and store SkuDetails. Showing and
 * hiding go through a Boolean LiveData in an activity-scoped SubsChatDialogModel: showDialog posts
 * true, whose observer calls show, and dismissDialog posts false, whose observer clears itself and
 * dismisses. initViews runs the pricing setup, then wires click handlers that share selectedType,
 * the product fields and loadingDialog. Billing outcomes arrive as EventBus events that close the
 * loader, log analytics and, on success, dismiss the paywall.
 */
package com.renririx.aiart.subs.dailog;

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
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingBottomDialog;
import com.renririx.aiart.databinding.SubsChatDialogBinding;
import com.renririx.aiart.subs.dailog.viewmodel.SubsChatDialogModel;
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

public class SubsChatDialog extends BaseBindingBottomDialog<SubsChatDialogBinding> {

    private CustomTabsIntent customTabsIntent;
    private BillingViewModel billingViewModel;
    /**
     * Chosen in initViews by matching each stored plan's type against the user config; each stays
     * null when no plan matches, and the purchase and cancel paths check for null before use.
     */
    BillingProduct weekProduct;
    BillingProduct yearProduct;
    BillingProduct lifeProduct;

    /**
     * Created only when the config's payClose is "1", to fade the close icon in after a delay.
     */
    ObjectAnimator closeAnimator;

    private static final int TYPE_LIFE = 1;//终生
    private static final int TYPE_WEEK = 2;//周会员
    private static final int TYPE_YEAR = 3;//年会员

    /**
     * Called on every dismissal by onDismiss, after the base dismissal has run.
     */
    private DialogInterface.OnDismissListener dismissListener;
    /**
     * At most one loading dialog is shown at a time: each opener creates it only when this is
     * null, and every closer or the loader's own dismiss listener sets it back to null so the next
     * action can show a new one.
     */
    private LoadingDialog loadingDialog;
    boolean flag;
    /**
     * Set in initViews when the store reports a P3D trial for that plan; updateSelection uses them
     * to pick the free-trial or continue button text.
     */
    private boolean weekFreeTrial;
    private boolean yearFreeTrial;
    private UserConfigResponse userConfig;
    private SubsChatDialogModel dialogModel;

    /**
     * Starts on the yearly plan; initViews switches it to weekly when recommend_purchase is "1",
     * and the plan rows change it on tap.
     */
    private int selectedType=TYPE_YEAR;//默认选中会员
    /**
     * Sent with every Pay_ analytics event and to startPurchase and restorePurchases; in the
     * success handler it also picks which page counter is reported and reset.
     */
    private int location=1;//1,startpage,2:startvipOpen ,3icon  4inapp 7pro


    @Override
    protected SubsChatDialogBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return SubsChatDialogBinding.inflate(inflater, container, false);
    }


    public void setLocation(int location) {
        this.location = location;
    }

    public int getLocation() {
        return location;
    }

    public void setDismissListener(DialogInterface.OnDismissListener listener) {
        dismissListener = listener;
    }

    /**
     * Cleanup here covers dismissals not made by the LiveData observer. That observer sets shown
     * to true before calling dismiss, so a false shown means the sheet was closed another way; its
     * observer and stored value are then cleared so a later showDialog starts from null. activity
     * is dropped last so the dialog keeps no reference to it after closing.
     */
    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null) {
            dismissListener.onDismiss(dialog);
        }
        // 未经观察者关闭时，清理观察者和状态
        if (dialogModel != null && !shown && activity != null) {
            dialogModel.getLoadingState().removeObservers(activity);
            dialogModel.getLoadingState().setValue(null);
        }
        activity = null;
    }

    /**
     * Does not dismiss directly: posting false lets the observer from showDialog remove itself,
     * reset the value and dismiss on the main thread. Nothing happens if showDialog was never
     * called, since dialogModel is then null.
     */
    public void dismissDialog() {
        if (dialogModel != null) {
            dialogModel.getLoadingState().postValue(false);
        }
    }

    /**
     * Marks one plan row selected and sets the buy button text. Weekly or yearly shows the
     * free-trial label only when its trial flag is set; lifetime always shows continue and hides
     * the cancel-subscription link, which only the subscription branches show. Any other
     * selectedType leaves the views unchanged.
     */
    private void updateSelection() {
        if (selectedType == TYPE_WEEK) {
            binding.layoutWeek.setSelected(true);
            binding.layoutYear.setSelected(false);
            binding.layoutLife1.setSelected(false);
            if (weekFreeTrial){
                binding.btnInappTxt.setText(R.string.freetrial);
            }else {
                binding.btnInappTxt.setText(R.string.continue_10);
            }
            binding.txtCancel.setVisibility(View.VISIBLE);
        } else if (selectedType == TYPE_LIFE) {
            binding.layoutWeek.setSelected(false);
            binding.layoutYear.setSelected(false);
            binding.layoutLife1.setSelected(true);
            binding.btnInappTxt.setText(R.string.continue_10);
            binding.txtCancel.setVisibility(View.INVISIBLE);
        } else if (selectedType == TYPE_YEAR) {
            binding.layoutWeek.setSelected(false);
            binding.layoutYear.setSelected(true);
            binding.layoutLife1.setSelected(false);
            if (yearFreeTrial){
                binding.btnInappTxt.setText(R.string.freetrial);
            }else {
                binding.btnInappTxt.setText(R.string.continue_10);
            }
            binding.txtCancel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Only the first call on an instance registers the observer and posts true; later calls just
     * replace the stored activity. The ViewModel is scoped to the activity, so the loading-state
     * LiveData outlives this dialog.
     */
    public void showDialog(FragmentActivity activity) {
        this.activity = activity;
        if (dialogModel == null) {
            dialogModel = new ViewModelProvider(activity).get(SubsChatDialogModel.class);
            dialogModel.getLoadingState().observe(activity, loadingState -> {
                // Null is the reset state written after each show cycle; LiveData replays its
                // current value to a new observer, so resetting to null keeps a fresh registration
                // from showing or dismissing at once.
                if (loadingState == null) {
                    return;
                }
                if (loadingState) {
                    show(activity.getSupportFragmentManager(), getTitle());
                } else {
                    // The observer removes itself and resets the value before dismiss, and shown
                    // tells onDismiss that this cleanup already ran.
                    dialogModel.getLoadingState().removeObservers(activity);
                    dialogModel.getLoadingState().setValue(null);

                    shown = true;
                    dismiss();
                }
            });
            // postValue delivers on the main thread, where the observer above calls show with
            // getTitle as the tag.
            dialogModel.getLoadingState().postValue(true);
        }

    }


    /**
     * Called from both branches of the ToggleState handler; closes the paywall through the
     * LiveData path rather than through dismiss.
     */
    public void onPurchaseSuccess() {
        ToastUtils.showShort(R.string.success);
        dismissDialog();
    }

    @Override
    protected void initViews() {
        // userConfig is dereferenced here and later without a null check, so AppPrefs must hold a
        // stored config before the views are built.
        userConfig=AppPrefs.getUserConfig();
        // A recommended value of "1" preselects the weekly row and shows its badge. Any other
        // value keeps the yearly default and shows the yearly badge, the extra yearly description
        // and gold description text.
        if (TextUtils.equals(userConfig.getRecommend_purchase(),"1")) {
            selectedType = TYPE_WEEK;//周
            binding.imgSpecialWeek.setVisibility(View.VISIBLE);
            binding.imgSaveYear.setVisibility(View.INVISIBLE);
        } else {
            binding.imgSpecialWeek.setVisibility(View.INVISIBLE);
            binding.imgSaveYear.setVisibility(View.VISIBLE);
            binding.txtDesYear1.setVisibility(View.VISIBLE);
            binding.txtDesYear.setTextColor(getResources().getColor(R.color.theme_gold));
        }
        LogUtils.d("PAY","location========"+location);
        // Pay_Show is logged each time the views are built and carries the current location, so
        // setLocation must run before the dialog is shown for the location to be reported.
        HashMap<String,Object> event=new HashMap<>();
        event.put("location",location);
        AnalyticsReporter.getInstance().trackEventWithParams("Pay_Show",event);

        customTabsIntent = new CustomTabsIntent.Builder().build();
        binding.btnInapp.setEnabled(true);
        binding.btnInapp.resetState();
        binding.btnInapp.setBackgroundResource(R.drawable.rectangle_1);
        // Builds the footer as two clickable spans, privacy and terms, separated by a spaced bar.
        // Each span opens BrowserActivity with its page address in the URL extra and is drawn
        // underlined with the set text and background colours.
        SpanUtils.with(binding.txtBottom).append(getString(R.string.privacy)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(requireContext(), BrowserActivity.class);
                intent.putExtra("URL", "https://app.example/privacy.html");
                startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(Color.parseColor("#99ffffff"));
                ds.bgColor = Color.parseColor("#00000000");
                ds.setUnderlineText(true);
            }
        }).append(" ").append("|").append(" ").append(getString(R.string.terms)).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Intent intent = new Intent(requireContext(), BrowserActivity.class);
                intent.putExtra("URL", "https://app.example/terms.html");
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

        // Billing state comes from the application-wide ViewModelProvider, so it is shared with
        // other screens and is not tied to this dialog.
        billingViewModel = UserApplication.getInstance().getViewModelProvider().get(BillingViewModel.class);
        // With payClose "1", the close icon fades from alpha 0 to 1 over 500 ms after a 3000 ms
        // delay and becomes VISIBLE when the fade starts, so it appears at about 3.0 s and is
        // fully opaque at 3.5 s. Any other value shows it at once. getPayClose must return
        // non-null, since equals is called on it.
        if (userConfig.getPayClose().equals("1")){
            closeAnimator = ObjectAnimator.ofFloat(binding.imgClose, "alpha", 0f, 1f);
            closeAnimator.setStartDelay(3000);
            closeAnimator.setDuration(500);
            closeAnimator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationStart(Animator animation) {
                    super.onAnimationStart(animation);
                    binding.imgClose.setVisibility(View.VISIBLE);
                }
            });
            closeAnimator.start();
        }else {
            binding.imgClose.setAlpha(1f);
            binding.imgClose.setVisibility(View.VISIBLE);
        }
        // Picks the weekly product by the config's weekSubscribe index 0, 1 or 2 and the yearly
        // one by yearPurchse 1 or 2, each index matching one plan type. If several stored plans
        // match, the last one in the list wins; an index outside those values leaves the product
        // null.
        PlanList plans = AppPrefs.getSbus();
        int week = userConfig.getWeekSubscribe();//0,1,2
        int year=userConfig.getYearPurchse();//1,2
        for (BillingProduct plan : plans.getProducts()) {
            if (plan.getType() == BillingManager.RESULT_CODE_D && week == 0) {
                weekProduct = plan;
            }else if (plan.getType() == BillingManager.RESULT_CODE_E && week == 1) {
                weekProduct = plan;
            }else if (plan.getType() == BillingManager.RESULT_CODE_F && week == 2) {
                weekProduct = plan;
            }else if (plan.getType() == BillingManager.RESULT_CODE_H && year == 1) {
                yearProduct = plan;
            }else if (plan.getType() == BillingManager.RESULT_CODE_I && year == 2) {
                yearProduct = plan;
            }
        }
        binding.txtContentWeek.setVisibility(View.VISIBLE);
        binding.txtDesWeek.setVisibility(View.VISIBLE);
        // Pixel size of the sp_16 dimension, passed to setFontSize with isSp false so SpanUtils
        // applies it as pixels to the subs_then prefix in trial texts.
        int size = getResources().getDimensionPixelSize(R.dimen.sp_16);
        LogUtils.i("sp:" + size);
        if (weekProduct != null) {
            // The price replaces the literal placeholder in the string resource. It starts from
            // the stored plan: with currency US$ and a formatted price of 4.99, the placeholder
            // becomes US$4.99. If the plan is purchasable and the store has SkuDetails for its
            // first channel, the store's own price string is used instead; without SkuDetails the
            // stored-plan text stays.
            String week_string = getString(R.string.subs_week).replace("$3.49", String.format("%s%s", weekProduct.getCurrency(), PreciseMath.formatTwoDecimals(String.valueOf(weekProduct.getPrice()))));
            // Reset before each check, so a plan that is not purchasable or has no SkuDetails
            // never shows trial text.
            weekFreeTrial =false;
            if (billingViewModel.isPurchasable(weekProduct)) {
                SkuDetails s = billingViewModel.getSkuDetails(weekProduct.getChannels().get(0));
                if (s != null) {
                    // The trial flag is set only when s.getFreeTrialPeriod() equals the ISO 8601 duration P3D, a
                    // three-day period; any other period shows the plain weekly text.
                    weekFreeTrial = TextUtils.equals(s.getFreeTrialPeriod(), "P3D");
                    week_string = getString(R.string.subs_week).replace("$3.49", s.getPrice());
                } else {
                    week_string = getString(R.string.subs_week).replace("$3.49",  String.format("%s%s", weekProduct.getCurrency(), PreciseMath.formatTwoDecimals(String.valueOf(weekProduct.getPrice()))));
                }
            }
            // With a trial, the headline shows the free-days text and the description reads
            // subs_then plus the price; without one, it shows the weekly-access headline and the
            // price alone.
            if (weekFreeTrial){
                binding.txtContentWeek.setText(R.string.days_free);
                SpanUtils.with(binding.txtDesWeek).append(getString(R.string.subs_then)).setFontSize(size, false).append(" ").append(week_string).create();
            }else {
                binding.txtContentWeek.setText(R.string.weekly_access);
                SpanUtils.with(binding.txtDesWeek).append(week_string).create();
            }
        }
        if (yearProduct != null) {
            String year_string = getString(R.string.subs_year).replace("$19.99", String.format("%s%s", yearProduct.getCurrency(), PreciseMath.formatTwoDecimals(String.valueOf(yearProduct.getPrice()))));
            // Reference price struck through in txtDesYear1 and built by formatProductPrice. It
            // can only show when there is no yearly trial, and its visibility otherwise comes from
            // the recommend branch above.
            String year_string1 = getString(R.string.subs_year_1).replace("$239.52", billingViewModel.formatProductPrice(yearProduct));
            yearFreeTrial = false;
            if (billingViewModel.isPurchasable(yearProduct)) {
                SkuDetails s = billingViewModel.getSkuDetails( yearProduct.getChannels().get(0));
                if (s != null) {
                    yearFreeTrial = TextUtils.equals(s.getFreeTrialPeriod(), "P3D");
                    year_string = getString(R.string.subs_year).replace("$19.99", s.getPrice());
                } else {
                    year_string = getString(R.string.subs_year).replace("$19.99",  String.format("%s%s", yearProduct.getCurrency(), PreciseMath.formatTwoDecimals(String.valueOf(yearProduct.getPrice()))));
                }
            }
            // A yearly trial hides both plain description views and puts the subs_then price text
            // in txtDesYear2. Without a trial, txtDesYear2 is hidden and the plain price and
            // struck-through reference price are filled in.
            if (yearFreeTrial) {
                binding.txtDesYear.setVisibility(View.INVISIBLE);
                binding.txtDesYear1.setVisibility(View.INVISIBLE);
                binding.txtDesYear2.setVisibility(View.VISIBLE);
                binding.txtContentYear.setText(R.string.days_free);
                SpanUtils.with(binding.txtDesYear2).append(getString(R.string.subs_then)).setFontSize(size, false).append(" ").append(year_string).create();
            }else {
                binding.txtDesYear.setVisibility(View.VISIBLE);
                binding.txtDesYear2.setVisibility(View.INVISIBLE);
                binding.txtContentYear.setText(R.string.year_access);
                SpanUtils.with(binding.txtDesYear).append(year_string).create();
                SpanUtils.with(binding.txtDesYear1).append(year_string1).setSpans(new StrikethroughSpan()).create();
            }
        }

        // The lifetime product is chosen the same way from the life plan list using
        // lifetimePurchase 0, 1 or 2. It has no trial handling, only a price text built with the
        // same stored-or-store fallback.
        PlanList plans1 = AppPrefs.getLife();
        int life = userConfig.getLifetimePurchase();
        for (BillingProduct plan : plans1.getProducts()) {
            if (plan.getType() == BillingManager.RESULT_CODE_A && life == 0) {
                lifeProduct = plan;
            }else if (plan.getType() == BillingManager.RESULT_CODE_B && life == 1) {
                lifeProduct = plan;
            }else if (plan.getType() == BillingManager.RESULT_CODE_C && life == 2) {
                lifeProduct = plan;
            }
        }
        binding.txtContentLife.setVisibility(View.VISIBLE);
        binding.txtDesLife.setVisibility(View.VISIBLE);
        if (lifeProduct != null) {
            String life_string = getString(R.string.subs_life).replace("$24.99", String.format("%s%s", lifeProduct.getCurrency(), PreciseMath.formatTwoDecimals(String.valueOf(lifeProduct.getPrice()))));
            if (billingViewModel.isPurchasable(lifeProduct)) {
                SkuDetails s = billingViewModel.getSkuDetails(lifeProduct.getChannels().get(0));
                if (s != null) {
                    life_string = getString(R.string.subs_life).replace("$24.99", s.getPrice());
                } else {
                    life_string = getString(R.string.subs_life).replace("$24.99", String.format("%s%s", lifeProduct.getCurrency(), PreciseMath.formatTwoDecimals(String.valueOf(lifeProduct.getPrice()))));
                }
            }
            binding.txtDesLife.setText(life_string);
        }
        // Applied after the trial flags are known, so the button text for the initial selection
        // reflects them.
        updateSelection();

        // A subscription-information value of "1" shows the scrollable terms text and gives
        // layoutSub the dp_20_h bottom margin; otherwise the text is GONE and the margin is
        // dp_28_h. The cast requires layoutSub to sit in a ConstraintLayout.
        String config = AppPrefs.getAppConfig().getSubscriptionInformation();
        binding.txtSubscriptio.setMovementMethod(ScrollingMovementMethod.getInstance());
        if (TextUtils.equals(config, "1")) {
            binding.txtSubscriptio.setVisibility(View.VISIBLE);
            int bottomMargin = getResources().getDimensionPixelOffset(R.dimen.dp_20_h);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutSub.getLayoutParams();
            layoutParams.bottomMargin = bottomMargin;
            binding.layoutSub.setLayoutParams(layoutParams);
        } else {
            binding.txtSubscriptio.setVisibility(View.GONE);
            int bottomMargin = getResources().getDimensionPixelOffset(R.dimen.dp_28_h);
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) binding.layoutSub.getLayoutParams();
            layoutParams.bottomMargin = bottomMargin;
            binding.layoutSub.setLayoutParams(layoutParams);
        }

        binding.layoutWeek.setOnClickListener(v -> {
            selectedType = TYPE_WEEK;
            updateSelection();
        });

        binding.layoutYear.setOnClickListener(v -> {
            selectedType = TYPE_YEAR;
            updateSelection();
        });

        // Taps on the lifetime row are received on layoutLife, while updateSelection marks
        // layoutLife1 as selected.
        binding.layoutLife.setOnClickListener(v -> {
            selectedType = TYPE_LIFE;
            updateSelection();
        });
        // Pay_Click is logged on every tap, even when no purchase starts. A purchase starts only
        // if the product for selectedType exists and checkStoreAvailable passes, and it uses the
        // product's first channel, so getChannels must be non-empty. The loader opens only when
        // none is already showing.
        binding.btnInapp.setOnClickListener(v -> {
            HashMap<String,Object> event1=new HashMap<>();
            event1.put("type",selectedType);
            event1.put("location",location);
            AnalyticsReporter.getInstance().trackEventWithParams("Pay_Click",event1);
            if (selectedType == TYPE_WEEK) {
                if (null != weekProduct) {
                    if (billingViewModel.checkStoreAvailable(requireContext(), weekProduct)) {
                        billingViewModel.startPurchase(requireActivity(), weekProduct.getChannels().get(0), false,location,11,"-1","");
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog();
                            loadingDialog.setDismissListener(dialog -> {
                                loadingDialog = null;
                            });
                            loadingDialog.showLoading(requireActivity());
                        }
                    }
                }
            } else if (selectedType == TYPE_LIFE) {
                if (null != lifeProduct) {
                    if (billingViewModel.checkStoreAvailable(requireContext(), lifeProduct)) {
                        billingViewModel.startPurchase(requireActivity(), lifeProduct.getChannels().get(0), false,location,22,"-1","");
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog();
                            loadingDialog.setDismissListener(dialog -> {
                                loadingDialog = null;
                            });
                            loadingDialog.showLoading(requireActivity());
                        }
                    }
                }
            } else if (selectedType == TYPE_YEAR) {
                if (null != yearProduct) {
                    if (billingViewModel.checkStoreAvailable(requireActivity(), yearProduct)) {
                        billingViewModel.startPurchase(requireActivity(),  yearProduct.getChannels().get(0), false,location,22,"-1","");
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingDialog();
                            loadingDialog.setDismissListener(dialog -> {
                                loadingDialog = null;
                            });
                            loadingDialog.showLoading(requireActivity());
                        }
                    }
                }
            }
        });
        // Closing hides any loader, posts KEY_CHAT_FREE_CLOSE on the EventBus for other listeners,
        // logs Pay_Close and then dismisses through the LiveData path.
        binding.imgClose.setOnClickListener(v -> {
            if (loadingDialog != null) {
                loadingDialog.hideLoading();
                loadingDialog = null;
            }
            EventBus.getInstance().post("KEY_CHAT_FREE_CLOSE");
            HashMap<String,Object> event1=new HashMap<>();
            event1.put("location",location);
            AnalyticsReporter.getInstance().trackEventWithParams("Pay_Close",event1);
            dismissDialog();
        });
        // Restore shows the loader if none is open and hides it from the callback passed to
        // restorePurchases, which also receives location.
        binding.txtRestore.setOnClickListener(v -> {
            AnalyticsReporter.getInstance().trackEvent("restore_click");
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog();
                loadingDialog.setDismissListener(dialog -> {
                    loadingDialog = null;
                });
                loadingDialog.showLoading(requireActivity());
            }
            billingViewModel.restorePurchases(()->{
                if (loadingDialog != null) {
                    loadingDialog.hideLoading();
                    loadingDialog = null;
                }
            },location);

        });
        // Opens subscription management for the selected weekly or yearly plan, passing the store
        // SKU when SkuDetails exist and an empty SKU otherwise. With the lifetime plan selected,
        // or with no product, nothing happens; the link is also hidden for lifetime.
        binding.txtCancel.setOnClickListener(v -> {
            if (selectedType == TYPE_WEEK) {
                if (null != weekProduct) {
                    if (billingViewModel.isPurchasable(weekProduct)) {
                        SkuDetails s = billingViewModel.getSkuDetails(weekProduct.getChannels().get(0));
                        if (s != null) {
                            billingViewModel.openSubscriptionManage(requireContext(), s.getSku());
                        } else {
                            billingViewModel.openSubscriptionManage(requireContext(), "");
                        }
                    } else {
                        billingViewModel.openSubscriptionManage(requireContext(), "");
                    }
                }
            } else if (selectedType == TYPE_YEAR) {
                if (null != yearProduct) {
                    if (billingViewModel.isPurchasable(yearProduct)) {
                        SkuDetails s = billingViewModel.getSkuDetails(yearProduct.getChannels().get(0));
                        if (s != null) {
                            billingViewModel.openSubscriptionManage(requireContext(), s.getSku());
                        } else {
                            billingViewModel.openSubscriptionManage(requireContext(), "");
                        }
                    } else {
                        billingViewModel.openSubscriptionManage(requireContext(), "");
                    }
                }
            }
        });
        // Every purchase-result event first closes the loader. An enabled state only dismisses the
        // paywall; a disabled state first logs Pay_Success and a per-plan purchase event, then
        // dismisses. The disabled branch dereferences the product for selectedType, so that
        // product must be non-null when such an event arrives.
        EventBus.getInstance().observe(this, ToggleState.class, ToggleState.class, new EventListener<ToggleState>() {
            @Override
            public void onEvent(ToggleState toggleState) {
                if (loadingDialog != null) {
                    loadingDialog.hideLoading();
                    loadingDialog = null;
                }
                if (toggleState.isEnabled()) {
                    onPurchaseSuccess();
                } else {

                    HashMap<String, Object> param = new HashMap<>();
                    param.put("location", location);
                    param.put("type", selectedType);//1,终身 2周 3年
                    if(selectedType==TYPE_WEEK){
                        param.put("value", PreciseMath.formatTwoDecimals(String.valueOf(weekProduct.getPrice())));
                    }else if(selectedType==TYPE_YEAR){
                        param.put("value", PreciseMath.formatTwoDecimals(String.valueOf(yearProduct.getPrice())));
                    }else {
                        param.put("value", PreciseMath.formatTwoDecimals(String.valueOf(lifeProduct.getPrice())));
                    }
                    // Currency is sent as USD whatever currency the product carries; value uses
                    // formatTwoDecimals here and roundString in the second event.
                    param.put("currency", "USD");
                    param.put("days", AnalyticsReporter.getActiveDay());
                    param.put("opentime", AnalyticsReporter.getInstance().getStartCount());
                    param.put("generatetime", AppPrefs.getInt("key_total_count",1));
                    param.put("avatarstime", AppPrefs.getInt("key_avatar_count",1));

                    // pagetime reads the counter for the current location and then resets it.
                    // Locations 1 and 2 share the start counter, 3, 4 and 7 each have their own,
                    // and any other location sends no pagetime.
                    if(location==1||location==2){
                        param.put("pagetime", AppPrefs.getStartSubs());
                        AppPrefs.resetStartSubs();
                    }else if(location==3){
                        param.put("pagetime", AppPrefs.getIconSubsCount());
                        AppPrefs.resetIconSubs();
                    }else if(location==4){
                        param.put("pagetime", AppPrefs.getInappSubsCount());
                        AppPrefs.resetInappSubs();
                    }else if(location==7){
                        param.put("pagetime", AppPrefs.getProSubs());
                        AppPrefs.resetProSubs();
                    }
                    AnalyticsReporter.getInstance().trackEventWithParams("Pay_Success",param);

                    HashMap<String, Object> param2= new HashMap<>();
                    param2.put("currency","USD");
                    // The second event's name depends on the plan: purchase_vip for weekly,
                    // purchase_vip_year for yearly, and purchase_consume for any other type, which
                    // is the lifetime case.
                    if(selectedType==TYPE_WEEK){
                        param2.put("value",PreciseMath.roundString(String.valueOf(weekProduct.getPrice())));
                        Analytics.getInstance().logEvent(UserApplication.getInstance(),"purchase_vip",null,param2);
                    }else if(selectedType==TYPE_YEAR){
                        param2.put("value",PreciseMath.roundString(String.valueOf(yearProduct.getPrice())));
                        Analytics.getInstance().logEvent(UserApplication.getInstance(),"purchase_vip_year",null,param2);
                    }else{
                        param2.put("value",PreciseMath.roundString(String.valueOf(lifeProduct.getPrice())));
                        Analytics.getInstance().logEvent(UserApplication.getInstance(),"purchase_consume",null,param2);
                    }
                    onPurchaseSuccess();
                }

            }
        });
        // Purchase failures are only logged with their reason; the loader is left for the
        // BooleanHolder or ToggleState events to close.
        EventBus.getInstance().observe(this,StringHolder.class, StringHolder.class, new EventListener<StringHolder>() {
            @Override
            public void onEvent(StringHolder stringHolder) {
                HashMap<String,Object> param=new HashMap<>();
                param.put("location",location);
                param.put("fail_reason",stringHolder.getValue());
                AnalyticsReporter.getInstance().trackEventWithParams("Pay_fail",param);
            }
        });
        // A false value closes any open loader; a true value is ignored.
        EventBus.getInstance().observe(this,BooleanHolder.class, BooleanHolder.class, new EventListener<BooleanHolder>() {
            @Override
            public void onEvent(BooleanHolder booleanHolder) {
                if(!booleanHolder.getValue()&&loadingDialog != null) {
                    loadingDialog.hideLoading();
                    loadingDialog=null;
                }
            }
        });
    }

    /**
     * Used as the fragment tag when the observer in showDialog calls show.
     */
    @Override
    protected String getTitle() {
        return "SubsChatDialog";
    }
}
