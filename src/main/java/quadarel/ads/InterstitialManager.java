/*
 * Wraps one AppLovin MAX interstitial for an activity. loadAd creates the ad lazily and starts a
 * load, and the SDK then calls back into this listener, which logs each event and forwards it to
 * an optional InterstitialCallback. The loading flag and retryCount are shared by loadAd, the load
 * callbacks and the delayed retry, so only one load runs at a time and failures back off
 * exponentially. Callers set the callback, call loadAd, wait for onLoaded or check isReady, then
 * call show; destroy releases the ad and the activity reference.
 */
package quadarel.ads;

import android.app.Activity;
import android.os.Handler;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

/**
 * InterstitialManager 插屏广告管理类
 */
public class InterstitialManager implements MaxAdListener {
    // 广告对象
    private MaxInterstitialAd ad;

    // 回调
    private InterstitialCallback callback; // 回调函数

    // 加载失败重试次数
    private int retryCount;

    /**
     * True from a load request until onAdLoaded or onAdLoadFailed; it blocks overlapping loads
     * both in loadAd and in the retry.
     */
    private boolean loading = false;

    /**
     * Held weakly so a pending retry or a long-lived manager does not keep a finished activity
     * alive; destroy clears and nulls it, which also stops later retries.
     */
    private WeakReference<Activity> activityRef = null;


    /**
     * 构造函数
     * @param activity 页面activity
     */
    public InterstitialManager(Activity activity) {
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

    // 广告是否准备好
    public boolean isReady() {
        return ad != null && ad.isReady();
    }

    /**
     * 加载广告的函数
     * @param adUnitId 插屏广告单元ID
     */
    public void loadAd(String adUnitId) {
        if (activityRef.get() == null) {
            return;
        }
        if (loading) {
            return;
        }
        // 初始化插入屏广告的对象
        if (ad == null) {
            // The unit id is only read here; once the ad exists, later loadAd calls reload it even
            // if a different id is passed.
            ad = new MaxInterstitialAd(adUnitId, activityRef.get());
            ad.setListener(this);
        }
        ad.loadAd();

        AdLogger.log(adUnitId + "==>load ad");

        // A manual load restarts the back-off, so the next failure waits 2 seconds again.
        retryCount = 0;
        loading = true;
    }

    // 设置监听器 监听广告情况，如加载成功，失败，展示，点击等
    public void setListener2(InterstitialCallback listener) {
        this.callback = listener;
    }

    // 显示插屏广告 需要确保初始化成功之后才能使用
    public void show() {
        if (isReady()) {
            ad.showAd();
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
     * 加载插屏广告失败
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

        // With retryCount 1, 2, 3 the delay is 2, 4, 8 seconds; from the sixth failure on the
        // exponent stays at 6, so every retry waits 64 seconds. Only loadAd resets the count, not
        // a successful load.
        retryCount++;
        // 根据重试次数决定间隔时间 最大值为2的6次方 即64秒
        long delayMs = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));

        // 重试机制
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Skips the retry if destroy has run, the activity is gone, or another load
                // started during the wait.
                if (ad != null && activityRef != null && activityRef.get() != null && !loading) {
                    ad.loadAd(); // 加载广告
                    loading = true;
                }
            }
        }, delayMs);
    }

    /**
     * 加载插屏广告成功
     */
    @Override
    public void onAdLoaded(MaxAd ad) {
        AdLogger.log(ad.getAdUnitId() + "==>onAdLoaded");

        loading = false;

        if (callback != null) {
            callback.onLoaded();
        }
    }
}
