package quadarel.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Perceptual difference hash (dHash) of an image file: the picture is shrunk to 9x8 grey pixels
 * and each bit tells whether a pixel is brighter than its right neighbour. Similar pictures give
 * hashes a small Hamming distance apart.
 */
public class ImageHasher {

    /**
     * Returns the 64-bit hash of the image at path, or 0 when it can't be decoded.
     */
    public static long computeFileHash(String path) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return 0L;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        int sample = 1;
        while (bounds.outWidth / (sample * 2) >= 64 && bounds.outHeight / (sample * 2) >= 64) {
            sample *= 2;
        }
        options.inSampleSize = sample;
        Bitmap source = BitmapFactory.decodeFile(path, options);
        if (source == null) {
            return 0L;
        }
        Bitmap small = Bitmap.createScaledBitmap(source, 9, 8, true);
        long hash = 0L;
        for (int y = 0; y < 8; y++) {
            for (int x = 0; x < 8; x++) {
                hash <<= 1;
                if (luminance(small.getPixel(x, y)) > luminance(small.getPixel(x + 1, y))) {
                    hash |= 1L;
                }
            }
        }
        if (small != source) {
            small.recycle();
        }
        source.recycle();
        return hash;
    }

    public static int hammingDistance(long hash1, long hash2) {
        return Long.bitCount(hash1 ^ hash2);
    }

    private static int luminance(int color) {
        int r = (color >> 16) & 0xff;
        int g = (color >> 8) & 0xff;
        int b = color & 0xff;
        return (r * 299 + g * 587 + b * 114) / 1000;
    }
}
