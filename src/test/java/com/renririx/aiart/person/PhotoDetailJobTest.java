/*
 * Seeds one PNG in the magen pictures folder and opens my works from the home drawer. It waits for
 * the generated page's grid to show that single cell, then taps it to open PhotoDetailActivity.
 * The picture is saved through the download button, and the save counts as done when the latest
 * toast reads Save Completed.
 */
package com.renririx.aiart.person;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** J15: a generated image opened from my works and saved to the album by a non-VIP user. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PhotoDetailJobTest {

    /**
     * Destroys the screens Home.open started and closes the app, so the next test launches afresh.
     */
    @After
    public void leave() {
        Home.leave();
    }

    @Test
    public void generatedImageIsSavedToTheAlbum() throws Exception {
        Activity home = Home.reach();
        File magen = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "magen");
        magen.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(magen, "magen_20261215_120000_0_11.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        JobRun.tap(home.findViewById(R.id.img_menu));
        JobRun.tap(home.findViewById(R.id.drawer_view).findViewById(R.id.layout_create));
        PersonalActivity works = Home.open(PersonalActivity.class);
        RecyclerView[] grid = new RecyclerView[1];
        JobRun.await(() -> {
            for (Fragment f : works.getSupportFragmentManager().getFragments()) {
                if (f instanceof GalleryGenerateFragment && f.getView() != null) {
                    grid[0] = f.getView().findViewById(R.id.magen_rv);
                }
            }
            // One seeded file means exactly one cell; the loop keeps the grid of the last
            // generated-page fragment that already has a view.
            return grid[0] != null && grid[0].getChildCount() == 1;
        });
        JobRun.tap(grid[0].getChildAt(0));
        View save = Home.open(PhotoDetailActivity.class).findViewById(R.id.iv_download);
        JobRun.await(() -> {
            // The tap sits inside the waited condition, so it is repeated on every check until the
            // latest toast text is Save Completed.
            JobRun.tap(save);
            return "Save Completed".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals("Save Completed", ShadowToast.getTextOfLatestToast());
    }
}
