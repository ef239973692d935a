/*
 * Wraps one AppLovin MAX rewarded ad for an activity in the same way as InterstitialManager.
 * loadAd creates the ad lazily and starts a load, and the SDK calls back into this object as both
 * ad and revenue listener; each event is logged and forwarded to an optional RewardedCallback. The
 * loading flag and retryCount are shared by loadAd, the load callbacks and the delayed retry,
 * allowing one load at a time with exponential back-off on failure. The revenue of the last loaded
 * ad is cached for getRevenue.
 */
package quadarel.ads;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.MaxReward;
import com.applovin.mediation.MaxRewardedAdListener;
import com.applovin.mediation.ads.MaxRewardedAd;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * RewardedManager 激励视频广告管理类
 */
public class RewardedManager implements MaxRewardedAdListener, MaxAdRevenueListener {
    // 广告对象
    private MaxRewardedAd ad;

    // 回调
    private RewardedCallback callback; // 回调函数

    // 加载失败重试次数
    private int retryCount;

    /**
     * Set when a load starts and cleared by onAdLoaded or onAdLoadFailed; loadAd and the retry
     * both refuse to start while it is true.
     */
    private boolean loading = false;

    /**
     * Revenue reported by the last loaded ad; it stays 0 until the first onAdLoaded and is not
     * changed by display or payment events.
     */
    private double revenue;

    private WeakReference<Activity> activityRef = null;


    /**
     * 构造函数
     * @param activity 页面activity
     */
    public RewardedManager(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
        ad = null;
        loading = false;
    }

    // 销毁对象
    public void destroy() {
        if (ad != null) {
            ad.destroy();
            ad = null;
        }

        // 释放弱引用
        if (activityRef != null)
        {
            activityRef.clear();
            activityRef = null;
        }
    }

    /**
     * Returns the value cached in onAdLoaded, not a sum of paid revenue.
     */
    public double getRevenue() {
        return revenue;
    }

    // 广告是否准备好
    public boolean isReady() {
        return ad != null && ad.isReady();
    }

    /**
     * 加载广告的函数
     * @param adUnitId 激励视频广告单元ID
     */
    public void loadAd(String adUnitId) {
        if (activityRef.get() == null) {
            return;
        }
        if (loading) {
            return;
        }
        // 初始化激励视频广告的对象
        if (ad == null) {
            // The unit id is only used when the ad is first obtained; both listeners are attached
            // once here, so later calls just reload.
            ad = MaxRewardedAd.getInstance(adUnitId, activityRef.get());
            ad.setListener(this);
            ad.setRevenueListener(this);
        }

        ad.loadAd();
        AdLogger.log(adUnitId + "==>load ad");

        // Each manual load resets the back-off, so the next failure waits 2 seconds again.
        retryCount = 0;
        loading = true;
    }

    // 设置监听器 监听广告情况，如加载成功，失败，完成激励视频，展示，点击等
    public void setListener3(RewardedCallback listener) {
        this.callback = listener;
    }

    // 显示激励视频广告 需要确保初始化成功之后才能使用
    public void show() {
        if (isReady()) {
            ad.showAd();
            AdLogger.log("==>show ad revenue " + revenue);
        }
    }

    // 显示激励视频广告 需要确保初始化成功之后才能使用
    public void showWithPlacement(String placement) {
        if (isReady()) {
            // Same as show, but passes a placement name to the SDK with the display.
            ad.showAd(placement);
            AdLogger.log("==>show ad revenue " + revenue);
        }
    }

    /**
     * 广告点击
     */
    @Override
    public void onAdClicked(MaxAd ad) {
        AdLogger.log(ad.getAdUnitId() + "==>onAdClicked");
        if (callback != null) {
            callback.onClicked();
        }
    }

    /**
     * 展示广告失败的原因
     */
    @Override
    public void onAdDisplayFailed(MaxAd ad, MaxError maxError) {
        // 广告展示失败原因
        AdLogger.log(ad.getAdUnitId() + "==>onAdDisplayFailed==>" + maxError.getMessage());
    }

    /**
     * 展示广告成功
     */
    @Override
    public void onAdDisplayed(MaxAd ad) {
        // 广告展示成功回调通知
        AdLogger.log(ad.getAdUnitId() + "==>onAdDisplayed");
        if (callback != null) {
            callback.onDisplayed(ad);
        }
    }

    /**
     * 隐藏广告
     */
    @Override
    public void onAdHidden(MaxAd ad) {
        // 广告展示之后会消失
        AdLogger.log(ad.getAdUnitId() + "==>onAdHidden");
        if (callback != null) {
            callback.onHidden();
        }
    }

    /**
     * 加载激励视频广告失败
     */
    @Override
    public void onAdLoadFailed(String adUnitId,MaxError maxError) {
        // 广告加载失败
        AdLogger.log(adUnitId + "==>onAdLoadFailed==>" + maxError.getMessage());
        AdLogger.log(adUnitId + "==>onAdLoadFailed=>>>详细=>" + maxError.getAdLoadFailureInfo());

        loading = false;
        if (callback != null) {
            callback.onLoadFailed(maxError.getCode());
        }

        // retryCount 1 gives a 2 second delay and 3 gives 8 seconds; 6 or more gives 64 seconds
        // because the exponent is capped at 6. Only loadAd resets the count.
        retryCount++;
        // 根据重试次数决定间隔时间 最大值为2的6次方 即64秒
        long delayMs = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

        // 重试机制
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The retry is dropped if destroy has nulled the reference, the activity was
                // collected, or a newer load is already running.
                if (ad != null && activityRef != null && activityRef.get() != null && !loading) {
                    ad.loadAd(); // 加载广告
                    loading = true;
                }
            }
        }, delayMs);
    }

    /**
     * 加载激励视频广告成功
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        AdLogger.log(ad.getAdUnitId() + "==>onAdLoaded");
        // Cached before the callback fires, so onLoaded handlers can read getRevenue.
        revenue = ad.getRevenue();
        AdLogger.log(ad.getAdUnitId() + "==>onAdLoaded revenue " + revenue);

        loading = false;

        if (callback != null) {
            callback.onLoaded();
        }
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        // 广告收益回调通知
        AdLogger.log(ad.getAdUnitId() + "==>onAdRevenuePaid");
        if (callback != null) {
            callback.onRevenuePaid(ad);
        }
    }

    @Override
    public void onRewardedVideoCompleted(MaxAd ad) {
        // 广告播放完成回调通知
        AdLogger.log(ad.getAdUnitId() + "==>onRewardedVideoCompleted");
        if (callback != null) {
            callback.onRewardedVideoCompleted(ad);
        }
    }

    @Override
    public void onRewardedVideoStarted(MaxAd ad) {
        // 广告开始播放回调通知
        AdLogger.log(ad.getAdUnitId() + "==>onRewardedVideoStarted");
        if (callback != null) {
            callback.onRewardedVideoStarted(ad);
        }
    }

    /**
     * The reward object is passed through unchanged; granting it is left to the callback.
     */
    @Override
    public void onUserRewarded(MaxAd ad, MaxReward maxReward) {
        // 获取激励回调通知
        AdLogger.log(ad.getAdUnitId() + "==>onUserRewarded");
        if (callback != null) {
            callback.onUserRewarded(ad, maxReward);
        }
    }
}
