/*
 * Hosts the video generation flow. At start it reads a prompt from the intent, blocks screenshots
 * when the stored user config asks for it, and places a creation fragment seeded with that prompt
 * in its container. A shared video model tells the back handler whether a generation is running.
 */
package com.renririx.aiart.more;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.blankj.utilcode.util.LogUtils;
import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.VideoGenerateActivityBinding;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;

import quadarel.bus.EventBus;
import quadarel.model.UserConfigResponse;
import com.blankj.utilcode.util.FragmentUtils;
import quadarel.prefs.AppPrefs;

public class VideoCreateActivity extends BaseBindingActivity<VideoGenerateActivityBinding> {
    private final String resultTag = ObjResultActivity.class.getSimpleName();
    private GenerateVideoModel videoViewModel;
    private UserConfigResponse config;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Makes the status bar transparent so the content can show behind it.
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void initViews() {
        String prompt = getIntent().getStringExtra("INTENT_VIDEO_PROMPT");
        config = AppPrefs.getUserConfig();
        // A screenshot value of "0" sets FLAG_SECURE, which keeps the window out of screenshots
        // and non-secure displays. Any other value leaves them allowed.
        if (TextUtils.equals("0", config.getScreenshot())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }
        // The model is shared, so the fragments and this activity see the same generating flag.
        videoViewModel = ShareViewModelProvider.get2(VideoCreateActivity.this, GenerateVideoModel.class);
        FragmentUtils.replace(getSupportFragmentManager(), VideoCreateFragment.newInstanceWithPrompt(prompt), R.id.container);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The parent back handling runs first. Then, only while generating, a KEY_VIDEO_WAIT event
        // is posted and the flag is cleared, so a repeated back press does not post it again.
        if (videoViewModel.isGenerating()) {
            LogUtils.d("VIDEO_WAIT", "onBackPressed");
            EventBus.getInstance().post("KEY_VIDEO_WAIT");
            videoViewModel.setGenerating(false);
        }
    }

    @Override
    protected VideoGenerateActivityBinding createBinding() {
        return VideoGenerateActivityBinding.inflate(getLayoutInflater());
    }
}
