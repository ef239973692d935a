package quadarel.util;

import android.graphics.LinearGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import java.util.Arrays;

/**
 * Click debounce and the gradient shapes used for buttons and panels.
 */
public class ClickGuard {

    /**
     * True when this click comes within the debounce window of the last accepted one; shares its
     * window with quadarel.picture.ClickGuard.
     */
    public static boolean isFastClick() {
        return quadarel.picture.ClickGuard.isRapidClick();
    }

    /**
     * A rounded shape painted with a left-to-right gradient of colors. With stroke > 0 only a
     * ring of that width is painted (a gradient border); with stroke 0 the whole shape is filled.
     */
    public static ShapeDrawable createGradientDrawable(int[] colors, int cornerRadius, int stroke) {
        return createShape(colors, null, cornerRadius, stroke, true);
    }

    /**
     * Same shape as createGradientDrawable, painted top to bottom with colors at the given
     * positions (0..1, one per color).
     */
    public static ShapeDrawable createLinearGradient(int[] colors, float[] positions, int cornerRadius, int stroke) {
        return createShape(colors, positions, cornerRadius, stroke, false);
    }

    private static ShapeDrawable createShape(final int[] colors, final float[] positions, int cornerRadius,
                                             int stroke, final boolean horizontal) {
        float[] outerRadii = new float[8];
        Arrays.fill(outerRadii, cornerRadius);
        RectF inset = null;
        float[] innerRadii = null;
        if (stroke > 0) {
            inset = new RectF(stroke, stroke, stroke, stroke);
            innerRadii = new float[8];
            Arrays.fill(innerRadii, Math.max(0, cornerRadius - stroke));
        }
        ShapeDrawable drawable = new ShapeDrawable(new RoundRectShape(outerRadii, inset, innerRadii));
        drawable.setShaderFactory(new ShapeDrawable.ShaderFactory() {
            @Override
            public Shader resize(int width, int height) {
                return new LinearGradient(0, 0, horizontal ? width : 0, horizontal ? 0 : height,
                        colors, positions, Shader.TileMode.CLAMP);
            }
        });
        return drawable;
    }
}
