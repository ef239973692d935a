package quadarel.debug;

import com.blankj.utilcode.util.LogUtils;

/**
 * Debug switch for testers: once enabled, the log carries the user id of the session.
 */
public class DebugTools {
    private static boolean enabled;

    public static void enable() {
        enabled = true;
        LogUtils.getConfig().setLogSwitch(true);
    }

    public static void setUserId(String userId) {
        if (enabled) {
            LogUtils.d("DebugTools", "user id " + userId);
        }
    }
}
