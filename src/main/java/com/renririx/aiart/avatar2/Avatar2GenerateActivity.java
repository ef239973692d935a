/*
 * Hosts Avatar2SelectFragment for the style received in the EXTRA_STYLE Serializable extra, logs a
 * show event carrying the style's name, and closes with a slide-out animation. The fragment is
 * added only when the container is empty, so recreation does not stack a second copy. A greenrobot
 * @Subscribe handler finishes the activity when the string "CropFinish" is posted.
 */
package com.renririx.aiart.avatar2;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.Avatar2GenerateActivityBinding;
import com.renririx.rabbit.okhttp.reponse.Avatar2StylesResponse;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;

import quadarel.analytics.AnalyticsReporter;
import com.blankj.utilcode.util.FragmentUtils;

public class Avatar2GenerateActivity extends BaseBindingActivity<Avatar2GenerateActivityBinding> {
    /**
     * Key that Avatar2Fragment uses when it puts the style into the launching intent.
     */
    public static final String EXTRA_STYLE = "INTENT_STYLE";
    private final String TAG = Avatar2GenerateActivity.class.getSimpleName();
    private Avatar2StylesResponse.Style style;

    @Override
    protected Avatar2GenerateActivityBinding createBinding() {
        return Avatar2GenerateActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    public void finish() {
        super.finish();
        // Applied after super.finish() so the closing transition replaces the default one.
        overridePendingTransition(R.anim.bottom_silent, R.anim.bottom_out);
    }

    @Override
    protected void initViews() {
        style = (Avatar2StylesResponse.Style) getIntent().getSerializableExtra(EXTRA_STYLE);
        HashMap<String, Object> params = new HashMap<>(); // event params
        params.put("model", style.getName());
        AnalyticsReporter.getInstance().trackEventWithParams("Avatar_Click_Show", params);
        // After recreation the restored fragment is already in the container, so none is added.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            FragmentUtils.add(getSupportFragmentManager(), Avatar2SelectFragment.newInstance(style), R.id.container);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Subscribe
    public void onCropEvent(String str) {
        if (TextUtils.equals("CropFinish", str)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Later getIntent calls see the new intent; the style field is not re-read here.
        setIntent(intent);
    }
}
