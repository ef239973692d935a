package com.renririx.aiart.more;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;
import com.renririx.aiart.JobRun;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;
import com.renririx.server.BackendServer;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

/** J11: after the mask is painted and the replacement described, the result page redraws the masked part. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ObjReplaceJobTest {

    private ActivityController<ObjResultActivity> screen;

    @After
    public void closeScreen() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
    }

    private static String png(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    @Test
    public void describedReplacementIsSentWithTheMask() throws Exception {
        BackendServer server = JobRun.login();
        server.clearRequests();
        // what the doodle screen hands on (its generate tap and openResultPage), for a VIP user
        LifecycleRegistry[] life = new LifecycleRegistry[1];
        LifecycleOwner doodle = () -> life[0];
        life[0] = new LifecycleRegistry(doodle);
        life[0].setCurrentState(Lifecycle.State.RESUMED);
        ObjViewModel objects = ShareViewModelProvider.get2(doodle, ObjViewModel.class);
        objects.setStyleId("a red sports car");
        objects.setLocalImagePath(png("photo.png"));
        objects.setMaskPath(png("mask.png"));
        objects.setImageUrl(png("doodle.png"));
        objects.setModelId(7);
        objects.setSizeOption("24");

        screen = Robolectric.buildActivity(ObjResultActivity.class).setup();
        JobRun.await(() -> !server.requests("img2img/maskRedraw").isEmpty());
        assertTrue(server.last("img2img/maskRedraw").body.contains("a red sports car"));
        JobRun.await(() -> objects.getResultUrl().startsWith(server.url()));
    }
}
