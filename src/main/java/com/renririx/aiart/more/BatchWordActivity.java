/*
 * Hosts the batch generation flow. It reads the user config, turns on FLAG_SECURE when the
 * config's screenshot setting is "0", and records in the shared `BatchViewModel` which entry point
 * opened it. It then adds `BatchFragment` into the container. On back, it posts "KEY_BATCH_WAIT"
 * if the waiting screen was shown, clears that flag, and resets the view model's request fields.
 */
package com.renririx.aiart.more;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.WindowManager;

import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.Avatar2GenerateActivityBinding;
import com.renririx.rabbit.sharemodel.ShareViewModelProvider;

import java.util.HashMap;

import quadarel.analytics.AnalyticsReporter;
import quadarel.bus.EventBus;
import quadarel.model3.UserInfoEntity;
import com.blankj.utilcode.util.FragmentUtils;
import quadarel.prefs.AppPrefs;
import quadarel.model.UserConfigResponse;

public class BatchWordActivity extends BaseBindingActivity<Avatar2GenerateActivityBinding> {
    private final String logTag = ObjResultActivity.class.getSimpleName();

    private UserConfigResponse appConfig;

    private UserInfoEntity userInfo;

    private BatchViewModel viewModel;

    @Override
    protected void initViews() {
        appConfig = AppPrefs.getUserConfig();
        userInfo = AppPrefs.getUser();

        if (TextUtils.equals("0", appConfig.getScreenshot())) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }

        Intent intent = getIntent();
        // Chooses between the two entry points; without the extra, the non-chat path is taken.
        boolean isFromChat = intent.getBooleanExtra("INTENT_FROM_GENRE", false);
        viewModel = ShareViewModelProvider.get2(this, BatchViewModel.class);

        HashMap<String, Object> map = new HashMap<>();
        // The analytics "from" value (113 or 112) and `fromType` (5 or 3) are set together.
        // `fromType` later travels as the page-from value in `submitTask`.
        if (isFromChat) {
            map.put("from", 113);
            viewModel.setFromType(5);
        } else {
            map.put("from", 112);
            viewModel.setFromType(3);
        }

        AnalyticsReporter.getInstance().trackEventWithParams("batch_createpage_show", map);

        // The fragment receives the same entry-point flag, so it can behave the same way the view
        // model was set up.
        FragmentUtils.add(getSupportFragmentManager(), BatchFragment.newInstance(isFromChat), R.id.container);
    }

    @Override
    public void onBackPressed() {
        // The parent back handling runs first. The waiting check and the reset follow on every
        // back press.
        super.onBackPressed();
        if (viewModel.isWaiting()) {
            EventBus.getInstance().post("KEY_BATCH_WAIT");
            viewModel.setWaiting(false);
        }
        // The reset runs whether or not the waiting screen was shown, so the next request starts
        // from the default values.
        viewModel.reset();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected Avatar2GenerateActivityBinding createBinding() {
        return Avatar2GenerateActivityBinding.inflate(getLayoutInflater());
    }
}
