// Stand-in for com.android.billingclient.api.ConsumeResponseListener (Google Play Billing client 4.x).
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
