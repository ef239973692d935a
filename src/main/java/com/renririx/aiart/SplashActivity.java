package com.renririx.aiart;

import android.content.Intent;

import com.blankj.utilcode.util.FragmentUtils;
import com.renririx.aiart.application.UserApplication;
import com.renririx.aiart.base.BaseBindingActivity;
import com.renririx.aiart.databinding.SplashActivityBinding;
import com.renririx.aiart.main.MainActivity;
import com.renririx.aiart.welcome.WelcomeFragment;
import com.renririx.rabbit.billing.BillingViewModel;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import quadarel.analytics.AnalyticsReporter;
import quadarel.events.SerializableBase;
import quadarel.network.ServerRepository;
import quadarel.prefs.AppPrefs;

/**
 * Launcher. Logs in, waits until the login's fetches have settled, then shows the guide on the
 * first launch or goes straight to MainActivity, passing on the push payload ("content").
 */
public class SplashActivity extends BaseBindingActivity<SplashActivityBinding> {

    /**
     * WelcomeFragment opens the paywall for non-VIP users with this request code.
     */
    private static final int REQUEST_GUIDE_PAYWALL = 3;

    /**
     * A rejected login posts no SerializableBase, so the wait ends here at the latest.
     */
    private static final long LOGIN_TIMEOUT_MS = 10000L;

    private boolean routed;
    private boolean tutorialFinished;
    private boolean paywallClosed;

    private final Runnable loginTimeout = new Runnable() {
        @Override
        public void run() {
            route();
        }
    };

    @Override
    protected SplashActivityBinding createBinding() {
        return SplashActivityBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        handler.postDelayed(loginTimeout, LOGIN_TIMEOUT_MS);
        // The part is optional; Retrofit leaves a null part out of the request.
        ServerRepository.getInstance().userLogin2(null, this);
    }

    /**
     * Posted once the last of the login's fetches has reported, or when the login request fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSettled(SerializableBase event) {
        route();
    }

    /**
     * Runs once: the guide on the first launch when its prompts came in, MainActivity otherwise.
     */
    private void route() {
        if (routed || isFinishing()) {
            return;
        }
        routed = true;
        handler.removeCallbacks(loginTimeout);
        // The login's plan lists are in: the store is asked again, now with their product ids.
        UserApplication.getInstance().getViewModelProvider().get(BillingViewModel.class).loadShopListAsync();
        if (AppPrefs.getBoolean("key_first_app", true)
                && ServerRepository.homepagePrompts != null && !ServerRepository.homepagePrompts.isEmpty()) {
            AnalyticsReporter.getInstance().trackEvent("FuncationGuide_show");
            FragmentUtils.add(getSupportFragmentManager(), WelcomeFragment.newInstance(), R.id.container);
        } else {
            startMain();
        }
    }

    /**
     * The guide ended on its first page without opening a paywall.
     */
    public void onGuideFinished() {
        startMain();
    }

    /**
     * The guide ended after its last step. For non-VIP users WelcomeFragment has opened the
     * paywall just before, and MainActivity follows once it closes.
     */
    public void onTutorialFinished() {
        tutorialFinished = true;
        if (paywallClosed || AppPrefs.getBoolean("key_vip", false)) {
            startMain();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GUIDE_PAYWALL) {
            paywallClosed = true;
            if (tutorialFinished) {
                startMain();
            }
        }
    }

    private void startMain() {
        if (isFinishing()) {
            return;
        }
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("content", getIntent().getStringExtra("content"));
        AppPrefs.putBoolean("key_first_app", false);
        startActivity(intent);
        finish();
    }
}
