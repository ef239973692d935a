/*
 * Runs one generation from the Generate tab as a non-VIP user, opens the result screen, and checks
 * its feedback tap, its kept copy and its hand-off to a batch against the shared in-process
 * backend. The typed prompt links the steps: it has to appear in the feedback request body and as
 * the stored value of the kept copy's preference entry. Server requests are cleared only after
 * generation has started, so the later lookups match only what the result screen sent.
 */
package com.renririx.aiart.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;
import android.widget.EditText;
import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.aiart.more.BatchWordActivity;
import com.renririx.aiart.person.Home;
import com.renririx.device.AppStart;
import com.renririx.server.BackendServer;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import quadarel.prefs.AppPrefs;

/** J08: the generation result, as a non-VIP user: like it, its copy is kept for save and share, on to a batch. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GenResultJobTest {

    @After
    public void leave() {
        // Runs after every test, even when an assertion above failed, so the launched app is
        // always closed.
        AppStart.close();
    }

    @Test
    public void likeIsSentAndTheImageIsKept() throws Exception {
        BackendServer server = BackendServer.shared();
        Activity main = JobRun.home();
        JobRun.tab(main, R.id.nav_generate);
        JobRun.await(() -> main.findViewById(R.id.edit_prompt) != null);
        ((EditText) main.findViewById(R.id.edit_prompt)).setText("a castle floating in the clouds");
        JobRun.tap(main.findViewById(R.id.generate_btn));
        // Generation counts as done once the application has a started activity pending; peeking
        // leaves that intent in the queue.
        JobRun.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        // Drops the generate call itself, so the request checks below can only match calls made
        // from the result screen.
        server.clearRequests();

        GenResultActivity screen = Home.open(GenResultActivity.class);
        JobRun.await(() -> screen.findViewById(R.id.img_feedback) != null);
        JobRun.tap(screen.findViewById(R.id.img_feedback));
        // The feedback tap reaches the server asynchronously, so the test waits until at least one
        // addRenririxComment request is recorded.
        JobRun.await(() -> !server.requests("addRenririxComment").isEmpty());
        assertTrue(server.last("addRenririxComment").body.contains("a castle floating in the clouds"));

        // the result's copy, which save and share use, is stored with its prompt
        File magen = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "magen");
        // list() returns null while the directory does not exist, so both checks must pass before
        // the first entry is indexed.
        JobRun.await(() -> magen.list() != null && magen.list().length > 0);
        // The stored file's name is the preference key and the prompt is its value; the empty
        // default makes a missing key fail the comparison instead of throwing.
        assertEquals("a castle floating in the clouds", AppPrefs.getStringOrDefault(magen.list()[0], ""));

        // on to a batch of the same prompt
        JobRun.tap(screen.findViewById(R.id.btn_batch));
        // The batch screen must be started with INTENT_FROM_GENRE set to true; the false default
        // makes a missing extra fail.
        assertTrue(JobRun.started(screen, BatchWordActivity.class).getBooleanExtra("INTENT_FROM_GENRE", false));
    }
}
