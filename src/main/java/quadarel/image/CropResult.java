/*
 * Holds a source rectangle and a crop rectangle together with horizontal and vertical scale
 * factors, and exposes them only through getters.
 */
package quadarel.image;

import android.graphics.RectF;

public class CropResult {

    /**
     * Stored exactly as passed in, so later changes to the caller's RectF show through here.
     */
    private RectF sourceRect;

    private RectF cropRect;

    private float scaleX;

    private float scaleY;

    public CropResult(RectF sourceRect, RectF cropRect, float scaleX, float scaleY) {
        this.sourceRect = sourceRect;
        this.cropRect = cropRect;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public RectF getSourceRect() {
        return sourceRect;
    }

    public float getScaleY() {
        return scaleY;
    }

    public RectF getCropRect() {
        return cropRect;
    }

    public float getScaleX() {
        return scaleX;
    }
}
