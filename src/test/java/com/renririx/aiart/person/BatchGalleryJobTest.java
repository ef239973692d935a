package com.renririx.aiart.person;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import quadarel.model2.DrawParams;
import quadarel.network.ServerRepository;

/** J10: a finished batch is listed in the batch gallery and its detail shows its images. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BatchGalleryJobTest {

    @After
    public void leave() {
        Home.leave();
    }

    @Test
    public void finishedBatchOpensWithItsImages() throws Exception {
        BackendServer server = BackendServer.shared();
        Activity home = Home.reach();
        DrawParams batch = new DrawParams();
        batch.setPromptWord("a tea house in the mountains");
        batch.setResolution("1:1");
        batch.setQuantity(3);
        ServerRepository.getInstance().createBatchWordImage(batch);
        JobRun.await(() -> !server.requests("word/batchGenerate").isEmpty());
        server.finishTasks();

        // the More tab: batch history, or its wait animation in its place (both open the gallery)
        JobRun.tap(home.findViewById(R.id.nav_more));
        View history = home.findViewById(R.id.img_batch_history);
        JobRun.tap(history.getVisibility() == View.VISIBLE ? history : home.findViewById(R.id.img_batch_wait));
        RecyclerView list = Home.open(PersonalBatchActivity.class).findViewById(R.id.recycler_gallery_avatar);
        // the list shows its empty view until the batches are in: tap the first row until it opens
        JobRun.await(() -> {
            if (list.getChildCount() > 0) {
                JobRun.tap(list.getChildAt(0));
            }
            return shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null;
        });

        GalleryBatchDetailActivity detail = Home.open(GalleryBatchDetailActivity.class);
        RecyclerView images = detail.findViewById(R.id.recycler_avatar_gallery);
        JobRun.await(() -> images.getAdapter() != null && images.getAdapter().getItemCount() > 0);
        assertEquals(3, images.getAdapter().getItemCount());
    }
}
