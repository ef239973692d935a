/*
 * Sends app analytics through one lazily created singleton: each event call goes to TrackerSdk,
 * BackupTracker and Analytics, while user properties go to TrackerSdk alone. Lifecycle data such
 * as registration time, start count, open days, active days and several usage counters is kept in
 * AppPrefs. The static record methods each read a counter, add one, write it back and send
 * milestone events when it reaches exact values. reportFirstRegister stores create_time, which
 * isNextDay, reportDayToOpen and reportStartInfo later read; before it is stored they fall back to
 * the current time. initSdks initialises the three SDKs and then sets common and user properties
 * on TrackerSdk.
 */
package quadarel.analytics;

import android.app.Application;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerLib;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.google.gson.Gson;
import com.renririx.aiart.application.UserApplication;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

import quadarel.analytics2.Analytics;
import quadarel.analytics.BackupTracker;
import quadarel.analytics.TrackerSdk;
import quadarel.prefs.AppPrefs;

public class AnalyticsReporter {
    private static AnalyticsReporter instance;
    /**
     * Shared by formatTime and getCurrentTimeString so every stored or sent time uses yyyy-MM-dd
     * HH:mm:ss; Locale.US keeps the digits ASCII whatever the device locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

    /**
     * The outer null check skips locking once the instance exists; the inner check stops two
     * threads that both saw null from each creating an instance.
     */
    public static AnalyticsReporter getInstance() {
        if (instance == null) {
            synchronized (AnalyticsReporter.class) {
                if (instance == null) {
                    instance = new AnalyticsReporter();
                }
            }
        }
        return instance;
    }

    /**
     * Truncates a millisecond timestamp to local midnight of the same day in the default time
     * zone, so 14:35:12.250 on some day becomes 00:00:00.000 on that day.
     */
    private long startOfDay(long day) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new Date(day));
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime().getTime();
    }

    /**
     * Sends Start to all three trackers and overwrites the latest_logintime property on TrackerSdk
     * with the current formatted time.
     */
    public void onAppStart() {
        getInstance().trackEvent("Start");
        getInstance().setStringProperty("latest_logintime", getInstance().formatTime(System.currentTimeMillis()));
    }

    /**
     * Runs its body once per install, because key_first_reg defaults to true and is set to false
     * right after Reg is sent. saveCreateTime comes first so create_time is stored before anything
     * reads it. The formatted create_time property comes from a separate clock read, so it can
     * differ from the stored value by a few milliseconds.
     */
    public void reportFirstRegister() {
        if (AppPrefs.getBoolean("key_first_reg", true)) {
            saveCreateTime();
            AnalyticsReporter.getInstance().trackEvent("Reg");
            AppPrefs.putBoolean("key_first_reg", false);
            AnalyticsReporter.getInstance().setOnceStringProperty("create_time", AnalyticsReporter.getInstance().formatTime(System.currentTimeMillis()));
            LogUtils.d("REPORT", "FIRST Reg");
        }
    }

    /**
     * isNextDay is evaluated on every call, but day2open is sent at most once because the flag is
     * written before the event. Opens on the registration day or two or more days later leave the
     * flag false and send nothing.
     */
    public void reportDayToOpen() {
        boolean nextDay = isNextDay();
        if (!AppPrefs.getBoolean("key_is_upload_day_to_open", false) && nextDay) {
            AppPrefs.putBoolean("key_is_upload_day_to_open", true);
            AnalyticsReporter.getInstance().trackEvent("day2open");
        }
    }

    /**
     * True only when today's local midnight is the midnight of the calendar day after the
     * registration day. Registering at 23:50 and opening at 00:10 the next day gives true. Opening
     * two days later gives false. If no create_time is stored, "now" is used, so the result is
     * false.
     */
    public boolean isNextDay() {
        long startTime = startOfDay(getCreateTime());
        LogUtils.i("DAYTOOPEN", "startTime" + TimeUtils.millis2String(startTime));
        long nextDay = startOfDay(System.currentTimeMillis());
        LogUtils.d("DAYTOOPEN", "nextDay" + TimeUtils.millis2String(nextDay));

        Calendar expected = Calendar.getInstance();
        expected.setTimeInMillis(startTime);
        expected.add(Calendar.DAY_OF_YEAR, 1);
        return nextDay == expected.getTimeInMillis();
    }

    /**
     * The same event name and map reference go to all three trackers, with a null value.
     */
    public void trackEventWithParams(String event, Map<String, Object> params) {
        TrackerSdk.getInstance().trackEvent(UserApplication.getInstance(), event, null, params);
        BackupTracker.getInstance().trackEvent(UserApplication.getInstance(), event, null, params);
        Analytics.getInstance().logEvent(UserApplication.getInstance(), event, null, params);
    }

    /**
     * Only TrackerSdk and the AppsFlyer customer user id receive the id; BackupTracker and
     * Analytics are not given it.
     */
    public void setUserId(String userId) {
        TrackerSdk.getInstance().setUserId(userId);
        AppsFlyerLib.getInstance().setCustomerUserId(userId);
    }

    /**
     * Only TrackerSdk is flushed; BackupTracker and Analytics are not called.
     */
    public void flushEvents() {
        TrackerSdk.getInstance().flush();
    }

    public String getCurrentTimeString() {
        return TimeUtils.millis2String(System.currentTimeMillis(), dateFormat);
    }

    public String formatTime(long timestamp) {
        return TimeUtils.millis2String(timestamp, dateFormat);
    }


    public void saveCreateTime() {
        AppPrefs.putLong("create_time", System.currentTimeMillis());
    }

    public long getCreateTime() {

        // The current-time fallback makes isNextDay false before registration and makes
        // reportStartInfo send the present moment as the create time.
        return AppPrefs.getLong("create_time", System.currentTimeMillis());
    }

    public String getDeviceId() {
        return TrackerSdk.getInstance().getDeviceId();
    }

    /**
     * Sends the event to all three trackers with a null value and null parameters.
     */
    public void trackEvent(String eventName) {
        TrackerSdk.getInstance().trackEvent(UserApplication.getInstance(), eventName, null, null);
        BackupTracker.getInstance().trackEvent(UserApplication.getInstance(), eventName, null, null);
        Analytics.getInstance().logEvent(UserApplication.getInstance(), eventName, null, null);
    }

    /**
     * Same fan-out as trackEvent, but with a value string and null parameters.
     */
    public void trackEventWithValue(String eventName, String eventValue) {
        TrackerSdk.getInstance().trackEvent(UserApplication.getInstance(), eventName, eventValue, null);
        BackupTracker.getInstance().trackEvent(UserApplication.getInstance(), eventName, eventValue, null);
        Analytics.getInstance().logEvent(UserApplication.getInstance(), eventName, eventValue, null);
    }

    public void setNumberProperty(String key, Number value) {
        TrackerSdk.getInstance().setNumberProperty(key, value);
    }

    public void setStringProperty(String key, String value) {
        TrackerSdk.getInstance().setStringProperty(key, value);
    }

    public void setOnceStringProperty(String key, String value) {
        TrackerSdk.getInstance().setOnceStringProperty(key, value);
    }

    /**
     * Initialises TrackerSdk (init, then start), BackupTracker and Analytics in that order. An
     * exception in any step skips the remaining steps and also skips the property setup below,
     * because of the early return.
     */
    public void initSdks(Application app) {
        try {
            TrackerSdk.getInstance().init(app);
            TrackerSdk.getInstance().start(app);
            BackupTracker.getInstance().init(app);
            Analytics.getInstance().init(app);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }

        // Exceptions from building or sending the properties are caught and dropped, so a failure
        // here leaves the SDKs initialised but without these properties.
        try {
            JSONObject props = new JSONObject();
            props.put("app_id", "com.example.aiart");
            TrackerSdk.getInstance().setCommonProperties(props);

            JSONObject props2 = new JSONObject();
            // Attaches the AppsFlyer UID for this app as a TrackerSdk user property.
            props2.put("appsflyer_id", AppsFlyerLib.getInstance().getAppsFlyerUID(app));
            TrackerSdk.getInstance().setUserProperties(props2);
        } catch (Exception e) {
        }
    }


    public int getStartCount() {
        // Reads 1 when the key is unset, while incrementStartCount starts from 0, so the first
        // increment stores 1 and the count stays consistent.
        return AppPrefs.getInt("key_start_count", 1);
    }

    public void incrementStartCount() {
        AppPrefs.putInt("key_start_count", AppPrefs.getInt("key_start_count", 0) + 1);
    }

    /**
     * Appends today's local midnight to the JSON list in open_day_count on every call. Two calls
     * on one day therefore store two entries, and getOpenDayCount counts both.
     */
    public void recordOpenDay() {
        Gson gson = new Gson();
        String openDays = AppPrefs.getString("open_day_count");
        Set<Long> openDayCount = new LinkedHashSet<>();
        List<Long> openDayCountList = new ArrayList<>(openDayCount);
        if (!TextUtils.isEmpty(openDays)) {
            openDayCountList.addAll(gson.fromJson(openDays, List.class));
        }
        openDayCountList.add(startOfDay(System.currentTimeMillis()));
        AppPrefs.putString("open_day_count", gson.toJson(openDayCountList));
    }

    /**
     * Counts the stored entries and returns 1 when nothing is stored (Gson returns null for a null
     * string) or the list is empty.
     */
    public int getOpenDayCount() {
        Gson gson = new Gson();
        String openDays = AppPrefs.getString("open_day_count");
        List lists = gson.fromJson(openDays, List.class);
        if (lists == null || lists.isEmpty()) {
            return 1;
        }
        return lists.size();
    }

    public void saveOpenTime() {
        AppPrefs.putLong("key_open_time", System.currentTimeMillis());
    }

    public long getOpenTime() {
        return AppPrefs.getLongOrMinusOne("key_open_time");
    }

    public void reportStartInfo() {
        // Passes open-day count, start count, last open time and create time to TrackerSdk, with
        // each getter's fallback used for values that were never saved.
        TrackerSdk.getInstance().reportStartInfo(getOpenDayCount(), getStartCount(), getOpenTime(), getCreateTime());

    }

    /**
     * Counts calls in key_session_dau and sends an event only on the exact 2nd, 3rd and 5th call;
     * calls 1, 4 and 6 onward send nothing. Nothing in this class resets the counter.
     */
    public static void recordSessionDau() {
        int sessionDau = AppPrefs.getInt("key_session_dau", 0);
        sessionDau += 1;

        AppPrefs.putInt("key_session_dau", sessionDau);

        if (sessionDau == 2) {
            AnalyticsReporter.getInstance().trackEvent("sessions_2");
        } else if (sessionDau == 3) {
            AnalyticsReporter.getInstance().trackEvent("sessions_3");
        } else if (sessionDau == 5) {
            AnalyticsReporter.getInstance().trackEvent("sessions_5");
        }

    }

    /**
     * Same counting on ad_inter_dau, but the milestones match their names: calls 1, 3 and 5 send
     * over1, over3 and over5.
     */
    public static void recordInterShow() {
        int interShowDAU = AppPrefs.getInt("ad_inter_dau", 0);
        interShowDAU = interShowDAU + 1;

        AppPrefs.putInt("ad_inter_dau", interShowDAU);
        if (interShowDAU == 1) {
            AnalyticsReporter.getInstance().trackEvent("ad_intershow_over1");
        } else if (interShowDAU == 3) {
            AnalyticsReporter.getInstance().trackEvent("ad_intershow_over3");
        } else if (interShowDAU == 5) {
            AnalyticsReporter.getInstance().trackEvent("ad_intershow_over5");
        }


    }

    /**
     * Same pattern on ad_rv_dau: calls 1, 3 and 5 send ad_rv_over1, over3 and over5.
     */
    public static void recordRewardShow() {
        int rewardShowDAU = AppPrefs.getInt("ad_rv_dau", 0);
        rewardShowDAU = rewardShowDAU + 1;

        AppPrefs.putInt("ad_rv_dau", rewardShowDAU);
        if (rewardShowDAU == 1) {
            AnalyticsReporter.getInstance().trackEvent("ad_rv_over1");
        } else if (rewardShowDAU == 3) {
            AnalyticsReporter.getInstance().trackEvent("ad_rv_over3");
        } else if (rewardShowDAU == 5) {
            AnalyticsReporter.getInstance().trackEvent("ad_rv_over5");
        }


    }

    /**
     * Milestone names lag the stored count by one, and each milestone sends all lower names again.
     * The 2nd call sends over1, the 3rd sends over1 and over2, the 4th adds over3, and the 6th
     * adds over5; the 1st, 5th and 7th onward send nothing.
     */
    public static void recordAvatarOver() {
        int avatarsOverTimes = AppPrefs.getInt("avatars_over", 0);
        avatarsOverTimes = avatarsOverTimes + 1;

        AppPrefs.putInt("avatars_over", avatarsOverTimes);
        if (avatarsOverTimes == 2) {
            AnalyticsReporter.getInstance().trackEvent("avatars_over1");
        } else if (avatarsOverTimes == 3) {
            AnalyticsReporter.getInstance().trackEvent("avatars_over1");
            AnalyticsReporter.getInstance().trackEvent("avatars_over2");
        } else if (avatarsOverTimes == 4) {
            AnalyticsReporter.getInstance().trackEvent("avatars_over1");
            AnalyticsReporter.getInstance().trackEvent("avatars_over2");
            AnalyticsReporter.getInstance().trackEvent("avatars_over3");
        } else if (avatarsOverTimes == 6) {
            AnalyticsReporter.getInstance().trackEvent("avatars_over1");
            AnalyticsReporter.getInstance().trackEvent("avatars_over2");
            AnalyticsReporter.getInstance().trackEvent("avatars_over3");
            AnalyticsReporter.getInstance().trackEvent("avatars_over5");
        }


    }

    /**
     * Same cumulative, offset-by-one pattern on generate_over: counts 3, 4, 5, 6, 9 and 11 send
     * names from over2 up to over10. The 9th call, for example, sends over2, over3, over4, over5
     * and over8, while counts 1, 2, 7, 8, 10 and above 11 send nothing.
     */
    public static void recordGenerateOver() {
        int generateOverTimes = AppPrefs.getInt("generate_over", 0);
        generateOverTimes = generateOverTimes + 1;

        AppPrefs.putInt("generate_over", generateOverTimes);
        if (generateOverTimes == 3) {
            AnalyticsReporter.getInstance().trackEvent("generate_over2");
        } else if (generateOverTimes == 4) {
            AnalyticsReporter.getInstance().trackEvent("generate_over2");
            AnalyticsReporter.getInstance().trackEvent("generate_over3");
        } else if (generateOverTimes == 5) {
            AnalyticsReporter.getInstance().trackEvent("generate_over2");
            AnalyticsReporter.getInstance().trackEvent("generate_over3");
            AnalyticsReporter.getInstance().trackEvent("generate_over4");
        } else if (generateOverTimes == 6) {
            AnalyticsReporter.getInstance().trackEvent("generate_over2");
            AnalyticsReporter.getInstance().trackEvent("generate_over3");
            AnalyticsReporter.getInstance().trackEvent("generate_over4");
            AnalyticsReporter.getInstance().trackEvent("generate_over5");
        } else if (generateOverTimes == 9) {
            AnalyticsReporter.getInstance().trackEvent("generate_over2");
            AnalyticsReporter.getInstance().trackEvent("generate_over3");
            AnalyticsReporter.getInstance().trackEvent("generate_over4");
            AnalyticsReporter.getInstance().trackEvent("generate_over5");
            AnalyticsReporter.getInstance().trackEvent("generate_over8");
        } else if (generateOverTimes == 11) {
            AnalyticsReporter.getInstance().trackEvent("generate_over2");
            AnalyticsReporter.getInstance().trackEvent("generate_over3");
            AnalyticsReporter.getInstance().trackEvent("generate_over4");
            AnalyticsReporter.getInstance().trackEvent("generate_over5");
            AnalyticsReporter.getInstance().trackEvent("generate_over8");
            AnalyticsReporter.getInstance().trackEvent("generate_over10");
        }
    }

    /**
     * Adds one active day when the year or day-of-year of the last recorded use differs from today's.
     * LAST_USE_TIME is rewritten only when that happens, so repeat calls on the same day change
     * nothing.
     */
    public static void updateActiveDay() {
        // Both keys default to 0. On the first run the epoch's day differs from today, so the
        // count becomes 1.
        long activerDay = AppPrefs.getLong("APP_ACTIVE_DAY", 0);

        //判断今天是否活跃过
        long LastUseTime = AppPrefs.getLong("LAST_USE_TIME", 0);

        Calendar LastUseCal = Calendar.getInstance();
        LastUseCal.setTime(new Date(LastUseTime));
        int lastday = LastUseCal.get(Calendar.DAY_OF_YEAR);
        int lastYear = LastUseCal.get(Calendar.YEAR);

        long currTime = System.currentTimeMillis();
        Calendar currCal = Calendar.getInstance();
        currCal.setTime(new Date(currTime));
        int currday = currCal.get(Calendar.DAY_OF_YEAR);
        int currYear = currCal.get(Calendar.YEAR);


        // Comparing the year as well catches a visit exactly one year later, which has the same
        // day-of-year.
        if (lastday != currday || lastYear != currYear) {
            //今天还没有记录过，活跃天数 +1
            AppPrefs.putLong("LAST_USE_TIME", System.currentTimeMillis());

            activerDay = activerDay + 1;
            AppPrefs.putLong("APP_ACTIVE_DAY", activerDay);
        }
        LogUtils.d("DEVLOG", "====>===>lastDay：" + lastday);
        LogUtils.d("DEVLOG", "====>===>currDay：" + currday);
        LogUtils.d("DEVLOG", "====>===>设置活跃天数：" + activerDay);

    }

    /**
     * Returns 0 until updateActiveDay has counted at least one day.
     */
    public static long getActiveDay() {
        return AppPrefs.getLong("APP_ACTIVE_DAY", 0);
    }
}
