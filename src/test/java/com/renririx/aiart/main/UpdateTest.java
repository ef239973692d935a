/*
 * Drives the app through its update prompt using the shared fake backend. Each test raises a
 * version config value and launches the home activity. It waits until the UpdateDialog fragment
 * has a live dialog, then sends key, touch and click events. After running the looper briefly, it
 * checks whether the dialog is still showing. The config value goes back to 0 in a finally block,
 * and the app is closed after each test, so the next launch starts without a pending update.
 */
package com.renririx.aiart.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.renririx.aiart.R;
import com.renririx.aiart.avatar.dailog.UpdateDialog;
import com.renririx.server.BackendServer;

import com.renririx.device.AppStart;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** J28: a newer forced version in the config shows the update dialog; Back or a tap outside does not close it; Update opens the store. An optional one closes with later. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UpdateTest {

    @After
    public void leave() {
        // Runs after every test, passing or failing, so each test starts from a fresh launch.
        AppStart.close();
    }

    @Test
    public void forcedUpdateCannotBeDismissed() throws Exception {
        BackendServer server = BackendServer.shared();
        server.setUserConfig("forceUpdate", 60);
        try {
            UpdateDialog update = shown(Home.launch());
            Dialog dialog = update.getDialog();
            // A forced update hides the "later" link, so the Update button is the only control
            // left on the dialog.
            assertEquals(View.GONE, update.requireView().findViewById(R.id.txt_after).getVisibility());
            // Dialog handles Back on the key-up that follows a tracked key-down, so both halves
            // are sent.
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            Home.run(200);
            assertTrue(dialog.isShowing());
            // a tap outside the dialog
            dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, -100, -100, 0));
            dialog.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, -100, -100, 0));
            Home.run(200);
            assertTrue(dialog.isShowing());
            // Drops activity starts recorded during launch, so getNextStartedActivity below
            // returns the intent fired by the Update button.
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            update.requireView().findViewById(R.id.btn_start).performClick();
            Home.run(200);
            // The started intent's data must name the app's own package, and the dialog stays up
            // even after Update is pressed.
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().contains("com.renririx.aiart"));
            assertTrue(dialog.isShowing());
        } finally {
            server.setUserConfig("forceUpdate", 0);
        }
    }

    @Test
    public void optionalUpdateClosesWithLater() throws Exception {
        BackendServer server = BackendServer.shared();
        server.setUserConfig("update", 60);
        try {
            UpdateDialog update = shown(Home.launch());
            Dialog dialog = update.getDialog();
            update.requireView().findViewById(R.id.txt_after).performClick();
            Home.run(200);
            assertFalse(dialog.isShowing());
        } finally {
            server.setUserConfig("update", 0);
        }
    }

    private static UpdateDialog shown(MainActivity main) {
        // getDialog is null until the dialog fragment has built its Dialog, so the poll waits for
        // both the fragment and its dialog.
        Home.waitFor(() -> Home.find(main, UpdateDialog.class) != null && Home.find(main, UpdateDialog.class).getDialog() != null);
        return Home.find(main, UpdateDialog.class);
    }
}
