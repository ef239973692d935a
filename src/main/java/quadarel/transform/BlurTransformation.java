/*
 * Copies the bitmap into a same-size ARGB_8888 bitmap from the pool, then blurs that copy through
 * int pixel arrays, alternating horizontal and vertical box passes between two buffers. equals,
 * hashCode and updateDiskCacheKey depend on the radius alone, so Glide treats instances with equal
 * radii as the same for its caches.
 */
package quadarel.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Blurs the image with the given radius in pixels: three passes of a box blur, horizontally and
 * vertically (close to a gaussian blur). The output keeps the size of the input.
 */
public class BlurTransformation extends BitmapTransformation {

    private static final String ID = "quadarel.transform.BlurTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final int radius;

    public BlurTransformation(Context context, int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        // Drawing onto a pooled bitmap leaves toTransform unchanged; the output takes the input's
        // size rather than outWidth and outHeight.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
        canvas.setBitmap(null);
        // A radius of 0 or below returns the plain copy.
        if (radius < 1) {
            return result;
        }
        int[] pixels = new int[width * height];
        result.getPixels(pixels, 0, width, 0, 0, width, height);
        int[] temp = new int[pixels.length];
        // Three box passes of a third of the radius each spread about as far as one of the full radius.
        int r = Math.max(1, radius / 3);
        // Each pass goes horizontally from pixels into temp, then vertically back into pixels, so
        // the result is in pixels after the loop. Radius 9 gives r 3 and a 7-pixel window; radius
        // 2 gives r 1, since 2 / 3 truncates to 0.
        for (int pass = 0; pass < 3; pass++) {
            boxBlur(pixels, temp, width, height, r, true);
            boxBlur(temp, pixels, width, height, r, false);
        }
        result.setPixels(pixels, 0, width, 0, 0, width, height);
        return result;
    }

    /** One box pass along rows (horizontal) or columns, with a running sum per channel; edges are clamped. */
    private static void boxBlur(int[] in, int[] out, int width, int height, int r, boolean horizontal) {
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        int step = horizontal ? 1 : width;
        int div = r * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * width : line;
            int sa = 0, sr = 0, sg = 0, sb = 0;
            // Primes the window sum for the first output with clamped indexes: with r 2 the
            // samples are 0, 0, 0, 1, 2, so the edge pixel counts three times.
            for (int k = -r; k <= r; k++) {
                int c = in[start + Math.min(length - 1, Math.max(0, k)) * step];
                sa += c >>> 24; sr += (c >> 16) & 0xFF; sg += (c >> 8) & 0xFF; sb += c & 0xFF;
            }
            for (int k = 0; k < length; k++) {
                out[start + k * step] = ((sa / div) << 24) | ((sr / div) << 16) | ((sg / div) << 8) | (sb / div);
                // Slides the window one step: with r 1 and k 0, index 2 enters and index 0 leaves,
                // so the sum for k 1 covers 0, 1, 2. Alpha uses an unsigned shift so a high alpha
                // stays positive.
                int add = in[start + Math.min(length - 1, k + r + 1) * step];
                int sub = in[start + Math.max(0, k - r) * step];
                sa += (add >>> 24) - (sub >>> 24);
                sr += ((add >> 16) & 0xFF) - ((sub >> 16) & 0xFF);
                sg += ((add >> 8) & 0xFF) - ((sub >> 8) & 0xFF);
                sb += (add & 0xFF) - (sub & 0xFF);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof BlurTransformation && ((BlurTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID.hashCode() * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
