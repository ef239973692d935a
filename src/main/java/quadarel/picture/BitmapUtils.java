/*
 * Picks a decode sample size from an image's short and long sides, and separately builds a
 * mirrored bitmap copy that is rotated when the source is landscape.
 */
package quadarel.picture;

import android.graphics.Bitmap;
import android.graphics.Matrix;

public class BitmapUtils {
    /**
     * Computes a decode sample size from the image dimensions and aspect ratio.
     */
    public static int calculateInSampleSize(int width, int height) {
        // Odd dimensions are raised by one to be even before the ratio is taken, so 1081 becomes
        // 1082.
        if (width % 2 == 1) {
            width = width + 1;
        }
        if (height % 2 == 1) {
            height = height + 1;
        }

        //protrait
        int thumbWidth = width > height ? height : width;
        int thumbHeight = width > height ? width : height;

        // The ratio is the short side over the long side, so it lies in (0, 1]. For example,
        // 3000x4000 gives 0.75, and since 4000 is below 4990 the method returns 2.
        float scale = ((float) thumbWidth / thumbHeight);

        if (scale <= 1 && scale > 0.5625) {
            if (thumbHeight < 1664) {
                return 1;
            } else if (thumbHeight < 4990) {
                return 2;
            } else if (thumbHeight > 4990 && thumbHeight < 10240) {
                return 4;
            } else {
                return thumbHeight / 1280;
            }
        } else if (scale <= 0.5625 && scale > 0.5) {
            return thumbHeight / 1280 == 0 ? 1 : thumbHeight / 1280;
        } else {
            // This works out to ceil(short side / 1280). For example, 1000x3000 gives ceil(3000 /
            // 3840) = 1.
            return (int) Math.ceil(thumbHeight / (1280.0 / scale));
        }
    }

    /**
     * Mirrors the bitmap horizontally and rotates landscape bitmaps by 90 degrees.
     */
    public static Bitmap mirrorAndRotate(Bitmap source) {
        int height = source.getHeight();
        int width = source.getWidth();
        Matrix matrix = new Matrix();
        // Mirroring comes before the 90-degree turn for landscape sources, and filtering is on.
        matrix.postScale(-1f, 1);
        matrix.postRotate(width > height ? 90f : 0f);
        return Bitmap.createBitmap(source, 0, 0, width, height, matrix, true);
    }
}
