/*
 * Sends named events to Firebase Analytics through one lazily created shared instance. init must
 * run with the Application first; until then logEvent still builds the bundle but drops it.
 * logEvent merges the optional value into the params map under the event name, turns each entry
 * into a typed Bundle field, logs each pair, and sends the bundle as the event.
 */
package quadarel.analytics2;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

public class Analytics {
    private static Analytics instance;
    private FirebaseAnalytics firebaseAnalytics;

    private Analytics() {
    }

    /**
     * The second null check inside the lock stops two racing first callers from each building an
     * instance.
     */
    public static Analytics getInstance() {
        if (Analytics.instance == null) {
            synchronized (Analytics.class) {
                if (Analytics.instance == null) {
                    Analytics.instance = new Analytics();
                }
            }
        }
        return Analytics.instance;
    }


    public void init(Application application) {
        this.firebaseAnalytics = FirebaseAnalytics.getInstance(application);
    }

    public void logEvent(Context context,
                         @NonNull String name,
                         @Nullable Object value,
                         @Nullable Map<String, Object> params) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // A non-null map is the caller's own, so the entries added below stay in it after the
        // call.
        params = params == null ? new HashMap<>() : params;
        if (value != null) {
            params.put(name, value);
        }
        // The bundle always carries a key equal to the event name; with no value and no such key,
        // event "open" gets the entry "open" to "open".
        if (!params.containsKey(name)) {
            params.put(name, name);
        }
        Bundle bundle = new Bundle();
        for (String key : params.keySet()) {
            LogUtils.d("FirebaseAnalytics", "key===>" + key + "values" + params.get(key));
            Object pamValue = params.get(key);
            // Types with no matching setter here, such as Long, fall through to their string form,
            // and a null map value becomes the string "null".
            if (pamValue instanceof String) {
                bundle.putString(key, (String) pamValue);
            } else if (pamValue instanceof Double) {
                bundle.putDouble(key, (double) pamValue);
            } else if (pamValue instanceof Float) {
                bundle.putFloat(key, (float) pamValue);
            } else if (pamValue instanceof Integer) {
                bundle.putInt(key, (int) pamValue);
            } else if (pamValue instanceof Boolean) {
                bundle.putBoolean(key, (boolean) pamValue);
            } else {
                bundle.putString(key, String.valueOf(pamValue));
            }
        }
        // Skips sending when init has not run.
        if (firebaseAnalytics != null) {
            firebaseAnalytics.logEvent(name, bundle);
        }
    }
}
