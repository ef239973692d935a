package quadarel.ads;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxReward;

/**
 * RewardedCallback 激励广告回调
 */
public abstract class RewardedCallback {
    /**
     * Only onLoaded must be overridden; the remaining events, including reward and revenue,
     * default to no-ops.
     */
    public abstract void onLoaded(); // 广告加载完成
    public void onLoadFailed(int code){}// 广告加载失败 code 为失败的原因
    public void onDisplayed(MaxAd ad) {} // 广告展示
    public void onHidden(){} // 广告隐藏
    public void onClicked(){} // 广告点击
    public void onRevenuePaid(MaxAd ad) {}; // 广告收益回调
    public void onRewardedVideoStarted(MaxAd ad) {}; // 开始播放激励视频
    public void onRewardedVideoCompleted(MaxAd ad) {}; // 完成激励视频播放
    public void onUserRewarded(MaxAd ad, MaxReward reward) {}; // 获取激励奖励
};
