/*
 * Receives the subscription purchase query answer, marks that query done on the manager and
 * appends its purchases to the list shared with InAppQueryListener, logging the size or a null
 * result. It then passes the whole shared list to processPurchases, which acts only once both
 * queries are marked done.
 */
package com.renririx.rabbit.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesResponseListener;
import com.blankj.utilcode.util.LogUtils;

import java.util.List;

class SubsQueryListener implements PurchasesResponseListener {

    final BillingManager manager;
    final List purchases;

    SubsQueryListener(BillingManager manager, List purchaseList) {
        this.manager = manager;
        this.purchases = purchaseList;
    }

    @Override
    public void onQueryPurchasesResponse(@NonNull BillingResult billingResult, @NonNull List<Purchase> purchaseList) {
        // Set before processPurchases runs, so the check there sees this query as done.
        manager.subsQueried = true;

        if (purchaseList != null) {
            LogUtils.i(BillingManager.TAG, "Subscription purchase result size: " + purchaseList.size());
            purchases.addAll(purchaseList);
        } else {
            LogUtils.i(BillingManager.TAG, "Subscription purchase result is null:");
        }

        for (Purchase p : purchaseList) {
            p.getOrderId();
            p.getOriginalJson();
            p.getSignature();
        }

        LogUtils.i(BillingManager.TAG, "Local Query Purchase List Size: " + purchases.size());
        LogUtils.i(BillingManager.TAG, "processPurchases queryPurchasesAsync SUBS: " + purchases.size());
        manager.processPurchases(purchases);

    }
}
