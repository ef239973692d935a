package com.renririx.aiart.avatar2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.aiart.generate.GenResultActivity;
import com.renririx.aiart.person.Home;
import com.renririx.device.AppStart;
import com.renririx.server.BackendServer;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.renririx.rabbit.okhttp.reponse.Avatar2StylesResponse;
import quadarel.prefs.AppPrefs;

/** J05: a free photo style on a bundled sample: pick, crop, generate, the result; a locked image asks for the paywall;
 * J26: the result card asks for feedback and takes a tag. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class Avatar2StyleTest {

    @After
    public void leave() {
        AppStart.close();
    }

    @Test
    public void sampleThroughCropToResult() throws Exception {
        BackendServer server = BackendServer.shared();
        // the user allowed photo access before (the system's prompt is not the app's)
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Activity home = Home.reach();

        // the Avatars tab: the first style of the first group, a free one
        JobRun.tap(home.findViewById(R.id.nav_avatars));
        Avatar2StylesResponse.Style style = AppPrefs.getImgStyle().getResult().get(0).getStyles().get(0);
        RecyclerView rows = home.findViewById(R.id.model_rv);
        View[] first = new View[1];
        rows.scrollToPosition(2);                  // past the banner, to the first group's styles
        assertTrue(Home.runUntil(() -> (first[0] = firstStyle(rows)) != null, 10000));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        JobRun.tap(first[0]);
        Home.open(Avatar2GenerateActivity.class);
        // its photo sheet (home may show a dialog of its own below it)
        JobRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.default1_layout) != null);
        ShadowDialog.getLatestDialog().findViewById(R.id.default1_layout).performClick();

        Avatar2CropActivity crop = Home.open(Avatar2CropActivity.class);
        idle();
        crop.findViewById(R.id.btn_generate).performClick();
        JobRun.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);

        Avatar2ResultActivity result = Home.open(Avatar2ResultActivity.class);
        JobRun.await(() -> server.last("img2img/generate") != null);
        // the cropped sample was uploaded and generated in the chosen style
        JsonObject sent = JsonParser.parseString(server.last("img2img/generate").body).getAsJsonObject();
        assertEquals(style.getId(), sent.get("id").getAsInt());
        assertTrue(sent.get("imgUrl").getAsString().startsWith(server.url()));
        JobRun.await(() -> result.findViewById(R.id.gen_image3) != null);

        // a locked image, for a user without VIP, asks for the paywall
        result.findViewById(R.id.gen_image3).performClick();
        Intent asked = shadowOf(result).getNextStartedActivity();
        assertTrue(asked.getComponent().getClassName().startsWith("com.renririx.aiart.subs."));

        View strip = result.findViewById(R.id.image_feedback_layout);
        assertEquals(View.VISIBLE, strip.getVisibility());
        strip.performClick();
        Dialog tags = ShadowDialog.getLatestDialog();
        ((ViewGroup) tags.findViewById(R.id.txt_rv)).getChildAt(1).performClick();
        tags.findViewById(R.id.btn_send).performClick();
        // the photo card's tags stay on the phone: the strip goes and thanks are shown
        assertEquals(View.INVISIBLE, strip.getVisibility());
        assertEquals(result.getString(R.string.thank_your), ShadowToast.getTextOfLatestToast());
    }

    /** GenResultActivity's recommendation: Continue, with photo access, opens the photo style's screen. */
    @Test
    public void recommendationContinuesToTheStyle() throws Exception {
        BackendServer server = BackendServer.shared();
        // the config asks for the recommendation after the first generation
        server.setUserConfig("generate_finish_type", "2");
        server.setUserConfig("generate_finish_frequency", 1);
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
            Activity home = Home.reach();
            JobRun.tap(home.findViewById(R.id.nav_generate));
            ((EditText) home.findViewById(R.id.edit_prompt)).setText("a red fox in the snow");
            shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
            JobRun.tap(home.findViewById(R.id.generate_btn));
            assertTrue(Home.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000));
            Home.open(GenResultActivity.class);
            assertTrue(Home.runUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null, 20000));

            Aavatar2RecommendActivity recommend = Home.open(Aavatar2RecommendActivity.class);
            recommend.findViewById(R.id.btn_continue).performClick();
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(Avatar2GenerateActivity.class.getName(), next.getComponent().getClassName());
            assertEquals("Bikini", ((Avatar2StylesResponse.Style) next.getSerializableExtra(Avatar2GenerateActivity.EXTRA_STYLE)).getName());
            assertTrue(recommend.isFinishing());
        } finally {
            server.setUserConfig("generate_finish_type", "0");
            server.setUserConfig("generate_finish_frequency", 0);
        }
    }

    /** The tappable card of the first style in the Avatars list, once laid out. */
    static View firstStyle(RecyclerView rows) {
        for (int i = 0; i < rows.getChildCount(); i++) {
            RecyclerView styles = rows.getChildAt(i).findViewById(R.id.style_item_rv);
            if (styles != null && styles.getChildCount() > 0) {
                return styles.getChildAt(0).findViewById(R.id.style_layout);
            }
        }
        return null;
    }

    static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
