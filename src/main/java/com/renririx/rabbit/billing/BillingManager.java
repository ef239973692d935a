/*
 * Wraps a Play Billing client so the app can load product details, find owned purchases, finish
 * new ones and open the store's subscription pages. The constructor connects at once, and a
 * successful setup runs initializeBilling. That chains the sku lookups (subscriptions, then
 * in-app, then the SPE list), queries owned purchases of both types and reloads purchase history.
 * Most client work goes through runWhenConnected, which runs a task at once when setupFinished is
 * set or opens a connection first; failed or dropped connections retry with a doubling delay.
 * Purchases from queries and from onPurchasesUpdated pass through processPurchases, which caches
 * them, saves them through AppPrefs, and consumes gem items or acknowledges vip items.
 */
package com.renririx.rabbit.billing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ConsumeResponseListener;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchaseHistoryRecord;
import com.android.billingclient.api.PurchaseHistoryResponseListener;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.blankj.utilcode.util.LogUtils;
import com.renririx.aiart.R;
import com.renririx.rabbit.taskscheduler.TaskScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import quadarel.billing.BillingCallback;
import quadarel.billing.PurchaseHistory;
import quadarel.billing.PurchaseHistoryItem;
import quadarel.billing.PurchaseRecord;
import quadarel.billing.SkuDetails2;
import quadarel.model.BillingProduct;
import quadarel.model.ProductChannel;
import quadarel.prefs.AppPrefs;

public class BillingManager implements PurchasesUpdatedListener {

    public static int RESULT_CODE_A = 23;
    public static int RESULT_CODE_B = 38;
    public static int RESULT_CODE_C = 39;
    public static int RESULT_CODE_D = 24;
    public static int RESULT_CODE_E = 41;
    public static int RESULT_CODE_F = 42;
    public static int RESULT_CODE_G = 47;
    public static int RESULT_CODE_H = 36;
    public static int RESULT_CODE_I = 48;
    public static int RESULT_CODE_J = 40;
    public static int RESULT_CODE_K = 30;
    static final String TAG = "com.renririx.rabbit.billing.a";
    public static int REQUEST_CODE_R = 20;
    public static int REQUEST_CODE_S = 21;
    public static int REQUEST_CODE_T = 22;
    public static int REQUEST_CODE_U = 25;
    public static int REQUEST_CODE_V = 26;
    public static int REQUEST_CODE_W = 27;
    public static int REQUEST_CODE_X = 49;
    public static int REQUEST_CODE_Y = 50;
    public static int REQUEST_CODE_Z = 51;
    /**
     * First reconnect wait. scheduleReconnect doubles it after each use, up to MAX_RETRY_DELAY_MS
     * (15 minutes), and a successful setup resets it. Waits run 2 s, 4 s, 8 s and on up to 512 s,
     * then 900 s for each later retry, because 1,024,000 ms is clamped to 900,000.
     */
    private static final long INITIAL_RETRY_DELAY_MS = 2000L;
    private static final long MAX_RETRY_DELAY_MS = 15 * 60 * 1000L;
    /**
     * Set to null only by destroy. Besides destroy, only areSubscriptionsSupported2 and
     * queryLifetimePurchase check it for null, so the manager is not usable after destroy.
     */
    private BillingClient billingClient;

    /**
     * Listener to individual purchase updates
     */
    public interface PurchaseCallback {
        /**
         * Called after a gem purchase is consumed or a vip purchase is acknowledged with an OK
         * result. Purchases with other sku prefixes never reach it.
         */
        void onPurchaseSucceeded(Purchase purchase);
        /**
         * Called when a consume or acknowledge fails, or for each purchase in a failed update. p
         * is null when the failed update carried no purchase list, and error is the
         * BillingResult's toString.
         */
        void onPurchaseFailed(Purchase p, String error);
        /**
         * Called from processPurchases for each purchase in the PENDING state; such purchases are
         * neither cached nor stored.
         */
        void onPurchasePending(Purchase purchase);
    }

    /**
     * Receives the list from querySkuDetailsForCallback as the client returned it; the response
     * code is not passed along.
     */
    public interface SkuListCallback {
        void onSkuDetailsReceived(List<SkuDetails> skuDetails);
    }

    /**
     * Local cache of all purchases.
     */
    private final List<Purchase> purchases = new ArrayList<>();

    /**
     * Local cache for purchase history
     */
    private final List<PurchaseHistoryRecord> purchaseHistory = new ArrayList<>();

    /**
     * Local cache of all SkuDetails to purchases
     */
    private final HashMap<String, SkuDetails> skuDetailsCache = new HashMap<>();

    /**
     * Exposed directly through getOwnedPurchases, so callers share this same list object.
     */
    private final List<Purchase> ownedPurchases = new ArrayList<>();

    /**
     * UI callback for onMessage, onSuccess and onFailure. handleBillingError picks which one, and
     * user cancel, unavailable item and already owned all count as onSuccess.
     */
    private BillingCallback view;
    /**
     * Used here for string resources in messages and logs.
     */
    private Context context;
    private PurchaseCallback listener;
    /**
     * True from an OK setup until the service disconnects. runWhenConnected relies on it, not on
     * isReady, to decide whether a task can run at once.
     */
    private boolean setupFinished;
    private long retryDelayMs = INITIAL_RETRY_DELAY_MS;
    /**
     * Bound to the main looper, so reconnect attempts start on the main thread whichever thread
     * reported the failure.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Set by InAppQueryListener and SubsQueryListener when their answers arrive, and reset by
     * queryPurchases. processPurchases does nothing until both are true, so the combined list is
     * handled only after both answers are in.
     */
    boolean inAppQueried = false;
    boolean subsQueried = false;
    private boolean historyChecked = false;
    /**
     * Guards queryPurchaseHistory against overlapping runs. It is set when a run starts and
     * cleared when the subscription history comes back OK.
     */
    private boolean historyRequested = false;
    /**
     * Set while startConnection waits for the setup answer, so repeated calls do not open a second
     * connection.
     */
    private boolean connecting = false;
    /**
     * Purchase tokens already handed to consume. The set is created on first use and never
     * emptied, so each token is consumed at most once per manager.
     */
    private Set<String> consumingTokens;

    /**
     * Builds the client with pending purchases enabled and this object as the purchase listener,
     * then connects. Setup success runs initializeBilling, so the first queries need no call from
     * the caller.
     */
    public BillingManager(@NonNull Context context, @NonNull BillingCallback callback) {
        this.context = context;
        this.view = callback;
        LogUtils.i(TAG, "Creating Billing client.");
        billingClient = BillingClient.newBuilder(context).enablePendingPurchases().setListener(this).build();

        // Start setup. This is asynchronous and the specified listener will be called
        // once setup completes.
        // It also starts to report all the new purchases through the e() callback.
        connectToPlayBillingService();
    }

    /**
     * Acknowledges at once if setup has finished; otherwise the acknowledge runs after a new
     * connection succeeds.
     */
    private void acknowledgeWhenReady(final Purchase purchase) {
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                acknowledgePurchase(purchase);
            }
        });
    }

    /**
     * Asks the client whether subscriptions are supported. Any non-OK answer also shows the
     * not-supported message to the user, and a null client returns false without asking.
     */
    private boolean areSubscriptionsSupported2(){
        boolean areSubscriptionSupported = true;
        if (billingClient == null){
            LogUtils.i(TAG, "Billing client was null and quitting");
            return false;
        }

        // "subscriptions" is the value of BillingClient.FeatureType.SUBSCRIPTIONS.
        BillingResult subCheck = billingClient.isFeatureSupported("subscriptions");

        if (subCheck.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            LogUtils.i(TAG,"areSubscriptionsSupported() got an error response: " + subCheck.getResponseCode());
            view.onMessage(context.getString(R.string.err_subscription_not_supported));
            areSubscriptionSupported = false;

        }

        return areSubscriptionSupported;
    }

    /**
     * Runs the task now once setup has finished; otherwise the task becomes the success callback
     * of startConnection.
     */
    private void runWhenConnected(Runnable runnable){
        if (setupFinished){
            runnable.run();
        } else {
            startConnection(runnable);
        }
    }

    /**
     * A purchase can list several skus, but only the first is used for routing and storage. An
     * empty list yields the empty string, which matches neither the gem nor the vip prefix.
     */
    private String getFirstSku(Purchase purchase){
        if (purchase.getSkus().size() > 0) {
            return purchase.getSkus().get(0);
        }
        return "";
    }

    /**
     * The first call creates the token set. Later calls for a token already in the set return
     * without queueing a second consume.
     */
    private void scheduleConsume(final Purchase purchase){
        if (consumingTokens == null){
            consumingTokens = new HashSet<>();
        } else if (consumingTokens.contains(purchase.getPurchaseToken())) {
            LogUtils.i(TAG, "Token was already scheduled to be consumed - skipping...");
            return;
        }
        // The token is recorded before the consume runs, so a later processPurchases pass, for
        // example the one the second query listener triggers, cannot queue it again.
        consumingTokens.add(purchase.getPurchaseToken());
        // The listener keeps the Purchase so onConsumeResponse can report it; the token the client
        // hands back is not used.
        ConsumeResponseListener consumeListener = (billingResult, outToken) -> onConsumeResponse(purchase, billingResult, outToken);
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                consumePurchase(purchase, consumeListener);
            }
        });
    }

    /**
     * Appends without a duplicate check; queryPurchasesAndSubs clears the cache before each new
     * query.
     */
    private void addPurchase(@NonNull Purchase purchase) {
        LogUtils.i(TAG,"Got a purchase: " + getFirstSku(purchase));
        purchases.add(purchase);
    }

    /**
     * Turns an acknowledge answer into a listener call: OK means success, and any other code means
     * failure with the result text.
     */
    private void onAcknowledgeResponse(Purchase purchase, BillingResult billingResult){
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            // if purchase is acknowledged
            LogUtils.i(TAG,"onAcknowledgePurchaseResponse: " + billingResult.getResponseCode());
            if (listener != null){
                listener.onPurchaseSucceeded(purchase);
            }
        } else {
            LogUtils.i(TAG,"onAcknowledgePurchaseResponse: " + billingResult.getDebugMessage());
            if (listener != null){
                listener.onPurchaseFailed(purchase, billingResult.toString());
            }
        }
    }

    /**
     * Play Billing expects purchases that are not consumed to be acknowledged. The answer goes to
     * onAcknowledgeResponse together with the same Purchase.
     */
    private void acknowledgePurchase(Purchase purchase){
        AcknowledgePurchaseParams ackPurchase =
                AcknowledgePurchaseParams
                        .newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        billingClient.acknowledgePurchase(ackPurchase, billingResult -> onAcknowledgeResponse(purchase, billingResult));
    }

    /**
     * Runs as the success task of connections opened by connectToPlayBillingService.
     */
    private void onSetupSuccessful(){
        LogUtils.i(TAG, "Setup successful. Querying inventory.");
        initializeBilling();

    }

    /**
     * Same mapping as onAcknowledgeResponse, but for consume answers; the token parameter is
     * ignored.
     */
    private void onConsumeResponse(Purchase purchase, BillingResult billingResult, String purchaseToken){
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            LogUtils.i(TAG, "onConsumeResponse: purchase consumed");
            if (listener != null){
                listener.onPurchaseSucceeded(purchase);
            }
        } else {
            LogUtils.i(TAG, "onConsumeResponse: " + billingResult.getDebugMessage());
            if (listener != null){
                listener.onPurchaseFailed(purchase, billingResult.toString());
            }
        }

    }

    /**
     * Consuming lets a gem item be bought again. The answer goes to the listener built in
     * scheduleConsume.
     */
    private void consumePurchase(Purchase purchase, ConsumeResponseListener consumeListener){
        ConsumeParams consumeParams =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken())
                        .build();
        billingClient.consumeAsync(consumeParams, consumeListener);

    }

    private void launchPurchaseFlow(SkuDetails skuDetails, String obfuscatedId, Activity activity){
        LogUtils.i(TAG, "Launching in-app purchase flow.");

        BillingFlowParams purchaseParams =
                BillingFlowParams.newBuilder()
                        .setSkuDetails(skuDetails)
                        .setObfuscatedAccountId(obfuscatedId)
                        .build();
        billingClient.launchBillingFlow(activity, purchaseParams);
    }

    /**
     * Step three of the sku-details chain, run after the in-app answer.
     */
    private void querySpecialAfterInApp(){
        querySpecialSkuDetails();
    }

    /**
     * Clears the cache and starts both purchase queries with one shared list. Each listener
     * appends its results and calls processPurchases, which waits until both flags are set.
     */
    private void queryPurchasesAndSubs(){
        purchases.clear();
        final List<Purchase> purchaseList = new ArrayList<>();
        billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new InAppQueryListener(this, purchaseList));
        // The subscription query is sent only when the feature check passes; otherwise only the
        // in-app query goes out.
        if(areSubscriptionsSupported2()){
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, new SubsQueryListener(this, purchaseList));
        }


    }

    /**
     * Step two of the sku-details chain, run after the subscription answer.
     */
    private void queryInAppAfterSubs() {
        queryInAppSkuDetails();
    }

    /**
     * Sends the query and routes the answer, with its type label, target map and next step, to
     * onSkuDetailsResponse.
     */
    private void querySkuDetails(final SkuDetailsParams.Builder paramsBuilder, final String skuType, final Map map, final Runnable callback){
        billingClient.querySkuDetailsAsync(paramsBuilder.build(), (billingResult, skuDetailsList) -> onSkuDetailsResponse(skuType, map, callback, billingResult, skuDetailsList));
    }

    /**
     * Fills both the per-query map and the shared skuDetailsCache, keyed by sku id. It then runs
     * the next step even when the query failed, so one failed type does not stop the later
     * lookups. With no next step, the map is saved through storeSkuDetailsLocally, or only logged
     * when it is empty.
     */
    private void onSkuDetailsResponse(final String skuType, Map map, final Runnable callback, BillingResult billingResult, List<SkuDetails> skuDetailsList){
        if (billingResult.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            LogUtils.i(TAG,"Unsuccessful query for type: " + skuType + ". Error code: " + billingResult.getResponseCode());
        } else if (skuDetailsList != null && skuDetailsList.size() > 0) {
            // If we successfully got some sku details, cache them
            for (SkuDetails details : skuDetailsList) {
                map.put(details.getSku(), details);
                skuDetailsCache.put(details.getSku(), details);
            }
        }
        if (callback != null) {
            callback.run();
        } else {
            if (map.size() == 0) {
                LogUtils.i(TAG, "sku error: " + context.getString(R.string.err_no_sku));
            } else {
                LogUtils.i(TAG,"storing sku list locally");
                storeSkuDetailsLocally(map);
            }
        }
    }

    /**
     * Passes the list on as the client returned it; the BillingResult is dropped.
     */
    private static void notifySkuList(SkuListCallback callback, BillingResult billingResult, List<SkuDetails> skuDetailsList) {
        callback.onSkuDetailsReceived(skuDetailsList);
    }

    /**
     * Maps a response code to a log line and a UI callback. The numbers are the
     * BillingResponseCode values, from -3 (service timeout) to 8 (item not owned); codes outside
     * that range are only logged.
     */
    private void handleBillingError(BillingResult billingResult){
        switch (billingResult.getResponseCode()) {
            case -3:
                LogUtils.i(TAG, "Billing service timeout occurred");
                view.onMessage(context.getString(R.string.err_no_internet));
                break;
            case -2:
                LogUtils.i(TAG, "Billing feature is not supported on your device");
                view.onMessage(context.getString(R.string.err_no_internet));
                break;
            case -1:
                view.onMessage(context.getString(R.string.err_service_disconnected));
                break;
            // Also reached after every successful setup, so OK must stay silent toward the UI.
            case 0:
                LogUtils.i(TAG,"Setup successful!");
                break;
            case 1:
                // Transaction was canceled by the user.
                LogUtils.i(TAG,"User has cancelled Purchase!");
                view.onSuccess();
                break;

            case 2:
                // Network connection is down.
                view.onMessage(context.getString(R.string.err_no_internet));
                break;
            case 3:
            case 5:
                LogUtils.i(TAG,"Billing unavailable. Make sure your Google Play app is setup correctly");
                view.onMessage(context.getString(R.string.err_no_internet));
                break;
            case 4:
                // Requested product is not available for purchase.
                LogUtils.i(TAG,"Product is not available for purchase");
                view.onSuccess();
                break;
            case 6:
                // fatal error during the API action.
                LogUtils.i(TAG,"fatal error during API action");
                view.onMessage(context.getString(R.string.err_no_internet));
                break;
            case 7:
                //  Failure to purchase since item is already owned.
                LogUtils.i(TAG,"Failure to purchase since item is already owned");
                // The store says the item is owned, so purchases and history are queried again to
                // bring the local cache in line before success is reported.
                queryPurchases();
                queryPurchaseHistory();
                view.onSuccess();
                break;
            case 8:
                // Failure to consume since item is not owned.
                LogUtils.i(TAG,"Failure to consume since item is not owned");
                view.onMessage(context.getString(R.string.err_no_internet));
                break;
            default:
                LogUtils.i(TAG, "Billing unavailable. Please check your device");
                break;
        }
    }

    /**
     * Handle a purchase notification.
     */
    final void processPurchases(@NonNull List<Purchase> purchases) {

        // The parameter shadows the cache field: purchases here is the list to handle, while
        // this.purchases is the cache. Both query listeners and onPurchasesUpdated call in, and
        // this return keeps any of them from acting before both query answers are in.
        if(!inAppQueried || !subsQueried){
            LogUtils.i(TAG, "purchase querySubs or queryInapp: ");
            return;
        }

        if (purchases.size() > 0) {
            LogUtils.i(TAG, "purchase list size: " + purchases.size());
        }

        // Only PURCHASED items enter the cache. PENDING ones are reported and left out, and other
        // states are ignored.
        for (Purchase purchase : purchases) {
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                addPurchase(purchase);
            } else if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                if (listener != null) {
                    listener.onPurchasePending(purchase);
                }
            }
        }
        // Saves the whole cache, including items added by updates since the last query, not just
        // this batch.
        storePurchasesLocally(this.purchases);

        // Second pass, run after saving: unacknowledged gem items are consumed and unacknowledged
        // vip items acknowledged. Items with other prefixes are left as they are.
        for (Purchase purchase : purchases){
            if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged()) {
                String sku = getFirstSku(purchase);
                if (sku.startsWith("gem")) {
                    scheduleConsume(purchase);
                } else if (sku.startsWith("vip")) {
                    acknowledgeWhenReady(purchase);
                }
            }
        }
    }

    /**
     * Takes the in-app ids from getSkuIds, then continues the chain with the SPE lookup.
     */
    private void queryInAppSkuDetails(){
        HashMap<String, SkuDetails> skuDetailsMap = new HashMap<>();
        List<String> skuList = getSkuIds(BillingClient.SkuType.INAPP);
        SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams
                .newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        querySkuDetailsWhenReady(skuDetailsMap, paramsBuilder, "inapp", new Runnable() {
            @Override
            public void run() {
                querySpecialAfterInApp();
            }
        });
    }

    /**
     * First step of the chain started by initializeBilling: subscription ids first, then in-app,
     * then SPE.
     */
    private void querySubsSkuDetails(){
        HashMap<String, SkuDetails> skuDetailsMap = new HashMap<>();
        List<String> skuList = getSkuIds(BillingClient.SkuType.SUBS);
        SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams
                .newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.SUBS);
        querySkuDetailsWhenReady(skuDetailsMap, paramsBuilder, "subs", new Runnable() {
            @Override
            public void run() {
                queryInAppAfterSubs();
            }
        });

    }

    /**
     * Defers the lookup until the client is connected; map collects only this query's results.
     */
    private void querySkuDetailsWhenReady(final Map map, final SkuDetailsParams.Builder paramsBuilder, final String skuType, final Runnable callback){
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                querySkuDetails(paramsBuilder, skuType, map, callback);
            }
        });
    }

    /**
     * Posts a reconnect on the main thread after the current delay, then doubles the delay for the
     * next failure.
     */
    private void scheduleReconnect() {
        handler.postDelayed(BillingManager.this::connectToPlayBillingService, retryDelayMs);
        retryDelayMs = Math.min(retryDelayMs * 2, MAX_RETRY_DELAY_MS);
    }

    /**
     * Opens a connection unless the client is ready or a connection is already opening; runnable
     * runs only after an OK setup. The setup answer updates setupFinished, the retry delay and the
     * connecting flag.
     */
    private void startConnection(Runnable runnable) {
        if (billingClient.isReady()){
            // if billing client is already connected to play store, we can return right away
            return;
        }
        if (connecting){
            // if billing client is already connecting to play store, we don't have to do
            // anything.
            return;
        }
        connecting = true;
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                LogUtils.i(TAG,"Setup finished");

                if (billingResult.getResponseCode() ==  BillingClient.BillingResponseCode.OK) {
                    setupFinished = true;

                    // reset the reconnection delay.
                    retryDelayMs = INITIAL_RETRY_DELAY_MS;

                    // callback dispatch
                    if (runnable != null){
                        runnable.run();
                    }
                } else {
                    scheduleReconnect();
                }

                // Runs for every setup answer, so non-OK results reach the UI as messages while OK
                // is only logged.
                handleBillingError(billingResult);
                connecting = false;
            }

            @Override
            public void onBillingServiceDisconnected() {
                // A dropped service clears both flags, so the next runWhenConnected or the
                // scheduled retry opens a new connection.
                setupFinished = false;
                connecting = false;
                scheduleReconnect();
            }
        });
    }

    /**
     * Converts each cached purchase to a PurchaseRecord on the TaskScheduler and saves the list
     * through AppPrefs. The list is read when the task runs, not when it is queued, and any
     * exception is caught and ignored.
     */
    private void storePurchasesLocally(final List<Purchase> purchases){
        TaskScheduler.execute(new Runnable() {
            @Override
            public void run() {

                try {
                    List<PurchaseRecord> recordList = new ArrayList<>();

                    for (int i = 0; i < purchases.size(); i++) {
                        Purchase purchase = purchases.get(i);

                        PurchaseRecord record = new PurchaseRecord();
                        record.purchaseToken = purchase.getPurchaseToken();
                        record.orderID = purchase.getOrderId();
                        // Only the first sku is stored, matching the routing in processPurchases.
                        record.skuID = getFirstSku(purchase);
                        record.purchaseTime = purchase.getPurchaseTime();
                        record.originalJson = purchase.getOriginalJson();
                        recordList.add(record);

                    }

                    AppPrefs.savePurchaseDetails(recordList);
                }catch (Exception e){

                }

            }
        });
    }

    /**
     * Converts each map entry into a SkuDetails2 and saves the list through the TaskScheduler. The
     * type is stored as subs, or as inapp for any other value.
     */
    private void storeSkuDetailsLocally(final Map<String, SkuDetails> skuMap) {
        LogUtils.i(TAG, "storeSkuDetailsLocally");
        TaskScheduler.execute(new Runnable() {
            @Override
            public void run() {
                List<SkuDetails2> recordList = new ArrayList<>();
                for (String sku : skuMap.keySet()) {
                    SkuDetails skuDetails = skuMap.get(sku);
                    if (skuDetails != null) {
                        SkuDetails2 record = new SkuDetails2();
                        record.skuID = skuDetails.getSku();
                        String skuType = skuDetails.getType().equals(BillingClient.SkuType.SUBS) ? BillingClient.SkuType.SUBS : BillingClient.SkuType.INAPP;
                        record.skuType = skuType;
                        record.skuPrice = skuDetails.getPrice();
                        record.originalJson = skuDetails.getOriginalJson();
                        recordList.add(record);
                    }
                }
                AppPrefs.saveSkuDetails(recordList);
            }
        });
    }

    /**
     * Public entry point for connecting, and also the task that scheduleReconnect posts. Nothing
     * happens when the client is already ready, and each successful new connection runs
     * initializeBilling again.
     */
    public void connectToPlayBillingService() {
        LogUtils.i(TAG, "connectToPlayBillingService");
        if (!billingClient.isReady()) {
            startConnection(new Runnable() {
                @Override
                public void run() {
                    onSetupSuccessful();
                }
            });

        }
    }

    /**
     * Ends the connection and drops the client only when it is ready; a client that is not ready
     * is kept.
     */
    public void destroy() {
        LogUtils.i(TAG, "Destroying the manager. BillingClient can only be used once");
        if (billingClient != null && billingClient.isReady()) {
            billingClient.endConnection();
            billingClient = null;
        }
    }

    /**
     * Returns the list itself, so callers see and can change the same object.
     */
    public List<Purchase> getOwnedPurchases(){
        return ownedPurchases;
    }

    /**
     * Live map filled by every sku-details answer and keyed by sku id; a later answer replaces an
     * entry with the same id.
     */
    public HashMap<String, SkuDetails> getSkuDetailsCache(){
        return skuDetailsCache;
    }

    /**
     * Builds the id list for a type from product bundles saved in AppPrefs: inapp from the in-app
     * bundle, subs from the regular and sale bundles, and the custom "SkuType.SPE" from the life
     * bundle. Only channel 0 entries whose id starts with gem or vip are kept, and an unknown type
     * gives an empty list. For example, channels (0, "vip_month") and (1, "vip_month") yield one
     * id.
     */
    public List<String> getSkuIds(String skuType) {
        List<String> skuList = new ArrayList<>();
        List<BillingProduct> productList = new ArrayList<>();

        if (skuType.equals(BillingClient.SkuType.INAPP)) {
            productList.addAll(AppPrefs.getInappBundle().getProducts());
        } else if (skuType.equals(BillingClient.SkuType.SUBS)) {
            productList.addAll(AppPrefs.getSbus().getProducts());
            productList.addAll(AppPrefs.getSbusSale().getProducts());
        } else if (skuType.equals("SkuType.SPE")) {
            productList.addAll(AppPrefs.getLife().getProducts());
        }

        if (productList.size() > 0) {
            for (BillingProduct product : productList){
                for (ProductChannel channel : product.getChannels()){
                    if (channel.getChannel() == 0 && (channel.getPlatformProductId().startsWith("gem") || channel.getPlatformProductId().startsWith("vip"))){
                        skuList.add(channel.getPlatformProductId());
                    }
                }
            }
        }
        return skuList;
    }

    /**
     * Reports onFailure when the client is not ready, and then still queues the flow, which starts
     * after a successful connection.
     */
    public void launchPurchase(@NonNull final Activity activity, @NonNull final SkuDetails skuDetails, final String obfuscatedId){
        if (!billingClient.isReady()){
            view.onFailure();
        }

        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                launchPurchaseFlow(skuDetails, obfuscatedId, activity);
            }
        });
    }

    public boolean isHistoryChecked(){
        return historyChecked;
    }

    public boolean isSetupFinished(){
        return setupFinished;
    }

    /**
     * Client listener for purchase updates, including those from launchPurchaseFlow. OK with a
     * list goes through processPurchases; any other answer goes to handleBillingError and the
     * PurchaseCallback.
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {
        LogUtils.i(TAG,"onPurchasesUpdate() responseCode: " + billingResult.getResponseCode());

        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchases != null) {
            LogUtils.i(TAG, "processPurchases onPurchasesUpdated: " + purchases.size());
            processPurchases(purchases);
        } else {
            handleBillingError(billingResult);
            if (listener != null) {
                if (purchases != null) {
                    for (Purchase p : purchases) {
                        listener.onPurchaseFailed(p, billingResult.toString());
                    }
                } else {
                    // With no purchase list, the failure is reported once with a null purchase.
                    // The saved server history is then rewritten on the TaskScheduler to keep only
                    // items whose status is 1.
                    listener.onPurchaseFailed(null, billingResult.toString());
                    TaskScheduler.execute(new Runnable() {
                        @Override
                        public void run() {

                            PurchaseHistory purchaseHistory = AppPrefs.getServerDetails();
                            List<PurchaseHistoryItem> nepacks = new ArrayList<>();
                            for (PurchaseHistoryItem item : purchaseHistory.list) {
                                if (item.status == 1) {
                                    nepacks.add(item);
                                }
                            }
                            purchaseHistory.list = nepacks;
                            AppPrefs.saveServerDetails(purchaseHistory);
                        }
                    });
                }
            }
        }
    }

    /**
     * Last step of the chain: SPE ids are queried as in-app products, and noOp ends the chain.
     * With a non-null next step, these results go into skuDetailsCache but are not passed to
     * storeSkuDetailsLocally.
     */
    public void querySpecialSkuDetails() {
        List<String> skuList = getSkuIds("SkuType.SPE");
        HashMap<String,SkuDetails> skuDetailsMap = new HashMap<>();
        SkuDetailsParams.Builder paramsBuilder = SkuDetailsParams
                .newBuilder().setSkusList(skuList).setType(BillingClient.SkuType.INAPP);
        querySkuDetailsWhenReady(skuDetailsMap, paramsBuilder, "inapp", new Runnable() {
            @Override
            public void run() {
                noOp();
            }
        });
    }

    /**
     * Reloads purchaseHistory with in-app records and then subscription records. The second query
     * starts only after the first answers, so the list fills in that order.
     */
    public void queryPurchaseHistory(){
        // Skip while a previous history query has not completed
        if (historyRequested){
            return;
        }
        historyRequested  = true;
        // Cleared before the new queries so records are not doubled.
        purchaseHistory.clear();

        /**
         * query inapp purchase records
         */
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseHistoryRecordList != null) {
                    purchaseHistory.addAll(purchaseHistoryRecordList);
                }

                /**
                 * query subs purchase records
                 */
                billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                        if(billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseHistoryRecordList != null){
                            purchaseHistory.addAll(purchaseHistoryRecordList);
                            historyRequested = false;
                        }
                    }
                });

            }
        });

    }

    /**
     * Resets both query flags before asking again, so processPurchases waits for both new answers
     * instead of acting on the first one alone.
     */
    public void queryPurchases() {
        inAppQueried = false;
        subsQueried = false;
        runWhenConnected(new Runnable() {
            @Override
            public void run() {
                queryPurchasesAndSubs();
            }
        });
    }

    /**
     * Runs after each successful connection made through connectToPlayBillingService. Sku details
     * and owned purchases go through runWhenConnected, while history is queried directly on the
     * client.
     */
    public void initializeBilling() {
        querySubsSkuDetails();

        queryPurchases();

        queryPurchaseHistory();

    }

    /**
     * Needs a ready client; otherwise it returns without calling the callback. It reports the
     * first in-app history sku that contains "lifetime"; failing that, the first sku of the first
     * subscription record; failing both, an empty sku with a null record. Example: in-app history
     * [gem_10] with subscription history [vip_year] reports "vip_year".
     */
    public void queryLifetimePurchase(final LifetimeCallback lifetimeCallback){
        if (billingClient == null || !billingClient.isReady()){
            return;
        }
        billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.INAPP, new PurchaseHistoryResponseListener() {
            @Override
            public void onPurchaseHistoryResponse(@NonNull BillingResult billingResult, @Nullable List<PurchaseHistoryRecord> purchaseHistoryRecordList) {
                // If purchases has lifetime sku, immediately return. Else, continue subscriptions
                if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK && purchaseHistoryRecordList != null){
                    for (PurchaseHistoryRecord r : purchaseHistoryRecordList) {
                        for (String sku : r.getSkus()) {
                            if (sku.contains("lifetime")) {
                                lifetimeCallback.onLifetimePurchaseFound(sku, r);
                                return;
                            }
                        }
                    }
                }

                billingClient.queryPurchaseHistoryAsync(BillingClient.SkuType.SUBS, new PurchaseHistoryResponseListener() {
                    @Override
                    public void onPurchaseHistoryResponse(@NonNull BillingResult subsResult, @Nullable List<PurchaseHistoryRecord> subsPurchaseHistoryRecordList) {
                        if (subsResult.getResponseCode() == BillingClient.BillingResponseCode.OK && subsPurchaseHistoryRecordList != null){
                            for (PurchaseHistoryRecord rec : subsPurchaseHistoryRecordList) {
                                for (String sku : rec.getSkus()) {
                                    lifetimeCallback.onLifetimePurchaseFound(sku, rec);
                                    return;
                                }
                            }
                        }
                        lifetimeCallback.onLifetimePurchaseFound("", null);
                    }
                });

            }
        });
    }
    public interface LifetimeCallback{

        /**
         * sku is empty and record null when neither history gives a match; a match from the
         * subscription history can be any sku, not only a lifetime one.
         */
        void onLifetimePurchaseFound(String sku, PurchaseHistoryRecord record);
    }


    /**
     * May be null; every place that calls the listener checks for null first.
     */
    public void setListener(PurchaseCallback listener) {
        this.listener = listener;
    }

    /**
     * Queries one sku of the given type directly on the client, without runWhenConnected, so it
     * expects setup to have finished.
     */
    public void querySkuDetailsForCallback(String skuType, String sku, final SkuListCallback callback) {
        List<String> list = new ArrayList<>();
        list.add(sku);
        SkuDetailsParams.Builder params =
                SkuDetailsParams.newBuilder().setSkusList(list).setType(skuType);
        billingClient.querySkuDetailsAsync(params.build(), (billingResult, skuDetailsList) -> notifySkuList(callback, billingResult, skuDetailsList));
    }

    /**
     * Final step of the SPE sku-details chain.
     */
    private static void noOp(){

    }

    /**
     * Opens the Play Store's subscription list. Setting the package keeps the intent in the store
     * app, and any exception, such as no app able to handle it, is ignored.
     */
    public void openSubscriptions(Context context) {
        try {
            Uri subsUri = Uri.parse("https://play.google.com/store/account/subscriptions");
            Intent subscriptionsIntent = new Intent(Intent.ACTION_VIEW, subsUri);
            subscriptionsIntent.setPackage("com.android.vending");
            context.startActivity(subscriptionsIntent);
        } catch (Exception e) {
        }

    }

    /**
     * Like openSubscriptions, but links to one subscription by its sku and this app's package
     * name.
     */
    public void openSubscriptionFor(Context context, String sku) {
        try {
            Uri subscriptionsUri = Uri.parse("https://play.google.com/store/account/" +
                    "subscriptions?sku=" + sku +
                    "&package=" + context.getPackageName());
            Intent appIntent = new Intent(Intent.ACTION_VIEW, subscriptionsUri);
            appIntent.setPackage("com.android.vending");
            context.startActivity(appIntent);
        } catch (Exception e) {
        }
    }

}
