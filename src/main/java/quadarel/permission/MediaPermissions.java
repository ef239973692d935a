/*
 * Chooses which runtime permissions to request before reading media of a given kind, based on the
 * platform level and the app's target SDK. Each call builds a new array from the permission
 * constants declared here.
 */
package quadarel.permission;

import android.Manifest;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.utils.SdkVersionUtils;

/**
 * Handy code to query required permissions for a media type.
 */
public class MediaPermissions {
    public static final String AUDIO_PERMISSION = Manifest.permission.READ_MEDIA_AUDIO;
    public static final String IMAGES_PERMISSION = Manifest.permission.READ_MEDIA_IMAGES;
    public static final String VIDEO_PERMISSION = Manifest.permission.READ_MEDIA_VIDEO;
    public static final String READ_STORAGE_PERMISSION = Manifest.permission.READ_EXTERNAL_STORAGE;
    public static final String WRITE_STORAGE_PERMISSION = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static String[] EMPTY_PERMISSIONS = new String[]{};
    public static final String[] CAMERA_PERMISSIONS = {Manifest.permission.CAMERA};
    public static String[] getRequiredPermissions(Context context, int mediaType) {
        String[] permissions;
        // When the TIRAMISU check fails, every media type gets the same pair: read and write
        // external storage.
        if (SdkVersionUtils.isTIRAMISU()) {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            // Taken from the app's own info, not the device, so an app targeting below 33 on a
            // newer device also gets READ_EXTERNAL_STORAGE added.
            final int targetSdkVersion = applicationInfo.targetSdkVersion;
            if (mediaType == SelectMimeType.ofImage()) {
                // A target of 33 or more needs only the granular media permission; for example,
                // target 32 yields READ_MEDIA_IMAGES plus READ_EXTERNAL_STORAGE.
                if (targetSdkVersion >= 33) {
                    permissions = new String[]{IMAGES_PERMISSION};
                } else {
                    permissions = new String[]{IMAGES_PERMISSION, READ_STORAGE_PERMISSION};
                }
            } else if (mediaType == SelectMimeType.ofVideo()) {
                if (targetSdkVersion >= 33) {
                    permissions = new String[]{VIDEO_PERMISSION};
                } else {
                    permissions = new String[]{VIDEO_PERMISSION, READ_STORAGE_PERMISSION};
                }
            } else if (mediaType == SelectMimeType.ofAudio()) {
                if (targetSdkVersion >= 33) {
                    permissions = new String[]{AUDIO_PERMISSION};
                } else {
                    permissions = new String[]{AUDIO_PERMISSION, READ_STORAGE_PERMISSION};
                }
            } else {
                // Any media type other than image, video or audio reaches here and gets image and
                // video permissions together, without audio.
                if (targetSdkVersion >= 33) {
                    permissions = new String[]{IMAGES_PERMISSION, VIDEO_PERMISSION};
                } else {
                    permissions = new String[]{IMAGES_PERMISSION, VIDEO_PERMISSION, READ_STORAGE_PERMISSION};
                }
            }
        } else {
            permissions = new String[] {READ_STORAGE_PERMISSION, WRITE_STORAGE_PERMISSION};
        }
        return permissions;
    }
}
