package com.renririx.aiart;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.renririx.server.BackendServer;
import java.util.function.BooleanSupplier;
import org.robolectric.RuntimeEnvironment;
import quadarel.network.ServerRepository;

/** Primes a job the way SplashActivity does (login and its fetches) and runs the app's loopers. */
public final class JobRun {
    private JobRun() {
    }

    /** Launches the app from the launcher to home (person.Home) as a new process would: no last tap remembered. */
    public static android.app.Activity home() throws Exception {
        java.lang.reflect.Field lastTap = quadarel.picture.ClickGuard.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
        return com.renririx.aiart.person.Home.reach();
    }

    /** Taps the home screen's bottom tab of the given menu item (R.id.nav_generate, R.id.nav_more ...). */
    public static void tab(android.app.Activity home, int item) {
        tap(home.findViewById(com.renririx.aiart.R.id.nav_view).findViewById(item));
    }

    /** Starts the server stand-in, logs in through ServerRepository and waits for its fetches. */
    public static BackendServer login() throws Exception {
        BackendServer server = BackendServer.shared();
        // a new process starts without the last tap's time (statics outlive a Robolectric test)
        java.lang.reflect.Field lastTap = quadarel.picture.ClickGuard.class.getDeclaredField("lastClickTime");
        lastTap.setAccessible(true);
        lastTap.setLong(null, 0L);
        // each test is a phone of its own, with an android id; the login sends its hash as the device id
        android.content.ContentResolver settings = RuntimeEnvironment.getApplication().getContentResolver();
        if (android.provider.Settings.Secure.getString(settings, android.provider.Settings.Secure.ANDROID_ID) == null) {
            android.provider.Settings.Secure.putString(settings, android.provider.Settings.Secure.ANDROID_ID, Long.toHexString(System.nanoTime()));
        }
        // as SplashActivity: log in, then wait for the event that ends the login's fetches
        Settled settled = new Settled();
        org.greenrobot.eventbus.EventBus.getDefault().register(settled);
        ServerRepository.getInstance().userLogin2(null, null);
        await(() -> settled.done);
        org.greenrobot.eventbus.EventBus.getDefault().unregister(settled);
        return server;
    }

    /** Runs the main looper and its clock, in 20 ms steps, until the condition holds (at most 15 s). */
    public static void await(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            Thread.sleep(20);
        }
    }

    /** A user's tap: a second after the last one (the app ignores taps closer together), then the click. */
    public static void tap(android.view.View view) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        view.performClick();
    }

    /** The next activity the screen started of the given class (others it started are passed over), or null. */
    public static android.content.Intent started(android.app.Activity activity, Class<?> screen) {
        android.content.Intent next;
        while ((next = shadowOf(activity).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                return next;
            }
        }
        return null;
    }

    public static final class Settled {
        volatile boolean done;

        @org.greenrobot.eventbus.Subscribe
        public void onSettled(quadarel.events.SerializableBase event) {
            done = true;
        }
    }
}
