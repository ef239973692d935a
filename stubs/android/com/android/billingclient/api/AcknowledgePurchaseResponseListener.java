// Stand-in for com.android.billingclient.api.AcknowledgePurchaseResponseListener (Google Play Billing client 4.x).
package com.android.billingclient.api;

public interface AcknowledgePurchaseResponseListener {
    void onAcknowledgePurchaseResponse(BillingResult billingResult);
}
