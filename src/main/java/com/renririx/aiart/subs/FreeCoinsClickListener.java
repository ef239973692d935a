/*
 * Handles a tap on the daily-reward row of the free-coins sheet. When ServerRepository.isUpdating
 * says the daily claim is open, it shows the activity's shared loading dialog and asks the server
 * for the daily gold. It passes itself to FreeCoinsRequestCallback and FreeCoinsDismissListener so
 * they can reach the activity, the sheet view and the fly animation. Otherwise it shows a
 * come-back-tomorrow toast.
 */
package com.renririx.aiart.subs;

import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.renririx.aiart.R;
import com.renririx.aiart.subs.dailog.LoadingDialog;
import com.renririx.rabbit.ui.FlyGoldView;

import quadarel.network.ServerRepository;

class FreeCoinsClickListener implements View.OnClickListener {
    final InappGoldActivity activity;
    final View view;
    final FlyGoldView flyGoldView;

    FreeCoinsClickListener(InappGoldActivity activity, View view, FlyGoldView flyGoldView) {
        this.activity = activity;
        this.view = view;
        this.flyGoldView = flyGoldView;
    }

    @Override
    public void onClick(View view) {
        if (ServerRepository.isUpdating) {
            // An open loading dialog is reused rather than stacked, and the request is sent either
            // way.
            if (activity.loadingDialog == null) {
                activity.loadingDialog = new LoadingDialog();
                activity.loadingDialog.setDismissListener(new FreeCoinsDismissListener(this));
                activity.loadingDialog.showLoading(activity);
            }
            ServerRepository.getInstance().fetchDailyRewardsGold(new FreeCoinsRequestCallback(this), activity);
        } else {
            ToastUtils.showShort(R.string.come_tomorrow);
        }
    }
}
