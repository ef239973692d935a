/*
 * Drives the coin shop, opened from home's coin counter, through two paths in one test. First the
 * free-coins sheet, whose ad row must leave the sheet open when no ad comes. Then a paid pack,
 * which must raise the stored coin balance and close the shop. The purchase is readied through
 * BillingTestHooks and the shared BackendServer before the buy button is tapped, so the flow the
 * button starts finds a paid, verifiable purchase. Home.leave after the test takes the app away
 * from home for the next one.
 */
package com.renririx.aiart.subs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.widget.TextView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingTestHooks;
import com.android.billingclient.api.Purchase;
import com.renririx.aiart.R;
import com.renririx.aiart.person.Home;
import com.renririx.server.BackendServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import quadarel.prefs.AppPrefs;

/** J22: the free-coins sheet's ad row with no ad to fill, then a paid coin pack. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CoinShopTest {

    @After
    public void leave() {
        Home.leave();
    }

    @Test
    public void freeCoinsSheetThenPaidPackAddsCoins() throws Exception {
        BackendServer server = BackendServer.shared();
        Activity home = Home.reach();
        // the phone has the Play Store
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        // Registering a package named com.android.vending makes the package manager report the
        // Play Store as installed on the emulated phone.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        // home's coin count opens the coin shop
        home.findViewById(R.id.cl_top_layout).findViewById(R.id.layout_gold).performClick();
        InappGoldActivity a = Home.open(InappGoldActivity.class);
        assertEquals("500", ((TextView) a.findViewById(R.id.txt_gold_one)).getText().toString());

        a.findViewById(R.id.btn_free).performClick();
        // The condition is never true, so this only lets 1500 ms pass, both real and on the main
        // looper, giving the sheet time to show.
        Home.runUntil(() -> false, 1500);
        // Several dialogs may be showing; the free-coins sheet is told apart by holding a layout_0
        // view, and get() fails the test if no dialog has one.
        Dialog sheet = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.layout_0) != null).findFirst().get();
        sheet.findViewById(R.id.layout_1).performClick();   // no ad fills: the sheet stays as it was
        assertTrue(sheet.isShowing());
        sheet.dismiss();

        // The balance is read just before buying, so the check below measures only what this
        // purchase adds, whatever earlier steps left.
        int coins = AppPrefs.getInt("key_gold", 0);
        Purchase paid = BillingTestHooks.setPurchaseInFlow("gem_500", BillingClient.SkuType.INAPP);
        server.verifyPurchase(paid.getPurchaseToken());
        a.findViewById(R.id.layout_one).performClick();
        a.findViewById(R.id.btn_inapp).performClick();
        Home.runUntil(a::isFinishing, 15000);
        // The shop's first row reads 500, yet the test expects 550 more coins than before the
        // purchase.
        assertEquals(coins + 550, AppPrefs.getInt("key_gold", 0));
        assertTrue(a.isFinishing());
    }
}
