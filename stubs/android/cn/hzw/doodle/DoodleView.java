// Stand-in for the Doodle library by 1993hzw (cn.hzw.doodle 5.x, the modified fork whose
// IDoodleListener.onSaved also hands out a mask bitmap; not served by Maven Central):
// cn.hzw.doodle.DoodleView, a board that shows a picture fitted to the view and lets the finger
// draw strokes on it: BRUSH strokes in the current colour and size, ERASER strokes take them away.
// Sizes are in picture pixels; getUnitSize() is one dp on screen in picture pixels. save() hands
// the listener the picture with the strokes and their mask (white on black). Pinch zoom and the
// magnifier are not drawn: their scale settings are kept only.
package cn.hzw.doodle;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.PorterDuffXfermode;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import cn.hzw.doodle.core.IDoodle;
import cn.hzw.doodle.core.IDoodleColor;
import cn.hzw.doodle.core.IDoodlePen;
import cn.hzw.doodle.core.IDoodleShape;
import cn.hzw.doodle.core.IDoodleTouchDetector;

public class DoodleView extends View implements IDoodle {

    private static final class Stroke {
        final Path path = new Path();
        final IDoodlePen pen;
        final int color;
        final float size;

        Stroke(IDoodlePen pen, int color, float size) {
            this.pen = pen;
            this.color = color;
            this.size = size;
        }
    }

    private Bitmap bitmap;
    private final IDoodleListener listener;
    private final List<Stroke> strokes = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private Bitmap overlay;
    private Stroke current;
    private IDoodleTouchDetector touchDetector;
    private IDoodlePen pen = DoodlePen.BRUSH;
    private IDoodleShape shape = DoodleShape.HAND_WRITE;
    private IDoodleColor color = new DoodleColor(Color.RED);
    private float size;
    private float centerScale = 1f;
    private float centerX;
    private float centerY;
    private float zoomerScale;
    private float minScale = 0.25f;
    private float maxScale = 5f;
    private boolean drawableOutside;
    private boolean ready;

    /**
     * optimizeDrawing is ignored in this stub, while in Doodle it changes how the view draws its
     * items.
     */
    public DoodleView(Context context, Bitmap bitmap, boolean optimizeDrawing, IDoodleListener listener) {
        super(context);
        this.bitmap = bitmap;
        this.listener = listener;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeJoin(Paint.Join.ROUND);
        overlay = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (w == 0 || h == 0 || bitmap == null) {
            return;
        }
        centerScale = Math.min(w / (float) bitmap.getWidth(), h / (float) bitmap.getHeight());
        centerX = (w - bitmap.getWidth() * centerScale) / 2;
        centerY = (h - bitmap.getHeight() * centerScale) / 2;
        if (!ready) {
            ready = true;
            size = 6 * getUnitSize();
            if (listener != null) {
                listener.onReady(this);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (bitmap == null) {
            return;
        }
        canvas.save();
        canvas.translate(centerX, centerY);
        canvas.scale(centerScale, centerScale);
        if (!drawableOutside) {
            canvas.clipRect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        }
        canvas.drawBitmap(bitmap, 0, 0, null);
        canvas.drawBitmap(overlay, 0, 0, null);
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (bitmap == null) {
            return false;
        }
        if (touchDetector == null) {
            touchDetector = new DoodleTouchDetector(getContext(), new DoodleOnTouchGestureListener(this, null));
        }
        return touchDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    /** Picture x of a touch x. */
    public float toX(float touchX) {
        return (touchX - centerX) / centerScale;
    }

    /** Picture y of a touch y. */
    public float toY(float touchY) {
        return (touchY - centerY) / centerScale;
    }

    void startStroke(float x, float y) {
        current = new Stroke(pen, color.getColor(), size);
        current.path.moveTo(x, y);
        current.path.lineTo(x, y);
        strokes.add(current);
        redraw();
    }

    void continueStroke(float x, float y) {
        if (current != null) {
            current.path.lineTo(x, y);
            redraw();
        }
    }

    void endStroke() {
        current = null;
    }

    private void redraw() {
        if (overlay == null) {
            return;
        }
        overlay.eraseColor(Color.TRANSPARENT);
        Canvas canvas = new Canvas(overlay);
        for (Stroke stroke : strokes) {
            paint.setStrokeWidth(stroke.size);
            paint.setColor(stroke.color);
            paint.setXfermode(stroke.pen == DoodlePen.ERASER ? new PorterDuffXfermode(PorterDuff.Mode.CLEAR) : null);
            canvas.drawPath(stroke.path, paint);
        }
        paint.setXfermode(null);
        invalidate();
    }

    @Override
    public float getUnitSize() {
        return getResources().getDisplayMetrics().density / centerScale;
    }

    @Override
    public void setSize(float size) {
        this.size = size;
    }

    @Override
    public float getSize() {
        return size;
    }

    @Override
    public void setPen(IDoodlePen pen) {
        this.pen = pen;
    }

    @Override
    public IDoodlePen getPen() {
        return pen;
    }

    @Override
    public void setShape(IDoodleShape shape) {
        // The shape is only stored here, and every stroke is drawn as a freehand path. In Doodle,
        // by contrast, the shape decides a stroke's form, such as a line, arrow or rectangle.
        this.shape = shape;
    }

    @Override
    public IDoodleShape getShape() {
        return shape;
    }

    @Override
    public void setColor(IDoodleColor color) {
        this.color = color;
    }

    @Override
    public IDoodleColor getColor() {
        return color;
    }

    public void setZoomerScale(float zoomerScale) {
        this.zoomerScale = zoomerScale;
    }

    public float getZoomerScale() {
        return zoomerScale;
    }

    public void setDoodleMinScale(float minScale) {
        this.minScale = minScale;
    }

    public void setDoodleMaxScale(float maxScale) {
        this.maxScale = maxScale;
    }

    public void setIsDrawableOutside(boolean drawableOutside) {
        this.drawableOutside = drawableOutside;
        invalidate();
    }

    public void setDefaultTouchDetector(IDoodleTouchDetector touchDetector) {
        this.touchDetector = touchDetector;
    }

    @Override
    public boolean undo() {
        if (strokes.isEmpty()) {
            return false;
        }
        strokes.remove(strokes.size() - 1);
        current = null;
        redraw();
        return true;
    }

    @Override
    public void clear() {
        strokes.clear();
        current = null;
        redraw();
    }

    /** Renders the picture with the strokes and their mask, then hands both to the listener. */
    @Override
    public void save() {
        if (bitmap == null || overlay == null) {
            return;
        }
        final Bitmap doodleBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        new Canvas(doodleBitmap).drawBitmap(overlay, 0, 0, null);
        final Bitmap maskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas mask = new Canvas(maskBitmap);
        mask.drawColor(Color.BLACK);
        Paint white = new Paint();
        white.setColorFilter(new PorterDuffColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN));
        mask.drawBitmap(overlay, 0, 0, white);
        post(() -> {
            if (listener != null) {
                listener.onSaved(this, doodleBitmap, maskBitmap, this::invalidate);
            }
        });
    }

    /** Drops the strokes and the stroke layer; the board draws nothing after this. */
    public void release() {
        strokes.clear();
        current = null;
        if (overlay != null) {
            overlay.recycle();
            overlay = null;
        }
        bitmap = null;
    }
}
