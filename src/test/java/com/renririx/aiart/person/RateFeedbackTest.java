/*
 * Checks two drawer links and one like button by the intents and requests they produce. The first
 * test taps the drawer's rate item and expects a VIEW of this package's store listing. It then
 * taps the feedback item and expects a chooser wrapping a mail intent whose text carries the
 * user's uid. The second test types a prompt on home, generates, opens the requested
 * GenResultActivity and taps its feedback icon; the server must then have received
 * /addRenririxComment with isGood 1 and the prompt.
 */
package com.renririx.aiart.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renririx.aiart.R;
import com.renririx.aiart.generate.GenResultActivity;
import com.renririx.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import quadarel.prefs.AppPrefs;

/** J26: rate the app and write feedback from the home drawer; like a result card. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RateFeedbackTest {

    @Test
    public void drawerRateOpensStoreListingAndFeedbackOpensMailWithUid() throws Exception {
        Activity home = Home.reach();
        Application app = RuntimeEnvironment.getApplication();
        // Starts made during launch are cleared, so the first getNextStartedActivity after a tap
        // returns that tap's intent; each call removes what it returns, so the second read sees
        // the feedback chooser.
        shadowOf(app).clearNextStartedActivities();
        home.findViewById(R.id.img_menu).performClick();

        home.findViewById(R.id.drawer_view).findViewById(R.id.layout_1).performClick();
        Intent rate = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + app.getPackageName(), rate.getDataString());

        home.findViewById(R.id.drawer_view).findViewById(R.id.layout_2).performClick();
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the actual mail intent in its EXTRA_INTENT extra.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("mailto:", mail.getDataString());
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).contains("uid: " + AppPrefs.getUser().getUid()));
        // A positive uid keeps the previous check meaningful, because the text could otherwise
        // match a uid of 0.
        assertTrue(AppPrefs.getUser().getUid() > 0);
    }

    @Test
    public void likeOnResultCardReachesServer() throws Exception {
        BackendServer server = BackendServer.shared();
        Activity home = Home.reach();
        ((EditText) home.findViewById(R.id.edit_prompt)).setText("a red fox in the snow");
        home.findViewById(R.id.generate_btn).performClick();
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        // Waits up to 20000 ms of app time for a start of GenResultActivity; starts of other
        // screens are taken from the queue and skipped, and the match is left in next[0].
        assertTrue(Home.runUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null
                && next[0].getComponent() != null && next[0].getComponent().getClassName().equals(GenResultActivity.class.getName()), 20000));
        GenResultActivity result = Robolectric.buildActivity(GenResultActivity.class, next[0]).setup().get();
        // A condition that never holds only advances the clock, 20 passes of 50 ms or about 1000
        // ms, so the result screen can load.
        Home.runUntil(() -> false, 1000);

        result.findViewById(R.id.img_feedback).performClick();
        // requests() lists what the server received on that path; the wait ends at the first one,
        // and last() returns its body for JSON parsing.
        assertTrue(Home.runUntil(() -> !server.requests("/addRenririxComment").isEmpty(), 5000));
        JsonObject sent = JsonParser.parseString(server.last("/addRenririxComment").body).getAsJsonObject();
        assertEquals(1, sent.get("isGood").getAsInt());
        assertEquals("a red fox in the snow", sent.get("promptWord").getAsString());
    }
}
