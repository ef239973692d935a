/*
 * Holds the weekly-plan purchase test and the helpers the other subs tests share. waitFor moves
 * real time and looper time forward together, and start logs a new device in and brings the app to
 * home. The test taps buy twice on one paywall. The first tap has no purchase prepared, so no
 * order request may reach the server and VIP must stay off. The second comes after a purchase is
 * set in flow and verified at the server, so the order must be sent, VIP set and the page closed.
 */
package com.renririx.aiart.subs;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;
import androidx.fragment.app.FragmentActivity;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingTestHooks;
import com.android.billingclient.api.Purchase;
import com.renririx.aiart.R;
import com.renririx.aiart.person.Home;
import com.renririx.device.AppStart;
import com.renririx.server.BackendServer;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import quadarel.bus.EventBus;
import quadarel.prefs.AppPrefs;

/** J21: the weekly plan of the paywall; an unpaid flow changes nothing, a paid one makes VIP. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SubscribeTest {

    /**
     * Each round sleeps 100 ms so background threads can work, then runs the main looper 100 ms
     * ahead. It stops when done holds or the wall-clock time runs out, and it doesn't assert, so
     * callers check the outcome themselves. With ms 2000 and a condition that stays false, this is
     * about 20 rounds, roughly 2 s on both clocks.
     */
    static void waitFor(BooleanSupplier done, long ms) throws InterruptedException {
        for (long end = System.currentTimeMillis() + ms; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Runs the app past its guide to home (it logs in there) and puts the store app on the phone. */
    static BackendServer start() throws Exception {
        BackendServer server = BackendServer.shared();
        // a phone of its own: an Android id (the login's device id; Robolectric's has none) and a
        // fresh process's bus (the sandbox keeps statics from test to test)
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5ee0" + System.nanoTime());
        Field bus = EventBus.class.getDeclaredField("instance");
        bus.setAccessible(true);
        bus.set(null, null);
        Activity first = AppStart.launch(AppStart.TIMEOUT_MS);
        if (first.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
            AppStart.follow(Home.passGuide((FragmentActivity) first), AppStart.TIMEOUT_MS);
        }
        // The app is closed and launched again, so each test starts from a second launch made
        // after the guide has been passed.
        AppStart.close();
        AppStart.launch(AppStart.TIMEOUT_MS);
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        // The request log is cleared last, so tests count only the requests made after start
        // returns.
        server.clearRequests();
        return server;
    }

    @Test
    public void weeklyPlanMakesVipOnlyWhenPaidAndVerified() throws Exception {
        BackendServer server = start();
        SubsActivity a = Robolectric.buildActivity(SubsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SubsActivity.class).putExtra("INTENT_CLICK_LOCATION", 2)).setup().get();
        String week = ((TextView) a.findViewById(R.id.txt_des_week)).getText().toString();
        // The other paywall test gives $6.99 as the server list's weekly price and $4.99 as the
        // store's; either is accepted here.
        assertTrue(week, week.contains("$6.99") || week.contains("$4.99"));

        a.findViewById(R.id.layout_week).performClick();
        a.findViewById(R.id.btn_inapp).performClick();
        waitFor(() -> false, 2000);
        // With nothing set in flow at the store, the first tap must leave the server without order
        // requests and the user without VIP.
        assertTrue(server.requests("/order/").isEmpty());
        assertFalse(AppPrefs.getBoolean("key_vip", false));

        // The purchase is set in flow and verified at the server before the second tap, so the
        // flow this tap starts has a paid purchase to return.
        Purchase paid = BillingTestHooks.setPurchaseInFlow("vip_week", BillingClient.SkuType.SUBS);
        server.verifyPurchase(paid.getPurchaseToken());
        a.findViewById(R.id.btn_inapp).performClick();
        waitFor(a::isFinishing, 15000);
        assertFalse(server.requests("/order/subscription").isEmpty());
        assertTrue(AppPrefs.getBoolean("key_vip", false));
        assertTrue(a.isFinishing());
    }
}
