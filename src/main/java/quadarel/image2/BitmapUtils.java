/*
 * Decodes an image file at a reduced size, turns it upright from its EXIF orientation tag, and can
 * write the result out compressed. saveBitmap calls loadBitmap, which reads only the image bounds
 * first, picks a power-of-two sample size from calculateInSampleSize, then decodes and rotates.
 */
package quadarel.image2;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;

import androidx.exifinterface.media.ExifInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

class BitmapUtils {

    private BitmapUtils() {
    }

    /**
     * Calculates the required scaling factor based on the target sizes.
     */
    private static int calculateInSampleSize(
            BitmapFactory.Options options, int reqWidth, int reqHeight) {
        // Raw height and width of image
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;

        // An image already within both limits keeps factor 1 and is decoded at full size.
        if (height > reqHeight || width > reqWidth) {

            final int halfHeight = height / 2;
            final int halfWidth = width / 2;


            // Doubles the factor while both halved sides stay at or above the target, so neither
            // decoded side drops below it. Example: 4000x3000 with target 612x816 gives halves
            // 2000 and 1500; factor 1 passes, factor 2 fails because 750 < 816, so 2 is returned.
            while ((halfHeight / inSampleSize) >= reqHeight
                    && (halfWidth / inSampleSize) >= reqWidth) {
                inSampleSize *= 2;
            }
        }

        return inSampleSize;
    }

    static File saveBitmap(File file, int maxWidth, int maxHeight, Bitmap.CompressFormat format, int quality, String path) throws IOException {
        FileOutputStream out = null;
        File tmp = new File(path);
        if (!tmp.getParentFile().exists())
            tmp.getParentFile().mkdirs();

        try {
            // The stream is opened before decoding, so a decode failure still leaves the target
            // file created and empty; the finally block flushes and closes it either way.
            out = new FileOutputStream(path);
            Bitmap bitmap = BitmapUtils.loadBitmap(file, maxWidth, maxHeight);

            bitmap.compress(format, quality, out);
        } finally {
            if (out != null) {
                out.flush();
                out.close();
            }
        }
        return new File(path);
    }

    /**
     * Reads a bitmap from disk scaled to the desired dimensions.
     *
     * @param reqWidth  The width the final image should approximate.
     * @param reqHeight The height the final image should approximate.
     * @return A scaled bitmap.
     */
    static Bitmap loadBitmap(
            File file, int reqWidth, int reqHeight) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, this call fills only outWidth and outHeight and allocates
        // no pixels.
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);

        options.inJustDecodeBounds = false;
        Bitmap resultBitmap1 = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        if (resultBitmap1 == null) {
            throw new IOException("Unable to decode image: " + file.getAbsolutePath());
        }

        // Correct orientation via EXIF
        ExifInterface exif = new ExifInterface(file.getAbsolutePath());
        int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 0);

        Matrix matrix = new Matrix();
        // EXIF orientation codes 6, 3 and 8 map to 90, 180 and 270 degree rotations; any other
        // value, including the default 0 when the tag is missing, leaves the matrix as identity.
        if (orientation == 6) {
            matrix.postRotate(90);
        } else if (orientation == 3) {
            matrix.postRotate(180);
        } else if (orientation == 8) {
            matrix.postRotate(270);
        }
        Bitmap resultBitmap = Bitmap.createBitmap(resultBitmap1, 0, 0, resultBitmap1.getWidth(), resultBitmap1.getHeight(), matrix, true); // rotating bitmap

        return resultBitmap;
    }
}
