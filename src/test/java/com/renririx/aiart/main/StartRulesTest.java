package com.renririx.aiart.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;

import com.renririx.aiart.SplashActivity;
import com.renririx.device.AppStart;
import com.renririx.server.BackendServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import quadarel.network.ServerRepository;
import quadarel.prefs.AppPrefs;

/** The launch when the login fails: a server that is down, a login refused with an error code (the splash's timeout). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class StartRulesTest {

    @After
    public void leave() throws Exception {
        BackendServer.shared().setDown(false);
        AppStart.close();
    }

    /** A failed login releases the splash at once; with no guide prompts the first launch goes home. */
    @Test
    public void serverDownSendsTheFirstLaunchHomeAtOnce() throws Exception {
        BackendServer server = BackendServer.shared();
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "d0e5" + System.nanoTime());
        ServerRepository.homepagePrompts = null;    // a new process: nothing fetched yet
        server.setDown(true);
        server.clearRequests();
        long start = SystemClock.uptimeMillis();
        Activity first = AppStart.launch(AppStart.TIMEOUT_MS);

        assertEquals(MainActivity.class, first.getClass());
        assertTrue(AppStart.reached(first));
        // routed on the failure, not at the login's 10 s timeout (1.5 s of it is the launcher's settling)
        long took = SystemClock.uptimeMillis() - start;
        assertTrue("home after " + took + " ms", took < 5000);
        assertFalse(AppPrefs.getBoolean("key_first_app", true));
        assertTrue(server.requests().isEmpty());
    }

    /** A login answered with a non-zero code starts none of its fetches and posts nothing: the splash leaves at 10 s. */
    @Test
    public void refusedLoginLeavesTheSplashAtItsTimeout() throws Exception {
        BackendServer server = BackendServer.shared();
        Home.launch();
        BackendServer.User me = server.user(AppPrefs.getUser().getUid());
        AppStart.close();
        me.banned = true;
        server.clearRequests();

        long start = SystemClock.uptimeMillis();
        Activity splash = AppStart.launch(3000);
        assertEquals(SplashActivity.class, splash.getClass());
        assertTrue(server.last("/users").path().endsWith("/users"));
        assertTrue(server.requests("user/user/config").isEmpty());
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(start + 9900 - SystemClock.uptimeMillis()));
        assertFalse(splash.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertTrue(splash.isFinishing());
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
    }
}
