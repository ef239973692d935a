/*
 * Tests two ways a bought subscription is recovered. With the paywall's restore link, nothing may
 * happen while the store holds no purchase, and once a verified one exists the user must become
 * VIP and the page must close. With a relaunch, a purchase left in the stored history list must be
 * sent again until the user is VIP and the list is empty. Both tests begin with
 * SubscribeTest.start, which clears the server's request log, so the request checks here see only
 * this test's calls.
 */
package com.renririx.aiart.subs;

import static com.renririx.aiart.subs.SubscribeTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingTestHooks;
import com.android.billingclient.api.Purchase;
import com.renririx.aiart.R;
import com.renririx.device.AppStart;
import com.renririx.server.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import quadarel.billing.PurchaseHistoryItem;
import quadarel.prefs.AppPrefs;

/** J23: restore from the paywall's link, and the replay at home of a purchase left unverified. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RestoreTest {

    @Test
    public void restoreLinkRestoresOnlyAVerifiedPurchase() throws Exception {
        BackendServer server = SubscribeTest.start();
        SubsActivity a = Robolectric.buildActivity(SubsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubsActivity.class)).setup().get();
        a.findViewById(R.id.txt_restore).performClick();
        // 2500 ms with no condition to end early gives the restore attempt time to finish before
        // the check that it asked nothing of resumePurchase.
        waitFor(() -> false, 2500);
        assertTrue(server.requests("resumePurchase").isEmpty());
        assertFalse(AppPrefs.getBoolean("key_vip", false));
        assertFalse(a.isFinishing());

        Purchase bought = BillingTestHooks.setPurchase("vip_week", BillingClient.SkuType.SUBS);
        server.verifyPurchase(bought.getPurchaseToken());
        waitFor(() -> false, 1000);
        a.findViewById(R.id.txt_restore).performClick();
        waitFor(a::isFinishing, 10000);
        assertFalse(server.requests("resumePurchase").isEmpty());
        assertTrue(AppPrefs.getBoolean("key_vip", false));
    }

    /** An attempt whose token came but whose verification never reached the server is sent again at home. */
    @Test
    public void homeReplaysAnUnverifiedPurchase() throws Exception {
        BackendServer server = SubscribeTest.start();
        Purchase bought = BillingTestHooks.setPurchase("vip_week", BillingClient.SkuType.SUBS);
        waitFor(() -> false, 1000);
        PurchaseHistoryItem left = new PurchaseHistoryItem();
        left.localId = "left-by-a-lost-connection";
        left.sku = "vip_week";
        left.skuType = BillingClient.SkuType.SUBS;
        left.productId = 4;
        left.status = 1;
        left.purchaseToken = bought.getSignature();
        left.purchaseData = bought.getOriginalJson();
        // The item is stored before the relaunch, so the next launch finds an unfinished purchase
        // in the phone's history list.
        AppPrefs.addServerItem(left);
        server.verifyPurchase(bought.getPurchaseToken());
        // Closing and launching again puts the app through a fresh start, which is when the test
        // expects the replay.
        AppStart.close();

        AppStart.launch(AppStart.TIMEOUT_MS);
        // waitFor gives up silently after 10 s, so the assertions below are what fail if the
        // replay never comes.
        waitFor(() -> AppPrefs.getBoolean("key_vip", false), 10000);
        assertFalse(server.requests("/order/subscription").isEmpty());
        assertTrue(AppPrefs.getBoolean("key_vip", false));
        // The replayed item must be gone from the stored list once the purchase is verified.
        assertTrue(AppPrefs.getServerDetails().list.isEmpty());
    }
}
