/*
 * Hosts the welcome guide: it applies the window and bar styles after the base onCreate, logs that
 * the guide was shown, and places a new WelcomeFragment in the container view.
 */
package com.renririx.aiart.welcome;

import android.content.Intent;
import android.os.Bundle;

import com.renririx.aiart.R;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.WelcomeActivityBinding;

import quadarel.analytics.AnalyticsReporter;
import com.blankj.utilcode.util.FragmentUtils;
import quadarel.util.ScreenUtils;

public class WelcomeActivity extends BaseBindingActivity<WelcomeActivityBinding> {

    private final String tag = WelcomeActivity.class.getSimpleName();

    @Override
    protected void initViews() {

        AnalyticsReporter.getInstance().trackEvent("FuncationGuide_show");
        FragmentUtils.add(getSupportFragmentManager(), WelcomeFragment.newInstance(), R.id.container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScreenUtils.applyWindowStyle(this);
        ScreenUtils.applyBarStyle(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls return the newest intent rather than
        // the one that first started the activity.
        setIntent(intent);
    }

    @Override
    protected WelcomeActivityBinding createBinding() {
        return WelcomeActivityBinding.inflate(getLayoutInflater());
    }
}
