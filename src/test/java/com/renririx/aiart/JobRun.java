package com.renririx.aiart;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.util.function.BooleanSupplier;

/** Reaches home from the launcher, taps as a user does and runs the app's loopers. */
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
}
