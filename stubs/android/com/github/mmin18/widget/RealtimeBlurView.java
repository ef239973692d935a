// Stand-in for com.github.mmin18.widget.RealtimeBlurView (RealtimeBlurView by mmin18; not served
// by Maven Central): before each frame it draws the window's decor view, less the blur views,
// into a small bitmap (one pixel per blur radius), and draws that bitmap stretched with filtering
// over its own bounds, which blurs it, then its overlay colour on top. Attributes realtimeBlurRadius
// and realtimeOverlayColor are read by name.
package com.github.mmin18.widget;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

public class RealtimeBlurView extends View {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";
    private static int capturing;

    private float blurRadius;
    private int overlayColor = 0xAAFFFFFF;
    private Bitmap blurred;
    private View decorView;
    private final Paint bitmapPaint = new Paint(Paint.FILTER_BITMAP_FLAG);
    private final Rect src = new Rect();
    private final Rect dst = new Rect();
    private final ViewTreeObserver.OnPreDrawListener preDrawListener = () -> {
        update();
        return true;
    };

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        blurRadius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
        if (attrs != null) {
            // Only a literal dp value is read here, and a dimension resource or another unit
            // leaves the 10dp default; the library reads its attributes as styled attributes,
            // which resolves references and units.
            String radius = attrs.getAttributeValue(APP_NS, "realtimeBlurRadius");
            if (radius != null && radius.endsWith("dp")) {
                setBlurRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                        Float.parseFloat(radius.substring(0, radius.length() - 2)), getResources().getDisplayMetrics()));
            }
            String color = attrs.getAttributeValue(APP_NS, "realtimeOverlayColor");
            // Likewise, only a literal #-colour is read, and a colour resource keeps the default
            // overlay.
            if (color != null && color.startsWith("#")) {
                overlayColor = (int) Long.parseLong(color.substring(1), 16) | (color.length() <= 7 ? 0xFF000000 : 0);
            }
        }
    }

    public void setBlurRadius(float radius) {
        blurRadius = radius;
        invalidate();
    }

    public void setOverlayColor(int color) {
        overlayColor = color;
        invalidate();
    }

    /** The view whose drawing is blurred: the window's decor view of the activity this is in. */
    protected View getActivityDecorView() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return ((Activity) context).getWindow().getDecorView();
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        decorView = getActivityDecorView();
        if (decorView != null) {
            decorView.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (decorView != null) {
            decorView.getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            decorView = null;
        }
        if (blurred != null) {
            blurred.recycle();
            blurred = null;
        }
        super.onDetachedFromWindow();
    }

    private void update() {
        if (decorView == null || !isShown() || getWidth() == 0 || getHeight() == 0 || capturing > 0) {
            return;
        }
        // The picture is only shrunk by the blur radius and stretched back with filtering; the
        // library also blurs the small bitmap with RenderScript and shrinks by
        // realtimeDownsampleFactor, which is not read here.
        float step = Math.max(1f, blurRadius);
        int w = Math.max(1, (int) (getWidth() / step));
        int h = Math.max(1, (int) (getHeight() / step));
        if (blurred == null || blurred.getWidth() != w || blurred.getHeight() != h) {
            if (blurred != null) {
                blurred.recycle();
            }
            blurred = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }
        int[] mine = new int[2];
        int[] decor = new int[2];
        getLocationInWindow(mine);
        decorView.getLocationInWindow(decor);
        blurred.eraseColor(0);
        Canvas canvas = new Canvas(blurred);
        canvas.scale(w / (float) getWidth(), h / (float) getHeight());
        canvas.translate(decor[0] - mine[0], decor[1] - mine[1]);
        capturing++;
        try {
            decorView.draw(canvas);
        } finally {
            capturing--;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        if (capturing > 0) {
            return;
        }
        super.draw(canvas);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (blurred != null) {
            src.set(0, 0, blurred.getWidth(), blurred.getHeight());
            dst.set(0, 0, getWidth(), getHeight());
            canvas.drawBitmap(blurred, src, dst, bitmapPaint);
        }
        canvas.drawColor(overlayColor);
    }
}
