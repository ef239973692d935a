package quadarel.ads;

import com.applovin.mediation.MaxAd;

/**
 * NativeAdCallback 原生广告回调类
 */
public abstract class NativeAdCallback {
    /**
     * All hooks are optional no-ops; there is no load-failure hook here.
     */
    public void onLoaded() {}; // 加载成功
    public void onClicked() {}; // 点击
    public void onRevenuePaid(MaxAd ad) {}; // 广告收益回调
};
