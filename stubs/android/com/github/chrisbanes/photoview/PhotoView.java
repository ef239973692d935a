// Stand-in for com.github.chrisbanes.photoview.PhotoView (PhotoView by chrisbanes; not served by
// Maven Central): an ImageView that shows its picture fitted and zooms it with two fingers,
// between 1x and 3x, around the pinch point.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private final ScaleGestureDetector scaleDetector;
    private float scale = 1f;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setScaleType(ScaleType.FIT_CENTER);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                setScale(scale * detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
    }

    public float getScale() {
        return scale;
    }

    public void setScale(float scale, float focalX, float focalY) {
        // Scales out of range are clamped here; PhotoView's setScale throws
        // IllegalArgumentException for them instead.
        this.scale = Math.max(1f, Math.min(MAX_SCALE, scale));
        setPivotX(focalX);
        setPivotY(focalY);
        setScaleX(this.scale);
        setScaleY(this.scale);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        // Only pinching is handled; PhotoView also pans a zoomed image by dragging and zooms on
        // double tap.
        return scaleDetector.isInProgress() || super.onTouchEvent(event);
    }
}
