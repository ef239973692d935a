package com.renririx.aiart.person;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.server.BackendServer;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import quadarel.model2.DrawSettings;
import quadarel.network.ServerRepository;

/** J13: a finished video shows in the video history and opens in the player. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VideoHistoryJobTest {

    @After
    public void leave() {
        Home.leave();
    }

    @Test
    public void finishedVideoOpensInThePlayer() throws Exception {
        BackendServer server = BackendServer.shared();
        Home.reach();
        DrawSettings video = new DrawSettings();
        video.setPromptWord("rain over a city at night");
        video.setResolution("9:16");
        video.setFrom(1);
        ServerRepository.getInstance().createGenVideo(video);
        JobRun.await(() -> !server.requests("video/txtToVideo").isEmpty());
        server.finishTasks();
        // the next start fetches the video list
        Home.leave();
        Activity home = Home.reach();

        // the More tab: video history, or its wait animation in its place (both open the history)
        JobRun.tap(home.findViewById(R.id.nav_more));
        View history = home.findViewById(R.id.video_history);
        JobRun.tap(history.isShown() ? history : home.findViewById(R.id.img_video_wait));
        RecyclerView list = Home.open(PersonalVideoActivity.class).findViewById(R.id.video_rv);
        JobRun.await(() -> list.getChildCount() > 0);
        JobRun.tap(list.getChildAt(0).findViewById(R.id.cover));
        VideoPlayerActivity player = Home.open(VideoPlayerActivity.class);
        assertTrue(player.getIntent().getStringExtra("INTENT_EXTRA_EXTRA_MP4").startsWith(server.url()));
        // the animated preview (a WebP from the stand-in) loads without taking the player down
        Home.runUntil(() -> false, 3000);
        assertFalse(player.isFinishing());
    }
}
