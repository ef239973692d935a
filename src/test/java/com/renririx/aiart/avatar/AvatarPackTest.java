package com.renririx.aiart.avatar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.TextView;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingTestHooks;
import com.android.billingclient.api.Purchase;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity;
import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.entity.LocalMedia;
import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.aiart.person.Home;
import com.renririx.server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;


/** J06: the legacy avatar pack: person, three photos (uploaded), gender, the pack page; ordered once paid, then the waiting page. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AvatarPackTest {

    @After
    public void leave() {
        Home.leave();
    }

    @Test
    public void personPackUploadsThePhotosAndOrdersOnlyWhenPaid() throws Exception {
        BackendServer server = BackendServer.shared();
        server.setUserConfig("avatar2Switch", "0");
        Activity home = Home.reach();
        // the phone has the Play Store
        PackageInfo store = new PackageInfo();
        store.packageName = "com.android.vending";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(store);
        // the Avatars tab, then AvatarTwoFragment's "person" card
        JobRun.tap(home.findViewById(R.id.nav_avatars));
        JobRun.await(() -> home.findViewById(R.id.layout_person) != null);
        JobRun.tap(home.findViewById(R.id.layout_person));
        AvatarStartActivity activity = Home.open(AvatarStartActivity.class);
        idle();
        activity.findViewById(R.id.btn_select10).performClick();
        idle();
        // the library's gallery opens (the phone resolves it), and the user picks three photos in it
        Intent gallery = JobRun.started(activity, PictureSelectorSupporterActivity.class);
        assertNotNull(activity.getPackageManager().resolveActivity(gallery, 0));
        ArrayList<LocalMedia> picks = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            File f = new File(activity.getCacheDir(), "selfie" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(f)) {
                Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            picks.add(LocalMedia.generateLocalMedia(f.getPath(), "image/png"));
        }
        SelectorProviders.getInstance().getSelectorConfig().onResultCallListener.onResult(picks);
        JobRun.await(() -> activity.findViewById(R.id.btn_male) != null);
        assertEquals(3, server.requests("/media").size());

        activity.findViewById(R.id.btn_male).performClick();
        JobRun.await(() -> activity.findViewById(R.id.btn_inapp) != null);
        // the plain (not VIP) packs; the middle one is chosen
        assertEquals(activity.getString(R.string.purchase_for, "$7.99"),
                ((TextView) activity.findViewById(R.id.btn_inapp_txt)).getText().toString());
        activity.findViewById(R.id.btn_inapp).performClick();
        idle();
        assertTrue(server.requests("image/generate").isEmpty());

        // paid in the store flow: the order carries the uploaded photos, then the waiting page
        Purchase paid = BillingTestHooks.setPurchaseInFlow("gem_avatar_800", BillingClient.SkuType.INAPP);
        server.verifyPurchase(paid.getPurchaseToken());
        JobRun.tap(activity.findViewById(R.id.btn_inapp));
        JobRun.await(() -> !server.requests("image/generate").isEmpty());
        JsonObject order = JsonParser.parseString(server.last("image/generate").body).getAsJsonObject();
        assertEquals(3, order.getAsJsonArray("imgList").size());
        assertTrue(order.getAsJsonArray("imgList").get(0).getAsString().startsWith(server.url()));
        JobRun.await(() -> activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof AvatarWaitFragment);
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
