package com.renririx.aiart.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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
        BackendServer.shared().users().forEach(u -> u.freeUsed = 0);
        Activity main = JobRun.home();
        JobRun.tab(main, R.id.nav_generate);
        JobRun.await(() -> main.findViewById(R.id.edit_prompt) != null);
        return main;
    }

    private static void generate(Activity main, String prompt) {
        ((EditText) main.findViewById(R.id.edit_prompt)).setText(prompt);
        JobRun.tap(main.findViewById(R.id.generate_btn));
    }

    /** A flagged prompt by a non-VIP user passes while today's count is under createSexyCount, then opens the limit page. */
    @Test
    public void flaggedPromptsStopAtTheDailyCount() throws Exception {
        BackendServer server = BackendServer.shared();
        server.setUserConfig("createSexyShow", "1");
        server.setUserConfig("createSexyCount", 2);
        try {
            Activity main = openGenerateTab();
            server.clearRequests();
            AppPrefs.putInt("key_sexy_used_count", 2);     // the phone used both today
            generate(main, "a nude fox");
            Intent limit = JobRun.started(main, SubsLimitActivity.class);
            assertEquals(20, limit.getIntExtra("INTENT_CLICK_LOCATION", 0));
            assertTrue(server.requests("word/generate").isEmpty());

            AppPrefs.putInt("key_sexy_used_count", 1);     // one left today
            generate(main, "a nude fox");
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
        int used = AppPrefs.getInt("key_used_counts", 0);
        String loadFail = main.getString(R.string.load_fail);
        try {
            server.setGeneratorFault(503);
            generate(main, "a red fox in the snow");
            JobRun.await(() -> ShadowToast.getTextOfLatestToast() != null);
            assertEquals(loadFail, ShadowToast.getTextOfLatestToast());

            ShadowToast.reset();
            server.clearRequests();
            server.setGeneratorFault(1);
            generate(main, "a red fox in the snow");
            JobRun.await(() -> !server.requests("word/generate").isEmpty());
            Home.runUntil(() -> false, 1000);
            assertEquals(0, ShadowToast.shownToastCount());     // still waiting
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(76));
            assertEquals(loadFail, ShadowToast.getTextOfLatestToast());
        } finally {
            server.setGeneratorFault(0);
        }
        assertNull(JobRun.started(main, GenResultActivity.class));
        assertEquals(used, AppPrefs.getInt("key_used_counts", 0));
    }
}
