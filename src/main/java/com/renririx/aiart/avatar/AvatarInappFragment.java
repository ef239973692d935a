/*
 * Runs a paywall screen that offers three one-time purchases as selectable rows, shows their
 * prices, and starts a store purchase for the selected row. initViews wires everything. It reports
 * the funnel step on the greenrobot bus, loads the BillingViewModel, fills the three product
 * fields through refreshPrices, and subscribes to purchase-result events on the quadarel EventBus.
 * When a MessageInfo for one of the three products arrives, startOrder builds an OrderRequest from
 * the static SelectionState (photos, page type, gender) and the cached style list, and submits it.
 * Shortly after, it logs success analytics and posts PAY_SUCCESS. SelectionState.original is set
 * true while a purchase is pending and cleared on failure or success.
 */
package com.renririx.aiart.avatar;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;

import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.SpanUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingFragment;
import com.renririx.aiart.databinding.AvatarInappFragmentBinding;
import com.renririx.aiart.subs.dailog.LoadingDialog;
import com.renririx.aiart.welcome.BrowserActivity;
import com.renririx.rabbit.billing.BillingManager;
import com.renririx.rabbit.billing.BillingViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import quadarel.analytics.AnalyticsReporter;
import quadarel.analytics2.Analytics;
import quadarel.billing.PreciseMath;
import quadarel.bus.EventBus;
import quadarel.bus.EventListener;
import quadarel.events.BooleanHolder;
import quadarel.events.MessageInfo;
import quadarel.events.StringHolder;
import quadarel.events.ToggleState;
import quadarel.model.BillingProduct;
import quadarel.model.StyleGroupResponse;
import quadarel.model2.OrderRequest;
import quadarel.network.ServerRepository;
import quadarel.events.PayPageEvent;
import quadarel.prefs.AppPrefs;
import quadarel.selection.SelectionState;
import quadarel.util.AppIntents;

public class AvatarInappFragment extends BaseBindingFragment<AvatarInappFragmentBinding> {
    /**
     * Index of the highlighted row: 0, 1 or 2 for the layout399, layout799 and layout1799 rows.
     * The buy button and the success analytics both read it, so it must stay in that range.
     */
    private int selectedIndex = 0;
    /**
     * Non-null only while a purchase is pending. Each path that hides the dialog, and its dismiss
     * listener, sets it back to null so the next purchase can show a new one.
     */
    private LoadingDialog loadingDialog;
    private BillingViewModel billingViewModel;
    private CustomTabsIntent customTabsIntent;
    /**
     * Products for rows 0, 1 and 2, assigned by refreshPrices from the cached in-app bundle. Each
     * stays null until a product of the matching type is found.
     */
    BillingProduct firstProduct, secondProduct, thirdProduct;

    public static AvatarInappFragment newInstance() {
        return new AvatarInappFragment();
    }

    /**
     * Order matters here: billingViewModel is assigned before refreshPrices runs, because
     * refreshPrices calls it for every product it finds.
     */
    @Override
    protected void initViews() {
        customTabsIntent = new CustomTabsIntent.Builder().build();
        HashMap<String, Object> map = new HashMap<>();
        // The same location value is sent again with Pay_Success, so both events can be matched in
        // analytics.
        map.put("location", 8);
        AnalyticsReporter.getInstance().trackEventWithParams("Pay_Show", map);
        // Bumps the per-showing counter. startOrder later reports it as pagetime and then resets
        // it.
        AppPrefs.addAvatarSubsCount();
        // Picks the funnel step from the page type and whether a Style path is cached. With
        // pageNum 0 it is STEP_THREE with a style and STEP_TWO without. With any other pageNum it
        // is STEP_TWO with a style and STEP_ONE without.
        if (SelectionState.pageNum == 0) {
            if (SelectionState.pathCache.containsKey("Style")) {
                org.greenrobot.eventbus.EventBus.getDefault().post(new PayPageEvent(PayPageEvent.STEP_THREE));
            } else
                org.greenrobot.eventbus.EventBus.getDefault().post(new PayPageEvent(PayPageEvent.STEP_TWO));
        } else if (SelectionState.pathCache.containsKey("Style")) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new PayPageEvent(PayPageEvent.STEP_TWO));
        } else
            org.greenrobot.eventbus.EventBus.getDefault().post(new PayPageEvent(PayPageEvent.STEP_ONE));


        //默认选中第二个
        this.selectedIndex = 1;
        refreshTabSelection();



        // Draws the "paid" part in the nav_select colour, with no underline. The click listener
        // does nothing.
        SpanUtils.with(binding.txtPhoto)
                .append(getString(R.string.why_is))
                .append(" ")
                .append(getString(R.string.paid))
                .setClickSpan(ContextCompat.getColor(requireContext(), R.color.nav_select), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .create();
        SpanUtils.with(binding.txtBottom)
                .append(getString(R.string.privacy))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(@NonNull View widget) {

                        // Opens the policy page inside the app's BrowserActivity, which receives
                        // the address through the "URL" extra.
                        Intent intent = new Intent(requireContext(), BrowserActivity.class);
                        intent.putExtra("URL", "https://avatar-app.example/policy.html");
                        startActivity(intent);
                    }

                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        // Calls super first so the default link styling is applied, then overrides
                        // the text colour, background and underline with fixed values.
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

                        // Same as the privacy link, but it loads the terms page.
                        Intent intent = new Intent(requireContext(), BrowserActivity.class);
                        intent.putExtra("URL", "https://avatar-app.example/terms.html");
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
        // Taken from the provider held by UserApplication, not from this fragment.
        billingViewModel = UserApplication.getInstance().getViewModelProvider().get(BillingViewModel.class);

        refreshPrices();
        // Reads txtPrice799 because row 1 is the default selection, so the label matches the
        // highlighted row.
        binding.btnInappTxt.setText(getString(R.string.purchase_for, binding.txtPrice799.getText()));
        binding.btnInapp.setEnabled(true);
        // Starts the button animation; onRelease stops it.
        binding.btnInapp.startAnim();
        binding.btnInapp.setBackgroundResource(R.drawable.rectangle_1);


        binding.layout399.setOnClickListener(v -> {
            // Taps also copy the index into SelectionState.pageSize; the default selection
            // set in initViews updates only the local field.
            selectedIndex = 0;
            SelectionState.pageSize = 0;
            refreshTabSelection();
        });

        // Same as the first row, for index 1.
        binding.layout799.setOnClickListener(v -> {
            selectedIndex = 1;
            SelectionState.pageSize = 1;
            refreshTabSelection();
        });

        // Same as the first row, for index 2.
        binding.layout1799.setOnClickListener(v -> {
            selectedIndex = 2;
            SelectionState.pageSize = 2;
            refreshTabSelection();
        });

        // Opens the subscription page. The second argument is 1 while "key_first_app" is true,
        // which is also the case when the flag was never stored, and 2 otherwise.
        binding.btnSee.setOnClickListener(v -> {
            int i = 2;
            if (AppPrefs.getBoolean("key_first_app", true)) {
                i = 1;
            }
            AppIntents.openSubscriptionPage(requireActivity(), i, 1, "");
        });

        binding.btnInapp.setOnClickListener(v -> {
            // Logs pay_type as a 1-based row number, so index 1 is logged as 2. The click is
            // logged even when nothing is bought.
            HashMap<String, Object> map1 = new HashMap<>();
            map1.put("pay_type", selectedIndex + 1);
            AnalyticsReporter.getInstance().trackEventWithParams("Pay_Click", map1);
            // A purchase starts only when the selected row's product is loaded and
            // checkStoreAvailable agrees. Otherwise the tap only logs. Each purchase uses the
            // product's first channel, so that channel list must not be empty.
            if (selectedIndex == 0 && firstProduct != null) {
                if (billingViewModel.checkStoreAvailable(requireActivity(), firstProduct)) {
                    billingViewModel.startPurchase(requireActivity(), firstProduct.getChannels().get(0),
                            false, 3, 3, "-1", "");
                    // Marks a purchase as pending. The StringHolder failure handler clears it, and
                    // so does the delayed success block in startOrder.
                    SelectionState.original = true;
                    // Creates a dialog only when none is showing, so repeated taps during a
                    // purchase do not stack dialogs.
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog();
                        loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // Clears the field however the dialog is dismissed, so the next
                                // purchase can create a new one.
                                loadingDialog = null;
                            }
                        });
                        loadingDialog.showLoading(requireActivity());
                    }
                }
            } else if (selectedIndex == 1 && secondProduct != null) {
                // Same flow as row 0, for the second product.
                if (billingViewModel.checkStoreAvailable(requireActivity(), secondProduct)) {
                    billingViewModel.startPurchase(requireActivity(), secondProduct.getChannels().get(0),
                            false, 4, 4, "-1", "");
                    SelectionState.original = true;
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog();
                        loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                loadingDialog = null;
                            }
                        });
                        loadingDialog.showLoading(requireActivity());
                    }
                }
            } else if (selectedIndex == 2 && thirdProduct != null) {
                // Same flow as row 0, for the third product.
                if (billingViewModel.checkStoreAvailable(requireActivity(), thirdProduct)) {
                    billingViewModel.startPurchase(requireActivity(), thirdProduct.getChannels().get(0),
                            false, 5, 5, "-1", "");
                    SelectionState.original = true;
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingDialog();
                        loadingDialog.setDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                loadingDialog = null;
                            }
                        });
                        loadingDialog.showLoading(requireActivity());
                    }
                }
            }
        });
//支付结果消息传递
        EventBus.getInstance().observe(this, MessageInfo.class, MessageInfo.class, new EventListener<MessageInfo>() {
            @Override
            public void onEvent(MessageInfo messageInfo) {
                // Each purchase message is passed to startOrder. startOrder ignores messages whose
                // product id does not match one of the three products.
                startOrder(messageInfo);
            }
        });
        EventBus.getInstance().observe(this, ToggleState.class, ToggleState.class, new EventListener<ToggleState>() {
            @Override
            public void onEvent(ToggleState toggleState) {
                // Prices are reloaded only when the toggle is active. The dialog is hidden and the
                // success toast is shown in both cases.
                if (toggleState.isActive()) {
                    refreshPrices();
                }
                if (loadingDialog != null) {
                    loadingDialog.hideLoading();
                    loadingDialog = null;
                }
                ToastUtils.showShort(R.string.success);
            }
        });
        EventBus.getInstance().observe(this, StringHolder.class, StringHolder.class, new EventListener<StringHolder>() {

            @Override
            public void onEvent(StringHolder stringHolder) {
                // Logs the failure reason and clears the pending flag. This handler leaves the
                // loading dialog as it is.
                HashMap<String, Object> map = new HashMap<>();
                map.put("fail_reason", stringHolder.getValue());
                AnalyticsReporter.getInstance().trackEventWithParams("Pay_fail", map);
                SelectionState.original = false;
            }
        });
        EventBus.getInstance().observe(this, BooleanHolder.class, BooleanHolder.class, new EventListener<BooleanHolder>() {
            @Override
            public void onEvent(BooleanHolder booleanHolder) {
                // Only a false value hides the dialog; true is ignored.
                if (!booleanHolder.getValue()) {
                    if (loadingDialog != null) {
                        loadingDialog.hideLoading();
                        loadingDialog = null;
                    }
                }
            }
        });
    }

    private void startOrder(MessageInfo messageInfo) {
        // Compares against the first channel of all three products. All three fields must
        // therefore be filled before a message arrives, because a null product here throws
        // NullPointerException.
        if (firstProduct.getChannels().get(0).getProductId() == messageInfo.getProductId()
                || secondProduct.getChannels().get(0).getProductId() == messageInfo.getProductId()
                || thirdProduct.getChannels().get(0).getProductId() == messageInfo.getProductId()) {
            //组装order数据
            StyleGroupResponse styleGroupResponse = AppPrefs.getAvatarStyle();
            List<String> styleIds = new ArrayList<>();
            // Two guards run before any order is built: the cached in-app bundle must list
            // products, and the cached style response must hold at least one group. Each failure
            // shows a toast and sends nothing.
            if (AppPrefs.getInappBundle().getProducts().size() == 0) {
                ToastUtils.showShort("No Billing");
            } else if (styleGroupResponse.getResult().size() == 0) {
                ToastUtils.showShort("No style");
            } else {
                List<StyleGroupResponse.StyleGroup> styleGroups = styleGroupResponse.getResult();
                List<StyleGroupResponse.StyleItem> selectedStyles = new ArrayList<>();
                // Collects the styles of every group whose gender equals SelectionState.position.
                // For example, with groups of gender 0 and 1 and position 1, only the gender-1
                // group's styles are kept. Several matching groups are concatenated.
                for (StyleGroupResponse.StyleGroup styleGroup : styleGroups) {
                    if (styleGroup.getGender() == SelectionState.position) {
                        selectedStyles.addAll(styleGroup.getStyles());
                    }
                }
                // This is also reached when groups exist but none matches the chosen gender.
                if (selectedStyles.size() == 0) {
                    ToastUtils.showShort("No style");
                } else {
                    // The order carries the selected photo paths, every matching style id as a
                    // string, the page type, the gender, and the product and order ids from the
                    // store message.
                    OrderRequest orderRequest = new OrderRequest();
                    orderRequest.setImgList(SelectionState.selectedPaths);
                    for (StyleGroupResponse.StyleItem styleItem : selectedStyles) {
                        styleIds.add(String.valueOf(styleItem.getStyleId()));
                    }
                    orderRequest.setStyleId(styleIds);
                    orderRequest.setType(SelectionState.pageNum);
                    orderRequest.setGender(SelectionState.position);
                    orderRequest.setProductId(messageInfo.getProductId());
                    orderRequest.setOrderId(messageInfo.getId());
                    ServerRepository.getInstance().submitAvatarImage(orderRequest);
                    // The delay runs the bookkeeping after the submit call. selectedIndex is read
                    // when the task runs, not when the message arrived.
                    handler.postDelayed(() -> {
                        SelectionState.original = false;
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("pay_type", selectedIndex + 1);
                        map.put("type", 1);
                        map.put("location", 8);
                        map.put("days", AnalyticsReporter.getActiveDay());
                        map.put("opentime", AnalyticsReporter.getInstance().getStartCount());
                        // pagetime is read before resetAvatarSubs clears it, so it includes the
                        // increment made when this screen was shown.
                        map.put("pagetime", AppPrefs.getAvatarSubsCount());
                        AppPrefs.resetAvatarSubs();
                        // Both branches log the same product prices in USD. An index other than 0
                        // or 1 falls to the third product.
                        if (AppPrefs.getBoolean("key_vip", false)) {
                            if (selectedIndex == 0) {
                                map.put("value", PreciseMath.formatTwoDecimals(String.valueOf(firstProduct.getPrice())));
                            } else if (selectedIndex == 1) {
                                map.put("value", PreciseMath.formatTwoDecimals(String.valueOf(secondProduct.getPrice())));
                            } else {
                                map.put("value", PreciseMath.formatTwoDecimals(String.valueOf(thirdProduct.getPrice())));
                            }
                            map.put("currency", "USD");
                        } else {
                            if (selectedIndex == 0) {
                                map.put("value", PreciseMath.formatTwoDecimals(String.valueOf(firstProduct.getPrice())));
                            } else if (selectedIndex == 1) {
                                map.put("value", PreciseMath.formatTwoDecimals(String.valueOf(secondProduct.getPrice())));
                            } else {
                                map.put("value", PreciseMath.formatTwoDecimals(String.valueOf(thirdProduct.getPrice())));
                            }
                            map.put("currency", "USD");
                        }

                        AnalyticsReporter.getInstance().trackEventWithParams("Pay_Success", map);
                        // purchase_consume uses roundString where Pay_Success used
                        // formatTwoDecimals, so the two events can carry differently formatted
                        // values for the same price.
                        if (AppPrefs.getBoolean("key_vip", false)) {
                            HashMap<String, Object> map1 = new HashMap<>();
                            if (selectedIndex == 0) {
                                map1.put("value", PreciseMath.roundString(String.valueOf(firstProduct.getPrice())));
                            } else if (selectedIndex == 1) {
                                map1.put("value", PreciseMath.roundString(String.valueOf(secondProduct.getPrice())));
                            } else {
                                map1.put("value", PreciseMath.roundString(String.valueOf(thirdProduct.getPrice())));
                            }
                            map1.put("currency", "USD");
                            Analytics.getInstance().logEvent(UserApplication.getInstance(), "purchase_consume", null, map1);
                        } else {
                            HashMap<String, Object> map1 = new HashMap<>();
                            if (selectedIndex == 0) {
                                map1.put("value", PreciseMath.roundString(String.valueOf(firstProduct.getPrice())));
                            } else if (selectedIndex == 1) {
                                map1.put("value", PreciseMath.roundString(String.valueOf(secondProduct.getPrice())));
                            } else {
                                map1.put("value", PreciseMath.roundString(String.valueOf(thirdProduct.getPrice())));
                            }
                            map1.put("currency", "USD");
                            Analytics.getInstance().logEvent(UserApplication.getInstance(), "purchase_consume", null, map1);
                        }

                        // Posted on the greenrobot bus, the same bus as the funnel steps in
                        // initViews.
                        org.greenrobot.eventbus.EventBus.getDefault().post(new PayPageEvent(PayPageEvent.PAY_SUCCESS));


                    }, 200);

                }
            }
        }
    }

    //刷新选中的TAB
    private void refreshTabSelection() {
        // Exactly one row, with its check image and price text, ends up selected. The button label
        // copies that row's price text. An index outside 0 to 2 leaves every view unchanged.
        if (selectedIndex == 0) {
            binding.layout399.setSelected(true);
            binding.imgCheck399.setSelected(true);
            binding.txtPrice399.setSelected(true);

            binding.layout799.setSelected(false);
            binding.imgCheck799.setSelected(false);
            binding.txtPrice799.setSelected(false);
            binding.layout1799.setSelected(false);
            binding.imgCheck1799.setSelected(false);
            binding.txtPrice1799.setSelected(false);
            binding.btnInappTxt.setText(getString(R.string.purchase_for,binding.txtPrice399.getText()));
        } else if (selectedIndex == 1) {
            binding.layout399.setSelected(false);
            binding.imgCheck399.setSelected(false);
            binding.txtPrice399.setSelected(false);

            binding.layout799.setSelected(true);
            binding.imgCheck799.setSelected(true);
            binding.txtPrice799.setSelected(true);
            binding.layout1799.setSelected(false);
            binding.imgCheck1799.setSelected(false);
            binding.txtPrice1799.setSelected(false);
            binding.btnInappTxt.setText(getString(R.string.purchase_for,binding.txtPrice799.getText()));

        } else if (selectedIndex == 2) {
            binding.layout399.setSelected(false);
            binding.imgCheck399.setSelected(false);
            binding.txtPrice399.setSelected(false);

            binding.layout799.setSelected(false);
            binding.imgCheck799.setSelected(false);
            binding.txtPrice799.setSelected(false);

            binding.layout1799.setSelected(true);
            binding.imgCheck1799.setSelected(true);
            binding.txtPrice1799.setSelected(true);
            binding.btnInappTxt.setText(getString(R.string.purchase_for,binding.txtPrice1799.getText()));
        }
    }


    //刷新价格
    private void refreshPrices() {
        // The vip flag decides which three product types fill the rows: R, S and T, or U, V and W.
        // A later product of the same type overwrites an earlier one. A type with no match leaves
        // that field holding its previous value.
        if (AppPrefs.getBoolean("key_vip", false)) {

            for (BillingProduct billingProduct : AppPrefs.getInappBundle().getProducts()) {
                if (billingProduct.getType() == BillingManager.REQUEST_CODE_R) {
                    firstProduct = billingProduct;
                } else if (billingProduct.getType() == BillingManager.REQUEST_CODE_S) {
                    secondProduct = billingProduct;
                } else if (billingProduct.getType() == BillingManager.REQUEST_CODE_T) {
                    thirdProduct = billingProduct;
                }
            }
        } else {

            for (BillingProduct billingProduct : AppPrefs.getInappBundle().getProducts()) {
                if (billingProduct.getType() == BillingManager.REQUEST_CODE_U) {
                    firstProduct = billingProduct;
                } else if (billingProduct.getType() == BillingManager.REQUEST_CODE_V) {
                    secondProduct = billingProduct;
                } else if (billingProduct.getType() == BillingManager.REQUEST_CODE_W) {
                    thirdProduct = billingProduct;
                }
            }
        }
        // The lifetime flag hides the txtGet and btnSee views. INVISIBLE keeps their space in the
        // layout.
        if (AppPrefs.getBoolean("key_life_Time", false)) {
            binding.txtGet.setVisibility(View.INVISIBLE);
            binding.btnSee.setVisibility(View.INVISIBLE);
        } else {
            binding.txtGet.setVisibility(View.VISIBLE);
            binding.btnSee.setVisibility(View.VISIBLE);
        }
        //3个价格
        if (firstProduct != null) {
            // The row shows the store's formatted price when the product is purchasable and the
            // store returned details for its first channel. Otherwise it falls back to the
            // product's currency symbol followed by its price from formatTwoDecimals.
            if (billingViewModel.isPurchasable(firstProduct)) {
                SkuDetails details = billingViewModel.getSkuDetails(firstProduct.getChannels().get(0));
                if (details != null) {
                    binding.txtPrice399.setText(details.getPrice());
                } else {
                    String s = String.format("%s%s", firstProduct.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(firstProduct.getPrice())));
                    binding.txtPrice399.setText(s);
                }
            } else {
                String s = String.format("%s%s", firstProduct.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(firstProduct.getPrice())));
                binding.txtPrice399.setText(s);

            }
        }
        // Same price rule as the first row, written to txtPrice799.
        if (secondProduct != null) {

            if (billingViewModel.isPurchasable(secondProduct)) {
                SkuDetails details = billingViewModel.getSkuDetails(secondProduct.getChannels().get(0));
                if (details != null) {
                    String s = details.getPrice();
                    binding.txtPrice799.setText(s);
                } else {
                    String s = String.format("%s%s", secondProduct.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(secondProduct.getPrice())));
                    binding.txtPrice799.setText(s);
                }
            } else {
                String s = String.format("%s%s", secondProduct.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(secondProduct.getPrice())));
                binding.txtPrice799.setText(s);
            }
        }
        // Same price rule, written to txtPrice1799.
        if (thirdProduct != null) {

            if (billingViewModel.isPurchasable(thirdProduct)) {
                SkuDetails details = billingViewModel.getSkuDetails(thirdProduct.getChannels().get(0));
                if (details != null) {
                    String s = details.getPrice();
                    binding.txtPrice1799.setText(s);
                } else {
                    String s = String.format("%s%s", thirdProduct.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(thirdProduct.getPrice())));
                    binding.txtPrice1799.setText(s);
                }
            } else {
                String s = String.format("%s%s", thirdProduct.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(thirdProduct.getPrice())));
                binding.txtPrice1799.setText(s);
            }
        }


    }

    @Override
    protected void onRelease() {
        super.onRelease();
        // Stops the animation started in initViews, while the binding is still available.
        binding.btnInapp.stopAnim();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Guarded because billingViewModel is assigned only in initViews. The refresh lets prices
        // and store state update when the screen comes back.
        if (billingViewModel != null)
            billingViewModel.refresh();
    }

    @Override
    protected AvatarInappFragmentBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Passes false so the inflater does not attach the view to the parent; the fragment adds
        // it itself.
        return AvatarInappFragmentBinding.inflate(inflater, parent, false);
    }


}
