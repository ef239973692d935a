package com.renririx.aiart.person;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.renririx.device.AppStart;
import com.renririx.server.BackendServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import quadarel.network.ServerRepository;
import quadarel.prefs.AppPrefs;

/** Shared steps of the settings-drawer jobs: reach home from the launcher, run the app, follow a start. */
public final class Home {

    /** The screens open() started, until leave(). */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    private Home() {
    }

    /** Launches the app and returns its home screen, past the first launch's guide. */
    public static Activity reach() throws Exception {
        OPENED.clear();
        BackendServer.shared();
        // a phone has an Android id; the login sends it hashed as the device id
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        // the plans are in before the login starts the store connection, which reads them
        ServerRepository.getInstance().fetchShopList(null);
        runUntil(() -> AppPrefs.getSbus().getProducts() != null && AppPrefs.getSbusSale().getProducts() != null
                && AppPrefs.getLife().getProducts() != null && AppPrefs.getInappBundle().getProducts() != null, 10000);
        Activity first = AppStart.launch(AppStart.TIMEOUT_MS);
        if (first.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
            first.getClass().getMethod("onGuideFinished").invoke(first);
            AppStart.close();
            first = AppStart.launch(AppStart.TIMEOUT_MS);
        }
        return first;
    }

    /** Runs the main looper and background threads until done says so, at most ms of the app's clock. */
    public static boolean runUntil(BooleanSupplier done, long ms) {
        for (long t = 0; t < ms; t += 50) {
            if (done.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        return false;
    }

    /** The activity the app asked to start last, started as the system would. */
    public static <T extends Activity> T open(Class<T> type) {
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (next == null || next.getComponent() == null || !next.getComponent().getClassName().equals(type.getName())) {
            throw new AssertionError("expected a start of " + type.getName() + ", got " + next);
        }
        ActivityController<T> screen = Robolectric.buildActivity(type, next).setup();
        OPENED.add(screen);
        return screen.get();
    }

    /** Leaves the app: the screens open() started go, newest first, then the launched ones. */
    public static void leave() {
        for (int i = OPENED.size() - 1; i >= 0; i--) {
            try {
                OPENED.get(i).pause().stop().destroy();
            } catch (RuntimeException e) {
                // already past that state
            }
        }
        OPENED.clear();
        AppStart.close();
    }
}
