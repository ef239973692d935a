/*
 * Shows the avatar guide screen. It logs a show event and loads a background image into the top
 * view. On continue it logs a click, makes sure image read permission is held, and opens
 * Avatar2GenerateActivity with a fixed style. Both close and the hand-off end this activity
 * through finish, which plays the bottom slide-out transition.
 */
package com.renririx.aiart.avatar2;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.RecommendAvatar2ActivityBinding;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesResponse;

import java.io.Serializable;
import java.util.List;

import quadarel.analytics.AnalyticsReporter;
import quadarel.util.ImageLoaders;

public class Aavatar2RecommendActivity extends BaseBindingActivity<RecommendAvatar2ActivityBinding> {

    public static final String BACKGROUND_URL = "https://assets.example/aigcBackGround.png";

    @Override
    protected RecommendAvatar2ActivityBinding createBinding() {
        return RecommendAvatar2ActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Color value 0 is fully transparent, so the content behind shows through the status bar.
        getWindow().setStatusBarColor(0);
    }


    @Override
    protected void initViews() {

        AnalyticsReporter.getInstance().trackEvent("avatar_guide_show");

        // All four corner radii are zero, so the image is drawn with square corners.
        ImageLoaders.loadWithCornerRadii(this, BACKGROUND_URL, binding.imgTopFg,
                0f, 0f, 0f, 0f);


        binding.imgClose.setOnClickListener(v -> {
            finish();
        });

        binding.btnContinue.setOnClickListener(v -> {
            AnalyticsReporter.getInstance().trackEvent("avatar_guide_click_create");
            requestImagePermission();
        });

    }

    private void requestImagePermission() {

        // When READ_MEDIA_IMAGES is already held, the generate screen opens at once without a
        // prompt.
        if (XXPermissions.isGranted(this, Manifest.permission.READ_MEDIA_IMAGES)) {
            startGenerateActivity();
        }
        else {
            XXPermissions.with(this)
                    .permission(Manifest.permission.READ_MEDIA_IMAGES)
                    .request(new OnPermissionCallback() {
                        @Override
                        public void onDenied(List<String> deniedList, boolean doNotAskAgain) {
                            // Only a permanent denial sends the user to the permission settings
                            // page; an ordinary denial leaves them on this screen with nothing
                            // opened.
                            if(doNotAskAgain){
                                XXPermissions.startPermissionActivity(Aavatar2RecommendActivity.this, deniedList);
                            }
                        }

                        @Override
                        public void onGranted(List<String> grantedList, boolean allGranted) {
                            startGenerateActivity();
                        }
                    });
        }
    }

    private void startGenerateActivity() {
        Intent intent = new Intent(this, Avatar2GenerateActivity.class);
        // The style is built here from fixed values and passed as Serializable under the
        // INTENT_STYLE key that the generate screen reads.
        intent.putExtra("INTENT_STYLE", (Serializable) new Avatar2StylesResponse.Style(
                14, 0, "Bikini",
                "https://cdn.example/image/1689073804623552048.png",
                "https://cdn.example/image/1689073799023917856.png"));

        // 第一个值：进入动画，第二个值：退出动画
        com.blankj.utilcode.util.ActivityUtils.startActivity(intent, R.anim.bottom_in, R.anim.bottom_silent);
        // Finishing removes the guide from the back stack, so going back from the generate screen
        // does not return here.
        finish();
    }

    @Override
    public void finish() {
        super.finish();
        // 第一个值：进入动画，第二个值：退出动画
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }
}
