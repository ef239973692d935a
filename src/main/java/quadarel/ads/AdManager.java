/*
 * A singleton that holds up to four ad managers and one callback for each kind of ad. The setup
 * and load methods create or replace a manager and start its load. Every new manager gets the
 * stored callback, and setting a callback also updates the managers that exist, so the order of
 * setup and callback calls does not matter. The ready checks and show calls look at both units of
 * a kind. release destroys every manager, but it keeps the callbacks.
 */
package quadarel.ads;

import android.app.Activity;
import android.content.Context;

import com.applovin.mediation.MaxAd;
import com.applovin.sdk.AppLovinSdk;

import java.util.HashMap;

import quadarel.analytics.AnalyticsReporter;

/**
 * One place for the app's MAX ads: two interstitial units (home and images) and two rewarded
 * units (the generation unit and its backup). Showing prefers the images interstitial and the
 * generation rewarded unit, and falls back to the other unit when that one is not ready.
 */
public class AdManager {

    /**
     * volatile so the double-checked lock in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile AdManager instance;

    private InterstitialManager homeInterstitial;
    private InterstitialManager imagesInterstitial;
    private RewardedManager genWordRewarded;
    private RewardedManager backupRewarded;
    /**
     * The unit id and activity the current generation manager was built for; loadRewarded compares
     * them to decide whether the manager can be reused.
     */
    private String genWordUnitId;
    private Activity genWordActivity;
    private String backupUnitId;
    private Activity backupActivity;
    /**
     * Kept so that managers created later get the same callback as the existing ones.
     */
    private InterstitialCallback interstitialCallback;
    private RewardedCallback rewardedCallback;

    private AdManager() {
    }

    public static AdManager getInstance() {
        if (instance == null) {
            synchronized (AdManager.class) {
                if (instance == null) {
                    instance = new AdManager();
                }
            }
        }
        return instance;
    }

    public void initSdk(Context context, AppLovinSdk.SdkInitializationListener listener) {
        // The mediation provider is set before initialization starts; listener is called when the
        // SDK finishes initializing.
        AppLovinSdk sdk = AppLovinSdk.getInstance(context);
        sdk.setMediationProvider("max");
        sdk.initializeSdk(listener);
    }

    public void setupHomeInterstitial(Activity activity, String adUnitId) {
        homeInterstitial = setupInterstitial(homeInterstitial, activity, adUnitId);
    }

    public void setupImagesInterstitial(Activity activity, String adUnitId) {
        imagesInterstitial = setupInterstitial(imagesInterstitial, activity, adUnitId);
    }

    private InterstitialManager setupInterstitial(InterstitialManager old, Activity activity, String adUnitId) {
        // Interstitial managers are never reused: each setup destroys the previous one and loads a
        // fresh ad, even for the same activity and unit.
        if (old != null) {
            old.destroy();
        }
        InterstitialManager manager = new InterstitialManager(activity);
        // The callback is attached before loadAd so load events already reach it.
        manager.setListener2(interstitialCallback);
        manager.loadAd(adUnitId);
        return manager;
    }

    public void setupGenWordRewarded(Activity activity, String adUnitId) {
        loadRewarded(activity, adUnitId);
    }

    public void setupBackupRewarded(Activity activity, String adUnitId) {
        loadBackupRewarded(activity, adUnitId);
    }

    /**
     * Loads the generation rewarded unit. The manager is kept while it serves the same activity
     * and unit, so a load in progress is not started twice.
     */
    public void loadRewarded(Activity activity, String adUnitId) {
        // adUnitId must not be null. The activity is compared by identity, so a recreated activity
        // always gets a new manager.
        if (genWordRewarded == null || !adUnitId.equals(genWordUnitId) || activity != genWordActivity) {
            if (genWordRewarded != null) {
                genWordRewarded.destroy();
            }
            genWordRewarded = new RewardedManager(activity);
            genWordRewarded.setListener3(rewardedCallback);
            genWordUnitId = adUnitId;
            genWordActivity = activity;
        }
        genWordRewarded.loadAd(adUnitId);
    }

    public void loadBackupRewarded(Activity activity, String adUnitId) {
        // Same reuse rule as loadRewarded, with its own unit id and activity fields.
        if (backupRewarded == null || !adUnitId.equals(backupUnitId) || activity != backupActivity) {
            if (backupRewarded != null) {
                backupRewarded.destroy();
            }
            backupRewarded = new RewardedManager(activity);
            backupRewarded.setListener3(rewardedCallback);
            backupUnitId = adUnitId;
            backupActivity = activity;
        }
        backupRewarded.loadAd(adUnitId);
    }

    public boolean isInterstitialReady() {
        // The same checks and order as showInterstitial, so a true result means showInterstitial
        // will show an ad.
        return (imagesInterstitial != null && imagesInterstitial.isReady())
                || (homeInterstitial != null && homeInterstitial.isReady());
    }

    public boolean isRewardedReady() {
        return (genWordRewarded != null && genWordRewarded.isReady())
                || (backupRewarded != null && backupRewarded.isReady());
    }

    /**
     * The callback goes to both units of its kind; null stops the events.
     */
    public void setInterstitialCallback(InterstitialCallback callback) {
        // Stored first so managers built by a later setup also receive it.
        interstitialCallback = callback;
        if (homeInterstitial != null) {
            homeInterstitial.setListener2(callback);
        }
        if (imagesInterstitial != null) {
            imagesInterstitial.setListener2(callback);
        }
    }

    public void setRewardedCallback(RewardedCallback callback) {
        rewardedCallback = callback;
        if (genWordRewarded != null) {
            genWordRewarded.setListener3(callback);
        }
        if (backupRewarded != null) {
            backupRewarded.setListener3(callback);
        }
    }

    public void showInterstitial() {
        if (imagesInterstitial != null && imagesInterstitial.isReady()) {
            // When neither unit is ready, nothing is shown and the call returns without any signal
            // to the caller.
            imagesInterstitial.show();
        } else if (homeInterstitial != null && homeInterstitial.isReady()) {
            homeInterstitial.show();
        }
    }

    /**
     * placement is passed to the SDK and shows up in its reports.
     */
    public void showRewarded(String placement) {
        // The backup unit is tried only when the generation unit is missing or not ready.
        if (genWordRewarded != null && genWordRewarded.isReady()) {
            genWordRewarded.showWithPlacement(placement);
        } else if (backupRewarded != null && backupRewarded.isReady()) {
            backupRewarded.showWithPlacement(placement);
        }
    }

    /**
     * Reports an ad impression with its revenue and where in the app it was shown.
     */
    public void reportAdShown(MaxAd ad, String placement) {
        // A null ad sends no event.
        if (ad == null) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("ad_unit", ad.getAdUnitId());
        // An ad without a format reports an empty string.
        params.put("ad_format", ad.getFormat() == null ? "" : ad.getFormat().getLabel());
        params.put("network", ad.getNetworkName());
        params.put("revenue", ad.getRevenue());
        params.put("placement", placement);
        // All formats go out under the single event name ad_impression; they are told apart by
        // ad_format.
        AnalyticsReporter.getInstance().trackEventWithParams("ad_impression", params);
    }

    /**
     * The callbacks survive release, so managers set up afterwards report to them again.
     */
    public void release() {
        if (homeInterstitial != null) {
            homeInterstitial.destroy();
            homeInterstitial = null;
        }
        if (imagesInterstitial != null) {
            imagesInterstitial.destroy();
            imagesInterstitial = null;
        }
        if (genWordRewarded != null) {
            genWordRewarded.destroy();
            genWordRewarded = null;
        }
        if (backupRewarded != null) {
            backupRewarded.destroy();
            backupRewarded = null;
        }
        // Clearing these drops the activity references and makes the next load calls build new
        // managers.
        genWordUnitId = null;
        genWordActivity = null;
        backupUnitId = null;
        backupActivity = null;
    }
}
