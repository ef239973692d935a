/*
 * Builds a matrix that scales the input to cover outWidth by outHeight and centres it
 * horizontally, then draws it onto a pooled bitmap of the input's config. The class holds no
 * state, so every instance is equal and the cache key is the ID alone.
 */
package quadarel.transform;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Scales the image to fill the target like CenterCrop, but keeps its top edge: only the bottom
 * (and both sides evenly) are cut off, so faces in portraits stay in the picture.
 */
public class TopCropTransformation extends BitmapTransformation {

    private static final String ID = "quadarel.transform.TopCropTransformation";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // An input already at the target size is returned itself, with no copy.
        if (toTransform.getWidth() == outWidth && toTransform.getHeight() == outHeight) {
            return toTransform;
        }
        // The larger ratio makes both sides cover the target. A 200x100 image into 100x100 gives
        // scale 1 and dx -50 (a shift of -49 after the rounding below), cutting about 50 px per
        // side; a 100x200 one gives scale 1 and dx 0, cutting the bottom 100 px.
        float scale = Math.max((float) outWidth / toTransform.getWidth(), (float) outHeight / toTransform.getHeight());
        float dx = (outWidth - toTransform.getWidth() * scale) * 0.5f;
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        // dy stays 0: the top edge is kept.
        matrix.postTranslate((int) (dx + 0.5f), 0);

        Bitmap.Config config = toTransform.getConfig() != null ? toTransform.getConfig() : Bitmap.Config.ARGB_8888;
        Bitmap result = pool.get(outWidth, outHeight, config);
        TransformationUtils.setAlpha(toTransform, result);
        Canvas canvas = new Canvas(result);
        canvas.drawBitmap(toTransform, matrix, new Paint(Paint.DITHER_FLAG | Paint.FILTER_BITMAP_FLAG));
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof TopCropTransformation;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
    }
}
