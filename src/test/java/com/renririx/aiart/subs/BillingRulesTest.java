package com.renririx.aiart.subs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingTestHooks;
import com.android.billingclient.api.Purchase;
import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.aiart.person.Home;
import com.renririx.aiart.subs.dailog.LoadingDialog;
import com.renririx.server.BackendServer;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import quadarel.billing.PurchaseHistoryItem;
import quadarel.prefs.AppPrefs;

/** The verification of a paid store purchase: refused by the server, or lost on the way and sent again. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BillingRulesTest {

    @After
    public void leave() throws Exception {
        BackendServer.shared().setDown(false);
        BackendServer.shared().setUserConfig("purchaseShowStyle", "");
        Home.leave();
        // the next test's phone (the same device, so the same account) has bought nothing, and a new process's bus
        BillingTestHooks.clear();
        java.lang.reflect.Field bus = quadarel.bus.EventBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        for (BackendServer.User u : BackendServer.shared().users()) {
            u.ticket = 0;
            u.isVip = 0;
            u.vipExpire = 0;
        }
    }

    /** Home, the drawer's unlock button, the paywall (SubsActivity where the config says "0"). */
    private static SubsActivity paywall(Activity home) {
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(home.findViewById(R.id.btn_unlock));
        SubsActivity a = Home.open(SubsActivity.class);
        JobRun.tap(a.findViewById(R.id.layout_week));
        return a;
    }

    private static boolean loading(androidx.fragment.app.FragmentActivity a) {
        return a.getSupportFragmentManager().findFragmentByTag("LoadingDialog") instanceof LoadingDialog;
    }

    @Test
    public void refusedPurchaseStaysUnpaidAndAnUnsentOneIsSentAtTheNextLaunch() throws Exception {
        BackendServer server = BackendServer.shared();
        server.setUserConfig("purchaseShowStyle", "0");
        SubsActivity a = paywall(Home.reach());
        server.clearRequests();

        // paid in the store, but the server doesn't verify it: no VIP, the attempt dropped, the paywall usable again
        BillingTestHooks.setPurchaseInFlow("vip_week", BillingClient.SkuType.SUBS);
        JobRun.tap(a.findViewById(R.id.btn_inapp));
        Home.runUntil(() -> !server.requests("/order/subscription").isEmpty() && !loading(a), 10000);
        assertEquals(1, server.requests("/order/subscription").size());
        assertFalse(loading(a));
        assertFalse(a.isFinishing());
        assertFalse(AppPrefs.getBoolean("key_vip", false));
        Home.runUntil(() -> AppPrefs.getServerDetails().list.isEmpty(), 2000);
        assertTrue(AppPrefs.getServerDetails().list.isEmpty());

        // paid again while the server is down: the attempt is kept, with its token
        server.setDown(true);
        Purchase paid = BillingTestHooks.setPurchaseInFlow("vip_week", BillingClient.SkuType.SUBS);
        JobRun.tap(a.findViewById(R.id.btn_inapp));
        Home.runUntil(() -> AppPrefs.getServerDetails().list.stream().anyMatch(p -> p.status == 1) && !loading(a), 10000);
        List<PurchaseHistoryItem> kept = AppPrefs.getServerDetails().list;
        assertEquals(1, kept.size());
        assertEquals(1, kept.get(0).status);
        assertEquals(paid.getSignature(), kept.get(0).purchaseToken);
        assertFalse(AppPrefs.getBoolean("key_vip", false));

        // the server back and the purchase valid: the next launch sends it, and it makes VIP
        server.setDown(false);
        server.verifyPurchase(paid.getPurchaseToken());
        server.clearRequests();
        Home.leave();
        Home.reach();
        Home.runUntil(() -> AppPrefs.getBoolean("key_vip", false), 10000);
        assertTrue(server.last("/order/subscription").body.contains(paid.getSignature()));
        assertTrue(AppPrefs.getBoolean("key_vip", false));
        Home.runUntil(() -> AppPrefs.getServerDetails().list.isEmpty(), 2000);
        assertTrue(AppPrefs.getServerDetails().list.isEmpty());
    }

    /** A coin pack the server refuses to verify: no coins, the loading closes, the shop stays, the attempt dropped. */
    @Test
    public void refusedCoinPackAddsNothing() throws Exception {
        BackendServer server = BackendServer.shared();
        Activity home = Home.reach();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        JobRun.tap(home.findViewById(R.id.cl_top_layout).findViewById(R.id.layout_gold));
        InappGoldActivity shop = Home.open(InappGoldActivity.class);
        BackendServer.User me = server.user(AppPrefs.getUser().getUid());
        int coins = AppPrefs.getInt("key_gold", 0);
        int serverCoins = me.gold;
        server.clearRequests();

        BillingTestHooks.setPurchaseInFlow("gem_500", BillingClient.SkuType.INAPP);
        JobRun.tap(shop.findViewById(R.id.layout_one));
        JobRun.tap(shop.findViewById(R.id.btn_inapp));
        Home.runUntil(() -> !server.requests("/order/product").isEmpty() && !loading(shop), 10000);
        assertFalse(loading(shop));
        assertFalse(shop.isFinishing());
        assertEquals(coins, AppPrefs.getInt("key_gold", 0));
        assertEquals(serverCoins, me.gold);
        Home.runUntil(() -> AppPrefs.getServerDetails().list.isEmpty(), 2000);
        assertTrue(AppPrefs.getServerDetails().list.isEmpty());
    }

    /** Restore finds a lifetime purchase first, among the lifetime plans: the server restores it and both VIP flags are set. */
    @Test
    public void restoreFindsALifetimePurchase() throws Exception {
        BackendServer server = BackendServer.shared();
        server.setUserConfig("purchaseShowStyle", "0");
        SubsActivity a = paywall(Home.reach());
        Purchase bought = BillingTestHooks.setPurchase("vip_lifetime", BillingClient.SkuType.INAPP);
        server.verifyPurchase(bought.getPurchaseToken());
        server.clearRequests();
        JobRun.tap(a.findViewById(R.id.txt_restore));
        Home.runUntil(() -> AppPrefs.getBoolean("key_life_Time", false), 10000);
        assertTrue(server.last("resumePurchase").body.contains("vip_lifetime"));
        assertTrue(AppPrefs.getBoolean("key_vip", false));
        assertTrue(AppPrefs.getBoolean("key_life_Time", false));
        Home.runUntil(a::isFinishing, 5000);
        assertTrue(a.isFinishing());
    }
}
