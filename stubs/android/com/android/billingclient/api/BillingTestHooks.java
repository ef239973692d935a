// Part of the Google Play Billing stand-in (not a class of the real library): the only way a
// purchase comes to exist. A test calls setPurchase(..); app code never does. The purchase is
// then owned (queryPurchasesAsync, queryPurchaseHistoryAsync) and every connected BillingClient's
// PurchasesUpdatedListener hears of it, as after a completed store flow. setPurchaseInFlow(..)
// instead lets the next store flow for that sku end paid, as when the user pays on the store
// screen. clear() forgets them all.
package com.android.billingclient.api;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class BillingTestHooks {
    private static final Map<String, Owned> OWNED = new LinkedHashMap<>();
    private static final Map<String, String> IN_FLOW = new LinkedHashMap<>();
    private static int counter;

    private BillingTestHooks() {
    }

    private static final class Owned {
        final String skuType;
        final String json;
        boolean acknowledged;

        Owned(String skuType, String json) {
            this.skuType = skuType;
            this.json = json;
        }
    }

    /** Makes sku (of BillingClient.SkuType skuType) bought and tells the connected clients. */
    public static synchronized Purchase setPurchase(String sku, String skuType) {
        Purchase purchase = own(sku, skuType);
        List<Purchase> list = Collections.singletonList(purchase);
        for (BillingClient client : BillingClient.CONNECTED_CLIENTS) {
            client.notifyPurchases(list);
        }
        return purchase;
    }

    /** Makes sku bought in the next store flow launched for it; that flow ends paid. */
    public static synchronized Purchase setPurchaseInFlow(String sku, String skuType) {
        Purchase purchase = own(sku, skuType);
        IN_FLOW.put(sku, purchase.getPurchaseToken());
        return purchase;
    }

    static synchronized Purchase takeFlowPurchase(String sku) {
        String token = IN_FLOW.remove(sku);
        return token == null || !OWNED.containsKey(token) ? null : purchase(OWNED.get(token));
    }

    private static Purchase own(String sku, String skuType) {
        counter++;
        String token = "test-purchase-token-" + counter;
        try {
            JSONObject json = new JSONObject();
            json.put("orderId", "GPA.0000-0000-0000-" + counter);
            String packageName = BillingClient.CONNECTED_CLIENTS.isEmpty() ? ""
                    : BillingClient.CONNECTED_CLIENTS.get(0).getPackageName();
            json.put("packageName", packageName);
            json.put("productIds", new JSONArray(Collections.singletonList(sku)));
            json.put("purchaseTime", System.currentTimeMillis());
            json.put("purchaseState", 0);
            json.put("purchaseToken", token);
            json.put("quantity", 1);
            json.put("acknowledged", false);
            json.put("autoRenewing", BillingClient.SkuType.SUBS.equals(skuType));
            OWNED.put(token, new Owned(skuType, json.toString()));
            return purchase(OWNED.get(token));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets every purchase a test set. */
    public static synchronized void clear() {
        OWNED.clear();
        IN_FLOW.clear();
    }

    static synchronized List<Purchase> purchases(String skuType) {
        List<Purchase> list = new ArrayList<>();
        for (Owned owned : OWNED.values()) {
            if (owned.skuType.equals(skuType)) {
                list.add(purchase(owned));
            }
        }
        return list;
    }

    static synchronized List<PurchaseHistoryRecord> history(String skuType) {
        List<PurchaseHistoryRecord> list = new ArrayList<>();
        try {
            for (Owned owned : OWNED.values()) {
                if (owned.skuType.equals(skuType)) {
                    list.add(new PurchaseHistoryRecord(owned.json, signature(owned.json)));
                }
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return list;
    }

    static synchronized boolean acknowledge(String token) {
        Owned owned = OWNED.get(token);
        if (owned == null) {
            return false;
        }
        owned.acknowledged = true;
        return true;
    }

    static synchronized boolean consume(String token) {
        return OWNED.remove(token) != null;
    }

    private static Purchase purchase(Owned owned) {
        try {
            String json = owned.json;
            if (owned.acknowledged) {
                JSONObject o = new JSONObject(json);
                o.put("acknowledged", true);
                json = o.toString();
            }
            return new Purchase(json, signature(owned.json));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String signature(String json) {
        return "test-signature-" + Integer.toHexString(json.hashCode());
    }
}
