/*
 * Receives the server reply to the daily-gold claim started by FreeCoinsClickListener. Both
 * failure and success first hide and clear the shared loading dialog. A successful reply with data
 * then marks the row as received and closes the claim by setting ServerRepository.isUpdating to
 * false. It also adds the gold to the activity's count, animates the coins and the counter, posts
 * the new total on the event bus and logs the credit.
 */
package com.renririx.aiart.subs;

import android.widget.TextView;

import com.renririx.aiart.R;

import java.util.HashMap;

import quadarel.analytics.AnalyticsReporter;
import quadarel.api.ApiResponse;
import quadarel.api.ApiError;
import quadarel.bus.EventBus;
import quadarel.api.ApiRequest;
import quadarel.api.ResponseCallback;
import quadarel.model.DailyRewardInfo;
import quadarel.model.GoldWallet;
import quadarel.network.ServerRepository;

class FreeCoinsRequestCallback extends ResponseCallback<ApiResponse<DailyRewardInfo>> {
    final FreeCoinsClickListener listener;

    FreeCoinsRequestCallback(FreeCoinsClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onFailure(ApiRequest<ApiResponse<DailyRewardInfo>> request, ApiError error) {
        super.onFailure(request, error);
        // The null check covers a dialog that was already hidden elsewhere, such as by the
        // activity's close button, before the reply came.
        if (listener.activity.loadingDialog != null) {
            listener.activity.loadingDialog.hideLoading();
            listener.activity.loadingDialog = null;
        }
    }

    @Override
    public void onFinish(ApiRequest<ApiResponse<DailyRewardInfo>> request) {

    }

    @Override
    public void onSuccess(ApiRequest<ApiResponse<DailyRewardInfo>> request, ApiResponse<DailyRewardInfo> response) {
        if (listener.activity.loadingDialog != null) {
            listener.activity.loadingDialog.hideLoading();
            listener.activity.loadingDialog = null;
        }

        // A reply that is not successful, or that has no data, leaves the row style and the claim
        // flag unchanged, so the row can be tapped again.
        if (response.isSuccess()) {
            DailyRewardInfo rewardInfo = response.getData();
            if (rewardInfo != null) {
                listener.view.findViewById(R.id.btn_0).setBackgroundResource(R.drawable.rectangle_received_bg);
                ((TextView) listener.view.findViewById(R.id.txt_btn_0)).setText(R.string.received);
                ((TextView) listener.view.findViewById(R.id.txt_btn_0)).setTextColor(listener.activity.getResources().getColor(R.color.chatNameHint));
                ServerRepository.isUpdating = false;
                // oldGold is kept so that the counter animates from the previous total. For
                // example, 120 gold plus a 30-gold reward counts up from 120 to 150.
                int oldGold = listener.activity.goldCount;
                listener.activity.goldCount += rewardInfo.getGold();
                listener.flyGoldView.setAlpha(1f);
                listener.flyGoldView.fly(listener.view.findViewById(R.id.img_gold), listener.view.findViewById(R.id.layout_gold));
                listener.activity.animateGoldCount(oldGold, listener.activity.goldCount, listener.view.findViewById(R.id.txt_gold));
                GoldWallet goldWallet = new GoldWallet();
                goldWallet.setGold(listener.activity.goldCount);
                // The posted GoldWallet carries the full new total, not the amount just added.
                EventBus.getInstance().post(goldWallet, GoldWallet.class);
                HashMap<String, Object> params = new HashMap<>();
                params.put("credits", rewardInfo.getGold());
                params.put("from", 6);
                AnalyticsReporter.getInstance().trackEventWithParams("Credits_get", params);
            }
        }
    }
}
