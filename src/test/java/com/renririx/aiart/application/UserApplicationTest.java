/*
 * Gets the application, runs the work its start queued on the main looper, then checks what that
 * start left behind: a database session, two prefs values, an analytics "event Start" log line and
 * a non-empty sample photo file.
 */
package com.renririx.aiart.application;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.text.TextUtils;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowLog;

import quadarel.db.ImDatabase;
import quadarel.prefs.AppPrefs;

/** N1: the application start in the main process: stores, database, push token, analytics, sample photos. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UserApplicationTest {

    @Test
    public void mainProcessStartOpensStoresAndCallsAnalytics() {
        UserApplication app = (UserApplication) RuntimeEnvironment.getApplication();
        // Runs the tasks queued on the main thread during start. The checks below depend on them
        // having run.
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(ImDatabase.getSession());
        assertFalse(TextUtils.isEmpty(AppPrefs.getString("key_firebase_token")));
        assertFalse(TextUtils.isEmpty(AppPrefs.getString("open_day_count")));
        assertTrue(ShadowLog.getLogsForTag("FirebaseAnalytics").stream().anyMatch(l -> l.msg.startsWith("event Start")));
        // `File.length` is 0 for a missing file, so this checks both that the file exists and that
        // it is not empty.
        assertTrue(new File(app.getFilesDir(), "default_1.png").length() > 0);
    }
}
