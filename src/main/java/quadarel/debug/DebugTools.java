package quadarel.debug;

import com.blankj.utilcode.util.LogUtils;

/**
 * Hidden debug mode: once enabled, every log line is printed to the console, and the user id is
 * logged so a session can be matched to its server records.
 */
public class DebugTools {

    private static boolean enabled;

    private DebugTools() {
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    public static void enable() {
        enabled = true;
        LogUtils.getConfig().setLogSwitch(true).setConsoleSwitch(true);
    }

    public static void setUserId(String id) {
        if (enabled) {
            LogUtils.i("DebugTools", "debug user id: " + id);
        }
    }
}
