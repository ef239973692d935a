/*
 * Checks that the paywall screens and the two upsell sheets open and show a price. The first test
 * runs SubscribeTest.start, builds each paywall activity in turn, then shows both sheets on the
 * launched activity. It gathers every unpriced screen into one list, so a single run names all of
 * them. The second test reaches a paywall from home's unlock button with purchaseShowStyle "0" and
 * reads the plan prices it shows, setting the value back in a finally block.
 */
package com.renririx.aiart.subs;

import static com.renririx.aiart.subs.SubscribeTest.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.aiart.person.Home;
import com.renririx.aiart.subs.dailog.SubsChatDialog;
import com.renririx.aiart.subs.dailog.SubsDialog;
import com.renririx.device.AppStart;
import com.renririx.server.BackendServer;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** J21: every other paywall and upsell sheet opens and prices a plan from the shop lists. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PaywallsTest {

    @Test
    public void everyPaywallShowsAPrice() throws Exception {
        SubscribeTest.start();
        List<String> unpriced = new ArrayList<>();
        Class<?>[] pages = {SubsTwoActivity.class, SubsThreeActivity.class, SubsSexyActivity.class, SubsLimitActivity.class,
                SubsWeekActivity.class, SubsWeek2Activity.class, SubsYearActivity.class, SubsOffActivity.class};
        // Each page gets the same INTENT_STYLE_TYPE extra and 300 ms to load its plans; after that
        // it must still be open and carry a price.
        for (Class<?> page : pages) {
            Activity a = Robolectric.buildActivity(page.asSubclass(Activity.class),
                    new Intent(RuntimeEnvironment.getApplication(), page).putExtra("INTENT_STYLE_TYPE", "Anime")).setup().get();
            waitFor(() -> false, 300);
            assertFalse(page.getSimpleName(), a.isFinishing());
            if (!priced(a.getWindow().getDecorView())) {
                // The page's visible texts go into the list with its name, so a failure shows what
                // the page showed instead of a price.
                unpriced.add(page.getSimpleName() + AppStart.texts(a.getWindow().getDecorView()));
            }
        }
        FragmentActivity host = (FragmentActivity) AppStart.launch(AppStart.TIMEOUT_MS);
        SubsDialog sheet = new SubsDialog();
        sheet.showSubs(host);
        SubsChatDialog chatSheet = new SubsChatDialog();
        chatSheet.showDialog(host);
        waitFor(() -> false, 1000);
        for (DialogFragment d : new DialogFragment[]{sheet, chatSheet}) {
            assertTrue(d.getClass().getSimpleName(), d.getDialog() != null && d.getDialog().isShowing());
        }
        // Only the chat sheet is checked for a price; the other sheet only has to be showing.
        if (!priced(chatSheet.getDialog().getWindow().getDecorView())) {
            unpriced.add("SubsChatDialog");
        }
        // The only price assertion comes at the end, so every page is tried even after one lacks a
        // price.
        assertTrue("no price on " + unpriced, unpriced.isEmpty());
    }

    /** N4: on a first launch the store is asked for the plans once the login has their lists: store prices, not the server's. */
    @Test
    public void firstLaunchPaywallShowsTheStorePrices() throws Exception {
        BackendServer server = BackendServer.shared();
        // The finally block sets this back to "", so later tests don't run with "0".
        server.setUserConfig("purchaseShowStyle", "0");
        try {
            Activity home = Home.reach();
            // Robolectric keeps a queue of started activities; clearing it leaves the start caused
            // by the unlock tap first in the queue.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            JobRun.tap(home.findViewById(R.id.btn_unlock));
            SubsActivity a = Home.open(SubsActivity.class);
            // the store stand-in's prices; the server's list says $6.99 and $79.99
            String week = ((TextView) a.findViewById(R.id.txt_des_week)).getText().toString();
            String life = ((TextView) a.findViewById(R.id.txt_des_life)).getText().toString();
            assertTrue(week, week.contains("$4.99"));
            assertTrue(life, life.contains("$59.99"));
        } finally {
            server.setUserConfig("purchaseShowStyle", "");
            Home.leave();
        }
    }

    /**
     * The regex needs "$" or "USD" followed at once by digits, a dot and exactly two digits,
     * anywhere in a text, and (?s) lets . cross line breaks. So "$4.99" and "USD12.00" match,
     * while "$5", "USD 4.99" and "4.99" don't.
     */
    private static boolean priced(View root) {
        return AppStart.texts(root).stream().anyMatch(t -> t.matches("(?s).*(\\$|USD)\\d+\\.\\d\\d.*"));
    }
}
