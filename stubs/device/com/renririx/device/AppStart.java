package com.renririx.device;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renririx.server.BackendServer;
import com.renririx.server.Seen;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/**
 * Stands in for the phone: starts the app the way the home screen does. Starts the server stand-in
 * (which sets app.api.base) before the Application exists, creates the manifest's Application,
 * launches the manifest's MAIN/LAUNCHER activity, lets the app run (main looper and background
 * threads, in step with the clock) and follows the activities it hands over to, until it reaches its
 * first screen. Prints that screen's activity, fragments and visible texts, and saves a screenshot
 * of its decor view (and of a dialog shown over it) to target/screens/&lt;activity&gt;.png.
 * <p>
 * Not a test: surefire leaves stubs/device out; the README's start command ({@code mvn -B test
 * -Pstart}) runs this class alone. Tests may use {@link #launch(long)} and {@link #follow(Activity, long)}.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w393dp-h851dp-xxhdpi")
public class AppStart {
    /** How long the app gets to reach its first screen. */
    public static final long TIMEOUT_MS = 30_000;
    /** How long a screen must stay put to count as reached. */
    private static final long SETTLE_MS = 1_500;
    private static final long STEP_MS = 20;

    /** The activities launched so far, alive until {@link #close()}. */
    private static final List<ActivityController<? extends Activity>> LAUNCHED = new ArrayList<>();
    /** Activities the reached screen asked for (started, not followed), e.g. a paywall on top. */
    private static final List<Intent> ASKED = new ArrayList<>();
    /** When the last launch's screen appeared (or the timeout, if none did), from its start. */
    private static long launchMillis;
    private static String launcherName;

    @Test
    public void start() throws Exception {
        BackendServer server = BackendServer.shared();
        System.out.println("server stand-in: " + server.url());
        Activity screen = launch(TIMEOUT_MS);
        System.out.printf("reached: %s%s after %.1f s%s%n", screen.getClass().getName(), fragments(screen),
                launchMillis / 1000.0, reached(screen) ? "" : " (NOT settled within " + TIMEOUT_MS / 1000 + " s)");
        System.out.println("visible texts:");
        for (String text : texts(screen.getWindow().getDecorView())) {
            System.out.println("  " + text);
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog on top: " + dialog.getClass().getName() + " " + texts(dialog.getWindow().getDecorView()));
        }
        for (Intent asked : ASKED) {
            System.out.println("then asked for: " + asked.getComponent().getClassName());
        }
        File png = screenshot(screen, new File("target/screens"));
        System.out.println("screenshot: " + png.getPath());
        Map<String, Integer> seen = new LinkedHashMap<>();
        for (Seen s : server.requests()) {
            seen.merge(s.method + " " + s.path(), 1, Integer::sum);
        }
        System.out.println("the server stand-in saw " + server.requests().size() + " requests:");
        seen.forEach((path, n) -> System.out.println("  " + path + (n > 1 ? " x" + n : "")));
    }

    /**
     * Launches the manifest's launcher activity and runs the app until it reaches its first screen
     * (or timeoutMs passes); returns that screen's activity. Start the server stand-in first.
     */
    public static Activity launch(long timeoutMs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // a phone has an ANDROID_ID (the login sends it as the device id); Robolectric's has none
        if (android.provider.Settings.Secure.getString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID) == null) {
            android.provider.Settings.Secure.putString(app.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID, "a1d0c6e83f027327");
        }
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(main, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no MAIN/LAUNCHER activity");
        }
        ActivityInfo launcher = found.get(0).activityInfo;
        launcherName = launcher.name;
        main.setClassName(launcher.packageName, launcher.name).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        shadowOf(app).clearNextStartedActivities();
        ASKED.clear();
        return follow(open(main), timeoutMs);
    }

    /**
     * Runs the app on from the launched screen current, following the activities it hands over
     * to, until a screen stays put (or timeoutMs passes); returns that screen's activity.
     */
    public static Activity follow(Activity current, long timeoutMs) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        long begin = System.currentTimeMillis();
        long deadline = begin + timeoutMs;
        long settledSince = -1;
        while (System.currentTimeMillis() < deadline) {
            run(STEP_MS);
            Intent next;
            while ((next = shadowOf(app).getNextStartedActivity()) != null) {
                if (current.isFinishing() && next.getComponent() != null) {
                    // handed over: follow it, and the finished one goes as on a device
                    ActivityController<? extends Activity> handedOver = LAUNCHED.get(LAUNCHED.size() - 1);
                    handedOver.pause();
                    current = open(next);
                    handedOver.stop().destroy();
                    LAUNCHED.remove(handedOver);
                    settledSince = -1;
                } else {
                    ASKED.add(next);
                }
            }
            if (!reached(current)) {
                settledSince = -1;
            } else if (settledSince < 0) {
                settledSince = System.currentTimeMillis();
            } else if (System.currentTimeMillis() - settledSince >= SETTLE_MS) {
                break;
            }
        }
        launchMillis = (settledSince < 0 ? System.currentTimeMillis() : settledSince) - begin;
        return current;
    }

    /** Leaves the app: every launched activity is paused, stopped and destroyed. */
    public static void close() {
        for (ActivityController<? extends Activity> c : LAUNCHED) {
            try {
                c.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already past that state
            }
        }
        LAUNCHED.clear();
        run(STEP_MS);
    }

    /**
     * A screen: an activity that stays (not finishing) and shows content; the launcher activity
     * counts only once it shows a fragment's view (the guide), until then it is still the splash.
     */
    public static boolean reached(Activity a) {
        if (a.isFinishing() || a.isDestroyed()) {
            return false;
        }
        if (!a.getClass().getName().equals(launcherName)) {
            return true;
        }
        return a instanceof FragmentActivity
                && ((FragmentActivity) a).getSupportFragmentManager().getFragments().stream().anyMatch(Fragment::isVisible);
    }

    private static Activity open(Intent intent) throws ClassNotFoundException {
        String name = intent.getComponent().getClassName();
        Class<? extends Activity> type;
        try {
            type = Class.forName(name).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new ClassNotFoundException(name + " is not compiled (missing, or in the pom's <excludes>)", e);
        }
        ActivityController<? extends Activity> c = Robolectric.buildActivity(type, intent).setup();
        LAUNCHED.add(c);
        return c.get();
    }

    /** Runs the main looper for ms of its clock while background threads get as much real time. */
    private static void run(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** The fragments shown, outer to inner, e.g. " [WelcomeFragment > WelcomeOneFragment]". */
    private static String fragments(Activity a) {
        if (!(a instanceof FragmentActivity)) {
            return "";
        }
        List<String> names = new ArrayList<>();
        List<Fragment> level = ((FragmentActivity) a).getSupportFragmentManager().getFragments();
        while (!level.isEmpty()) {
            List<String> here = new ArrayList<>();
            List<Fragment> inner = new ArrayList<>();
            for (Fragment f : level) {
                if (f.isVisible()) {
                    here.add(f.getClass().getSimpleName());
                    inner.addAll(f.getChildFragmentManager().getFragments());
                }
            }
            if (!here.isEmpty()) {
                names.add(String.join(", ", here));
            }
            level = inner;
        }
        return names.isEmpty() ? "" : " [" + String.join(" > ", names) + "]";
    }

    /** The texts of the shown TextViews (buttons included) under root, in drawing order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (!v.isShown()) {
            return;
        }
        if (v instanceof TextView) {
            CharSequence text = ((TextView) v).getText();
            if (text != null && text.toString().trim().length() > 0) {
                out.add(text.toString().trim().replace('\n', ' '));
            }
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }

    private static Activity activityOf(Context c) {
        while (c instanceof ContextWrapper && !(c instanceof Activity)) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return c instanceof Activity ? (Activity) c : null;
    }

    /** Draws the activity's decor view into a PNG in dir, named after the activity. */
    public static File screenshot(Activity a, File dir) throws Exception {
        View root = a.getWindow().getDecorView();
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            throw new IllegalStateException(a.getClass().getName() + ": decor view not laid out");
        }
        Bitmap bmp = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && activityOf(dialog.getContext()) == a) {
            // a dialog's window lies over the activity's, dimmed behind and placed by its gravity as on a device
            View top = dialog.getWindow().getDecorView();
            WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
            Rect at = new Rect();
            Gravity.apply(lp.gravity == 0 ? Gravity.CENTER : lp.gravity, top.getWidth(), top.getHeight(),
                    new Rect(0, 0, root.getWidth(), root.getHeight()), lp.x, lp.y, at);
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate(at.left, at.top);
            top.draw(canvas);
            canvas.restore();
        }
        dir.mkdirs();
        File out = new File(dir, a.getClass().getSimpleName() + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            if (!bmp.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                throw new IllegalStateException("PNG not written: " + out);
            }
        }
        return out;
    }
}
