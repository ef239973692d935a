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
import android.view.View;

import com.renririx.aiart.R;
import com.renririx.aiart.SplashActivity;
import com.renririx.aiart.avatar.dailog.NotifyDialog;
import com.renririx.device.AppStart;
import com.renririx.server.BackendServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import quadarel.network.ServerRepository;
import quadarel.prefs.AppPrefs;

/** The launch's login: a server that is down, a login refused with an error code (the splash's timeout), the VIP flags it stores. */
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

    /** An accepted login releases the splash when the last of its counted fetches has answered, well before the timeout. */
    @Test
    public void acceptedLoginLeavesTheSplashWhenItsFetchesSettle() throws Exception {
        BackendServer server = BackendServer.shared();
        Home.launch();
        AppStart.close();
        server.clearRequests();
        long start = SystemClock.uptimeMillis();
        Activity home = AppStart.launch(AppStart.TIMEOUT_MS);
        long took = SystemClock.uptimeMillis() - start;
        assertEquals(MainActivity.class, home.getClass());
        assertTrue("home after " + took + " ms", took < 6000);
        assertFalse(server.requests("V1/user/config").isEmpty());
        assertFalse(server.requests("V1/user/gold").isEmpty());
    }

    /** A login answered with a non-zero code starts none of its fetches and settles the login: home follows at once. */
    @Test
    public void refusedLoginLeavesTheSplashAtOnce() throws Exception {
        BackendServer server = BackendServer.shared();
        Home.launch();
        BackendServer.User me = server.user(AppPrefs.getUser().getUid());
        AppStart.close();
        me.banned = true;
        server.clearRequests();

        Activity home = AppStart.launch(3000);
        assertTrue(server.last("/users").path().endsWith("/users"));
        assertTrue(server.requests("V1/user/config").isEmpty());
        assertEquals(MainActivity.class, home.getClass());
    }

    /** What the login stores of the account: a subscription sets VIP only, a lifetime ticket both flags, neither clears both. */
    @Test
    public void loginSetsSubscriptionAndLifetimeFlagsApart() throws Exception {
        BackendServer server = BackendServer.shared();
        Home.launch();
        BackendServer.User me = server.user(AppPrefs.getUser().getUid());

        me.isVip = 1;                               // a subscriber
        View top = relaunch().findViewById(R.id.cl_top_layout);
        assertTrue(AppPrefs.getBoolean("key_vip", false));
        assertFalse(AppPrefs.getBoolean("key_life_Time", true));
        assertEquals(View.VISIBLE, top.findViewById(R.id.layout_pro).getVisibility());
        assertFalse(Home.asked().stream().anyMatch(i -> i.getComponent().getClassName().contains(".subs.")));

        me.ticket = 1;                              // bought lifetime
        top = relaunch().findViewById(R.id.cl_top_layout);
        assertTrue(AppPrefs.getBoolean("key_vip", false));
        assertTrue(AppPrefs.getBoolean("key_life_Time", false));
        assertEquals(View.GONE, top.findViewById(R.id.layout_pro).getVisibility());

        me.ticket = 0;                              // refunded, and the subscription ended
        me.isVip = 0;
        top = relaunch().findViewById(R.id.cl_top_layout);
        assertFalse(AppPrefs.getBoolean("key_vip", true));
        assertFalse(AppPrefs.getBoolean("key_life_Time", true));
        assertEquals(View.VISIBLE, top.findViewById(R.id.layout_pro).getVisibility());
        assertTrue(Home.asked().stream().anyMatch(i -> i.getComponent().getClassName().contains(".subs.")));
    }

    /** A notification's tap starts the launcher with the push's data: the splash hands "content" on, home shows the notice. */
    @Test
    public void notificationLaunchCarriesThePushToHome() throws Exception {
        BackendServer server = BackendServer.shared();
        Home.launch();
        AppStart.close();
        String img = "\\\"" + server.url() + "files/img/512x512/batch.png\\\"";
        String content = "{\"type\":\"2\",\"tid\":\"7\",\"imgList\":\"[" + img + "," + img + "," + img + "]\"}";
        Intent tap = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName(RuntimeEnvironment.getApplication(), SplashActivity.class.getName()).putExtra("content", content);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, tap).setup();
        ActivityController<MainActivity> main = null;
        try {
            Home.waitFor(() -> splash.get().isFinishing());
            Intent next = shadowOf(splash.get()).getNextStartedActivity();
            assertEquals(content, next.getStringExtra("content"));
            main = Robolectric.buildActivity(MainActivity.class, next).setup();
            MainActivity home = main.get();
            Home.waitFor(() -> Home.find(home, NotifyDialog.class) != null);
        } finally {
            splash.pause().stop().destroy();
            if (main != null) {
                main.pause().stop().destroy();
            }
        }
    }

    private static Activity relaunch() throws Exception {
        AppStart.close();
        return Home.launch();
    }
}
