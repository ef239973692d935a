package com.renririx.aiart.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.renririx.aiart.R;
import com.renririx.aiart.person.dailog.DeleteAccountDialog;
import com.renririx.server.BackendServer;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import quadarel.prefs.AppPrefs;

/** J25: delete the account from the home drawer. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeleteAccountTest {

    @Test
    public void drawerDeleteRemovesUserClearsDataAndRestarts() throws Exception {
        BackendServer server = BackendServer.shared();
        Activity home = Home.reach();
        long uid = AppPrefs.getUser().getUid();
        assertNotNull(server.user(uid));
        File works = new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "magen");
        works.mkdirs();
        new File(works, "1.png").createNewFile();

        home.findViewById(R.id.img_menu).performClick();
        View drawer = home.findViewById(R.id.drawer_view);
        drawer.findViewById(R.id.layout_5).performClick();
        FragmentManager fm = ((FragmentActivity) home).getSupportFragmentManager();
        assertTrue(Home.runUntil(() -> fm.findFragmentByTag("ErrorDialog") instanceof DeleteAccountDialog, 3000));
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag("ErrorDialog");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        dialog.getDialog().findViewById(R.id.btn_cancel).performClick();

        Intent[] restart = new Intent[1];
        assertTrue(Home.runUntil(() -> (restart[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
        assertNull(server.user(uid));
        assertFalse(works.exists());
        assertEquals(0, AppPrefs.getUser().getUid());
        assertTrue(restart[0].hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue((restart[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }
}
