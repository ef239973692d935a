/*
 * Receives rewarded-ad events for the ad row of the free-coins sheet, reaching the activity and
 * sheet views through the WatchAdsClickListener that created it. On display, the ad is logged and
 * reported to AdManager. On reward, it lowers the remaining ad count and restyles the row once the
 * count runs out. It also adds the configured ad credits to the activity's gold with the fly and
 * count animations, and posts the new total on the event bus.
 */
package com.renririx.aiart.subs;

import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;
import com.renririx.aiart.R;

import java.util.HashMap;

import quadarel.ads.AdManager;
import quadarel.analytics.AnalyticsReporter;
import quadarel.bus.EventBus;
import quadarel.model.GoldWallet;
import quadarel.network.ServerRepository;
import quadarel.ads.RewardedCallback;

class WatchAdsRewardListener extends RewardedCallback {
    final WatchAdsClickListener listener;

    WatchAdsRewardListener(WatchAdsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLoaded() {
    }

    @Override
    public void onDisplayed(MaxAd ad) {
        // Logged and reported under the same placement name that was passed to showRewarded.
        HashMap<String, Object> params = new HashMap<>();
        params.put("ad_type", "rewarded");
        params.put("ad_location", "watchads_creditse_RV");
        AnalyticsReporter.getInstance().trackEventWithParams("ad_show", params);
        AdManager.getInstance().reportAdShown(ad, "watchads_creditse_RV");
    }

    @Override
    public void onHidden() {
        super.onHidden();
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        super.onRewardedVideoCompleted(ad);
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        super.onRewardedVideoStarted(ad);
    }

    @Override
    public void onUserRewarded(MaxAd ad, MaxReward reward) {
        super.onUserRewarded(ad, reward);
        // The decrement comes first so the check sees the new count. For example, 1 remaining
        // becomes 0 and the row switches to received.
        --ServerRepository.pendingRequests;
        if (ServerRepository.pendingRequests <= 0) {
            listener.view.findViewById(R.id.btn_1).setBackgroundResource(R.drawable.rectangle_received_bg);
            ((TextView) listener.view.findViewById(R.id.txt_btn_1)).setText(R.string.received);
            ((TextView) listener.view.findViewById(R.id.txt_btn_1)).setTextColor(listener.activity.getResources().getColor(R.color.chatNameHint));
        }
        int oldGold = listener.activity.goldCount;
        // The amount comes from the config's daily ad credits, not from the reward object. For
        // example, 50 gold plus 10 credits animates the counter from 50 to 60.
        listener.activity.goldCount += listener.activity.userInfo.getDaily_ad_credits();
        listener.flyGoldView.setAlpha(1f);
        listener.flyGoldView.fly(listener.view.findViewById(R.id.img_gold), listener.view.findViewById(R.id.layout_gold));
        listener.activity.animateGoldCount(oldGold, listener.activity.goldCount, listener.view.findViewById(R.id.txt_gold));
        GoldWallet goldWallet = new GoldWallet();
        goldWallet.setGold(listener.activity.goldCount);
        EventBus.getInstance().post(goldWallet, GoldWallet.class);
        HashMap<String, Object> params = new HashMap<>();
        params.put("credits", listener.activity.userInfo.getDaily_ad_credits());
        params.put("from", 7);
        AnalyticsReporter.getInstance().trackEventWithParams("Credits_get", params);
    }
}
