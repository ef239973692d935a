package quadarel.billing;

import android.text.TextUtils;

import java.math.BigDecimal;

public class PreciseMath {

    /**
     * Double addition.
     *
     * @param d1 First number
     * @param d2 Second number
     */
    public static double add2(double d1, double d2) {
        // valueOf goes through Double.toString, so add2(0.1, 0.2) returns 0.3, not
        // 0.30000000000000004.
        BigDecimal b1 = BigDecimal.valueOf(d1);
        BigDecimal b2 = BigDecimal.valueOf(d2);
        return b1.add(b2).doubleValue();
    }

    /**
     * String addition.
     *
     * @param s1 First number
     * @param s2 Second number
     */
    public static double addStrings(String s1, String s2) {
        // An empty argument or unparsable text returns 0.
        if (TextUtils.isEmpty(s1) || TextUtils.isEmpty(s2)) {
            return 0;
        }
        try {
            return new BigDecimal(s1).add(new BigDecimal(s2)).doubleValue();
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Double division.
     *
     * @param d1    Dividend
     * @param d2    Divisor
     * @param scale The scale after the decimal point.
     */
    public static double divide2(double d1, double d2, int scale) {
        // If the scale parameter is less than 0, an exception is thrown.
        if (scale < 0) {
            throw new IllegalArgumentException("The scale must be a positive integer or zero");
        }
        // A zero divisor throws ArithmeticException, which is not caught here.
        BigDecimal b1 = BigDecimal.valueOf(d1);
        BigDecimal b2 = BigDecimal.valueOf(d2);
        // Example: divide2(2, 3, 2) returns 0.67.
        int roundingMode = BigDecimal.ROUND_HALF_UP;
        return b1.divide(b2, scale, roundingMode).doubleValue();
    }

    /**
     * Rounds a double to two decimal places, half up.
     */
    public static double roundDouble(double d) {
        // Going through the decimal string makes 2.675 round to 2.68.
        return roundString(String.valueOf(d));
    }

    /**
     * Rounds a numeric string to two decimal places, half up.
     */
    public static double roundString(String s) {
        try {
            // Null or unparsable input returns 0.
            return new BigDecimal(s).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Format two decimal places of a string.
     */
    public static String formatTwoDecimals(String s) {
        try {
            // On failure the input is returned unchanged. The decimal separator follows the
            // default locale.
            s = String.format("%.2f", roundString(s));
        } catch (Exception ex) {
        }

        return s;
    }

    /**
     * Double multiplication
     *
     * @param d1 First number
     * @param d2 Second number
     */
    public static double multiply2(double d1, double d2) {
        // Same decimal-string conversion as BigDecimal.valueOf.
        BigDecimal b1 = new BigDecimal(Double.toString(d1));
        BigDecimal b2 = new BigDecimal(Double.toString(d2));
        return b1.multiply(b2).doubleValue();
    }

    /**
     * Parse double, default 0
     */
    public static double parseDoubleOrZero(String s) {
        try {
            // Null or malformed text returns 0.
            return Double.parseDouble(s);
        } catch (Exception e) {
            return 0d;
        }
    }

    /**
     * Double substraction.
     *
     * @param d1 First number
     * @param d2 Second number
     */
    public static double subtract2(double d1, double d2) {
        BigDecimal b1 = BigDecimal.valueOf(d1);
        BigDecimal b2 = BigDecimal.valueOf(d2);
        return b1.subtract(b2).doubleValue();
    }
}
