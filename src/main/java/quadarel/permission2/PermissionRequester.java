/*
 * Requests runtime permissions through a lazily created singleton and reports the outcome to a
 * PermissionCallback. requestPermissions merges the given arrays, asks the system only for
 * permissions not yet granted, and calls onGranted at once below API 23 or when none are missing.
 * The grant results the system returns are then passed to onRequestPermissionsResult, which picks
 * onGranted or onDenied. Only a PictureCameraActivity is handled; for any other activity nothing
 * is requested and no callback runs.
 */
package quadarel.permission2;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.luck.lib.camerax.PictureCameraActivity;

import java.util.ArrayList;
import java.util.List;

public class PermissionRequester {
    /**
     * These request codes are exposed for callers; this class itself only passes
     * REQUEST_CODE_PERMISSIONS to the system.
     */
    public static final int REQUEST_CODE_SETTINGS = 1102;
    public static final int REQUEST_CODE_OTHER = 1103;
    private static final int REQUEST_CODE_PERMISSIONS = 10086;
    private static PermissionRequester instance;

    private PermissionRequester() {

    }

    /**
     * Returns true only if every permission is granted, stopping at the first missing one; an
     * empty array yields true. Checks go through the application context.
     */
    public static boolean hasPermissions(Context context, String[] permissions) {
        boolean result = true;
        for (String permission: permissions) {
            if (ContextCompat.checkSelfPermission(context.getApplicationContext(), permission) ==
                    PackageManager.PERMISSION_GRANTED) {
                result = true;
            } else {
                result = false;
                break;
            }
        }
        return result;
    }

    public static PermissionRequester getInstance() {
        if (instance == null) {
            synchronized (PermissionRequester.class) {
                if (instance == null) {
                    instance = new PermissionRequester();
                }
            }
        }

        return instance;
    }

    private void requestPermissionsInternal(Activity activity,
                                            List<String[]> permissions,
                                            int requestCode,
                                            PermissionCallback callback) {
        if (activity instanceof PictureCameraActivity) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M){
                // API版本在23以下
                if (callback != null) {
                    callback.onGranted();
                }
            }else{
                // Permissions from all arrays are merged into one list, so a missing permission
                // listed twice is requested twice.
                List<String> permissionsRequested = new ArrayList<>();
                for (String[] permissionSet :permissions) {
                    for (String permission : permissionSet) {
                        int value = ContextCompat.checkSelfPermission(activity, permission);
                        if (value != PackageManager.PERMISSION_GRANTED) {
                            permissionsRequested.add(permission);
                        }
                    }
                }

                if (permissionsRequested.size() > 0) {
                    // 存在未授予的权限

                    ((PictureCameraActivity)activity).q(callback);
                    // The request uses the given code (10086 from both public overloads), and the
                    // activity receives that code again in its permission-result callback.
                    String[] permissionRequest = new String[permissionsRequested.size()];
                    permissionsRequested.toArray(permissionRequest);
                    ActivityCompat.requestPermissions(activity,
                            permissionRequest,
                            requestCode);
                } else {// 已经同意过
                    if (callback != null) {
                        callback.onGranted();
                    }
                }
            }
        }
    }

    /**
     * An empty grantResults array, which the system delivers when a request is cancelled, counts
     * as denied because allGranted returns false for it.
     */
    public void onRequestPermissionsResult(int[] grantResults, PermissionCallback callback) {
        if (PermissionUtils.allGranted(grantResults)) {
            callback.onGranted();
        } else {
            callback.onDenied();
        }
    }

    public void requestPermissions(Activity activity,
                                   List<String[]> permissions,
                                   PermissionCallback callback) {
        requestPermissionsInternal(activity, permissions, REQUEST_CODE_PERMISSIONS, callback);
    }

    public void requestPermissions(Activity activity, String[] permissions, PermissionCallback callback) {
        List<String[]> list = new ArrayList<>();
        list.add(permissions);
        requestPermissionsInternal(activity, list, REQUEST_CODE_PERMISSIONS, callback);
    }

}
