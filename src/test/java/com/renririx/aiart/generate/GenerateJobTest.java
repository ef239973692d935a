/*
 * Covers the Generate tab for a non-VIP user in four cases: a plain prompt that generates and
 * opens the result, a day with no free uses and no ad fill, a banned word caught with the NSFW
 * dialog, and the advanced options' upgrade button. Each test reaches the tab through
 * openGenerateTab. A test that changes the shared server's user config restores it in a finally
 * block, so later tests find the values they started with. Request logs are cleared after the tab
 * opens, so each check sees only what the tap sent.
 */
package com.renririx.aiart.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.aiart.generate.dialog.AdvancedDialog;
import com.renririx.device.AppStart;
import com.renririx.server.BackendServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;
import quadarel.prefs.AppPrefs;

/** J07: the Generate tab, as a non-VIP user. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GenerateJobTest {

    @After
    public void leave() {
        AppStart.close();
    }

    /** Launcher, home, the Generate tab. */
    private Activity openGenerateTab() throws Exception {
        // The prompt field may not exist right after the tab switch, so the activity is returned
        // only after the field appears.
        Activity main = JobRun.home();
        JobRun.tab(main, R.id.nav_generate);
        JobRun.await(() -> main.findViewById(R.id.edit_prompt) != null);
        return main;
    }

    @Test
    public void freePromptGeneratesAndOpensTheResult() throws Exception {
        BackendServer server = BackendServer.shared();
        Activity main = openGenerateTab();
        server.clearRequests();
        // Read before generating, so the check below compares against whatever count earlier
        // launches left rather than against zero.
        int used = AppPrefs.getInt("key_used_counts", 0);
        ((EditText) main.findViewById(R.id.edit_prompt)).setText("a red fox in the snow");
        JobRun.tap(main.findViewById(R.id.generate_btn));

        // Waits until the result screen is among the started activities, the sign that generation
        // answered.
        JobRun.await(() -> JobRun.started(main, GenResultActivity.class) != null);
        assertTrue(server.last("word/generate").body.contains("a red fox in the snow"));
        // A successful generation adds exactly one to the stored usage count.
        assertEquals(used + 1, AppPrefs.getInt("key_used_counts", 0));
        // The first stored image URL must point at the test backend, which shows it came from the
        // server's answer.
        assertTrue(AppPrefs.getWordGen().getImgList().get(0).startsWith(server.url()));
    }

    @Test
    public void noFreeCountAndNoAdFillTellsToRetry() throws Exception {
        BackendServer server = BackendServer.shared();
        // With zero free uses a day the ad path is taken; no ad fills here, so the app must refuse
        // rather than generate.
        server.setUserConfig("freeTimeOneDay", "0");
        try {
            Activity main = openGenerateTab();
            server.clearRequests();
            ((EditText) main.findViewById(R.id.edit_prompt)).setText("a red fox in the snow");
            JobRun.tap(main.findViewById(R.id.generate_btn));
            JobRun.await(() -> ShadowToast.getTextOfLatestToast() != null);

            assertEquals(main.getString(R.string.ad_retry), ShadowToast.getTextOfLatestToast());
            // No generate call reached the server, so the refusal happened on the phone.
            assertTrue(server.requests("word/generate").isEmpty());
        } finally {
            // Put back to 2 whether or not the assertions passed, because the backend is shared
            // across tests.
            server.setUserConfig("freeTimeOneDay", "2");
        }
    }

    @Test
    public void bannedWordIsBlockedWithTheNsfwDialog() throws Exception {
        BackendServer server = BackendServer.shared();
        // With org_sexy at 0, the flagged prompt is expected to be stopped on the phone rather
        // than sent.
        server.setUserConfig("org_sexy", "0");
        try {
            Activity main = openGenerateTab();
            server.clearRequests();
            ((EditText) main.findViewById(R.id.edit_prompt)).setText("a nude fox");
            JobRun.tap(main.findViewById(R.id.generate_btn));
            JobRun.await(() -> true);

            // The dialog is looked up among the activity's support fragments by type.
            assertTrue(((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                    .anyMatch(f -> f instanceof com.renririx.aiart.generate.dialog.NSFWDialog));
            assertTrue(server.requests("word/generate").isEmpty());
        } finally {
            // Restored to 1 even when an assertion fails.
            server.setUserConfig("org_sexy", "1");
        }
    }

    @Test
    public void advancedOptionsOfferTheUpgradeToNonVip() throws Exception {
        Activity main = openGenerateTab();
        JobRun.tap(main.findViewById(R.id.cl_step_two2));
        // A one-slot array lets the lambda below pass the dialog it found back out, because a
        // lambda cannot assign a local variable.
        AdvancedDialog[] advanced = new AdvancedDialog[1];
        // Waits both for the fragment and for its Dialog, because the upgrade button lives in the
        // dialog's window, not in the fragment.
        JobRun.await(() -> ((androidx.fragment.app.FragmentActivity) main).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof AdvancedDialog && (advanced[0] = (AdvancedDialog) f).getDialog() != null));
        JobRun.tap(advanced[0].getDialog().findViewById(R.id.btn_upgrade));

        // The paywall intent must carry 37 as its click location; the 0 default makes a missing
        // extra fail.
        assertEquals(37, shadowOf(main).getNextStartedActivity().getIntExtra("INTENT_CLICK_LOCATION", 0));
    }
}
