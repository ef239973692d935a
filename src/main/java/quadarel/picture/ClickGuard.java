/*
 * Flags a call that comes within 800 ms of the last accepted one, using a shared static timestamp.
 */
package quadarel.picture;

import android.os.SystemClock;

public class ClickGuard {
    private static final long CLICK_INTERVAL_MS = 800;

    private static long lastClickTime = 0;

    public static boolean isRapidClick() {
        long now = SystemClock.elapsedRealtime();
        if ((now - lastClickTime) < CLICK_INTERVAL_MS) {
            return true;
        }
        // Only accepted calls move the timestamp, and rejected ones leave it unchanged.
        lastClickTime = now;
        return false;
    }
}
