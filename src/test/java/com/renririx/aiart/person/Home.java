package com.renririx.aiart.person;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.aiart.welcome.WelcomeOneFragment;
import com.renririx.device.AppStart;
import com.renririx.server.BackendServer;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Shared steps of the settings-drawer jobs: reach home from the launcher, run the app, follow a start. */
public final class Home {

    /** The screens open() started, until leave(). */
    private static final List<ActivityController<? extends Activity>> OPENED = new ArrayList<>();

    private Home() {
    }

    /** Launches the app and returns its home screen; a first launch's guide is passed by its own buttons. */
    public static Activity reach() throws Exception {
        OPENED.clear();
        BackendServer.shared();
        // a phone has an Android id; the login sends it hashed as the device id
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        Activity first = AppStart.launch(AppStart.TIMEOUT_MS);
        if (first.getIntent().hasCategory(Intent.CATEGORY_LAUNCHER)) {
            first = AppStart.follow(passGuide((FragmentActivity) first), AppStart.TIMEOUT_MS);
        }
        return first;
    }

    /** The guide: Continue on its first page, then Skip; the paywall it opens is backed out of. */
    public static Activity passGuide(FragmentActivity splash) {
        Fragment guide = splash.getSupportFragmentManager().getFragments().get(0);
        Fragment one = guide.getChildFragmentManager().getFragments().stream().filter(WelcomeOneFragment.class::isInstance).findFirst().get();
        JobRun.tap(one.requireView().findViewById(R.id.continue_btn));
        View skip = guide.requireView().findViewById(R.id.txt_skip);
        runUntil(skip::isShown, 3000);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(skip);
        Intent paywall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (paywall != null) {
            shadowOf(splash).receiveResult(paywall, Activity.RESULT_CANCELED, null);
        }
        if (!runUntil(splash::isFinishing, 3000)) {
            throw new AssertionError("the guide did not hand over to home");
        }
        return splash;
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
