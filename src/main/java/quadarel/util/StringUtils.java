/*
 * Static string helpers used across the app: null-aware comparison and emptiness checks, random
 * lowercase alphanumeric strings, a SHA-1 hash of the device's Android ID, the time zone offset as
 * text, URL decoding with a lenient retry, full-width and half-width conversion, ASCII case
 * changes and reversal. The methods keep no state and do not depend on one another, except for a
 * few small internal calls (urlDecode falls back to urlDecodeLenient; reverse, capitalize and the
 * width converters use the length and empty checks).
 */
package quadarel.util;

import android.content.Context;
import android.provider.Settings;
import android.text.TextUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;
import java.util.regex.Pattern;

public final class StringUtils {

    private StringUtils() {
        // Throwing here blocks instances even when the constructor is reached through reflection.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }

    /**
     * @param a CharSequence
     * @param b CharSequence
     * @return 两个CharSequence内容是否一致
     */
    public static boolean contentEquals(CharSequence a, CharSequence b) {
        if (a == b) return true;
        if (a != null && b != null) {
            int length = a.length();
            if (length == b.length()) {
                // Two Strings use equals; any other mix, such as a StringBuilder "ab" against the
                // String "ab", is compared char by char and gives true.
                if (a instanceof String && b instanceof String) {
                    return a.equals(b);
                } else {
                    for (int i = 0; i < length; i++) {
                        if (a.charAt(i) != b.charAt(i)) return false;
                    }
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * @param a  字符串a
     * @param b  字符串b
     * @return 两个字符串是否一致，忽略大小写
     */
    public static boolean equalsIgnoreCaseNullable(String a, String b) {
        // Null matches only null; "ABC" and "abc" give true.
        return a == null ? b == null : a.equalsIgnoreCase(b);
    }

    /**
     * 得到系统ANDROIDID的sha1，已经进行运算后的结果。
     *
     * @param context 上下文
     * @return 返回系统ANDROIDID的sha1
     */
    public static String getAndroidIdSha1(Context context) {
        StringBuilder strRet = new StringBuilder();
        try {
            String aID = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
            MessageDigest alg = MessageDigest.getInstance("SHA-1");
            // SHA-1 gives 20 bytes, which become 40 hex characters. A null Android ID throws here,
            // and like any other failure it makes the method return "".
            alg.update(aID.getBytes("UTF-8"), 0, aID.getBytes("UTF-8").length);
            byte[] digesta = alg.digest();
            for (byte aDigesta : digesta) {
                strRet.append(String.format("%02X", aDigesta));
            }
            // %02X writes uppercase hex, so the whole string is then lowercased, for example "3F"
            // becomes "3f".
            strRet = new StringBuilder(strRet.toString().toLowerCase());
        } catch (Exception ex) {
            return "";
        }
        return strRet.toString();
    }

    /**
     * 得到10位的字母数字随机组合字符串
     *
     * @return 返回10位的字母数字随机组合字符串
     */
    public static String randomAlphanumeric() {
        final String text = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < 10; i++) {
            // nextInt(36) picks an index from 0 to 35, so each of the 10 characters is a lowercase
            // letter or a digit.
            int number = random.nextInt(text.length());
            char ch = text.charAt(number);
            buffer.append(ch);
        }
        return buffer.toString();
    }

    /**
     * @param length 需要几位长度
     * @return 得到n位的字母数字随机组合字符串
     */
    public static String randomAlphanumericOfLength(int length) {
        final String text = "abcdefghijklmnopqrstuvwxyz0123456789";
        Random random = new Random();
        StringBuffer buffer = new StringBuffer();
        // A length of zero or less skips the loop and returns "".
        for (int i = 0; i < length; i++) {
            int number = random.nextInt(text.length());
            char ch = text.charAt(number);
            buffer.append(ch);
        }
        return buffer.toString();
    }

    /**
     * @return 手机时区相对UTC的偏移，格式如 +08:00
     */
    public static String getTimeZoneOffset() {
        TimeZone tz = TimeZone.getDefault();
        //Get the local time zone position
        int offset = tz.getRawOffset();
        StringBuilder sb = new StringBuilder();
        if (offset >= 0) {
            sb.append("+");
        } else {
            sb.append("-");
        }

        int hors = Math.abs(offset / 1000 / 60 / 60);
        // Example for -12,600,000 ms: hours = |-3| = 3; minutes = |(-12600 % 3600) / 60| = |-1800
        // / 60| = 30; the result is "-03:30".
        int minutes = Math.abs((offset / 1000) % 3600 / 60);
        sb.append(String.format(Locale.US, "%02d", hors)).append(":").append(String.format(Locale.US, "%02d", minutes));
        return sb.toString();
    }

    public static String getDeviceFingerprint() {
        // The device values are joined with no separators between them.
        String fingerprint = DeviceUtils.getBoard() + DeviceUtils.getBoard()
                + DeviceUtils.getManufacturer() + DeviceUtils.getDevice() + DeviceUtils.getLanguage2()
                + DeviceUtils.getModel() + DeviceUtils.getOsVersion();
        return fingerprint;
    }

    public static String urlDecode(String str) {
        try {
            // URLDecoder throws IllegalArgumentException on a bad escape such as "%zz" or a
            // trailing "%", and that is caught below and retried in lenient mode.
            return URLDecoder.decode(str, "UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return urlDecodeLenient(str);
        }
    }

    public static String urlDecodeLenient(String str) {
        try {
            // A "%" not followed by two hex digits becomes "%25", and "+" becomes "%2B", so both
            // stay literal: "50%+off" turns into "50%25%2Boff" and decodes back to "50%+off".
            return URLDecoder.decode(str
                    .replaceAll("%(?![0-9a-fA-F]{2})", "%25")
                    .replaceAll("\\+", "%2B"),
                    "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return "";
        }
    }

    public static boolean isEmpty(CharSequence charSequence) {
        return charSequence == null || charSequence.length() == 0;
    }

    public static boolean isNumeric(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        } else {
            // The empty string was already rejected above, so "007" gives true, while "-1" and
            // "1.5" give false.
            Pattern pattern = Pattern.compile("[0-9]*");
            return pattern.matcher(str).matches();
        }
    }

    /**
     * Null and "" give true. Character.isWhitespace also counts U+3000, so a full-width space
     * alone is blank here, but not in isNullOrBlank, whose trim removes only characters up to
     * U+0020.
     */
    public static boolean isBlankOrWhitespace(String str) {
        if (str == null) {
            return true;
        }

        final int length = str.length();
        for (int i = 0; i < length; ++i) {
            if (!Character.isWhitespace(str.charAt(i))) {
                return false;
            }
        }

        return true;
    }

    public static boolean isNullOrBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    public static boolean isHttpUrl(String str) {
        return !TextUtils.isEmpty(str) && (str.startsWith("http://") || str.startsWith("https://"));
    }


    /**
     * @param str the source string.
     * @return the length of 'str'. If 'str' is null, return '0'.
     */
    public static int safeLength(CharSequence str) {
        return str == null ? 0 : str.length();
    }

    public static String decapitalize(String str) {
        // Adding 32 maps an ASCII capital to its lowercase letter, for example 'A' (65) to 'a'
        // (97).
        return (!isEmpty(str) && Character.isUpperCase(str.charAt(0)))
                ? String.valueOf((char) (str.charAt(0) + 32)) + str.substring(1)
                : str;
    }

    public static String reverse(String str) {
        int len = safeLength(str);
        if (len <= 1) {
            return str;
        }

        // Only the first half is walked, each char swapping with its mirror: "abc" has half 1,
        // swaps 0 with 2, and gives "cba". Null and one-char strings are returned as they are.
        int half = len >> 1;
        char[] ca = str.toCharArray();
        for (int i = 0; i < half; ++i) {
            char c = ca[i];
            ca[i] = ca[len - i - 1];
            ca[len - i - 1] = c;
        }

        return new String(ca);
    }

    public static String toHalfWidth(String str) {
        if (isEmpty(str)) {
            return str;
        }

        char[] arr = str.toCharArray();
        for (int i = 0, length = arr.length; i < length; ++i) {
            // U+3000, the ideographic space, maps to the ASCII space.
            if (arr[i] == '　') {
                arr[i] = ' ';
            } else if ('！' <= arr[i] && arr[i] <= '～') {
                // Full-width U+FF01..U+FF5E minus 0xFEE0 gives ASCII U+0021..U+007E, for example
                // 'Ａ' (U+FF21) becomes 'A' (U+0041).
                arr[i] -= 0xfee0;
            } else {
                arr[i] = arr[i];
            }

        }
        return new String(arr);
    }

    public static String toFullWidth(String str) {
        if (isEmpty(str)) {
            return str;
        }

        char[] arr = str.toCharArray();
        for (int i = 0, length = arr.length; i < length; ++i) {
            if (arr[i] == ' ') {
                arr[i] = '　';
            } else if ('!' <= arr[i] && arr[i] <= '~') {
                // This is the reverse of toHalfWidth: printable ASCII plus 0xFEE0, so '!' (U+0021)
                // becomes U+FF01.
                arr[i] += 0xfee0;
            } else {
                arr[i] = arr[i];
            }
        }

        return new String(arr);
    }

    /**
     * 首字母大写
     */
    public static String capitalize(String str) {
        // Subtracting 32 maps an ASCII lowercase letter to its capital, for example 'a' (97) to
        // 'A' (65).
        return (!isEmpty(str) && Character.isLowerCase(str.charAt(0)))
                ? String.valueOf((char) (str.charAt(0) - 32)) + str.substring(1)
                : str;
    }

    public static String contentType(boolean isJson) {
        // true gives the JSON content type; false gives multipart form data.
        return isJson ? "application/json" : "multipart/form-data";
    }

    public static String nullToEmpty(String str) {
        return str == null ? "" : str;
    }
}
