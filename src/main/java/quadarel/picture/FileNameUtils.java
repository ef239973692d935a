/*
 * Appends the current local time to a prefix, written as 17 digits running from the year down to
 * the millisecond.
 */
package quadarel.picture;

import java.text.SimpleDateFormat;

public class FileNameUtils {
    private static final SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmssSSS");

    public static String timestampName(String prefix) {
        long currentTimeMillis = System.currentTimeMillis();

        return prefix + formatter.format(currentTimeMillis);
    }
}
