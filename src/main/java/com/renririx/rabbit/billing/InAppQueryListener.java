/*
 * Receives the in-app purchase query answer, marks that query done on the manager and appends its
 * purchases to the list shared with SubsQueryListener. It then hands the whole shared list to
 * processPurchases, which acts only once both queries are marked done.
 */
package com.renririx.rabbit.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

class InAppQueryListener implements PurchasesResponseListener {

    final BillingManager manager;
    final List purchases;

    InAppQueryListener(BillingManager manager, List purchaseList) {
        this.manager = manager;
        this.purchases = purchaseList;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchaseList) {
        manager.inAppQueried = true;

        if (purchaseList != null) {
            purchases.addAll(purchaseList);
        }
        for (Purchase p : purchaseList) {
            p.getOrderId();
            p.getOriginalJson();
            p.getSignature();
        }
        LogUtils.i(BillingManager.TAG, "Local Query Purchase List Size: " + purchases.size());
        LogUtils.i(BillingManager.TAG, "processPurchases queryPurchasesAsync INAPP: " + purchases.size());
        // Whichever listener answers second triggers processing of the combined list.
        manager.processPurchases(purchases);

    }
}
