package com.renririx.aiart.person;

import static org.junit.Assert.assertEquals;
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
import quadarel.model2.DrawParams;
import quadarel.network.ServerRepository;

/** J10: a finished batch is listed in the batch gallery and its detail shows its images. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class BatchGalleryJobTest {

    private ActivityController<PersonalBatchActivity> gallery;
    private ActivityController<GalleryBatchDetailActivity> detail;

    @After
    public void closeScreens() {
        if (detail != null) {
            detail.pause().stop().destroy();
        }
        if (gallery != null) {
            gallery.pause().stop().destroy();
        }
    }

    @Test
    public void finishedBatchOpensWithItsImages() throws Exception {
        BackendServer server = JobRun.login();
        server.clearRequests();
        DrawParams batch = new DrawParams();
        batch.setPromptWord("a tea house in the mountains");
        batch.setResolution("1:1");
        batch.setQuantity(3);
        ServerRepository.getInstance().createBatchWordImage(batch);
        JobRun.await(() -> !server.requests("word/batchGenerate").isEmpty());
        server.finishTasks();

        gallery = Robolectric.buildActivity(PersonalBatchActivity.class).setup();
        RecyclerView list = gallery.get().findViewById(R.id.recycler_gallery_avatar);
        Intent[] open = new Intent[1];
        JobRun.await(() -> {
            if (list.getChildCount() > 0) {
                JobRun.tap(list.getChildAt(0));
                open[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            }
            return open[0] != null;
        });

        detail = Robolectric.buildActivity(GalleryBatchDetailActivity.class, open[0]).setup();
        RecyclerView images = detail.get().findViewById(R.id.recycler_avatar_gallery);
        JobRun.await(() -> images.getAdapter() != null && images.getAdapter().getItemCount() > 0);
        assertEquals(GalleryBatchDetailActivity.class.getName(), open[0].getComponent().getClassName());
    }
}
