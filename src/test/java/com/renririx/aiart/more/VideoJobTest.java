/*
 * Checks the text-to-video screen from the More tab against the shared fake backend. Each test
 * types a prompt and taps the create button. It reads the outcome from the recorded
 * video/txtToVideo request, the AppPrefs coin balance and the screen's container fragment. Enough
 * coins charge getVideocredits once and show VideoWaitFragment. Zero coins start another activity
 * and send no request. A balance equal to the cost is accepted and leaves 0.
 */
package com.renririx.aiart.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;
import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.aiart.person.Home;
import com.renririx.device.AppStart;
import com.renririx.server.BackendServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import quadarel.prefs.AppPrefs;

/** J12: text-to-video with coins. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoJobTest {

    @After
    public void leave() {
        // Runs after every test, passing or failing.
        AppStart.close();
    }

    /** Launcher, home, the More tab, its video entry. */
    private VideoCreateActivity openVideo(Activity home, String prompt) throws Exception {
        JobRun.tab(home, R.id.nav_more);
        JobRun.tap(home.findViewById(R.id.layout_video));
        VideoCreateActivity video = Home.open(VideoCreateActivity.class);
        // The prompt field is polled for because the returned activity may not have inflated it
        // yet.
        JobRun.await(() -> video.findViewById(R.id.edit_prompt) != null);
        ((EditText) video.findViewById(R.id.edit_prompt)).setText(prompt);
        return video;
    }

    @Test
    public void videoIsPaidWithCoinsAndSubmitted() throws Exception {
        BackendServer server = BackendServer.shared();
        VideoCreateActivity video = openVideo(JobRun.home(), "waves on a beach at sunset");
        server.clearRequests();
        // The balance is read before the tap so its drop can be compared with the configured video
        // cost.
        int gold = AppPrefs.getInt("key_gold", 0);
        JobRun.tap(video.findViewById(R.id.layoutBtn));

        JobRun.await(() -> !server.requests("video/txtToVideo").isEmpty());
        // Only checks that the prompt appears somewhere in the request body, not in which field.
        assertTrue(server.last("video/txtToVideo").body.contains("waves on a beach at sunset"));
        assertEquals(gold - AppPrefs.getUserConfig().getVideocredits(), AppPrefs.getInt("key_gold", 0));
        assertTrue(video.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VideoWaitFragment);
    }

    @Test
    public void tooFewCoinsOpenThePaywall() throws Exception {
        BackendServer server = BackendServer.shared();
        Activity home = JobRun.home();
        // an account without coins
        AppPrefs.putInt("key_gold", 0);
        VideoCreateActivity video = openVideo(home, "waves on a beach at sunset");
        server.clearRequests();
        JobRun.tap(video.findViewById(R.id.layoutBtn));
        JobRun.await(() -> true);

        // Reads starts made by this activity itself; the intent must carry click location 45, and
        // no request goes out.
        assertEquals(45, shadowOf(video).getNextStartedActivity().getIntExtra("INTENT_CLICK_LOCATION", 0));
        assertTrue(server.requests("video/txtToVideo").isEmpty());
    }

    /** A balance equal to the video's cost is enough and leaves none. */
    @Test
    public void anEqualBalanceIsEnough() throws Exception {
        BackendServer server = BackendServer.shared();
        Activity home = JobRun.home();
        // The balance is set to exactly the cost; for a cost of 20, 20 coins must end at 0. The -1
        // default below tells a missing key apart from zero.
        AppPrefs.putInt("key_gold", AppPrefs.getUserConfig().getVideocredits());
        VideoCreateActivity video = openVideo(home, "waves on a beach at sunset");
        server.clearRequests();
        JobRun.tap(video.findViewById(R.id.layoutBtn));

        JobRun.await(() -> !server.requests("video/txtToVideo").isEmpty());
        assertEquals(0, AppPrefs.getInt("key_gold", -1));
        assertTrue(video.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VideoWaitFragment);
    }
}
