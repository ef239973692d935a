package com.renririx.rabbit.billing;

import quadarel.billing.PurchaseHistoryItem;
import quadarel.prefs.AppPrefs;

/**
 * A Runnable that adds one purchase attempt to the persisted purchase history through
 * AppPrefs.addServerItem when it runs.
 */
class PurchaseRemovalTask implements Runnable {
    final BillingViewModel viewModel;
    final PurchaseHistoryItem item;

    PurchaseRemovalTask(BillingViewModel billingViewModel, PurchaseHistoryItem purchaseHistoryItem)
    {
        viewModel = billingViewModel;
        item = purchaseHistoryItem;
    }

    @Override
    public void run()
    {
        AppPrefs.addServerItem(item);
    }
}
