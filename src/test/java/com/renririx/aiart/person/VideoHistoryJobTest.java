package com.renririx.aiart.person;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import androidx.recyclerview.widget.RecyclerView;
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
import quadarel.model2.DrawSettings;
import quadarel.network.ServerRepository;

/** J13: a finished video shows in the video history and opens in the player. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoHistoryJobTest {

    private ActivityController<PersonalVideoActivity> history;
    private ActivityController<VideoPlayerActivity> player;

    @After
    public void closeScreens() {
        if (player != null) {
            player.pause().stop().destroy();
        }
        if (history != null) {
            history.pause().stop().destroy();
        }
    }

    @Test
    public void finishedVideoOpensInThePlayer() throws Exception {
        BackendServer server = JobRun.login();
        server.clearRequests();
        DrawSettings video = new DrawSettings();
        video.setPromptWord("rain over a city at night");
        video.setResolution("9:16");
        video.setFrom(1);
        ServerRepository.getInstance().createGenVideo(video);
        JobRun.await(() -> !server.requests("video/txtToVideo").isEmpty());
        server.finishTasks();
        // the next start fetches the video list
        JobRun.login();

        history = Robolectric.buildActivity(PersonalVideoActivity.class).setup();
        RecyclerView list = history.get().findViewById(R.id.video_rv);
        JobRun.await(() -> list.getChildCount() > 0);
        JobRun.tap(list.getChildAt(0).findViewById(R.id.cover));
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertTrue(play.getStringExtra("INTENT_EXTRA_EXTRA_MP4").startsWith(server.url()));

        player = Robolectric.buildActivity(VideoPlayerActivity.class, play).setup();
        JobRun.await(() -> true);
        assertFalse(player.get().isFinishing());
    }
}
