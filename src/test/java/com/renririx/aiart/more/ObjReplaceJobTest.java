/*
 * Runs the object replacement flow end to end on a simulated phone. A fake MediaStore provider
 * serves one blue 512x512 PNG. The test picks it, passes the crop screen, paints a horizontal
 * stroke on the doodle canvas, types a prompt and taps Generate. A non-VIP user is sent to a
 * paywall, which the test builds itself. It preloads a weekly subscription purchase in the billing
 * hooks and registers its token with the backend. It then checks the img2img/maskRedraw request,
 * the saved mask's pixels and the result URL. A second pass checks that saving another mask only
 * shows the prompt sheet. Native graphics mode gives the bitmaps real pixels to encode and read
 * back.
 */
package com.renririx.aiart.more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingTestHooks;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.aiart.person.Home;
import com.renririx.device.AppStart;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;
import com.renririx.server.BackendServer;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

/** J11: a gallery photo, cropped, its mask painted and the replacement described: the result page redraws the masked part. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ObjReplaceJobTest {

    @After
    public void leave() {
        // Runs after the test, passing or failing.
        AppStart.close();
    }

    /** The phone's gallery (MediaStore) holding the photos, ids 1, 2 ... in that order. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the provider instance Robolectric creates sees the files the test sets. It
         * must be filled before the provider is registered and queried.
         */
        public static File[] photos;

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            // The cursor carries exactly the requested columns, in their order, with one row per
            // photo.
            MatrixCursor rows = new MatrixCursor(columns);
            for (int n = 0; n < photos.length; n++) {
                File photo = photos[n];
                Object[] row = new Object[columns.length];
                for (int i = 0; i < columns.length; i++) {
                    switch (columns[i]) {
                        case "_data": row[i] = photo.getPath(); break;
                        case "mime_type": row[i] = "image/png"; break;
                        // Every photo reports 512 by 512, matching the bitmap the test writes.
                        case "width": case "height": row[i] = 512; break;
                        case "_size": row[i] = photo.length(); break;
                        case "bucket_display_name": row[i] = "Camera"; break;
                        case "_display_name": row[i] = photo.getName(); break;
                        // date_added is in seconds, hence the division of the millisecond
                        // timestamp.
                        case "date_added": row[i] = photo.lastModified() / 1000; break;
                        // Ids start at 1 so openFile can map id n back to photos[n - 1].
                        case "_id": row[i] = n + 1; break;
                        // Any other column is 0, except bucket_id, which is 1, so all photos share
                        // one album.
                        default: row[i] = columns[i].equals("bucket_id") ? 1 : 0;
                    }
                }
                rows.addRow(row);
            }
            return rows;
        }

        /** MediaStore's paged query (limit "60 offset 0"): the photos all stand on the first page. */
        @Override
        public Cursor query(Uri uri, String[] columns, Bundle args, CancellationSignal cancel) {
            // Null args means an unpaged query, which falls through to the plain query.
            String limit = args == null ? null : args.getString(ContentResolver.QUERY_ARG_SQL_LIMIT);
            // Only the first page has rows; a limit such as "60 offset 60" gets an empty cursor,
            // so the photos are not listed again on later pages.
            if (limit != null && !limit.endsWith(" offset 0")) {
                return new MatrixCursor(columns);
            }
            // ContentProvider's default unpacks the bundle and ends in the five-argument query
            // above.
            return super.query(uri, columns, args, cancel);
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) throws java.io.FileNotFoundException {
            // Id 1 maps to photos[0]; max(0, ...) also sends an id of 0 or below to the first
            // photo.
            return ParcelFileDescriptor.open(photos[Math.max(0, (int) ContentUris.parseId(uri) - 1)], ParcelFileDescriptor.MODE_READ_ONLY);
        }

        @Override
        public String getType(Uri uri) {
            return "image/png";
        }

        /**
         * Writes change nothing: insert returns no Uri, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void describedReplacementIsSentWithTheMask() throws Exception {
        BackendServer server = BackendServer.shared();
        Gallery.photos = new File[] {new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png")};
        // The PNG is written before the provider is registered, so the first query already sees
        // the file's size and date.
        Bitmap shot = Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888);
        shot.eraseColor(Color.BLUE);
        try (FileOutputStream out = new FileOutputStream(Gallery.photos[0])) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // the phone: a photo in its gallery, photo access given, the store app installed
        Robolectric.setupContentProvider(Gallery.class, "media");
        // Granting READ_MEDIA_IMAGES up front lets the picker query the gallery without a
        // permission prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        // Installs a package under the Play Store's package name so any check for the store app
        // finds it.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);

        // launcher, home, the More tab, its object replacement entry
        Activity home = JobRun.home();
        ObjDoodleActivity doodle = openDoodle(home);
        // a stroke across the photo paints the mask
        View canvas = ((ViewGroup) doodle.findViewById(R.id.layout_crop)).getChildAt(0);
        // The canvas must be at least half as tall as it is wide, so a stroke at mid height lies
        // inside the photo.
        assertTrue(canvas.getHeight() > canvas.getWidth() / 2);
        float y = canvas.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // The stroke goes down at a quarter of the width, moves ten times by a twentieth every 16
        // ms, and lifts at three quarters. On a 1000 px canvas, x runs 250, 300 ... 750 at half
        // height.
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, canvas.getWidth() / 4f, y, 0));
        for (int i = 1; i <= 10; i++) {
            canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 16, MotionEvent.ACTION_MOVE, canvas.getWidth() / 4f + i * canvas.getWidth() / 20f, y, 0));
        }
        canvas.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, canvas.getWidth() * 3 / 4f, y, 0));
        // Saving the mask opens the prompt sheet, which is read back as the latest dialog.
        JobRun.tap(doodle.findViewById(R.id.img_save));
        Dialog sheet = ShadowDialog.getLatestDialog();
        ((EditText) sheet.findViewById(R.id.txt_input)).setText("a red sports car");
        JobRun.tap(sheet.findViewById(R.id.layout_anime));
        JobRun.tap(sheet.findViewById(R.id.btn_generate));

        // a non-VIP user is sent to the paywall; the weekly plan bought there resumes the generation
        Intent asked = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The class is read from the started intent and built with that same intent, so the
        // paywall gets the extras the app passed.
        Activity paywall = Robolectric.buildActivity(Class.forName(asked.getComponent().getClassName()).asSubclass(Activity.class), asked).setup().get();
        // The vip_week subscription is set to complete inside the billing flow, and its token is
        // given to the backend before the buy button is tapped.
        server.verifyPurchase(BillingTestHooks.setPurchaseInFlow("vip_week", BillingClient.SkuType.SUBS).getPurchaseToken());
        // Only requests sent after the purchase are kept for the checks below.
        server.clearRequests();
        JobRun.tap(paywall.findViewById(R.id.layout_week));
        JobRun.tap(paywall.findViewById(R.id.btn_inapp));
        // The purchase resumes the generation by starting the result screen; this waits for that
        // start.
        JobRun.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ObjResultActivity result = Home.open(ObjResultActivity.class);
        JobRun.await(() -> !server.requests("img2img/maskRedraw").isEmpty());
        JsonObject sent = JsonParser.parseString(server.last("img2img/maskRedraw").body).getAsJsonObject();
        assertEquals("a red sports car", sent.get("prompt").getAsString());
        assertEquals(3, sent.get("id").getAsInt());
        ObjViewModel objects = ShareViewModelProvider.get2(result, ObjViewModel.class);
        Bitmap mask = BitmapFactory.decodeFile(objects.getMaskPath());
        // At the centre, on the stroke's line, the mask is not black; an eighth of the way down,
        // off the stroke, it stays black.
        assertNotEquals(Color.BLACK, mask.getPixel(mask.getWidth() / 2, mask.getHeight() / 2));
        assertEquals(Color.BLACK, mask.getPixel(mask.getWidth() / 2, mask.getHeight() / 8));
        // The result URL must point at the fake backend's address, so the redraw result came back
        // from it.
        JobRun.await(() -> objects.getResultUrl() != null && objects.getResultUrl().startsWith(server.url()));

        // a later replacement waits for its own Generate
        server.clearRequests();
        // Second pass with VIP bought: saving must start nothing within the wait and leave the
        // prompt sheet showing for its own Generate.
        doodle = openDoodle(home);
        JobRun.tap(doodle.findViewById(R.id.img_save));
        // The condition is never true, so this only stops at the 1000 limit, giving any automatic
        // start time to happen.
        Home.runUntil(() -> false, 1000);
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    /** The More tab's object replacement: the gallery's photo, cropped, on the drawing screen. */
    private static ObjDoodleActivity openDoodle(Activity home) throws Exception {
        JobRun.tab(home, R.id.nav_more);
        JobRun.tap(home.findViewById(R.id.layout_obj));
        ObjSelectActivity select = Home.open(ObjSelectActivity.class);
        RecyclerView photos = select.findViewById(R.id.recycler_photo);
        // Waits until the picker's list has bound the gallery rows, then taps the first,
        // photos[0].
        JobRun.await(() -> photos.getChildCount() > 0);
        JobRun.tap(photos.getChildAt(0));
        ObjCropActivity crop = Home.open(ObjCropActivity.class);
        // The condition is never true, so this runs to the 1000 limit and lets the crop screen
        // load its photo before Generate is tapped.
        Home.runUntil(() -> false, 1000);
        JobRun.tap(crop.findViewById(R.id.btn_generate));
        // Generate on the crop screen starts the doodle screen; the wait lasts until that start is
        // recorded.
        JobRun.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        ObjDoodleActivity doodle = Home.open(ObjDoodleActivity.class);
        Home.runUntil(() -> false, 1000);
        return doodle;
    }
}
