package com.renririx.aiart.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.Menu;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;


import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.renririx.aiart.R;
import com.renririx.aiart.chat.ChatHistoryActivity;
import com.renririx.aiart.person.PersonalActivity;
import com.renririx.aiart.person.ReportActivity;
import com.renririx.aiart.welcome.BrowserActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import quadarel.prefs.AppPrefs;

/** J03 home: tabs from the user config, coins, Pro icon, launch paywall, the drawer's items (J27: privacy page shown), J03b debug taps. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeTest {

    @Test
    public void homeShowsTabsCoinsProAndDrawerItemsOpenTheirPages() throws Exception {
        MainActivity main = Home.launch();
        View root = Home.find(main, MainFragment.class).requireView();
        View top = root.findViewById(R.id.cl_top_layout);
        Menu tabs = ((BottomNavigationView) root.findViewById(R.id.nav_view)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.size(); i++) {
            titles.add(tabs.getItem(i).getTitle().toString());
        }
        assertEquals(List.of(main.getString(R.string.home_tab_avatars), main.getString(R.string.home_tab_generate),
                main.getString(R.string.home_tab_chat), main.getString(R.string.home_tab_more)), titles);
        assertEquals(String.valueOf(AppPrefs.getInt("key_gold", 0)), ((TextView) top.findViewById(R.id.txt_gold)).getText().toString());
        assertEquals(View.VISIBLE, top.findViewById(R.id.layout_pro).getVisibility());
        assertTrue("launch paywall for a non-VIP user", Home.asked().stream().anyMatch(i -> i.getComponent().getClassName().contains(".subs.")));

        top.findViewById(R.id.img_menu).performClick();
        Home.run(500);
        View drawer = root.findViewById(R.id.drawer_view);
        assertEquals(ChatHistoryActivity.class.getName(), opened(drawer, R.id.layout_0).getComponent().getClassName());
        assertEquals(PersonalActivity.class.getName(), opened(drawer, R.id.layout_create).getComponent().getClassName());
        Intent privacy = opened(drawer, R.id.layout_3);
        assertEquals(BrowserActivity.class.getName(), privacy.getComponent().getClassName());
        assertTrue(privacy.getStringExtra("URL").endsWith("privacy.html"));
        BrowserActivity page = Robolectric.buildActivity(BrowserActivity.class, privacy).setup().get();
        assertEquals(privacy.getStringExtra("URL"), shadowOf((WebView) page.findViewById(R.id.browser_web)).getLastLoadedUrl());
        assertTrue(opened(drawer, R.id.layout_4).getStringExtra("URL").endsWith("terms.html"));
        assertEquals(ReportActivity.class.getName(), opened(drawer, R.id.layout_6).getComponent().getClassName());
        assertNotNull(opened(drawer, R.id.btn_unlock).getComponent());

        // J03b: the logo tapped 12 times within 3 s turns the debug mode on
        for (int i = 0; i < 12; i++) {
            top.findViewById(R.id.img_logo).performClick();
        }
        Home.run(100);
        assertEquals("Success", ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)).getText().toString());
    }

    private static Intent opened(View drawer, int id) {
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        drawer.findViewById(id).performClick();
        Home.run(100);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(next);
        return next;
    }
}
