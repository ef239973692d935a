// Stand-in for com.android.billingclient.api.SkuDetailsResponseListener (Google Play Billing client 4.x).
package com.android.billingclient.api;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, java.util.List<SkuDetails> skuDetailsList);
}
