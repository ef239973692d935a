// Stand-in for com.android.billingclient.api.PurchaseHistoryResponseListener (Google Play Billing client 4.x).
package com.android.billingclient.api;

public interface PurchaseHistoryResponseListener {
    void onPurchaseHistoryResponse(BillingResult billingResult, java.util.List<PurchaseHistoryRecord> records);
}
