package quadarel.ads;

import com.applovin.mediation.MaxAd;

/**
 * InterstitialCallback 插屏广告回调类
 */
public abstract class InterstitialCallback {
    /**
     * Only onLoaded must be overridden; every other event defaults to doing nothing.
     */
    public abstract void onLoaded(); // 广告加载完成
    public void onLoadFailed(int code){}// 广告加载失败 code 为失败的原因
    public void onDisplayed(MaxAd ad) {} // 广告展示
    public void onHidden(){} // 广告隐藏
    public void onClicked(){} // 广告点击
};
