/*
 * Drives the avatar pack flow on a fake phone against the shared `BackendServer`. Setup writes
 * four PNG photos into the `ObjReplaceJobTest` gallery provider, grants photo access and installs
 * a store package. The test then goes from the Avatars tab through the photo picker: two picks are
 * refused, four are accepted and uploaded. A male gender is chosen, and the test checks that the
 * first purchase tap sends no order. Only after a purchase is staged and verified does a tap send
 * the order with the uploaded addresses. `idle` advances real time and the looper together, for
 * steps that wait on background work.
 */
package com.renririx.aiart.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingTestHooks;
import com.android.billingclient.api.Purchase;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.aiart.more.ObjReplaceJobTest;
import com.renririx.aiart.person.Home;
import com.renririx.server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import quadarel.selection.SelectionState;


/** J06: the legacy avatar pack: person, four gallery photos (uploaded), gender, the pack page; ordered once paid, then the waiting page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AvatarPackTest {

    @After
    public void leave() {
        // Runs after each test, even a failing one.
        Home.leave();
    }

    @Test
    public void personPackUploadsThePhotosAndOrdersOnlyWhenPaid() throws Exception {
        BackendServer server = BackendServer.shared();
        server.setUserConfig("avatar2Switch", "0");
        // the phone: four photos in its gallery, photo access given, the Play Store installed
        ObjReplaceJobTest.Gallery.photos = new File[4];
        for (int i = 0; i < 4; i++) {
            ObjReplaceJobTest.Gallery.photos[i] = new File(RuntimeEnvironment.getApplication().getCacheDir(), "selfie" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(ObjReplaceJobTest.Gallery.photos[i])) {
                // A blank 512×512 bitmap saved as PNG at quality 100 gives each file real image
                // content.
                Bitmap.createBitmap(512, 512, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
        }
        // Registers the gallery provider under the authority "media", so the picker's queries
        // reach these four files.
        Robolectric.setupContentProvider(ObjReplaceJobTest.Gallery.class, "media");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        Activity home = JobRun.home();
        // the Avatars tab, then AvatarTwoFragment's "person" card
        JobRun.tap(home.findViewById(R.id.nav_avatars));
        // The person card appears only once the tab's fragment has laid out.
        JobRun.await(() -> home.findViewById(R.id.layout_person) != null);
        JobRun.tap(home.findViewById(R.id.layout_person));
        AvatarStartActivity activity = Home.open(AvatarStartActivity.class);
        idle();
        activity.findViewById(R.id.btn_select10).performClick();
        idle();
        // the library's gallery opens on the phone's photos; two picks are too few, four go on
        PictureSelectorSupporterActivity picker = Home.open(PictureSelectorSupporterActivity.class);
        RecyclerView grid = picker.findViewById(R.id.recycler);
        // All four gallery files must be shown before any tap, or `getChildAt` could return null.
        JobRun.await(() -> grid.getChildCount() == 4);
        JobRun.tap(grid.getChildAt(0));
        JobRun.tap(grid.getChildAt(1));
        JobRun.tap(picker.findViewById(R.id.ps_complete_select));
        // Two picks against a minimum of three bring up the library's notice dialog. Its text is
        // compared with `ps_min_img_num` formatted with 3.
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals(picker.getString(com.luck.picture.lib.R.string.ps_min_img_num, 3),
                ((TextView) notice.findViewById(com.luck.picture.lib.R.id.tv_content)).getText().toString());
        JobRun.tap(notice.findViewById(com.luck.picture.lib.R.id.btnOk));
        JobRun.tap(grid.getChildAt(2));
        JobRun.tap(grid.getChildAt(3));
        JobRun.tap(picker.findViewById(R.id.ps_complete_select));
        // each photo is uploaded, its address kept for the order, then the gender step
        JobRun.await(() -> activity.findViewById(R.id.btn_male) != null);
        // Each of the four photos makes one upload request.
        assertEquals(4, server.requests("V1/media").size());
        assertEquals(4, SelectionState.selectedPaths.size());
        // Every kept path is the server's upload address, not a local file path.
        assertTrue(SelectionState.selectedPaths.stream().allMatch(p -> p.startsWith(server.url() + "files/up/")));

        activity.findViewById(R.id.btn_male).performClick();
        JobRun.await(() -> activity.findViewById(R.id.btn_inapp) != null);
        // the plain (not VIP) packs; the middle one is chosen
        assertEquals(activity.getString(R.string.purchase_for, "$7.99"),
                ((TextView) activity.findViewById(R.id.btn_inapp_txt)).getText().toString());
        activity.findViewById(R.id.btn_inapp).performClick();
        idle();
        // Without a purchase the tap must not reach the generate endpoint.
        assertTrue(server.requests("image/generate").isEmpty());

        // paid in the store flow: the order carries the uploaded photos, then the waiting page
        Purchase paid = BillingTestHooks.setPurchaseInFlow("gem_avatar_800", BillingClient.SkuType.INAPP);
        server.verifyPurchase(paid.getPurchaseToken());
        JobRun.tap(activity.findViewById(R.id.btn_inapp));
        JobRun.await(() -> !server.requests("image/generate").isEmpty());
        JsonObject order = JsonParser.parseString(server.last("image/generate").body).getAsJsonObject();
        // The order's `imgList` must equal the selected paths in the same order, compared as JSON
        // trees.
        assertEquals(new Gson().toJsonTree(SelectionState.selectedPaths), order.get("imgList"));
        JobRun.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AvatarWaitFragment);
    }

    /**
     * 25 rounds of a 20 ms real sleep plus 20 ms of looper time, about 500 ms in all. The real
     * sleep lets background threads progress while the main looper's clock moves on.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
