/*
 * Hosts the waiting screen after a doodle has been saved. initViews loads the user config and
 * blocks screenshots when its screenshot value is "0". It then marks the shared ObjViewModel as
 * waiting and adds an ObjWaitFragment to the container. Back presses do nothing while the view
 * model is still waiting.
 */
package com.renririx.aiart.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.Avatar2GenerateActivityBinding;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;

import quadarel.model.UserConfigResponse;
import quadarel.prefs.AppPrefs;
import com.blankj.utilcode.util.FragmentUtils;

public class ObjResultActivity extends BaseBindingActivity<Avatar2GenerateActivityBinding> {
    private final String tag = ObjResultActivity.class.getSimpleName();

    private ObjViewModel viewModel;

    private UserConfigResponse settings;

    /**
     * Sets the status bar color to 0, which is fully transparent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Window window = getWindow();
        window.setStatusBarColor(0);
    }

    @Override
    protected Avatar2GenerateActivityBinding createBinding() {
        return Avatar2GenerateActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        settings = AppPrefs.getUserConfig();

        // 不能截图
        if (TextUtils.equals("0", settings.getScreenshot())) {
            Window window = this.getWindow();
            window.setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        }

        viewModel = ShareViewModelProvider.get2(this, ObjViewModel.class);
        // The waiting flag is set before the fragment is added, so back presses are ignored from
        // the start.
        viewModel.setWaiting(true);
        FragmentUtils.add(getSupportFragmentManager(), ObjWaitFragment.newInstance(), R.id.container);
    }

    /**
     * Back only works once the view model reports that it is no longer waiting.
     */
    @Override
    public void onBackPressed() {
        if (!viewModel.isWaiting()){
            super.onBackPressed();
        }
    }


}
