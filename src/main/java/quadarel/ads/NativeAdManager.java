/*
 * Loads and shows one AppLovin MAX native ad built from a custom layout. loadAd builds a fresh
 * bound view and asks the loader to fill it. The anonymous listener installed in the constructor
 * then swaps in the new ad and view, sets loaded and notifies the NativeAdCallback. showIn moves
 * the ready view into a container, removeAdView takes it out, and revenue events pass straight
 * through to the callback. Set the listener before loadAd so onLoaded is not missed.
 */
package quadarel.ads;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.applovin.mediation.nativeAds.MaxNativeAdView;
import com.applovin.mediation.nativeAds.MaxNativeAdViewBinder;
import com.renririx.aiart.R;

import java.lang.ref.WeakReference;

/**
 * NativeAdManager 原生广告加载展示管理类
 */
public class NativeAdManager implements MaxAdRevenueListener {
    // 广告单元ID
    private String adUnitId;
    //广告加载展示
    private MaxNativeAdLoader loader;
    // 当前展示广告
    private MaxAd currentAd;
    // activity 守护
    private WeakReference<Activity> activityRef;
    /**
     * The view of the most recently loaded ad; it is replaced only in onNativeAdLoaded, not when
     * loadAd builds a new view.
     */
    private MaxNativeAdView adView;

    // 状态信息
    private boolean loaded = false;

    // 回调
    private NativeAdCallback listener; // 回调函数

    /**
     * 构造函数
     * @param activity 页面activity
     * @param adUnitId 广告单元ID
     */
    public NativeAdManager(Activity activity, String adUnitId) {
        this.adUnitId = adUnitId;
        activityRef = new WeakReference<>(activity);
        // Uses the activity as the loader's context; both listeners are registered here, before
        // any load can start.
        loader = new MaxNativeAdLoader(adUnitId, activityRef.get());
        loader.setRevenueListener(this);
        loader.setNativeAdListener(new MaxNativeAdListener() {
            @Override
            public void onNativeAdLoaded(MaxNativeAdView nativeAdView, MaxAd ad) {
                super.onNativeAdLoaded(nativeAdView, ad);
                // Clean up any pre-existing native ad.
                if ( currentAd != null )
                {
                    // The previous ad is released before the reference is overwritten, so only one
                    // loaded native ad is held at a time.
                    loader.destroy( currentAd );
                }

                currentAd = ad;
                adView = nativeAdView;
                AdLogger.log(ad.getAdUnitId() + "==>onAdLoaded");
                loaded = true;
                if (listener != null)
                {
                    listener.onLoaded();
                }
            }

            @Override
            public void onNativeAdLoadFailed(String s, MaxError maxError) {
                // A failed load only logs: loaded stays false, the callback is not told, and no
                // retry is scheduled.
                super.onNativeAdLoadFailed(s, maxError);
                AdLogger.log(s + "==>onAdLoadFailed===>" + maxError.getMessage());
                AdLogger.log(s + "==>onAdLoadFailed==详细=>" + maxError.getCode());
            }

            @Override
            public void onNativeAdClicked(MaxAd ad) {
                super.onNativeAdClicked(ad);
                AdLogger.log(ad.getAdUnitId() + "==>onAdClicked");
                if (listener != null)
                {
                    listener.onClicked();
                }
            }
        });
    }

    /**
     * Each id must exist in native_custom_ad_view so the SDK can place title, body, advertiser,
     * icon, media, options and call-to-action into it.
     */
    private MaxNativeAdView buildAdView(Context context)
    {
        // Create native ad view.
        final MaxNativeAdViewBinder.Builder builder = new MaxNativeAdViewBinder.Builder( R.layout.native_custom_ad_view )
                .setTitleTextViewId( R.id.title_text_view )
                .setBodyTextViewId( R.id.body_text_view )
                .setAdvertiserTextViewId( R.id.advertiser_textView )
                .setIconImageViewId( R.id.icon_image_view )
                .setMediaContentViewGroupId( R.id.media_view_container )
                .setOptionsContentViewGroupId( R.id.ad_options_view )
                .setCallToActionButtonId( R.id.cta_button );

        return new MaxNativeAdView( builder.build(), context );
    }

    // 从显示控件中移除
    public void removeAdView() {
        if ((adView != null) && (adView.getParent() != null)) {
            ((ViewGroup)adView.getParent()).removeView(adView);
        }
    }

    // 销毁对象
    public void destroy() {
        // 从父控件中移除
        if (adView != null) {
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
        }

        // 销毁加载器
        if (loader != null) {
            loader.destroy();
        }

        // 释放弱引用
        if (activityRef != null)
        {
            activityRef.clear();
            activityRef = null;
        }
    }

    // 广告是否准备好
    public boolean isAdReady() {
        return adView != null && loaded;
    }

    /**
     * 加载广告的函数
     */
    public void loadAd() {
        if (activityRef.get() == null) {
            return;
        }
        if (loader == null) {
            return;
        }

        // This local view shadows the field; the field keeps the old view until the load callback
        // supplies the filled one.
        MaxNativeAdView adView = buildAdView(activityRef.get());
        loader.loadAd(adView);
        // Cleared after requesting a load, so isAdReady reports false while the new ad is pending,
        // even though the old view is still held.
        loaded = false;

        AdLogger.log(adUnitId + "==>load ad");
    }

    // 设置监听器 监听广告加载成功和收益
    public void setListener(NativeAdCallback listener) {
        this.listener = listener;
    }

    // 显示在控件上，需要确保初始化成功之后才能使用
    public void showIn(ViewGroup adContainer) {
        // An Android view can have only one parent, so the ad view is detached from any earlier
        // container before being added. The target container is emptied first, so the ad becomes
        // its only child.
        if (isAdReady()) {
            // 从父控件中移除
            if ((adView.getParent()) != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // 放入本地的控件上
            adContainer.removeAllViews();
            adContainer.addView(adView);
        }
    }

    @Override
    public void onAdRevenuePaid(MaxAd ad) {
        if (listener != null) {
            listener.onRevenuePaid(ad);
        }
    }
}
