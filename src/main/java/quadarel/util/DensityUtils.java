/*
 * Converts between dp, sp and pixels using the display metrics of one application context captured
 * when the class loads, and rounds float products or quotients to int.
 */
package quadarel.util;

import android.content.Context;
import android.util.TypedValue;

import com.renririx.aiart.application.UserApplication;

public class DensityUtils {

    private static Context appContext = UserApplication.getInstance().getApplicationContext();

    /**
     * 根据手机的分辨率从 dp 的单位 转成为 px(像素)
     */
    public static int dpToPx(float dpValue) {
        final float scale = appContext.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for positive values: 10dp at density 2.75
        // gives 27.5 + 0.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dipToPx(float dipValue) {
        // Here the cast truncates instead: 10dp at density 2.75 gives 27.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue, UserApplication.getInstance().getResources().getDisplayMetrics());
    }

    /**
     * 根据手机的分辨率从 px(像素) 的单位 转成为 dp
     */
    public static int pxToDp(float pxValue) {
        final float scale = appContext.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 将px值转换为sp值，保证文字大小不变
     */
    public static int pxToSp(float pxValue) {
        // scaledDensity includes the user's font scale, so sp results follow that setting.
        final float scale = appContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     */
    public static int spToPx(float spValue) {
        final float scale = appContext.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }

    public static int multiplyRound(float a, float b) {
        // The cast truncates toward zero, so negative values shift: a product of -1.2 becomes -0.7
        // and then 0.
        return (int) (a * b + 0.5f);
    }

    public static int divideRound(float a, float b) {
        return (int) (a / b + 0.5f);
    }

    public static int quotientRound(float a, float b) {
        return (int) (a / b + 0.5f);
    }

    public static int productRound(float a, float b) {
        return (int) (a * b + 0.5f);
    }


}
