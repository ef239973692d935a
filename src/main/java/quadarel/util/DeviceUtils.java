/*
 * Reports device build fields, the default locale and whether the app has been updated since
 * install; most getters return android.os.Build constants directly.
 */
package quadarel.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.renririx.aiart.application.UserApplication;

import java.util.Locale;

public class DeviceUtils {

    /**
     * 获取主板名，如：msm8994
     */
    public static String getBoard() {
        return Build.BOARD;
    }

    /**
     * 获取品牌，如：HONOR 或 HUAWEI
     */
    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * 获取厂商名，如：HUAWEI 或 smartisan
     */
    public static String getManufacturer() {
        return Build.MANUFACTURER;
    }

    /**
     * 获取设备名，如：H60-L04
     */
    public static String getDevice() {
        return Build.DEVICE;
    }
    
    /**
     * 获取现有语言，如：en
     */
    public static String getLanguage2() {
        // Reads the default locale on each call, so it reflects later changes to the default.
        return Locale.getDefault().getLanguage();
    }

    /**
     * 获取可用语言列表
     */
    public static Locale[] getAvailableLocales(){
        return Locale.getAvailableLocales();
    }

    /**
     * 获取设备型号，如：H60-L04、MI 4LTE
     */
    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * 获取系统版本，如：5.0.2 或 4.4.2
     */
    public static String getOsVersion() {
        return Build.VERSION.RELEASE;
    }

    public static boolean isFirstInstall() {
        try {
            PackageManager pm = UserApplication.getInstance().getPackageManager();
            // Flags 0 request no extra package data; only the two timestamps are read.
            PackageInfo pi = pm.getPackageInfo(UserApplication.getInstance().getPackageName(), 0);
            // The two times stay equal until the first update, so this stays true on every launch
            // of a never-updated install; any exception gives false.
            return pi.firstInstallTime == pi.lastUpdateTime;
        } catch (Exception e) {
            return false;
        }
    }
}
