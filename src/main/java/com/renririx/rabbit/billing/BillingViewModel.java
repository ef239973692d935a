/*
 * Runs Google Play purchases and their server-side verification for the UI. A purchase goes from
 * purchase through launchPurchaseFlow, which asks BillingManager for SKU details;
 * handlePurchaseDetails then stores a pending PurchaseHistoryItem in AppPrefs and opens the Play
 * flow. When BillingManager reports the purchase through onPurchaseSucceeded, the stored item with
 * the same SKU is marked, and payForGoogle posts its signature and receipt to the server as a
 * product order or a subscription order, then drops the stored item. The paying flag blocks a
 * second flow and the processing flag blocks overlapping verification requests; every server reply
 * clears both. Progress and errors reach the UI as BooleanHolder, StringHolder and MessageInfo
 * events on EventBus, while LiveData exposes cached products, subscriptions and stored purchase
 * attempts.
 */
package com.renririx.rabbit.billing;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.SkuDetails;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.renririx.aiart.R;
import com.renririx.aiart.application.UserApplication;
import com.renririx.rabbit.okhttp.OkhttpApi;
import com.renririx.rabbit.taskscheduler.TaskScheduler;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import quadarel.analytics.AnalyticsReporter;
import quadarel.billing.BillingCallback;
import quadarel.billing.PreciseMath;
import quadarel.billing.PurchaseHistory;
import quadarel.billing.PurchaseHistoryItem;
import quadarel.billing.PurchaseRecord;
import quadarel.billing.SkuDetails2;
import quadarel.bus.EventBus;
import quadarel.api.ApiRequest;
import quadarel.api.ResponseCallback;
import quadarel.api.ApiError;
import quadarel.events.BooleanHolder;
import quadarel.events.MessageInfo;
import quadarel.events.StringHolder;
import quadarel.model.BillingProduct;
import quadarel.model.PayOrder;
import quadarel.model.PlanList;
import quadarel.model.ProductChannel;
import quadarel.model.SubscriptionOrder;
import quadarel.model.VipStatus;
import quadarel.model2.PurchaseRequest;
import quadarel.model2.PurchaseVerifyRequest;
import quadarel.model3.UserInfoEntity;
import quadarel.network.ApiClient;
import quadarel.network.ServerRepository;
import quadarel.prefs.AppPrefs;
import quadarel.api.ApiResponse;
import quadarel.task.BackgroundTask;
import quadarel.util.AppIntents;

public class BillingViewModel extends AndroidViewModel implements BillingCallback, BillingManager.PurchaseCallback {
    public MutableLiveData<List<PurchaseHistoryItem>> purchaseRecords = new MutableLiveData<>();
    /**
     * Filled from AppPrefs by loadProductLists; getProductList creates an empty one if this is
     * still null.
     */
    private MutableLiveData<List<SkuDetails2>> productLiveData;
    /**
     * Filled from AppPrefs by loadProductLists; getSubscriptionList creates an empty one if this
     * is still null.
     */
    private MutableLiveData<List<PurchaseRecord>> subscriptionLiveData;
    /**
     * Created in the constructor; most callers check both for null and for isSetupFinished before
     * using it.
     */
    private BillingManager billingManager;
    private final MutableLiveData<List<BillingProduct>> lifetimeProducts = new MutableLiveData<>();
    private final MutableLiveData<List<BillingProduct>> vipProducts = new MutableLiveData<>();
    private final MutableLiveData<List<BillingProduct>> storeProducts = new MutableLiveData<>();
    private int pendingCount;
    /**
     * Set to true in launchPurchaseFlow before the asynchronous SKU query, so repeated taps while
     * the query runs are ignored. It is cleared by the error paths, by server replies, and by
     * onMessage and onSuccess.
     */
    private boolean paying;
    /**
     * True while a verification request from payForGoogle is in flight. Both callbacks of that
     * request clear it.
     */
    private boolean processing;
    /**
     * scheduleRetry raises this before each delayed retry and stops once it reaches
     * MAX_RETRY_COUNT. With a limit of 2, the first retry waits 5000 ms, the second waits 10000
     * ms, and a third call does nothing.
     */
    private int retryCount = 0;
    private static final int MAX_RETRY_COUNT = 2;
    private String payload;
    private String productId;
    /**
     * Cached by extractCurrencyPrefix the first time it is non-empty, then returned for every
     * later SKU.
     */
    private String currencyPrefix;
    private int sourceId;

    public BillingViewModel(@NonNull Application application) {
        // The billing manager is created first; the cached product, subscription and
        // purchase-attempt lists are then posted straight from AppPrefs, so observers see stored
        // data without waiting for the network.
        super(application);
        initBillingManager();
        loadProductLists();
        loadPurchaseRecords();

    }

    /**
     * Callback of the SKU query started in launchPurchaseFlow. A null or empty list, a missing
     * user token or any exception each clear paying and post BooleanHolder(false) together with an
     * error text. Only the first returned entry is used; it is cast to SkuDetails.
     */
    private void handlePurchaseDetails(ProductChannel productChannel, int from, int sourceId, String payload, String notifyId, Activity context, List list) {
        if (list != null && list.size() > 0) {
            try {
                SkuDetails skuDetails = (SkuDetails) list.get(0);
                PurchaseHistoryItem purchaseMsg = new PurchaseHistoryItem();
                // A random id keeps separate attempts for the same SKU apart in the stored
                // history.
                purchaseMsg.localId = UUID.randomUUID().toString();
                purchaseMsg.sku = skuDetails.getSku();
                purchaseMsg.productId = productChannel.getProductId();
                purchaseMsg.skuType = skuDetails.getType();
                // The status starts at 0; onPurchaseSucceeded sets it to 1 once Play reports the
                // purchase for this SKU.
                purchaseMsg.status = 0;
                purchaseMsg.source = from;
                purchaseMsg.sourceId = sourceId;
                purchaseMsg.payload = payload;
                purchaseMsg.pgId = productChannel.getChannel();
                // A null notifyId is stored as "", so the value later handed to payForGoogle from
                // this item is never null.
                purchaseMsg.notifyId = notifyId == null ? "" : notifyId;
                // Queued before the Play flow opens, so the attempt is persisted for
                // onPurchaseSucceeded to find by SKU.
                TaskScheduler.execute(new PurchaseRemovalTask(this, purchaseMsg));
                UserInfoEntity userInfo = AppPrefs.getUser();
                if (!TextUtils.isEmpty(userInfo.getAccessToken())) {
                    // The user's uid is passed to launchPurchase as a string together with the SKU
                    // details.
                    billingManager.launchPurchase(context, skuDetails, String.valueOf(userInfo.getUid()));
                } else {
                    // Without an access token no flow starts: the error text and
                    // BooleanHolder(false) are posted and paying is cleared so the user can try
                    // again. The attempt queued above stays stored.
                    StringHolder stringHolder = new StringHolder(getApplication().getString(R.string.err_no_user));
                    EventBus.getInstance().post(stringHolder, StringHolder.class);
                    BooleanHolder booleanHolder = new BooleanHolder(false);
                    EventBus.getInstance().post(booleanHolder, BooleanHolder.class);
                    paying = false;
                }
            } catch (Exception exception) {
                // Any failure while building the attempt or launching the flow, such as the cast
                // above, ends the purchase and posts the exception message.
                paying = false;
                BooleanHolder booleanHolder = new BooleanHolder(false);
                EventBus.getInstance().post(booleanHolder, BooleanHolder.class);
                StringHolder stringHolder = new StringHolder(exception.getMessage());
                EventBus.getInstance().post(stringHolder, StringHolder.class);
            }
        } else {
            paying = false;
            BooleanHolder booleanHolder = new BooleanHolder(false);
            EventBus.getInstance().post(booleanHolder, BooleanHolder.class);

            StringHolder stringHolder = new StringHolder(getApplication().getString(R.string.err_no_product));
            EventBus.getInstance().post(stringHolder, StringHolder.class);
        }
    }

    /**
     * Makes both shop requests with blocking execute calls, so it has to run off the main thread,
     * as loadShopListAsync arranges. Type 0 is saved with saveInapp and type 1 with saveSbus.
     */
    private void loadShopList() {
        Map<String, Object> map = new HashMap<>();
        map.put("type", 0);
        Map<String, Object> map2 = new HashMap<>();
        map2.put("type", 1);
        try {
            ApiResponse<PlanList> res1 = ApiClient.getInstance().create2(OkhttpApi.class).getShopList("V1", map).execute();
            PlanList body1 = res1.getData();
            ApiResponse<PlanList> res2 = ApiClient.getInstance().create2(OkhttpApi.class).getShopList("V1", map2).execute();
            PlanList body2 = res2.getData();
            // Both lists must arrive with products before either is saved, so the stored in-app
            // and subscription lists always come from the same fetch; a partial result leaves both
            // unchanged.
            if (body1 != null && body1.getProducts() != null) {
                if (body2 != null && body2.getProducts() != null) {
                    AppPrefs.saveInapp(body1);
                    AppPrefs.saveSbus(body2);
                    // After fresh lists are saved, billing is initialized again, but only when
                    // setup has already finished.
                    if (billingManager != null && billingManager.isSetupFinished()) {
                        billingManager.initializeBilling();
                    }
                }
            }
        } catch (Throwable e) {
            // Network or parsing errors are only printed; the previously stored lists stay in
            // place.
            e.printStackTrace();
        }
    }

    /**
     * Queries current purchases and purchase history only when billing setup has finished. Any
     * error is swallowed, so a failed restore gives no feedback.
     */
    private void queryPurchases() {
        try {
            if (billingManager != null && billingManager.isSetupFinished()) {
                billingManager.queryPurchases();
                billingManager.queryPurchaseHistory();
            }
        } catch (Throwable throwable) {
            // 查询失败时忽略
        }
    }

    /**
     * Resends the same verification through payForGoogle. The processing guard there still
     * applies, so a retry that fires while another request is in flight does nothing.
     */
    private void retryPurchase(
            int productId,
            String productType,
            String sku,
            String googlePurchaseToken,
            String googlePurchaseData,
            PurchaseHistoryItem purchaseMsg,
            int source,
            int sourceId,
            String notifyId
    ) {
        payForGoogle(productId, productType, sku, googlePurchaseToken, googlePurchaseData, purchaseMsg, source, sourceId, notifyId);

    }

    private void launchPurchaseFlow(Activity activity, final ProductChannel pc, final int from, int sourceId, String payload, final String notifyId) {
        // Returns silently while a purchase is already in progress.
        if (paying) return;
        this.sourceId = sourceId;
        this.payload = payload;
        productId = pc.getPlatformProductId();
        // The SKU type comes from the platform id prefix. For example "gem_100" is queried as an
        // in-app product, while any id not starting with "gem" is queried as a subscription.
        String skuType = pc.getPlatformProductId().startsWith("gem") ? BillingClient.SkuType.INAPP : BillingClient.SkuType.SUBS;
        // Set before the query, because the query is asynchronous and its result arrives later in
        // handlePurchaseDetails.
        paying = true;
        billingManager.querySkuDetailsForCallback(skuType, pc.getPlatformProductId(), (list) -> {
            handlePurchaseDetails(pc, from, sourceId, payload, notifyId, activity, list);
        });
    }

    private void scheduleRetry(int productId,
                               String productType,
                               String sku,
                               String googlePurchaseToken,
                               String googlePurchaseData,
                               PurchaseHistoryItem purchaseMsg,
                               int source,
                               int sourceId,
                               String notifyId
    ) {
        if (retryCount < MAX_RETRY_COUNT) {
            retryCount++;
            // The delay grows with each attempt: retryCount 1 gives 5000 ms and retryCount 2 gives
            // 10000 ms.
            long delay = retryCount * 5000L;
            TaskScheduler.runDelayed(() -> retryPurchase(productId, productType, sku, googlePurchaseToken, googlePurchaseData, purchaseMsg, source, sourceId, notifyId), delay);
        }
    }

    private void loadPurchaseRecords() {
        // Uses postValue, so it can be called from a background thread as well as the main thread.
        purchaseRecords.postValue(AppPrefs.getServerDetails().list);
    }

    private void loadProductLists() {
        // Creates new LiveData objects each time, replacing any earlier ones.
        productLiveData = new MutableLiveData<>();
        subscriptionLiveData = new MutableLiveData<>();
        productLiveData.postValue(AppPrefs.getSkuDetails().list);
        subscriptionLiveData.postValue(AppPrefs.getPurchaseDetails().list);
    }

    /**
     * Returns "" when the purchase lists no SKUs, so the match in onPurchaseSucceeded compares
     * against an empty string instead of failing.
     */
    private String getFirstSku(Purchase purchase) {
        if (purchase.getSkus().size() > 0) {
            return purchase.getSkus().get(0);
        } else {
            return "";
        }
    }

    private void initBillingManager() {
        billingManager = new BillingManager(getApplication(), this);
        billingManager.setListener(this);
    }

    public boolean isBillingReady() {
        return billingManager != null && billingManager.isSetupFinished();
    }

    /**
     * Checks run only for a product with exactly one channel, and only when that channel is 0. Any
     * other product, including null, is reported as available.
     */
    public boolean checkStoreAvailable(Context context, BillingProduct product) {
        if (null != product && null != product.getChannels() && product.getChannels().size() == 1 && product.getChannels().get(0).getChannel() == 0) {
            // The Play Store package must be installed before setup is checked; each failing check
            // shows its own toast and returns false.
            if (!AppIntents.isPackageInstalled("com.android.vending")) {
                ToastUtils.showLong(context.getString(R.string.google_play_install_tips));
                return false;
            }

            if (!getBillingManager().isSetupFinished()) {
                ToastUtils.showLong(context.getString(R.string.playstore_disable));
                return false;
            }
        }

        return true;
    }

    /**
     * Requires billing setup to have finished and the first channel to be type 0. A product with a
     * null or empty channel list is not purchasable.
     */
    public boolean isPurchasable(BillingProduct product) {
        if (!billingManager.isSetupFinished()) {
            return false;
        }

        List<ProductChannel> productChannels = product.getChannels();
        return productChannels != null && productChannels.size() > 0 && productChannels.get(0).getChannel() == 0;
    }

    public boolean isPaying() {
        return paying;
    }

    /**
     * Posts the stored purchase attempts again, then queries Play purchases in the background.
     */
    public void refresh() {
        loadPurchaseRecords();
        restorePurchasesAsync();
    }

    public void startPurchase(Activity activity, ProductChannel pc, boolean isGp, int from, int sourceId, String payload, String pgId) {
        // Passes notifyId as "", so a purchase started here carries no notify id.
        purchase(activity, pc, isGp, from, sourceId, payload, pgId, "");
    }

    /**
     * Returns without any feedback when NetworkUtils.isConnected() is false. Only channel type 0 starts a
     * purchase flow.
     */
    public void purchase(Activity activity, ProductChannel pc, boolean isGp, int from, int sourceId, final String payload, final String pgId, final String notifyId) {
        if (!NetworkUtils.isConnected()) {
            return;
        }

        // A null channel is ignored the same way as a channel other than 0.
        if (pc != null && pc.getChannel() == 0) {
            launchPurchaseFlow(activity, pc, from, sourceId, payload, notifyId);
        }
    }

    public void payForGoogle(int productId,
                             String productType,
                             String sku,
                             String googlePurchaseToken,
                             String googlePurchaseData,
                             PurchaseHistoryItem purchaseMsg,
                             int source,
                             int sourceId,
                             String notifyId) {
        LogUtils.i("BillingManager", "processPurchases payForGoogle 1: ");
        // Only one verification request may be in flight; a second call, including a retry,
        // returns without effect until the first request replies.
        if (processing) return;
        LogUtils.i("BillingManager", "processPurchases payForGoogle 2: ");

        processing = true;
        // In-app products go to the product-order endpoint and include notifyId; subscriptions go
        // to the subscription-order endpoint without it. Any other type sends nothing.
        if (BillingClient.SkuType.INAPP.equals(productType)) {
            PurchaseVerifyRequest purchaseVerifyRequest = new PurchaseVerifyRequest();
            purchaseVerifyRequest.setProductId(productId);
            // The signature field gets the value passed as googlePurchaseToken, which
            // onPurchaseSucceeded fills with the purchase signature. The receipt is the purchase's
            // original JSON.
            purchaseVerifyRequest.setSignature(googlePurchaseToken);
            purchaseVerifyRequest.setReceipt(googlePurchaseData);
            purchaseVerifyRequest.setSource(String.valueOf(source));
            purchaseVerifyRequest.setNotifyId(notifyId);
            // The sourceId value is sent as the store type, converted to a string like the source.
            purchaseVerifyRequest.setStoreType(String.valueOf(sourceId));
            // The request is serialized to JSON with Gson but sent with a text/plain media type.
            RequestBody requestBody = RequestBody.create(new Gson().toJson(purchaseVerifyRequest), MediaType.parse("text/plain"));
            ApiClient.getInstance().create2(OkhttpApi.class).postGoogleProductOrder("V1", requestBody).enqueue(new ResponseCallback<ApiResponse<PayOrder>>() {
                @Override
                public void onSuccess(ApiRequest<ApiResponse<PayOrder>> request, ApiResponse<PayOrder> response) {
                    // Both flags are cleared before the result is checked, so the user can buy
                    // again after either an accepted or a rejected order.
                    paying = false;
                    processing = false;
                    if (response.isSuccess()) {
                        if (purchaseMsg != null) {
                            // Removes the attempt from a freshly loaded stored history on the task
                            // scheduler and saves it, so the attempt is not verified again.
                            TaskScheduler.execute(new Runnable() {
                                @Override
                                public void run() {
                                    PurchaseHistory purchaseHistory = AppPrefs.getServerDetails();
                                    purchaseHistory.list.remove(purchaseMsg);
                                    AppPrefs.saveServerDetails(purchaseHistory);
                                }
                            });
                        }

                        // Lifetime SKUs refresh VIP info with the order id and gold from the
                        // reply. Any other in-app SKU instead posts a MessageInfo, and only when a
                        // stored attempt was passed in.
                        if (sku.contains("lifetime")) {
                            ServerRepository.getInstance().refreshVipInfo(source, response.getData().getId(), productId, response.getData().getGold());
                            if (purchaseMsg != null) {
                                purchaseMsg.id = response.getData().getId();
                            }
                        } else {
                            if (purchaseMsg != null) {
                                purchaseMsg.id = response.getData().getId();
                                // 发送购买成功消息
                                MessageInfo messageInfo = new MessageInfo();
                                messageInfo.setId(response.getData().getId());
                                messageInfo.setProductId(purchaseMsg.productId);
                                messageInfo.setSource(source);
                                messageInfo.setGold(response.getData().getGold());
                                EventBus.getInstance().post(messageInfo, MessageInfo.class);
                            }
                        }
                    } else {
                        // When the server rejects the order, the UI gets BooleanHolder(false) and
                        // the stored attempt is dropped as well.
                        EventBus.getInstance().post(new BooleanHolder(false), BooleanHolder.class);
                        if (purchaseMsg != null) {
                            TaskScheduler.execute(new Runnable() {
                                @Override
                                public void run() {
                                    PurchaseHistory purchaseHistory = AppPrefs.getServerDetails();
                                    purchaseHistory.list.remove(purchaseMsg);
                                    AppPrefs.saveServerDetails(purchaseHistory);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFailure(ApiRequest<ApiResponse<PayOrder>> request, ApiError error) {
                    // On a transport failure only the flags and the UI are reset; the stored
                    // attempt is kept.
                    paying = false;
                    processing = false;
                    BooleanHolder booleanHolder = new BooleanHolder(false);
                    EventBus.getInstance().post(booleanHolder, BooleanHolder.class);
                }

                @Override
                public void onFinish(ApiRequest<ApiResponse<PayOrder>> request) {

                }
            });
        } else if (BillingClient.SkuType.SUBS.equals(productType)) {
            PurchaseRequest purchaseRequest = new PurchaseRequest();
            purchaseRequest.setProductId(productId);
            purchaseRequest.setSignature(googlePurchaseToken);
            purchaseRequest.setReceipt(googlePurchaseData);
            purchaseRequest.setSource(String.valueOf(source));
            purchaseRequest.setStoreType(String.valueOf(sourceId));
            RequestBody requestBody = RequestBody.create(new Gson().toJson(purchaseRequest), MediaType.parse("text/plain"));
            ApiClient.getInstance().create2(OkhttpApi.class).postGoogleSubscriptionOrder("V1", requestBody).enqueue(new ResponseCallback<ApiResponse<SubscriptionOrder>>() {
                @Override
                public void onSuccess(ApiRequest<ApiResponse<SubscriptionOrder>> request, ApiResponse<SubscriptionOrder> response) {
                    paying = false;
                    processing = false;
                    if (response.isSuccess()) {
                        if (purchaseMsg != null) {
                            TaskScheduler.execute(new Runnable() {
                                @Override
                                public void run() {
                                    PurchaseHistory purchaseHistory = AppPrefs.getServerDetails();
                                    purchaseHistory.list.remove(purchaseMsg);
                                    AppPrefs.saveServerDetails(purchaseHistory);
                                }
                            });
                        }

                        // Only subscription SKUs containing "vip" refresh VIP info. Other accepted
                        // subscriptions post no event at all.
                        if (sku.contains("vip")) {
                            ServerRepository.getInstance().refreshVipInfo(source, response.getData().getId(), productId, response.getData().getGold());
                            if (purchaseMsg != null) {
                                purchaseMsg.id = response.getData().getId();
                            }
                        }
                    } else {
                        EventBus.getInstance().post(new BooleanHolder(false), BooleanHolder.class);
                        if (purchaseMsg != null) {
                            TaskScheduler.execute(new Runnable() {
                                @Override
                                public void run() {
                                    PurchaseHistory purchaseHistory = AppPrefs.getServerDetails();
                                    purchaseHistory.list.remove(purchaseMsg);
                                    AppPrefs.saveServerDetails(purchaseHistory);
                                }
                            });
                        }
                    }
                }

                @Override
                public void onFinish(ApiRequest<ApiResponse<SubscriptionOrder>> request) {

                }

                @Override
                public void onFailure(ApiRequest<ApiResponse<SubscriptionOrder>> request, ApiError error) {
                    // As with product orders, a failed request keeps the stored attempt and only
                    // resets the flags and the UI.
                    paying = false;
                    processing = false;
                    BooleanHolder booleanHolder = new BooleanHolder(false);
                    EventBus.getInstance().post(booleanHolder, BooleanHolder.class);
                }
            });
        }
    }

    /**
     * Returns early when NetworkUtils.isConnected() is false. The fetch runs in the background because
     * loadShopList makes its requests inline.
     */
    public void loadShopListAsync() {
        if (!NetworkUtils.isConnected()) {
            return;
        }

        TaskScheduler.execute(this::loadShopList);
    }

    public void restorePurchasesAsync() {
        // Runs queryPurchases on the task scheduler; it returns before any result arrives.
        TaskScheduler.execute(this::queryPurchases);
    }

    /**
     * Does nothing, and never runs callback, when billing is not ready. Each failure path
     * schedules callback after 1000 ms, while a restore the server accepts cancels any pending run
     * of it and refreshes the user's info instead.
     */
    public void restorePurchases(Runnable callback, final int userId) {
        if (billingManager == null || !billingManager.isSetupFinished()) return;

        billingManager.queryLifetimePurchase(new BillingManager.LifetimeCallback() {
            @Override
            public void onLifetimePurchaseFound(String productId, PurchaseHistoryRecord record) {
                BillingProduct bp = null;
                int productType;
                // productType：0=永久会员,1=周期会员
                if (productId.contains("lifetime")) {
                    // The product is matched on its first channel's platform id. When several
                    // products match, the last one in the list wins.
                    List<BillingProduct> list = AppPrefs.getLife().getProducts();
                    for (BillingProduct product : list) {
                        if (TextUtils.equals(productId, product.getChannels().get(0).getPlatformProductId())) {
                            bp = product;
                        }
                    }
                    productType = 0;
                } else {
                    productType = 1;
                    List<BillingProduct> list = AppPrefs.getSbus().getProducts();
                    for (BillingProduct product : list) {
                        if (TextUtils.equals(productId, product.getChannels().get(0).getPlatformProductId())) {
                            bp = product;
                        }
                    }
                    // The sale list is searched after the regular subscription list, so a match in
                    // it overrides an earlier one.
                    List<BillingProduct> list2 = AppPrefs.getSbusSale().getProducts();
                    for (BillingProduct product : list2) {
                        if (TextUtils.equals(productId, product.getChannels().get(0).getPlatformProductId())) {
                            bp = product;
                        }
                    }
                }

                if (bp == null) {
                    TaskScheduler.runDelayed(callback, 1000);
                    return;
                }

                PurchaseRequest purchaseRequest = new PurchaseRequest();
                // The server receives its own product id from the matched product's first channel,
                // not the Play id found in the history.
                purchaseRequest.setProductId(bp.getChannels().get(0).getProductId());
                purchaseRequest.setSignature(record.getSignature());
                purchaseRequest.setReceipt(record.getOriginalJson());
                purchaseRequest.setType(productType);
                RequestBody requestBody = RequestBody.create(new Gson().toJson(purchaseRequest), MediaType.parse("text/plain"));
                ApiClient.getInstance().create2(OkhttpApi.class).postResumePurchaseOrder("V1", requestBody).enqueue(new ResponseCallback<ApiResponse<VipStatus>>() {
                    @Override
                    public void onSuccess(ApiRequest<ApiResponse<VipStatus>> request, ApiResponse<VipStatus> response) {
                        if (response.isSuccess()) {
                            // The success event is tracked at once, but the user refresh is
                            // delayed by 1000 ms, which matches the delay of the failure paths.
                            AnalyticsReporter.getInstance().trackEvent("restore_success");
                            TaskScheduler.runDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    TaskScheduler.cancel(callback);
                                    ServerRepository.getInstance().refreshUserInfo(userId);
                                }
                            }, 1000);
                        } else {
                            TaskScheduler.runDelayed(callback, 1000);
                        }
                    }

                    @Override
                    public void onFinish(ApiRequest<ApiResponse<VipStatus>> request) {
                    }

                    @Override
                    public void onFailure(ApiRequest<ApiResponse<VipStatus>> request, ApiError error) {
                        TaskScheduler.runDelayed(callback, 1000);
                    }
                });
            }
        });
    }

    public void openSubscriptionManage(Context context, String sku) {
        if (billingManager != null) {
            // An empty or null SKU opens the general subscriptions page; otherwise the page for
            // that SKU is opened.
            if (TextUtils.isEmpty(sku)) {
                billingManager.openSubscriptions(context);
            } else {
                billingManager.openSubscriptionFor(context, sku);
            }
        }
    }

    /**
     * Pending purchases are not acted on here, and paying is left unchanged.
     */
    @Override
    public void onPurchasePending(Purchase purchase) {

    }

    @Override
    public void onPurchaseSucceeded(final Purchase purchase) {
        if (purchase != null) {
            // Loads the stored history in the background and marks every attempt whose SKU equals
            // the purchase's first SKU with the signature, the JSON and status 1. The history is
            // saved, and the last matching attempt is returned.
            TaskScheduler.execute(new BackgroundTask<PurchaseHistoryItem>() {
                @Override
                public PurchaseHistoryItem doInBackground() {
                    PurchaseHistory pm = AppPrefs.getServerDetails();
                    PurchaseHistoryItem ppItem = null;
                    for (PurchaseHistoryItem purchaseHistoryItem : pm.list) {
                        if (TextUtils.equals(purchaseHistoryItem.sku, getFirstSku(purchase))) {
                            purchaseHistoryItem.purchaseToken = purchase.getSignature();
                            purchaseHistoryItem.purchaseData = purchase.getOriginalJson();
                            purchaseHistoryItem.status = 1;
                            ppItem = purchaseHistoryItem;
                        }
                    }
                    AppPrefs.saveServerDetails(pm);
                    return ppItem;
                }

                @Override
                public void onSuccess(PurchaseHistoryItem ppItem) {
                    // With no stored attempt for the SKU nothing is sent to the server and paying
                    // stays set. Otherwise the attempt's own product id, type, source and notify
                    // id are used for verification.
                    if (ppItem != null) {
                        payForGoogle(ppItem.productId, ppItem.skuType, ppItem.sku, purchase.getSignature(), purchase.getOriginalJson(), ppItem, ppItem.source, ppItem.sourceId, ppItem.notifyId);
                    }
                }
            });
        } else {
            // A null purchase ends the flow and tells the UI to stop waiting.
            paying = false;
            BooleanHolder booleanHolder = new BooleanHolder(false);
            EventBus.getInstance().post(booleanHolder, BooleanHolder.class);
        }
    }

    @Override
    public void onPurchaseFailed(Purchase purchase, String errorMsg) {
        // Only posts the error text; it does not clear paying.
        StringHolder stringHolder = new StringHolder(errorMsg);
        EventBus.getInstance().post(stringHolder, StringHolder.class);
    }

    @Override
    public void onMessage(@NonNull String message) {
        // The message text is ignored; the callback only resets paying and the UI, the same as
        // onSuccess.
        paying = false;
        BooleanHolder booleanHolder = new BooleanHolder(false);
        EventBus.getInstance().post(booleanHolder, BooleanHolder.class);
    }

    @Override
    public void onSuccess() {
        paying = false;
        BooleanHolder booleanHolder = new BooleanHolder(false);
        EventBus.getInstance().post(booleanHolder, BooleanHolder.class);
    }

    @Override
    public void onFailure() {
        // Uses the application instance, not the view model's application, to load the toast text.
        ToastUtils.showLong(UserApplication.getInstance().getString(R.string.google_pay_fail_tips));
    }

    public void endConnection() {
        if (billingManager != null) {
            billingManager.connectToPlayBillingService();
        }
    }

    public void release() {
    }

    @NonNull
    public BillingManager getBillingManager() {
        return billingManager;
    }

    /**
     * Converts Play micros to units, for example 4990000 micros to 4.99. When the product's
     * original price exceeds its price, rate is one minus the discount's share of the original
     * price and the store price is divided by it, giving an undiscounted figure. Otherwise the
     * store price is shown as is, after the currency prefix and with two decimals.
     */
    public String formatPrice(SkuDetails skuDetails, BillingProduct product) {
        double realPrice = skuDetails.getPriceAmountMicros() / 1e6;
        String formatPrice;
        if (product.getOriginalPrice() > product.getPrice()) {
            double rate = 1.0 - (product.getOriginalPrice() - product.getPrice()) / product.getOriginalPrice();
            realPrice = realPrice / rate;
            formatPrice = extractCurrencyPrefix(skuDetails) + PreciseMath.formatTwoDecimals(String.valueOf(realPrice));
        } else {
            formatPrice = extractCurrencyPrefix(skuDetails) + PreciseMath.formatTwoDecimals(String.valueOf(realPrice));
        }
        return formatPrice;
    }

    public String formatProductPrice(BillingProduct product) {
        String formatPrice;
        // The Play price is used only when the product is purchasable and its SKU details are
        // cached. In every other case the server's currency symbol is joined to the original
        // price, not the sale price.
        if (isPurchasable(product)) {
            SkuDetails skuDetails = getSkuDetails(product.getChannels().get(0));
            if (skuDetails != null) {
                double realPrice = skuDetails.getPriceAmountMicros() / 1e6;
                if (product.getOriginalPrice() > product.getPrice()) {
                    double rate = 1.0 - (product.getOriginalPrice() - product.getPrice()) / product.getOriginalPrice();
                    realPrice = realPrice / rate;
                    formatPrice = extractCurrencyPrefix(skuDetails) + PreciseMath.formatTwoDecimals(String.valueOf(realPrice));
                } else {
                    formatPrice = extractCurrencyPrefix(skuDetails) + PreciseMath.formatTwoDecimals(String.valueOf(realPrice));
                }
            } else {
                formatPrice = String.format("%s%s", product.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(product.getOriginalPrice())));
            }
        } else {
            formatPrice = String.format("%s%s", product.getCurrencySymbol(), PreciseMath.formatTwoDecimals(String.valueOf(product.getOriginalPrice())));
        }
        return formatPrice;
    }

    /**
     * Takes the text before the first digit of the formatted price, for example "US$" from
     * "US$4.99". When no digit is found nothing is cached and later calls try again; an exception
     * falls back to the currency code.
     */
    public String extractCurrencyPrefix(SkuDetails skuDetails) {
        if (!TextUtils.isEmpty(currencyPrefix)) return currencyPrefix;

        try {
            String priceText = skuDetails.getPrice();
            Matcher matcher = Pattern.compile("[0-9]").matcher(priceText);
            if (matcher.find()) {
                currencyPrefix = priceText.substring(0, matcher.start());
            }
        } catch (Exception e) {
            currencyPrefix = skuDetails.getPriceCurrencyCode();
        }
        return currencyPrefix;
    }

    public SkuDetails getSkuDetails(ProductChannel productChannel) {
        if (billingManager != null) {
            try {
                // Looks up the manager's SKU cache by the channel's platform id. Any exception is
                // turned into null, as is a missing manager.
                return billingManager.getSkuDetailsCache().get(productChannel.getPlatformProductId());
            } catch (Exception exception) {
                return null;
            }
        }
        return null;
    }

    @NonNull
    public LiveData<List<PurchaseRecord>> getSubscriptionList() {
        // Created on demand, so callers always get a non-null LiveData even before
        // loadProductLists has run.
        if (null == subscriptionLiveData) {
            subscriptionLiveData = new MutableLiveData<>();
        }
        return subscriptionLiveData;
    }

    /**
     * One LiveData for the view model's life: each refresh posts the stored attempts to it again.
     */
    @NonNull
    public LiveData<List<PurchaseHistoryItem>> getPurchaseRecords() {
        return purchaseRecords;
    }

    @NonNull
    public LiveData<List<SkuDetails2>> getProductList() {
        // Created on demand, so callers always get a non-null LiveData even before
        // loadProductLists has run.
        if (null == productLiveData) {
            productLiveData = new MutableLiveData<>();
        }
        return productLiveData;
    }

}
