/*
 * Launches the app twice through `AppStart`. The first launch may arrive through the launcher
 * entry, and in that case `Home.passGuide` is followed to get past it. After closing and clearing
 * the server's recorded requests, the second launch must land on `MainActivity` and send a POST to
 * a path ending in `/users`.
 */
package com.renririx.aiart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import androidx.fragment.app.FragmentActivity;
import com.renririx.aiart.person.Home;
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
        // Only a launch that carries the launcher category goes through the guide.
        if (first.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
            AppStart.follow(Home.passGuide((FragmentActivity) first), AppStart.TIMEOUT_MS);
        }
        AppStart.close();
        // Clearing here means the POST check below sees only requests made by the second launch.
        server.clearRequests();

        Activity second = AppStart.launch(AppStart.TIMEOUT_MS);
        assertEquals("com.renririx.aiart.main.MainActivity", second.getClass().getName());
        assertTrue(AppStart.reached(second));
        assertTrue(server.requests("/user/").stream().anyMatch(s -> s.method.equals("POST") && s.path().endsWith("/users")));
    }
}
