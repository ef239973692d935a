package com.renririx.aiart.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renririx.device.AppStart;
import com.renririx.server.BackendServer;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;

import quadarel.prefs.AppPrefs;

/** A later launch from the launcher, to home: the phone's ANDROID_ID set, the guide seen before. */
final class Home {

    static MainActivity launch() throws Exception {
        BackendServer.shared();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        AppPrefs.putBoolean("key_first_app", false);
        return (MainActivity) AppStart.launch(AppStart.TIMEOUT_MS);
    }

    /** What the reached screen started on top of itself during the launch (the device's record). */
    @SuppressWarnings("unchecked")
    static List<Intent> asked() throws Exception {
        Field f = AppStart.class.getDeclaredField("ASKED");
        f.setAccessible(true);
        return (List<Intent>) f.get(null);
    }

    static <T extends Fragment> T find(FragmentActivity a, Class<T> type) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            run(40);
        }
        if (!done.getAsBoolean()) {
            throw new AssertionError("not reached in 10 s");
        }
    }

    static void run(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
