/*
 * Reads and writes booleans in one private preferences file named "PictureSpUtils", cached in a
 * static field the first time it is used.
 */
package quadarel.picture;

import android.content.Context;
import android.content.SharedPreferences;

public class PictureSpUtils {
    private static SharedPreferences prefs;

    public static boolean getBoolean2(Context context, String key, boolean defaultValue) {
        SharedPreferences p = getPrefs(context);
        return p.getBoolean(key, defaultValue);
    }

    /**
     * The first caller's context opens the file, and later calls reuse it and ignore the context
     * they pass.
     */
    private static SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("PictureSpUtils", Context.MODE_PRIVATE);
        }
        return prefs;
    }

    public static void putBoolean2(Context context, String key, boolean value) {
        SharedPreferences p = getPrefs(context);
        p.edit().putBoolean(key, value).apply();
    }
}
