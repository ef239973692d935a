package com.renririx.aiart.subs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.renririx.aiart.R;
import com.renririx.aiart.person.Home;
import com.renririx.device.AppStart;
import com.renririx.server.BackendServer;

import java.lang.reflect.Field;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import quadarel.prefs.AppPrefs;

/** SubsWeek2's sale: 30 minutes from its first show, kept across launches; the screen closes itself at the end. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SaleTimerTest {
    private static final long SALE_MS = 30 * 60 * 1000L;
    private ActivityController<SubsWeek2Activity> page;

    @After
    public void leave() throws Exception {
        closePage();
        BackendServer.shared().setUserConfig("purchaseGuidance", "");
        BackendServer.shared().setUserConfig("purchaseShowStyle", "");
        Home.leave();
    }

    /**
     * A launch to home, whose launch paywall (purchaseGuidance "1", page type "2") is SubsWeek2, opened from the app's
     * Intent; saleLeftMs, when given, is how long the sale the phone stored has left as the page opens.
     */
    @SuppressWarnings("unchecked")
    private SubsWeek2Activity launchToSale(Long saleLeftMs) throws Exception {
        closePage();
        Home.leave();
        Home.reach();
        Field f = AppStart.class.getDeclaredField("ASKED");
        f.setAccessible(true);
        Intent asked = ((List<Intent>) f.get(null)).stream()
                .filter(i -> SubsWeek2Activity.class.getName().equals(i.getComponent().getClassName())).findFirst().get();
        if (saleLeftMs != null) {
            // what the phone stored of the sale's first show
            AppPrefs.putLong("key_pop_time", System.currentTimeMillis() - SALE_MS + saleLeftMs);
        }
        page = Robolectric.buildActivity(SubsWeek2Activity.class, asked).setup();
        return page.get();
    }

    private void closePage() {
        if (page != null && !page.get().isDestroyed()) {
            page.pause().stop().destroy();
        }
        page = null;
    }

    private static String shown(SubsWeek2Activity a) {
        return a.findViewById(R.id.layout_pop_bottom).getVisibility() == View.VISIBLE
                ? ((TextView) a.findViewById(R.id.txt_pop_time)).getText().toString() : "hidden";
    }

    @Test
    public void saleRunsThirtyMinutesFromItsFirstShowThenClosesThePage() throws Exception {
        BackendServer server = BackendServer.shared();
        server.setUserConfig("purchaseGuidance", "1");
        server.setUserConfig("purchaseShowStyle", "2");

        long before = System.currentTimeMillis();
        SubsWeek2Activity first = launchToSale(null);
        long shownAt = AppPrefs.getLong("key_pop_time", 0);
        assertTrue(shownAt >= before && shownAt <= System.currentTimeMillis());
        assertTrue(shown(first), shown(first).matches("30:00|29:5\\d"));

        // a later launch, 1.5 s before the end of the sale the phone stored: the page counts down and closes itself
        SubsWeek2Activity last = launchToSale(1500L);
        assertTrue(shown(last), shown(last).matches("00:0[01]"));
        assertTrue(Home.runUntil(last::isFinishing, 10000));

        // the home's discount bar closed before (switch off): no bar, but the page still closes at the end
        AppPrefs.putBoolean("key_show_discount_switch", false);
        SubsWeek2Activity quiet = launchToSale(1500L);
        assertEquals("hidden", shown(quiet));
        assertTrue(Home.runUntil(quiet::isFinishing, 10000));
        AppPrefs.putBoolean("key_show_discount_switch", true);

        // after the sale: no countdown, and the page stays
        SubsWeek2Activity after = launchToSale(null);
        assertEquals("hidden", shown(after));
        Home.runUntil(() -> false, 3000);
        assertFalse(after.isFinishing());
    }
}
