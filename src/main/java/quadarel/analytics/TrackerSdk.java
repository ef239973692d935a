/*
 * Keeps identity in shared preferences and events in an in-memory queue. init loads or creates the
 * device id and reloads the saved user id. start marks the tracker as started and runs init first
 * if it never ran. trackEvent and reportStartInfo build a property object for record. record adds
 * the name, time and both ids, merges the common properties, and queues the event. Methods that
 * touch the shared fields are synchronized on the instance.
 */
package quadarel.analytics;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Product analytics: events carry the common (super) properties and the user id; user
 * properties describe the user. Events are queued and written to the log on flush (this build
 * has no analytics backend).
 */
public class TrackerSdk {
    private static final String TAG = "TrackerSdk";
    private static final String PREFS = "tracker_sdk";
    private static volatile TrackerSdk instance;

    /**
     * Merged into every recorded event, below the event's own properties.
     */
    private final JSONObject commonProperties = new JSONObject();
    /**
     * Later puts overwrite a key; only setOnceStringProperty keeps an existing value.
     */
    private final JSONObject userProperties = new JSONObject();
    /**
     * Events waiting for output; only flush empties it.
     */
    private final List<JSONObject> pending = new ArrayList<>();
    private SharedPreferences prefs;
    private String userId;
    private String deviceId;
    /**
     * Until start is called, events only queue; the automatic flush at 20 needs this flag.
     */
    private boolean started;

    public static TrackerSdk getInstance() {
        if (instance == null) {
            synchronized (TrackerSdk.class) {
                if (instance == null) {
                    instance = new TrackerSdk();
                }
            }
        }
        return instance;
    }

    public synchronized void init(Application application) {
        prefs = application.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        // The device id is created once and kept across launches.
        deviceId = prefs.getString("device_id", null);
        if (deviceId == null) {
            deviceId = UUID.randomUUID().toString();
            prefs.edit().putString("device_id", deviceId).apply();
        }
        // Null if no user id was ever saved; JSONObject.put with a null value removes the key, so
        // such events carry no user_id field.
        userId = prefs.getString("user_id", null);
    }

    public synchronized void start(Application application) {
        // init runs only if it never ran, so a second start does not reload the ids.
        if (prefs == null) {
            init(application);
        }
        started = true;
    }

    public synchronized String getDeviceId() {
        return deviceId;
    }

    public synchronized void setUserId(String userId) {
        this.userId = userId;
        if (prefs != null) {
            // Before init nothing is saved, and a later init replaces this value with the stored
            // one.
            prefs.edit().putString("user_id", userId).apply();
        }
    }

    public synchronized void setCommonProperties(JSONObject properties) {
        // Keys in properties overwrite existing ones; a null argument changes nothing.
        merge(commonProperties, properties);
    }

    public synchronized void setUserProperties(JSONObject properties) {
        merge(userProperties, properties);
    }

    public synchronized void setStringProperty(String key, String value) {
        put(userProperties, key, value);
    }

    public synchronized void setNumberProperty(String key, Number value) {
        put(userProperties, key, value);
    }

    /**
     * Sets the user property only if it was never set.
     */
    public synchronized void setOnceStringProperty(String key, String value) {
        // A key set to null was removed by put, so has() is false and the key can be set again.
        if (!userProperties.has(key)) {
            put(userProperties, key, value);
        }
    }

    /**
     * Not synchronized itself; record, which touches shared state, is.
     */
    public void reportStartInfo(int openDays, int startCount, long openTime, long createTime) {
        JSONObject properties = new JSONObject();
        put(properties, "open_days", openDays);
        put(properties, "start_count", startCount);
        put(properties, "open_time", openTime);
        put(properties, "create_time", createTime);
        record("app_start_info", properties);
    }

    public void trackEvent(Context context, String name, Object value, Map<String, Object> params) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        JSONObject properties = new JSONObject();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                put(properties, entry.getKey(), entry.getValue());
            }
        }
        // The value is stored under the event name and overrides a params entry with the same key;
        // e.g. name buy, value 3 gives properties {"buy":3}.
        if (value != null) {
            put(properties, name, value);
        }
        record(name, properties);
    }

    public synchronized void flush() {
        // Each queued event becomes one debug line, in the order it was recorded.
        for (JSONObject event : pending) {
            LogUtils.d(TAG, event.toString());
        }
        pending.clear();
    }

    private synchronized void record(String name, JSONObject properties) {
        JSONObject event = new JSONObject();
        put(event, "event", name);
        put(event, "time", System.currentTimeMillis());
        put(event, "user_id", userId);
        put(event, "device_id", deviceId);
        JSONObject all = new JSONObject();
        // Common properties go in first, so an event property with the same key wins.
        merge(all, commonProperties);
        merge(all, properties);
        put(event, "properties", all);
        pending.add(event);
        // Checked after each add once started; e.g. 25 events recorded before start stay queued
        // until the next record after start or an explicit flush.
        if (started && pending.size() >= 20) {
            flush();
        }
    }

    private static void merge(JSONObject target, JSONObject source) {
        if (source == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            put(target, key, source.opt(key));
        }
    }

    private static void put(JSONObject target, String key, Object value) {
        try {
            // JSONObject rejects a null key or a NaN or infinite number; the error is logged and
            // that key is skipped.
            target.put(key, value);
        } catch (JSONException e) {
            LogUtils.e(TAG, e);
        }
    }
}
