/*
 * Checks two rules of the photo style result screen against the shared `BackendServer`.
 * `generateFirstStyle` walks from home through the first style, the bundled sample and the crop to
 * `Avatar2ResultActivity`, and each test builds on it. One test keeps the extra results locked for
 * a non-VIP user and buys a week through the paywall. It then expects exactly two more images to
 * be generated and saving to go straight through. The other test makes the server's generator fail
 * and expects a `load_fail` toast, a closed screen and no kept image list. Server settings changed
 * by a test are restored in `finally` blocks, because the server instance is shared across tests.
 */
package com.renririx.aiart.avatar2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingTestHooks;
import com.google.gson.JsonParser;
import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.aiart.person.Home;
import com.renririx.server.BackendServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import quadarel.prefs.AppPrefs;

/** The photo styles' rules: the locked results open once the user subscribes; a failed generation closes the screen. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class Avatar2RulesTest {

    @After
    public void leave() {
        // Runs after each test, even a failing one.
        Home.leave();
    }

    /** Launcher, home, the Avatars tab's first style, the bundled sample, crop, Generate: the result screen. */
    private static Avatar2ResultActivity generateFirstStyle() throws Exception {
        // Granted up front, so the app never shows a permission prompt during the flow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity home = JobRun.home();
        // Clearing the requests here lets the tests count only the generate calls this flow makes.
        BackendServer.shared().clearRequests();
        JobRun.tap(home.findViewById(R.id.nav_avatars));
        RecyclerView rows = home.findViewById(R.id.model_rv);
        View[] first = new View[1];
        // Scrolls the list so the first group's row of styles gets laid out and can be found.
        rows.scrollToPosition(2);
        // The one-element array lets the lambda hand out the card it found. The wait gives up
        // after 10000 ms.
        assertTrue(Home.runUntil(() -> (first[0] = Avatar2StyleTest.firstStyle(rows)) != null, 10000));
        // Clears the queue of started activities so the peek below sees only what the crop screen
        // starts.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(first[0]);
        Home.open(Avatar2GenerateActivity.class);
        // The photo sheet is a dialog. Home may show a dialog of its own, so the wait checks that
        // the latest one has the sample option.
        JobRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.default1_layout) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.default1_layout).performClick();
        Avatar2CropActivity crop = Home.open(Avatar2CropActivity.class);
        Avatar2StyleTest.idle();
        crop.findViewById(R.id.btn_generate).performClick();
        JobRun.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return Home.open(Avatar2ResultActivity.class);
    }

    /** Non-VIP: the two more results stay locked and ungenerated; bought through the paywall they open, two more are generated, save no longer asks to buy. */
    @Test
    public void lockedResultsOpenOnceSubscribed() throws Exception {
        BackendServer server = BackendServer.shared();
        server.setUserConfig("downloadPurchase", "1");   // save asks a non-VIP user to buy
        try {
            PackageInfo store = new PackageInfo();         // the phone has the store app
            store.packageName = "com.android.vending";
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
            Avatar2ResultActivity result = generateFirstStyle();
            JobRun.await(() -> result.findViewById(R.id.gen_lock3) != null);
            // A condition that never holds just runs the app for 1500 ms, letting the first
            // results settle.
            Home.runUntil(() -> false, 1500);
            assertEquals(View.VISIBLE, result.findViewById(R.id.gen_lock3).getVisibility());
            // Only one generation has been requested so far: the locked results have not been
            // generated yet.
            assertEquals(1, server.requests("img2img/generate").size());

            JobRun.tap(result.findViewById(R.id.gen_image3));
            // The paywall is started for a result. The extra 18 is compared exactly as the app
            // sets it.
            Intent asked = shadowOf(result).getNextStartedActivityForResult().intent;
            assertEquals(18, asked.getIntExtra("INTENT_CLICK_LOCATION", 0));
            // The paywall class is loaded from the intent's component name and built with that
            // intent, so the test does not depend on which paywall class is chosen.
            Activity paywall = Robolectric.buildActivity(Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class), asked).setup().get();
            // The weekly subscription is staged and accepted before the taps. The requests are
            // cleared afterwards so the next generate request is the unlock's.
            server.verifyPurchase(BillingTestHooks.setPurchaseInFlow("vip_week", BillingClient.SkuType.SUBS).getPurchaseToken());
            server.clearRequests();
            JobRun.tap(paywall.findViewById(R.id.layout_week));
            JobRun.tap(paywall.findViewById(R.id.btn_inapp));

            JobRun.await(() -> !server.requests("img2img/generate").isEmpty());
            assertTrue(AppPrefs.getBoolean("key_vip", false));
            // The unlock asks for exactly two images, one for each locked result.
            assertEquals(2, JsonParser.parseString(server.last("img2img/generate").body).getAsJsonObject().get("quantity").getAsInt());
            JobRun.await(() -> result.findViewById(R.id.gen_lock3).getVisibility() == View.GONE);
            assertEquals(View.GONE, result.findViewById(R.id.gen_lock4).getVisibility());

            // now VIP, save goes straight to the album
            Home.runUntil(() -> false, 2000);
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            JobRun.tap(result.findViewById(R.id.iv_download));
            assertEquals("Save Completed", ShadowToast.getTextOfLatestToast());
            // A null next activity shows that saving did not open the paywall.
            assertEquals(null, shadowOf(result).getNextStartedActivityForResult());
        } finally {
            server.setUserConfig("downloadPurchase", "0");
            // The shared server keeps users between tests, so VIP is cleared for every user here.
            server.users().forEach(u -> u.isVip = 0);     // the bought week ends here
        }
    }

    /** The server answers the style generation with an error code: load_fail is shown and the screen closes, no result kept. */
    @Test
    public void failedStyleGenerationClosesTheScreen() throws Exception {
        BackendServer server = BackendServer.shared();
        // Fault code 1 makes the server answer generation with an error; the `finally` block sets
        // it back to 0 for later tests.
        server.setGeneratorFault(1);
        try {
            Avatar2ResultActivity result = generateFirstStyle();
            JobRun.await(() -> !server.requests("img2img/generate").isEmpty());
            JobRun.await(result::isFinishing);
            assertEquals(result.getString(R.string.load_fail), ShadowToast.getTextOfLatestToast());
            // Passes when there is no stored config, when its list is null, or when its list is
            // empty.
            assertFalse(AppPrefs.getAvatar2Config() != null && AppPrefs.getAvatar2Config().getImgList() != null
                    && !AppPrefs.getAvatar2Config().getImgList().isEmpty());
        } finally {
            server.setGeneratorFault(0);
        }
    }
}
