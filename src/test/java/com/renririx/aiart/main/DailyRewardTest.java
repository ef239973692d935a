package com.renririx.aiart.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.renririx.aiart.R;
import com.renririx.aiart.main.dialog.DailyBoundsDialog;
import com.renririx.device.AppStart;
import com.renririx.server.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import quadarel.prefs.AppPrefs;

/** J04: the daily reward dialog; closing it claims the credits (the counter, the server); VIP doubles. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DailyRewardTest {

    @Test
    public void claimAddsTheCreditsAndVipGetsDouble() throws Exception {
        MainActivity main = Home.launch();
        long uid = AppPrefs.getUser().getUid();
        BackendServer.User me = BackendServer.shared().user(uid);
        int before = me.gold;
        claim(main, "X10");
        assertEquals(before + 10, me.gold);
        assertEquals(me.gold, AppPrefs.getInt("key_gold", 0));
        View top = Home.find(main, MainFragment.class).requireView().findViewById(R.id.cl_top_layout);
        Home.waitFor(() -> String.valueOf(me.gold).equals(((TextView) top.findViewById(R.id.txt_gold)).getText().toString()));

        // the next day, as a subscriber
        me.isVip = 1;
        me.rewardClaimed = null;
        AppStart.close();
        main = Home.launch();
        claim(main, "X20");
        assertEquals(before + 30, me.gold);
    }

    private static void claim(MainActivity main, String shown) {
        Home.waitFor(() -> Home.find(main, DailyBoundsDialog.class) != null && Home.find(main, DailyBoundsDialog.class).getView() != null);
        View dialog = Home.find(main, DailyBoundsDialog.class).requireView();
        assertEquals(shown, ((TextView) dialog.findViewById(R.id.txt_gold)).getText().toString());
        dialog.findViewById(R.id.btn_ok).performClick();
        Home.waitFor(() -> Home.find(main, DailyBoundsDialog.class) == null);
        Home.run(1000);
    }
}
