package com.renririx.aiart.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.KeyEvent;
import android.view.View;

import com.renririx.aiart.R;
import com.renririx.aiart.avatar.dailog.UpdateDialog;
import com.renririx.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** J28: a newer forced version in the config shows the update dialog; Back does not close it; Update opens the store. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class UpdateTest {

    @Test
    public void forcedUpdateCannotBeDismissed() throws Exception {
        BackendServer server = BackendServer.shared();
        server.setUserConfig("forceUpdate", 60);
        try {
            MainActivity main = Home.launch();
            Home.waitFor(() -> Home.find(main, UpdateDialog.class) != null && Home.find(main, UpdateDialog.class).getDialog() != null);
            UpdateDialog update = Home.find(main, UpdateDialog.class);
            Dialog dialog = update.getDialog();
            assertEquals(View.GONE, update.requireView().findViewById(R.id.txt_after).getVisibility());
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            dialog.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
            Home.run(200);
            assertTrue(dialog.isShowing());
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            update.requireView().findViewById(R.id.btn_start).performClick();
            Home.run(200);
            assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString().contains("com.renririx.aiart"));
            assertTrue(dialog.isShowing());
        } finally {
            server.setUserConfig("forceUpdate", 0);
        }
    }
}
