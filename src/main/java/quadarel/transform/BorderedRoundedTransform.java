/*
 * Paints the input through a bitmap shader into a same-size rounded rectangle on a pooled
 * ARGB_8888 bitmap, then, when the border width is positive, strokes a rounded outline inset so it
 * stays within the image. Radius, colour string and width make up equals, hashCode and the disk
 * cache key, so two instances with the same three values share cached results.
 */
package quadarel.transform;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Draws the image with rounded corners (radius in px) and a border of the given colour ("#RRGGBB")
 * and width (px) along its rounded edge. The output keeps the size of the input.
 */
public class BorderedRoundedTransform extends BitmapTransformation {

    private static final String ID = "quadarel.transform.BorderedRoundedTransform";
    private static final byte[] ID_BYTES = ID.getBytes(CHARSET);

    private final float radius;
    private final String borderColor;
    private final float borderWidth;

    public BorderedRoundedTransform(Context context, float radius, String borderColor, float borderWidth) {
        this.radius = radius;
        this.borderColor = borderColor;
        this.borderWidth = borderWidth;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        int width = toTransform.getWidth();
        int height = toTransform.getHeight();
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        // Marks the bitmap as having alpha so the areas outside the rounded corners can stay
        // transparent.
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);

        Paint imagePaint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        imagePaint.setShader(new BitmapShader(toTransform, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // The rectangle matches the bitmap, so the clamped shader maps the image one to one and
        // only the corners are cut.
        canvas.drawRoundRect(new RectF(0, 0, width, height), radius, radius, imagePaint);

        if (borderWidth > 0) {
            Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            // Color.parseColor throws IllegalArgumentException for a string it can't parse, so a
            // bad colour fails the whole transform.
            borderPaint.setColor(Color.parseColor(borderColor));
            // The stroke is centred on its path: inset by half the width so all of it lies inside.
            float half = borderWidth / 2f;
            // For radius 20 and width 4, the path runs 2 px in with radius 18, so the stroke's
            // outer edge lies on the image edge with radius 20; a width above twice the radius
            // clamps the path radius to 0.
            float r = Math.max(0f, radius - half);
            canvas.drawRoundRect(new RectF(half, half, width - half, height - half), r, r, borderPaint);
        }
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof BorderedRoundedTransform)) {
            return false;
        }
        BorderedRoundedTransform other = (BorderedRoundedTransform) o;
        return other.radius == radius && other.borderWidth == borderWidth && other.borderColor.equals(borderColor);
    }

    @Override
    public int hashCode() {
        return ((ID.hashCode() * 31 + Float.floatToIntBits(radius)) * 31 + borderColor.hashCode()) * 31
                + Float.floatToIntBits(borderWidth);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        // Both floats take 4 bytes each, followed by the colour string's bytes.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putFloat(borderWidth).array());
        messageDigest.update(borderColor.getBytes(CHARSET));
    }
}
