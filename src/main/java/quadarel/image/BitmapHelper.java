package quadarel.image;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.util.DisplayMetrics;

/**
 * Bitmap loading for the doodle and text editors: sampled decoding and EXIF rotation.
 */
public class BitmapHelper {

    /**
     * The smallest power of two that brings srcPixels down to at most reqPixels.
     */
    public static int computeSampleSize(int srcPixels, int reqPixels) {
        int sampleSize = 1;
        if (reqPixels <= 0) {
            return sampleSize;
        }
        while ((long) srcPixels / ((long) sampleSize * sampleSize) > reqPixels) {
            sampleSize *= 2;
        }
        return sampleSize;
    }

    /**
     * Turns the bitmap upright as the file's EXIF orientation says. With recycle the source is
     * recycled when a rotated copy replaces it.
     */
    public static Bitmap correctOrientation(Bitmap bitmap, String path, boolean recycle) {
        if (bitmap == null) {
            return null;
        }
        int degrees;
        try {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                    ExifInterface.ORIENTATION_NORMAL);
            if (orientation == ExifInterface.ORIENTATION_ROTATE_90) {
                degrees = 90;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_180) {
                degrees = 180;
            } else if (orientation == ExifInterface.ORIENTATION_ROTATE_270) {
                degrees = 270;
            } else {
                return bitmap;
            }
        } catch (Exception e) {
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        Bitmap rotated = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        if (recycle && rotated != bitmap) {
            bitmap.recycle();
        }
        return rotated;
    }

    /**
     * Decodes the file at most twice the screen's pixel count, upright. Null when it can't be
     * read.
     */
    public static Bitmap loadBitmap(String path, Context context) {
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            DisplayMetrics metrics = context.getResources().getDisplayMetrics();
            options.inSampleSize = computeSampleSize(options.outWidth * options.outHeight,
                    metrics.widthPixels * metrics.heightPixels * 2);
            options.inJustDecodeBounds = false;
            return correctOrientation(BitmapFactory.decodeFile(path, options), path, true);
        } catch (OutOfMemoryError | Exception e) {
            return null;
        }
    }
}
