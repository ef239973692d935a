/*
 * Handles a tap on the ad-reward row of the free-coins sheet. When no ad rewards remain it shows a
 * come-back-tomorrow toast. Otherwise, if a rewarded ad is ready, it registers a
 * WatchAdsRewardListener and shows the ad under the watchads_creditse_RV placement. It keeps the
 * activity, sheet view and fly view for that listener.
 */
package com.renririx.aiart.subs;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.renririx.aiart.R;
import com.renririx.rabbit.ui.FlyGoldView;

import quadarel.ads.AdManager;
import quadarel.network.ServerRepository;

class WatchAdsClickListener implements View.OnClickListener {
    final InappGoldActivity activity;
    final View view;
    final FlyGoldView flyGoldView;

    WatchAdsClickListener(InappGoldActivity activity, View view, FlyGoldView flyGoldView) {
        this.activity = activity;
        this.view = view;
        this.flyGoldView = flyGoldView;
    }

    @Override
    public void onClick(View view) {
        if (ServerRepository.pendingRequests <= 0) {
            ToastUtils.showShort(R.string.come_tomorrow);
        } else {
            // When no rewarded ad is ready, the tap does nothing.
            if (AdManager.getInstance().isRewardedReady()) {
                // The callback is set before the show call, so the ad's events reach this sheet.
                AdManager.getInstance().setRewardedCallback(new WatchAdsRewardListener(this));
                AdManager.getInstance().showRewarded("watchads_creditse_RV");
            }
        }
    }
}
