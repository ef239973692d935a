/*
 * Checks account deletion from two entry points, both starting at the home screen that
 * Home.reach() launches. The drawer test seeds a backend user, a picture under the app's magen
 * pictures folder and one chat room with a message and a room image. It then confirms the delete
 * dialog and requires the user gone from the server, the folder removed, the stored uid reset to
 * 0, every chat table empty and a launcher restart with FLAG_ACTIVITY_CLEAR_TOP. The gallery test
 * only requires that the personal screen's settings sheet opens the same dialog.
 */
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
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowDialog;

import quadarel.chat.ImDaoSession;
import quadarel.chat.ImMessage;
import quadarel.chat.ImRoom;
import quadarel.chat.ImRoomImage;
import quadarel.db.ImDatabase;
import quadarel.db.MessageRepository;
import quadarel.db.RoomImageRepository;
import quadarel.db.RoomRepository;
import quadarel.prefs.AppPrefs;

/** J25: delete the account from the home drawer (its button reads Delete) and from a gallery's settings sheet. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DeleteAccountTest {

    @Test
    public void drawerDeleteRemovesUserClearsDataAndRestarts() throws Exception {
        BackendServer server = BackendServer.shared();
        Activity home = Home.reach();
        long uid = AppPrefs.getUser().getUid();
        assertNotNull(server.user(uid));
        // The file goes into the magen directory, and deletion must remove the directory itself,
        // which the later works.exists() check requires.
        File works = new File(home.getExternalFilesDir(Environment.DIRECTORY_PICTURES), "magen");
        works.mkdirs();
        new File(works, "1.png").createNewFile();
        // All three chat rows use room 7 (the message stores it as the string "7"), so one
        // zero-count check later covers the rooms, messages and room images tables together.
        ImRoom room = new ImRoom();
        room.setRoomId(7);
        RoomRepository.getInstance().saveRoom(room);
        ImMessage message = new ImMessage();
        message.setRoomId("7");
        MessageRepository.getInstance().saveMessage(message);
        RoomImageRepository.getInstance().saveImage(new ImRoomImage(7, "room.png"));

        home.findViewById(R.id.img_menu).performClick();
        View drawer = home.findViewById(R.id.drawer_view);
        drawer.findViewById(R.id.layout_5).performClick();
        FragmentManager fm = ((FragmentActivity) home).getSupportFragmentManager();
        // The dialog is looked up by the tag the screen shows it under; the wait allows up to 3000
        // ms of app time, advanced in 50 ms passes.
        assertTrue(Home.runUntil(() -> fm.findFragmentByTag("ErrorDialog") instanceof DeleteAccountDialog, 3000));
        DialogFragment dialog = (DialogFragment) fm.findFragmentByTag("ErrorDialog");
        // The confirming button has the id btn_cancel, so its label is pinned to Delete before it
        // is tapped.
        assertEquals("Delete", ((TextView) dialog.getDialog().findViewById(R.id.btn_cancel)).getText().toString());
        // Starts queued during launch are dropped, so the next started activity read after the tap
        // is the restart.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        dialog.getDialog().findViewById(R.id.btn_cancel).performClick();

        Intent[] restart = new Intent[1];
        // A lambda cannot assign a local, so the one-element array carries the intent out;
        // getNextStartedActivity also removes it from the queue, which makes this the only copy.
        assertTrue(Home.runUntil(() -> (restart[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, 5000));
        assertNull(server.user(uid));
        assertFalse(works.exists());
        assertEquals(0, AppPrefs.getUser().getUid());
        ImDaoSession db = ImDatabase.getSession();
        // Counts are never negative, so a sum of 0 means each table is empty; a single leftover
        // message would make it 1.
        assertEquals(0, db.getRoomDao().count() + db.getMessageDao().count() + db.getRoomImgDao().count());
        assertTrue(restart[0].hasCategory(Intent.CATEGORY_LAUNCHER));
        assertTrue((restart[0].getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    @Test
    public void gallerySettingsSheetOffersDeletion() throws Exception {
        Activity home = Home.reach();
        home.findViewById(R.id.img_menu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        home.findViewById(R.id.drawer_view).findViewById(R.id.layout_create).performClick();
        PersonalActivity works = Home.open(PersonalActivity.class);
        works.findViewById(R.id.ic_setting).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_4).performClick();
        assertTrue(Home.runUntil(() -> works.getSupportFragmentManager().findFragmentByTag("ErrorDialog") instanceof DeleteAccountDialog, 3000));
    }
}
