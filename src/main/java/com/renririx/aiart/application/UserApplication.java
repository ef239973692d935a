/*
 * Serves as the process's Application object and as a process-wide ViewModelStoreOwner, and runs
 * startup initialization in onCreate. onCreate first publishes the singleton and the ViewModel
 * store, then sets up the WebView data directory, the utility and logging libraries, storage and
 * the chat database. Analytics, the push token, the advertising id and the launch data points are
 * started only in the main process. Several one-time tasks are guarded by preference flags.
 * Foreground and initialized state are static flags that are changed only through their setters.
 */
package com.renririx.aiart.application;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.multidex.MultiDexApplication;

import com.appsflyer.AppsFlyerLib;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.Utils;
import com.bumptech.glide.Glide;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.renririx.aiart.R;
import com.renririx.rabbit.okhttp.request.PushTokenRequest;
import com.renririx.rabbit.taskscheduler.TaskScheduler;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import com.blankj.utilcode.util.AppUtils;
import quadarel.analytics.AnalyticsReporter;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import quadarel.util.DeviceUtils;
import quadarel.util.LanguageManager;
import quadarel.util.MediaSaver;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import quadarel.prefs.AppPrefs;
import quadarel.network.ServerRepository;
import quadarel.db.ImDatabase;

public class UserApplication extends MultiDexApplication implements ViewModelStoreOwner {
    public final static int LIMIT = 75;
    private final String logTag = UserApplication.class.getSimpleName();
    /**
     * Assigned in onCreate; getInstance returns null before that.
     */
    private static UserApplication instance;
    public static String[] languages;
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Created in onCreate, so getViewModelStore returns null if it is called earlier.
     */
    private ViewModelStore viewModelStore;
    private static boolean isForeground;
    private static boolean isInitialized;
    private String channelName;


    private void scheduleAdIdFetch() {
        // The advertising-id lookup blocks and must not run on the main thread, so it is handed to
        // the task scheduler.
        TaskScheduler.execute(this::fetchAdvertisingId);
    }
    public static UserApplication getInstance() {
        return instance;
    }

    private void initSensitiveSettings() {
        // Runs its body once per install, because the guard flag is written at the end whether or
        // not the switch was set.
        boolean hasInit = AppPrefs.getBoolean("key_init_sensitive", false);
        if (!hasInit) {
            LogUtils.d("app_update",DeviceUtils.isFirstInstall());
            // Only installs that are not first installs report the event and turn the sensitive
            // switch on; fresh installs keep the default.
            if (!DeviceUtils.isFirstInstall()) {
                HashMap<String, Object> data = new HashMap<>();
                data.put("action", "10");
                AnalyticsReporter.getInstance().trackEventWithParams("setting_page_click_action", data);
                AppPrefs.putBoolean("key_sensitive_switch", true);
            }
            AppPrefs.putBoolean("key_init_sensitive", true);
        }
    }

    private void fetchFirebaseToken() {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(
                new OnCompleteListener<String>() {
                    @Override
                    public void onComplete(@NonNull @io.reactivex.annotations.NonNull Task<String> task) {
                        // On failure it only logs and returns, so any previously stored token
                        // stays in preferences.
                        if (!task.isSuccessful()) {
                            LogUtils.i(logTag,"Fetching FCM registration token failed", task.getException());
                            return;
                        }
                        // Get new FCM registration token
                        String token = task.getResult();
                        // The fresh token goes to the attribution SDK for uninstall tracking and
                        // is stored locally before any upload.
                        AppsFlyerLib.getInstance().updateServerUninstallToken(getApplicationContext(), token);

                        AppPrefs.putString("key_firebase_token", token);

                        String userToken = AppPrefs.getUser().getAccessToken();
                        // Uploads only for a signed-in user: TextUtils.isEmpty is true for both
                        // null and "" access tokens. The upload sends a single entry with the new
                        // token and type 0.
                        if (!TextUtils.isEmpty(userToken)) {
                            ArrayList<PushTokenRequest.PushToken> tokens = new ArrayList<>();
                            tokens.add(new PushTokenRequest.PushToken(token, 0));
                            ServerRepository.getInstance().uploadPushToken(new PushTokenRequest(tokens));
                        }

                        LogUtils.i(logTag,"token===" + token);
                    }
                });
    }

    private void initLogUtils() {
        LogUtils
                .getConfig()
                .setLogSwitch(true)
                .setConsoleSwitch(true);
    }

    private void setWebViewDataDirectorySuffix() {
        // 完美解决WebView多进程问题
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if (!getPackageName().equals(processName)) {
                WebView.setDataDirectorySuffix(processName);
            }
        }
    }

    /**
     * Called only from the main-process branch of onCreate, so each app launch records these
     * analytics points once.
     */
    private void initDataPoints(){
        LogUtils.i(logTag,"OPENintiDataPoint");
        AnalyticsReporter.getInstance().recordOpenDay();
        AnalyticsReporter.getInstance().incrementStartCount();
        AnalyticsReporter.getInstance().saveOpenTime();
        AnalyticsReporter.getInstance().reportStartInfo();
        AnalyticsReporter.getInstance().reportFirstRegister();
        AnalyticsReporter.getInstance().onAppStart();
        AnalyticsReporter.getInstance().reportDayToOpen();
        AnalyticsReporter.updateActiveDay();
        AnalyticsReporter.getInstance().recordSessionDau();
    }
    public static boolean isForeground() {
        return isForeground;
    }

    public static boolean isNotVip() {
        // The default is false, so a user is treated as not VIP until the key_vip flag has been
        // stored as true.
        return !AppPrefs.getBoolean("key_vip", false);
    }

    public static boolean isAdCloseCountMatched() {
        // Returns true only when the stored subscription count equals one of the configured close
        // counts. Example: configured {1, 3} with count 3 gives true, count 2 gives false, and an
        // empty array always gives false.
        int[] payCounts = AppPrefs.getUserConfig().parsePayCloseTimes();
        LogUtils.d("AdClose", "payCounts--"+payCounts.length);
        int count = AppPrefs.getNormalSubs();
        LogUtils.d("AdClose", "count---"+count);
        if (payCounts.length>0){
            for (int i = 0; i < payCounts.length; i++) {
                if (payCounts[i] == count) {
                    LogUtils.d("AdClose", "payCounts[]--"+payCounts[i]);
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    public static boolean isInitialized() {
        return isInitialized;
    }

    private void fetchAdvertisingId() {
        try {
            // If the lookup fails, the exception is only printed and the stored id keeps its
            // previous value.
            AdvertisingIdClient.Info idInfo = AdvertisingIdClient.getAdvertisingIdInfo(getApplicationContext());
            AppPrefs.putString("key_google_ad_id", idInfo.getId());
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Runs after both success and failure, so a sync is requested on every launch of the main
        // process.
        ServerRepository.getInstance().syncGoogleAdId(null);
    }


    private void preloadBackground() {
        // The flag is set only in onResourceReady, so a failed preload is tried again on the next
        // launch.
        boolean hasLoaded = AppPrefs.getBoolean("key_preload_a2bg", false);
        if (!hasLoaded) {
            Glide.with(this)
                    .load("https://media.example/background.png")
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .listener(new RequestListener<Drawable>() {
                        @Override
                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                            LogUtils.d("PRELOAD","预加载成功");
                            AppPrefs.putBoolean("key_preload_a2bg", true);
                            // Returning false lets Glide continue its normal handling of the
                            // result.
                            return false;
                        }

                        @Override
                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                            LogUtils.d("PRELOAD","预加载失败");
                            return false;
                        }
                    })
                    .preload();
        }
    }

    public static void setForeground(boolean isForeground) {
        UserApplication.isForeground = isForeground;
    }

    public static void setInitialized(boolean initialized) {
        isInitialized = initialized;
    }

    public ViewModelProvider getViewModelProvider() {
        // ViewModels fetched this way live in the application's store, so every caller shares one
        // instance per class until the process ends. The cast assumes the application context is
        // this class.
        return new ViewModelProvider((UserApplication) this.getApplicationContext(),
                AppViewModelFactory.getInstance(this));
    }

    public String getChannelName() {
        return channelName;
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return viewModelStore;
    }
    @Override
    public void onCreate() {
        super.onCreate();
        // The store and the singleton are set first, so code that calls getInstance or
        // getViewModelStore later in this method sees them.
        viewModelStore = new ViewModelStore();
        instance = this;
        languages = getResources().getStringArray(R.array.language_setting);
        channelName = LanguageManager.getLocaleCountry();

        // Runs before any library that might create a WebView in this process.
        setWebViewDataDirectorySuffix();
        Utils.init(this);
        initLogUtils();
        String rootDir = MMKV.initialize(this);
        LogUtils.i(logTag,"mmkv root: " + rootDir);
        // The chat database (messages, rooms, room images) is opened once per process.
        ImDatabase.init(this);

        // The main process is the one whose name equals the package name; other processes skip the
        // SDK and analytics setup below.
        String mainProcessName = AppUtils.getAppPackageName();

        // Application.getProcessName exists only from API 28, so older versions read the name
        // through ProcessUtils.
        if (mainProcessName.equals(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? getProcessName() : com.blankj.utilcode.util.ProcessUtils.getCurrentProcessName())) {  //不同进程分开初始化
            MMKV.initialize(this);
            AnalyticsReporter.getInstance().initSdks(getInstance());
            fetchFirebaseToken();
            scheduleAdIdFetch();
            initDataPoints();
        }
        // The flag defaults to true, so the bundled images are copied into the files directory on
        // the first launch and skipped once the flag is set to false.
        boolean hasCopy = AppPrefs.getBoolean("has_copy_local",true);
        if (hasCopy){
            MediaSaver.saveRawResourceToFile(this, R.raw.default_1, "default_1.png",getFilesDir().toString());
            MediaSaver.saveRawResourceToFile(this, R.raw.default_2, "default_2.png",getFilesDir().toString());
            MediaSaver.saveRawResourceToFile(this, R.raw.default_3, "default_3.png",getFilesDir().toString());
            AppPrefs.putBoolean("has_copy_local",false);
        }
        // These two run outside the main-process check, so every process of the app executes them,
        // each still bounded by its own preference flag.
        preloadBackground();
        initSensitiveSettings();

    }
}
