// Stand-in for the AppLovin MAX SDK 11.x (com.applovin.mediation.ads.MaxAdView): an empty banner
// frame. No ad ever fills: loadAd() reports NO_FILL to the listener's onAdLoadFailed on the main
// looper, and auto refresh loads nothing more.
package com.applovin.mediation.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.applovin.impl.mediation.MaxErrorImpl;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdViewAdListener;

/**
 * Unlike the SDK's view, the revenue listener given to setRevenueListener is dropped, and
 * destroy() only clears the listener and child views and mutes a load result still pending.
 */
public class MaxAdView extends FrameLayout {
    private String adUnitId;
    private MaxAdViewAdListener listener;
    private boolean autoRefresh = true;
    private boolean destroyed;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
    }

    public MaxAdView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (attrs != null) {
            adUnitId = attrs.getAttributeValue("http://schemas.applovin.com/android/1.0", "adUnitId");
        }
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener listener) {
    }

    public void loadAd() {
        MaxErrorImpl.noFill(error -> {
            if (!destroyed && listener != null) {
                listener.onAdLoadFailed(adUnitId, error);
            }
        });
    }

    public void startAutoRefresh() {
        autoRefresh = true;
    }

    public void stopAutoRefresh() {
        autoRefresh = false;
    }

    public boolean isAutoRefreshEnabled() {
        return autoRefresh;
    }

    public void destroy() {
        destroyed = true;
        listener = null;
        removeAllViews();
    }
}
