/*
 * Covers the Generate tab's limits and failure paths against the shared in-process backend. The
 * cases are flagged prompts capped per day, a generator that answers with an HTTP error or with an
 * error code, HD and save on the result screen for non-VIP and VIP users, and a VIP reference
 * image carried from the gallery into the generate request. Server config set by a test is reset
 * in finally. VIP is granted on the server's user record through vip() and dropped again by the
 * caller, because the backend is shared. openGenerateTab zeroes every server user's free count
 * first, so each case starts with the day's free uses available.
 */
package com.renririx.aiart.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renririx.aiart.generate.dialog.AdvancedDialog;
import com.renririx.aiart.more.ObjReplaceJobTest;
import java.io.File;
import java.io.FileOutputStream;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.aiart.person.Home;
import com.renririx.aiart.subs.SubsLimitActivity;
import com.renririx.device.AppStart;
import com.renririx.server.BackendServer;
import java.time.Duration;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import quadarel.prefs.AppPrefs;

/** The Generate tab's rules: the daily limit of flagged prompts, a failing generator, HD and save on the result, VIP. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GenerateRulesTest {

    @After
    public void leave() {
        Home.leave();
    }

    /** Launcher, home (the day's free uses untouched), the Generate tab. */
    private static Activity openGenerateTab() throws Exception {
        // Resets the count on the server side for every user, so a generation here is not refused
        // because earlier tests used up the day's allowance.
        BackendServer.shared().users().forEach(u -> u.freeUsed = 0);
        Activity main = JobRun.home();
        JobRun.tab(main, R.id.nav_generate);
        JobRun.await(() -> main.findViewById(R.id.edit_prompt) != null);
        return main;
    }

    /**
     * Types the prompt and taps generate without waiting; callers await whichever outcome they
     * expect.
     */
    private static void generate(Activity main, String prompt) {
        ((EditText) main.findViewById(R.id.edit_prompt)).setText(prompt);
        JobRun.tap(main.findViewById(R.id.generate_btn));
    }

    /** A flagged prompt by a non-VIP user passes while today's count is under createSexyCount, then opens the limit page. */
    @Test
    public void flaggedPromptsStopAtTheDailyCount() throws Exception {
        BackendServer server = BackendServer.shared();
        server.setUserConfig("createSexyShow", "1");
        // With a count of 2, the local count of 2 set below fails 2 < 2 and opens the limit page,
        // while a count of 1 passes 1 < 2.
        server.setUserConfig("createSexyCount", 2);
        try {
            Activity main = openGenerateTab();
            server.clearRequests();
            AppPrefs.putInt("key_sexy_used_count", 2);     // the phone used both today
            generate(main, "a nude fox");
            // The limit page opens straight from the tap, before any generate call; 20 is the
            // click location it is started with.
            Intent limit = JobRun.started(main, SubsLimitActivity.class);
            assertEquals(20, limit.getIntExtra("INTENT_CLICK_LOCATION", 0));
            assertTrue(server.requests("word/generate").isEmpty());

            AppPrefs.putInt("key_sexy_used_count", 1);     // one left today
            generate(main, "a nude fox");
            // The second try is allowed, so the request must reach the server and carry the
            // flagged prompt.
            JobRun.await(() -> !server.requests("word/generate").isEmpty());
            assertNull(JobRun.started(main, SubsLimitActivity.class));
            assertTrue(server.last("word/generate").body.contains("a nude fox"));
        } finally {
            server.setUserConfig("createSexyShow", "0");
        }
    }

    /** The generator fails: an HTTP error ends the wait at once, an error code in the envelope when the 75 s clock runs out. */
    @Test
    public void failedGenerationTellsTheUserAndCountsNothing() throws Exception {
        BackendServer server = BackendServer.shared();
        Activity main = openGenerateTab();
        // Read first, so the end of the test can show that neither failure counted a use.
        int used = AppPrefs.getInt("key_used_counts", 0);
        String loadFail = main.getString(R.string.load_fail);
        try {
            // A 503 is an HTTP-level failure, so the load_fail toast is expected without the long
            // wait.
            server.setGeneratorFault(503);
            generate(main, "a red fox in the snow");
            JobRun.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(loadFail, ShadowToast.getTextOfLatestToast());

            // Clears the first toast so the count and text checks below belong to the second
            // failure only.
            ShadowToast.reset();
            server.clearRequests();
            // Here the HTTP call succeeds but the envelope carries code 1, so no toast is expected
            // yet.
            server.setGeneratorFault(1);
            generate(main, "a red fox in the snow");
            JobRun.await(() -> !server.requests("word/generate").isEmpty());
            // The condition never holds, so this runs its full 1000 before the toast count is
            // checked.
            Home.runUntil(() -> false, 1000);
            assertEquals(0, ShadowToast.shownToastCount());     // still waiting
            // Advancing the main looper by 76 s, one second past the 75 s clock, fires the timeout
            // without waiting in real time.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(76));
            assertEquals(loadFail, ShadowToast.getTextOfLatestToast());
        } finally {
            // Cleared before the final checks, so a failed assertion above does not leave the
            // generator failing for other tests.
            server.setGeneratorFault(0);
        }
        // Neither failure opened the result screen or changed the stored usage count.
        assertNull(JobRun.started(main, GenResultActivity.class));
        assertEquals(used, AppPrefs.getInt("key_used_counts", 0));
    }

    /** The server has this phone's user as VIP (a first launch registers it); the next launch learns it at login. */
    private static BackendServer.User vip(BackendServer server) throws Exception {
        // The returned record is shared with other tests, so callers must set isVip back to 0 in
        // their own finally.
        Home.reach();
        BackendServer.User me = server.user(AppPrefs.getUser().getUid());
        me.isVip = 1;
        Home.leave();
        return me;
    }

    /** Generates from home and opens the result screen from the app's own start. */
    private static GenResultActivity result(Activity main) throws Exception {
        // Only the first two steps wait here; the screen is returned once its HD card exists,
        // since every caller taps that card first.
        generate(main, "a lighthouse at dusk");
        // Peeking leaves the started intent queued for the result screen to be opened from it.
        JobRun.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        GenResultActivity screen = Home.open(GenResultActivity.class);
        JobRun.await(() -> screen.findViewById(R.id.card_hd_prompt) != null);
        return screen;
    }

    /** Non-VIP: HD with the hdRv switch asks for an ad (none fills: retry, no HD request); save, when download needs a purchase, opens the paywall. */
    @Test
    public void resultHdAndSaveWaitForAnAdOrThePaywall() throws Exception {
        BackendServer server = BackendServer.shared();
        server.setUserConfig("hdRv", "1");
        server.setUserConfig("downloadPurchase", "1");
        try {
            GenResultActivity screen = result(openGenerateTab());
            server.clearRequests();
            JobRun.tap(screen.findViewById(R.id.card_hd_prompt));
            // No ad fills in tests, so the HD tap only yields the retry toast.
            assertEquals(screen.getString(R.string.ad_retry), ShadowToast.getTextOfLatestToast());
            Home.runUntil(() -> false, 1000);
            // Waiting a second before the check shows that no HD request follows later either.
            assertTrue(server.requests("HDRepair").isEmpty());

            // Clears older started intents, so the one read next belongs to the save tap.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            JobRun.tap(screen.findViewById(R.id.iv_download));
            // The paywall is started for a result, so it is read from the screen's
            // started-for-result record; 35 is the save's click location.
            Intent paywall = shadowOf(screen).getNextStartedActivityForResult().intent;
            assertTrue(paywall.getComponent().getClassName().startsWith("com.renririx.aiart.subs."));
            assertEquals(35, paywall.getIntExtra("INTENT_CLICK_LOCATION", 0));
        } finally {
            server.setUserConfig("hdRv", "0");
            server.setUserConfig("downloadPurchase", "0");
        }
    }

    /** VIP (the server says so at login): HD goes straight to the server for the card's image, then the card's HD is spent; save writes the album. */
    @Test
    public void vipGetsHdAndSavesWithoutAsking() throws Exception {
        BackendServer server = BackendServer.shared();
        server.setUserConfig("downloadPurchase", "1");
        BackendServer.User me = vip(server);
        try {
            Activity main = openGenerateTab();
            // Confirms that the VIP flag set on the server reached the phone's preferences through
            // the launch's login.
            assertTrue(AppPrefs.getBoolean("key_vip", false));
            GenResultActivity screen = result(main);
            // HD must be asked for this first generated image, which the request body is checked
            // against.
            String image = AppPrefs.getWordGen().getImgList().get(0);
            server.clearRequests();
            JobRun.tap(screen.findViewById(R.id.card_hd_prompt));
            JobRun.await(() -> !server.requests("txt2imgHDRepair").isEmpty());
            assertTrue(server.last("txt2imgHDRepair").body.contains(image));
            // The HD card becoming disabled marks the HD as spent for this image.
            JobRun.await(() -> !screen.findViewById(R.id.card_hd_prompt).isEnabled());
            Home.runUntil(() -> false, 2000);                  // the HD copy is kept for save

            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            JobRun.tap(screen.findViewById(R.id.iv_download));
            // No paywall is started for a VIP even though downloadPurchase is 1; the save goes
            // straight through and toasts.
            assertNull(shadowOf(screen).getNextStartedActivityForResult());
            assertEquals("Save Completed", ShadowToast.getTextOfLatestToast());
        } finally {
            // Restores the shared user record whether or not the assertions passed.
            me.isVip = 0;
            server.setUserConfig("downloadPurchase", "0");
        }
    }

    /** VIP with a reference image: picked from the gallery in the advanced options, cropped 3:2, uploaded, and sent with its crop ratio. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void referenceImageIsUploadedAndSentWithItsRatio() throws Exception {
        BackendServer server = BackendServer.shared();
        // The shared fake gallery lists one file in the cache directory, which is then filled with
        // a 512x512 green PNG.
        ObjReplaceJobTest.Gallery.photos = new File[] {new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png")};
        Bitmap shot = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.GREEN);
        try (FileOutputStream out = new FileOutputStream(ObjReplaceJobTest.Gallery.photos[0])) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Registers the fake gallery under the media authority, so the app's image queries are
        // answered from it.
        Robolectric.setupContentProvider(ObjReplaceJobTest.Gallery.class, "media");
        // Granted up front, so no permission prompt stands between the upload tap and the photo
        // list.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        BackendServer.User me = vip(server);
        try {
            Activity main = openGenerateTab();
            JobRun.tap(main.findViewById(R.id.cl_step_two2));
            AdvancedDialog[] advanced = new AdvancedDialog[1];
            JobRun.await(() -> ((FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof AdvancedDialog && (advanced[0] = (AdvancedDialog) f).getDialog() != null));
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            JobRun.tap(advanced[0].getDialog().findViewById(R.id.upload_layout));
            GenerateSelectActivity select = Home.open(GenerateSelectActivity.class);
            RecyclerView photos = select.findViewById(R.id.recycler_photo);
            JobRun.await(() -> photos.getChildCount() > 0);
            JobRun.tap(photos.getChildAt(0));
            GenerateCropActivity crop = Home.open(GenerateCropActivity.class);
            Home.runUntil(() -> false, 1000);
            // Picks the 3:2 ratio, which must come back as the resolution field of the generate
            // request.
            JobRun.tap(crop.findViewById(R.id.layout_32));
            JobRun.tap(crop.findViewById(R.id.btn_generate));
            // The crop screen finishing means the crop was accepted and handed back to the dialog.
            JobRun.await(crop::isFinishing);
            // Closing the dialog returns to the prompt field, with the reference image kept for
            // the next generation.
            JobRun.tap(advanced[0].getDialog().findViewById(R.id.ic_close));

            server.clearRequests();
            generate(main, "a castle in the style of this photo");
            JobRun.await(() -> !server.requests("word/generate").isEmpty());
            // The image must have been uploaded before generation; the generate body is then
            // parsed as JSON to check its fields.
            assertFalse(server.requests("mediaRenririx").isEmpty());
            JsonObject sent = JsonParser.parseString(server.last("word/generate").body).getAsJsonObject();
            // The URL must lie under the server's upload path, which shows the uploaded copy is
            // sent rather than the local file.
            assertTrue(sent.get("imgUrl").getAsString().startsWith(server.url() + "files/up/"));
            assertEquals("3:2", sent.get("resolution").getAsString());
        } finally {
            me.isVip = 0;
        }
    }
}
