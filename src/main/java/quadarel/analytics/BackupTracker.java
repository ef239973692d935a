/*
 * A singleton second tracker that stays inactive until init stores the application. Until then,
 * and for an empty name, trackEvent drops the event; after that it writes each event as one debug
 * log line. The context argument is not read.
 */
package quadarel.analytics;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;

import java.util.Map;

/**
 * Second event tracker, kept next to TrackerSdk. Events sent before init are dropped; this build
 * writes them to the log.
 */
public class BackupTracker {
    private static final String TAG = "BackupTracker";
    private static volatile BackupTracker instance;
    private Application application;

    public static BackupTracker getInstance() {
        if (instance == null) {
            synchronized (BackupTracker.class) {
                if (instance == null) {
                    instance = new BackupTracker();
                }
            }
        }
        return instance;
    }

    public void init(Application application) {
        this.application = application;
    }

    public void trackEvent(Context context, String name, Object value, Map<String, Object> params) {
        if (application == null || TextUtils.isEmpty(name)) {
            return;
        }
        // The line is the name, then "=value" when a value is given, then the params map; e.g.
        // name share with value 2 and no params logs share=2.
        LogUtils.d(TAG, name + (value == null ? "" : "=" + value) + (params == null ? "" : " " + params));
    }
}
