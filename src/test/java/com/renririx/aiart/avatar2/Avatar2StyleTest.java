package com.renririx.aiart.avatar2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renririx.aiart.JobRun;
import com.renririx.aiart.R;
import com.renririx.server.BackendServer;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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

    @Test
    public void sampleThroughCropToResult() throws Exception {
        BackendServer server = JobRun.login();

        // Avatar2Fragment: a free style of the first group
        Avatar2StylesResponse.Style style = AppPrefs.getImgStyle().getResult().get(0).getStyles().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Avatar2GenerateActivity.class)
                .putExtra(Avatar2GenerateActivity.EXTRA_STYLE, (java.io.Serializable) style);
        Robolectric.buildActivity(Avatar2GenerateActivity.class, intent).setup().get();
        JobRun.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.default1_layout).performClick();
        Intent toCrop = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Avatar2CropActivity.class.getName(), toCrop.getComponent().getClassName());

        Avatar2CropActivity crop = Robolectric.buildActivity(Avatar2CropActivity.class, toCrop).setup().get();
        idle();
        crop.findViewById(R.id.btn_generate).performClick();
        JobRun.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent toResult = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Avatar2ResultActivity.class.getName(), toResult.getComponent().getClassName());

        Avatar2ResultActivity result = Robolectric.buildActivity(Avatar2ResultActivity.class, toResult).setup().get();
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        Aavatar2RecommendActivity recommend = Robolectric.buildActivity(Aavatar2RecommendActivity.class).setup().get();
        recommend.findViewById(R.id.btn_continue).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Avatar2GenerateActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Bikini", ((Avatar2StylesResponse.Style) next.getSerializableExtra(Avatar2GenerateActivity.EXTRA_STYLE)).getName());
        assertTrue(recommend.isFinishing());
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 25; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
    }
}
