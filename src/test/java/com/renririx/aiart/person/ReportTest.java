/*
 * Checks the report screen opened from the home drawer's layout_6 item. The send button starts
 * disabled, and a tap on it sends nothing; a picture alone enables it. A full report with the
 * second reason and some text uploads the picture once to /media. It then posts reason,
 * otherReason and an imgUrl under /files/up/ to /addReport before the screen finishes.
 * pickPicture() answers the screen's picker request with a red PNG instead of running the picker.
 */
package com.renririx.aiart.person;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renririx.aiart.R;
import com.renririx.server.BackendServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;

/** J24: report content from the home drawer with a reason, text and a picture. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ReportTest {

    @Test
    public void drawerReportUploadsPictureAndSendsReasons() throws Exception {
        BackendServer server = BackendServer.shared();
        ReportActivity report = openReport();

        // nothing chosen yet: the button is off and a tap sends nothing
        assertFalse(report.findViewById(R.id.btn_send).isEnabled());
        report.findViewById(R.id.btn_send).performClick();
        // Gives any send triggered by the tap 10 passes of 50 ms to reach the server before the
        // empty check.
        Home.runUntil(() -> false, 500);
        assertTrue(server.requests("/addReport").isEmpty());

        RecyclerView reasons = report.findViewById(R.id.reason_rv);
        // The reason list fills after the screen opens, so the test waits up to 2000 ms of app
        // time for its first row.
        Home.runUntil(() -> reasons.getChildCount() > 0, 2000);
        // Child 1 is the reason that arrives at the server as Violence below.
        reasons.getChildAt(1).performClick();
        EditText text = report.findViewById(R.id.edit_reason);
        text.requestFocus();
        text.setText("the picture shows a fight");
        text.clearFocus();

        pickPicture(report);

        assertTrue(report.findViewById(R.id.btn_send).isEnabled());
        report.findViewById(R.id.btn_send).performClick();
        assertTrue(Home.runUntil(report::isFinishing, 10000));
        // Exactly one upload is expected: the picture goes up once and its server path becomes
        // imgUrl.
        assertEquals(1, server.requests("/media").size());
        JsonObject sent = JsonParser.parseString(server.last("/addReport").body).getAsJsonObject();
        assertEquals("Violence", sent.get("reason").getAsString());
        assertEquals("the picture shows a fight", sent.get("otherReason").getAsString());
        assertTrue(sent.get("imgUrl").getAsString().contains("/files/up/"));
    }

    @Test
    public void aPictureAloneCanBeSent() throws Exception {
        BackendServer server = BackendServer.shared();
        ReportActivity report = openReport();
        // BackendServer.shared() keeps its recorded requests across tests, so the current count is
        // a baseline and the test expects exactly one more.
        int sent = server.requests("/addReport").size();

        pickPicture(report);

        // no reason and no text: the picture is enough
        assertTrue(report.findViewById(R.id.btn_send).isEnabled());
        report.findViewById(R.id.btn_send).performClick();
        assertTrue(Home.runUntil(report::isFinishing, 10000));
        assertEquals(sent + 1, server.requests("/addReport").size());
    }

    /**
     * Home.open throws an AssertionError if the last start was not ReportActivity, so a wrong
     * drawer item fails here.
     */
    private static ReportActivity openReport() throws Exception {
        Activity home = Home.reach();
        home.findViewById(R.id.img_menu).performClick();
        home.findViewById(R.id.drawer_view).findViewById(R.id.layout_6).performClick();
        return Home.open(ReportActivity.class);
    }

    /** Taps the add button; the picker it opens hands back a red PNG as the tapped file. */
    private static void pickPicture(ReportActivity report) throws Exception {
        // The image permission is granted before the tap, so it is already held when the add
        // button is handled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        report.findViewById(R.id.img_add).performClick();
        // The add button starts the picker for a result, and the picker must be
        // ReportSelectActivity.
        ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
        assertEquals(ReportSelectActivity.class.getName(), pick.intent.getComponent().getClassName());
        File picture = new File(report.getCacheDir(), "shot.png");
        Bitmap bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(picture)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Result code 1 and the file_path extra are delivered to the screen as the picker's
        // answer, pointing at the 64x64 red PNG in the cache directory.
        shadowOf(report).receiveResult(pick.intent, 1, new Intent().putExtra("file_path", picture.getPath()));
    }
}
