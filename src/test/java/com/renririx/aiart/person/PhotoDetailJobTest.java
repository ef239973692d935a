package com.renririx.aiart.person;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

/** J15: a generated image opened from my works and saved to the album by a non-VIP user. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PhotoDetailJobTest {

    private ActivityController<PersonalActivity> works;
    private ActivityController<PhotoDetailActivity> screen;

    @After
    public void closeScreens() {
        if (screen != null) {
            screen.pause().stop().destroy();
        }
        if (works != null) {
            works.pause().stop().destroy();
        }
    }

    @Test
    public void generatedImageIsSavedToTheAlbum() throws Exception {
        JobRun.login();
        File magen = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "magen");
        magen.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(magen, "magen_20261215_120000_0_11.png"))) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        works = Robolectric.buildActivity(PersonalActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalActivity.class).putExtra("INTENT_CLICK_TYPE", 1)).setup();
        RecyclerView[] grid = new RecyclerView[1];
        JobRun.await(() -> {
            for (Fragment f : works.get().getSupportFragmentManager().getFragments()) {
                if (f instanceof GalleryGenerateFragment && f.getView() != null) {
                    grid[0] = f.getView().findViewById(R.id.magen_rv);
                }
            }
            return grid[0] != null && grid[0].getChildCount() == 1;
        });
        JobRun.tap(grid[0].getChildAt(0));
        screen = Robolectric.buildActivity(PhotoDetailActivity.class, JobRun.started(works.get(), PhotoDetailActivity.class)).setup();
        View save = screen.get().findViewById(R.id.iv_download);
        JobRun.await(() -> {
            JobRun.tap(save);
            return "Save Completed".equals(ShadowToast.getTextOfLatestToast());
        });
        assertEquals("Save Completed", ShadowToast.getTextOfLatestToast());
    }
}
