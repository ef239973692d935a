/*
 * Sends ad event messages to the info log under one fixed tag.
 */
package quadarel.ads;

import com.blankj.utilcode.util.LogUtils;

// 封装 ad log的打印类
public class AdLogger {
    public static void log(String msg) {
        LogUtils.i("AdLog-->ad---", msg);
    }
}
