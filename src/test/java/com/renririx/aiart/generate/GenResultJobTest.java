package com.renririx.aiart.generate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Environment;
import android.widget.EditText;
import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.aiart.main.MainActivity;
import com.renririx.aiart.more.BatchWordActivity;
import com.renririx.server.BackendServer;
import java.io.File;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import quadarel.prefs.AppPrefs;

/** J08: the generation result, as a non-VIP user: like it, its copy is kept for save and share, on to a batch. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GenResultJobTest {

    private ActivityController<MainActivity> main;
    private ActivityController<GenResultActivity> result;

    @After
    public void closeScreens() {
        if (result != null) {
            result.pause().stop().destroy();
        }
        if (main != null) {
            main.pause().stop().destroy();
        }
    }

    @Test
    public void likeIsSentAndTheImageIsKept() throws Exception {
        BackendServer server = JobRun.login();
        main = Robolectric.buildActivity(MainActivity.class).setup();
        JobRun.await(() -> main.get().findViewById(R.id.edit_prompt) != null);
        ((EditText) main.get().findViewById(R.id.edit_prompt)).setText("a castle floating in the clouds");
        JobRun.tap(main.get().findViewById(R.id.generate_btn));
        Intent[] shown = new Intent[1];
        JobRun.await(() -> (shown[0] = JobRun.started(main.get(), GenResultActivity.class)) != null);
        server.clearRequests();

        result = Robolectric.buildActivity(GenResultActivity.class, shown[0]).setup();
        GenResultActivity screen = result.get();
        JobRun.await(() -> screen.findViewById(R.id.img_feedback) != null);
        JobRun.tap(screen.findViewById(R.id.img_feedback));
        JobRun.await(() -> !server.requests("addRenririxComment").isEmpty());
        assertTrue(server.last("addRenririxComment").body.contains("a castle floating in the clouds"));

        // the result's copy, which save and share use, is stored with its prompt
        File magen = new File(screen.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "magen");
        JobRun.await(() -> magen.list() != null && magen.list().length > 0);
        assertEquals("a castle floating in the clouds", AppPrefs.getStringOrDefault(magen.list()[0], ""));

        // on to a batch of the same prompt
        JobRun.tap(screen.findViewById(R.id.btn_batch));
        assertTrue(JobRun.started(screen, BatchWordActivity.class).getBooleanExtra("INTENT_FROM_GENRE", false));
    }
}
