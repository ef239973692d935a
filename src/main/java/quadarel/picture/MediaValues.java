/*
 * Builds MediaStore ContentValues for saving a JPEG image or an MP4 video: display name, MIME type
 * and, on Android Q and later, the date taken and a relative folder. Names fall back to a
 * timestamp from FileNameUtils. The two builders share this shape and differ only in the name
 * prefix, the default MIME type and the folder.
 */
package quadarel.picture;

import android.content.ContentValues;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

public class MediaValues {
    public static final String CAMERA_NAME = "Camera";
    public static final String IMAGE_TYPE_NAME = "image";
    public static final String VIDEO_TYPE_NAME = "video";
    public static final String EXT_JPEG = ".jpeg";
    public static final String EXT_MP4 = ".mp4";
    public static final String MIME_IMAGE_JPEG = "image/jpeg";
    public static final String MIME_VIDEO_MP4 = "video/mp4";
    public static final String RELATIVE_PATH_CAMERA = "DCIM/Camera";
    public static final int IMAGE_CODE = 0x1;
    public static final int VIDEO_CODE = 0x2;

    public static ContentValues createImageValues(String displayName, String mimeType) {
        String dateTaken = String.valueOf(System.currentTimeMillis());
        ContentValues cv = new ContentValues(3);
        // A missing name, or one without a dot, gets IMG_ plus a timestamp. Otherwise everything
        // from the last dot on is dropped, so "a.b.jpg" becomes "a.b".
        if (TextUtils.isEmpty(displayName)) {
            cv.put(MediaStore.MediaColumns.DISPLAY_NAME, FileNameUtils.timestampName("IMG_"));
        } else {
            if (displayName.lastIndexOf(".") == -1) {
                cv.put(MediaStore.MediaColumns.DISPLAY_NAME, FileNameUtils.timestampName("IMG_"));
            } else
                cv.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName.substring(0, displayName.lastIndexOf(".")));
        }
        // A missing MIME type, or one starting with "video", becomes image/jpeg, and any other
        // type is kept as it is.
        cv.put(MediaStore.MediaColumns.MIME_TYPE, TextUtils.isEmpty(mimeType) || mimeType.startsWith(VIDEO_TYPE_NAME) ? MIME_IMAGE_JPEG : mimeType);
        // The date taken and the relative path are set only on Android Q and later, with images
        // placed under DCIM/Camera.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cv.put(MediaStore.MediaColumns.DATE_TAKEN, dateTaken);
            cv.put(MediaStore.MediaColumns.RELATIVE_PATH, RELATIVE_PATH_CAMERA);
        }
        return cv;
    }

    public static ContentValues createVideoValues(String displayName, String mimeType) {
        String dateTaken = String.valueOf(System.currentTimeMillis());
        ContentValues cv = new ContentValues(3);
        if (TextUtils.isEmpty(displayName)) {
            cv.put(MediaStore.MediaColumns.DISPLAY_NAME, FileNameUtils.timestampName("VID_"));
        } else {
            if (displayName.lastIndexOf(".") == -1) {
                cv.put(MediaStore.MediaColumns.DISPLAY_NAME, FileNameUtils.timestampName("VID_"));
            } else
                cv.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName.substring(0, displayName.lastIndexOf(".")));
        }
        // The image rule in reverse: a missing MIME type, or one starting with "image", becomes
        // video/mp4. From Q on, the relative path is the Movies directory.
        cv.put(MediaStore.MediaColumns.MIME_TYPE, TextUtils.isEmpty(mimeType) || mimeType.startsWith(IMAGE_TYPE_NAME) ? MIME_VIDEO_MP4 : mimeType);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            cv.put(MediaStore.MediaColumns.DATE_TAKEN, dateTaken);
            cv.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);
        }
        return cv;
    }
}
