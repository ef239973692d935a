package com.renririx.aiart.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.server.BackendServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import quadarel.prefs.AppPrefs;

/** J12: text-to-video with coins. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoJobTest {

    private ActivityController<VideoCreateActivity> screen;

    @After
    public void closeScreen() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    private VideoCreateActivity openVideo(String prompt) throws Exception {
        // as the More tab opens it
        screen = Robolectric.buildActivity(VideoCreateActivity.class, new Intent(RuntimeEnvironment.getApplication(), VideoCreateActivity.class)
                .putExtra("INTENT_VIDEO_PROMPT", "")).setup();
        VideoCreateActivity video = screen.get();
        JobRun.await(() -> video.findViewById(R.id.edit_prompt) != null);
        ((EditText) video.findViewById(R.id.edit_prompt)).setText(prompt);
        return video;
    }

    @Test
    public void videoIsPaidWithCoinsAndSubmitted() throws Exception {
        BackendServer server = JobRun.login();
        server.clearRequests();
        int gold = AppPrefs.getInt("key_gold", 0);
        VideoCreateActivity video = openVideo("waves on a beach at sunset");
        JobRun.tap(video.findViewById(R.id.layoutBtn));

        JobRun.await(() -> !server.requests("video/txtToVideo").isEmpty());
        assertTrue(server.last("video/txtToVideo").body.contains("waves on a beach at sunset"));
        assertEquals(gold - AppPrefs.getUserConfig().getVideocredits(), AppPrefs.getInt("key_gold", 0));
        assertTrue(video.getSupportFragmentManager().findFragmentById(R.id.container) instanceof VideoWaitFragment);
    }

    @Test
    public void tooFewCoinsOpenThePaywall() throws Exception {
        BackendServer server = JobRun.login();
        server.clearRequests();
        AppPrefs.putInt("key_gold", 0);
        VideoCreateActivity video = openVideo("waves on a beach at sunset");
        JobRun.tap(video.findViewById(R.id.layoutBtn));
        JobRun.await(() -> true);

        assertEquals(45, shadowOf(video).getNextStartedActivity().getIntExtra("INTENT_CLICK_LOCATION", 0));
        assertTrue(server.requests("video/txtToVideo").isEmpty());
    }
}
