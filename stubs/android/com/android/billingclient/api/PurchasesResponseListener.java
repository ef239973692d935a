// Stand-in for com.android.billingclient.api.PurchasesResponseListener (Google Play Billing client 4.x).
package com.android.billingclient.api;

public interface PurchasesResponseListener {
    void onQueryPurchasesResponse(BillingResult billingResult, java.util.List<Purchase> purchases);
}
