package com.renririx.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import com.renririx.device.AppStart;
import com.renririx.server.BackendServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

/** J01: a later launch logs in and goes home. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartTest {

    @Test
    public void secondLaunchLogsInAndReachesHome() throws Exception {
        BackendServer server = BackendServer.shared();
        Activity first = AppStart.launch(AppStart.TIMEOUT_MS);
        if (first.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
            // the guide of the first launch ends as on its first page
            first.getClass().getMethod("onGuideFinished").invoke(first);
        }
        AppStart.close();
        server.clearRequests();

        Activity second = AppStart.launch(AppStart.TIMEOUT_MS);
        assertEquals("com.renririx.aiart.main.MainActivity", second.getClass().getName());
        assertTrue(AppStart.reached(second));
        assertTrue(server.requests("/user/").stream().anyMatch(s -> s.method.equals("POST") && s.path().endsWith("/users")));
    }
}
