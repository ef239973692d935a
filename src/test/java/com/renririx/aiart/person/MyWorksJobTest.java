/*
 * Runs the delete flow on two my works galleries: the generated page of PersonalActivity, reached
 * through the home drawer, and PersonalObjActivity, reached from the More tab. Each test first
 * writes two PNGs into the matching pictures folder with pictures() and waits for the grid to show
 * both. It then enters delete mode, picks the first cell, taps the delete button and confirms the
 * DeleteDialog through confirmDelete(). Afterwards the folder listing must hold only the older
 * file.
 */
package com.renririx.aiart.person;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.aiart.person.dailog.DeleteDialog;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

/** J14: my works, the generated tab: select one image and delete it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class MyWorksJobTest {

    /**
     * Destroys the screens Home.open started, newest first, then closes the launched app, so each
     * test begins from a fresh launch.
     */
    @After
    public void leave() {
        Home.leave();
    }

    @Test
    public void selectedImageIsDeleted() throws Exception {
        Activity home = Home.reach();
        File magen = pictures("magen");

        // home opens on its Generate tab: my works opens on its generated page
        JobRun.tap(home.findViewById(R.id.img_menu));
        JobRun.tap(home.findViewById(R.id.drawer_view).findViewById(R.id.layout_create));
        PersonalActivity works = Home.open(PersonalActivity.class);
        Fragment[] gallery = new Fragment[1];
        // A fragment's view is null until it is created, so it is checked before the grid is read;
        // the wait ends only when the grid has one cell per seeded file, that is 2.
        JobRun.await(() -> {
            for (Fragment f : works.getSupportFragmentManager().getFragments()) {
                if (f instanceof GalleryGenerateFragment && f.getView() != null) {
                    gallery[0] = f;
                }
            }
            return gallery[0] != null && ((RecyclerView) gallery[0].getView().findViewById(R.id.magen_rv)).getChildCount() == 2;
        });
        View page = gallery[0].getView();
        // layout_delete switches the page into selection mode; btn_select10 is the delete button,
        // which the object gallery test shows stays hidden until a cell is picked.
        JobRun.tap(page.findViewById(R.id.layout_delete));
        JobRun.tap(((RecyclerView) page.findViewById(R.id.magen_rv)).getChildAt(0));
        JobRun.tap(page.findViewById(R.id.btn_select10));
        confirmDelete(works);

        // Cell 0 held the newer 110000 file, so only the 100000 one may remain.
        assertArrayEquals(new String[]{"magen_20261215_100000_0_11.png"}, magen.list());
    }

    /** J14, the object gallery (More tab, object history): a picked image shows the delete button, which deletes it. */
    @Test
    public void objectGalleryDeletesThePickedImage() throws Exception {
        Activity home = Home.reach();
        File magobj = pictures("magobj");

        JobRun.tab(home, R.id.nav_more);
        JobRun.tap(home.findViewById(R.id.img_obj_history));
        PersonalObjActivity works = Home.open(PersonalObjActivity.class);
        RecyclerView photos = works.findViewById(R.id.magen_rv);
        JobRun.await(() -> photos.getChildCount() == 2);
        View delete = works.findViewById(R.id.btn_select10);
        JobRun.tap(works.findViewById(R.id.layout_delete));
        // Selection mode alone does not show the delete button; it appears only after a cell is
        // picked.
        assertFalse(delete.isShown());
        JobRun.tap(photos.getChildAt(0));
        assertTrue(delete.isShown());
        JobRun.tap(delete);
        confirmDelete(works);

        assertArrayEquals(new String[]{"magobj_20261215_100000_0_11.png"}, magobj.list());
    }

    /** Two images in the app's pictures folder of that name, the second one newer (listed first). */
    private static File pictures(String folder) throws Exception {
        File dir = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), folder);
        dir.mkdirs();
        for (String name : new String[]{folder + "_20261215_100000_0_11.png", folder + "_20261215_110000_0_11.png"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                // An 8x8 bitmap saved as PNG gives each file real image content for the grid to
                // load.
                Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Moving this file's modification time 60 s past now makes it the newer of the two however
        // quickly both were written; the tests tap cell 0 and expect this file to be the one
        // removed.
        new File(dir, folder + "_20261215_110000_0_11.png").setLastModified(System.currentTimeMillis() + 60_000);
        return dir;
    }

    /** The delete dialog the screen opened, confirmed. */
    private static void confirmDelete(FragmentActivity works) throws Exception {
        DeleteDialog[] dialog = new DeleteDialog[1];
        // The predicate stores each DeleteDialog it meets in the array and matches only once
        // getDialog() is non-null, so the dialog's window exists and its btn_select button can be
        // found.
        JobRun.await(() -> works.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DeleteDialog && (dialog[0] = (DeleteDialog) f).getDialog() != null));
        JobRun.tap(dialog[0].getDialog().findViewById(R.id.btn_select));
        JobRun.await(() -> true);
    }
}
