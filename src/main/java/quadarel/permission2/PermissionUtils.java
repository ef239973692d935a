/*
 * Static permission helpers: they open this app's system details screen from an activity or a
 * fragment, check whether permissions are held, and judge a grant-results array.
 */
package quadarel.permission2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Size;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

public class PermissionUtils {
    public static void openAppSettings(Activity activity, int requestCode) {
        try
        {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            // The package URI tells the settings screen which app to show. Any failure to start it
            // is printed and swallowed, so the caller then gets no result callback.
            Uri uri = Uri.fromParts("package", activity.getPackageName(), null);
            intent.setData(uri);
            activity.startActivityForResult(intent, requestCode);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }


    /**
     * Same as openAppSettings(Activity, int), with the result returning to the fragment.
     */
    public static void openAppSettings(Fragment fragment, int requestCode) {
        try
        {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", fragment.requireContext().getPackageName(), null);
            intent.setData(uri);
            fragment.startActivityForResult(intent, requestCode);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    public static boolean hasPermissions(@NonNull Context context, @NonNull @Size(min = 1) String... permissions) {
        // Below API 23, permissions are granted at install time, so the check succeeds there.
        // Otherwise the first missing permission returns false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }

    /**
     * An empty array returns false rather than true, so a cancelled request is treated as a
     * refusal. Otherwise every entry must be PERMISSION_GRANTED.
     */
    public static boolean allGranted(int[] grantResults) {
        if (grantResults.length > 0)
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) return false;
            }
        else
            return false;
        return true;
    }
}
