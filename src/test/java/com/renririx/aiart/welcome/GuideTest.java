package com.renririx.aiart.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.renririx.aiart.R;
import com.renririx.device.AppStart;
import com.renririx.server.BackendServer;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import quadarel.prefs.AppPrefs;

/** J01 first launch + J02 the guide: terms link, style, prompt, sample, Continue to the paywall, then home. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class GuideTest {

    @Test
    public void firstLaunchWalksTheGuideToPaywallThenHome() throws Exception {
        BackendServer.shared();
        // a phone has an ANDROID_ID; the login sends its hash as the device id
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        Activity splash = AppStart.launch(AppStart.TIMEOUT_MS);
        assertEquals("com.renririx.aiart.SplashActivity", splash.getClass().getName());
        Fragment guide = ((FragmentActivity) splash).getSupportFragmentManager().getFragments().get(0);
        assertTrue(guide instanceof WelcomeFragment);

        Fragment one = page(guide, WelcomeOneFragment.class);
        TextView privacy = one.requireView().findViewById(R.id.privacy_text);
        ClickableSpan[] links = ((Spanned) privacy.getText()).getSpans(0, privacy.length(), ClickableSpan.class);
        assertEquals(2, links.length);
        links[0].onClick(privacy);
        Intent terms = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(BrowserActivity.class.getName(), terms.getComponent().getClassName());
        assertTrue(terms.getStringExtra("URL").endsWith("terms.html"));

        one.requireView().findViewById(R.id.continue_btn).performClick();
        clickFirstItem(page(guide, WelcomeSkipOneFragment.class));
        clickFirstItem(page(guide, WelcomeSkipTwoFragment.class));
        Fragment three = page(guide, WelcomeSkipThreeFragment.class);
        waitFor(() -> ((androidx.viewpager2.widget.ViewPager2) guide.requireView().findViewById(R.id.nav_pager)).getCurrentItem() == 3);
        three.requireView().findViewById(R.id.continue_btn).performClick();
        run(600);

        Intent paywall = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(paywall);
        assertFalse(splash.isFinishing());
        shadowOf(splash).receiveResult(paywall, Activity.RESULT_CANCELED, null);
        run(100);
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.renririx.aiart.main.MainActivity", home.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertFalse(AppPrefs.getBoolean("key_first_app", true));
    }

    private static Fragment page(Fragment guide, Class<? extends Fragment> type) {
        waitFor(() -> guide.getChildFragmentManager().getFragments().stream().anyMatch(f -> type.isInstance(f) && f.isResumed()));
        return guide.getChildFragmentManager().getFragments().stream().filter(type::isInstance).findFirst().get();
    }

    private static void clickFirstItem(Fragment page) {
        RecyclerView list = page.requireView().findViewById(R.id.recycler_item);
        waitFor(() -> list.getChildCount() > 0);
        list.getChildAt(0).performClick();
        run(100);
    }

    private static void waitFor(BooleanSupplier done) {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            run(40);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void run(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
