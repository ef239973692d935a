/*
 * Draws one ring around the view's centre, and its thickness animates toward a level passed in by
 * callers. animateToLevel retargets one shared ValueAnimator, and an update listener copies its
 * value into progress. onDraw strokes the ring outward from a fixed inner radius using that
 * progress, and reset stops the animation and hides the ring.
 */
package com.renririx.aiart.chat.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.renririx.aiart.R;

public class VideoWaveView extends View {
    private float radius = 50;
    private int color = Color.BLACK;
    protected float ringWidth;
    private Paint ringPaint;
    private Paint capPaint;
    protected RectF bounds;
    protected float centerX;
    protected float centerY;
    /**
     * Reused across calls, and its current animated value is the starting point of each new
     * animation.
     */
    private ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
    private float progress = 0f;

    public   VideoWaveView (Context context) {
        this(context,null);
    }

    private int dpToPx(int dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    private void readAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray arr = context.getTheme().obtainStyledAttributes(attrs, R.styleable.VideoWaveView, defStyle, 0);
        try {
            // A default of -1 is opaque white as an ARGB int.
            color = arr.getColor(0, -1);
            radius = arr.getDimension(1, 50f);
            ringWidth = arr.getDimension(2, 10f);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            arr.recycle();
        }

    }

    private void initPaints() {
        bounds = new RectF();
        ringPaint = new Paint();
        ringPaint.setColor(color);
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(0);
        capPaint = new Paint();
        capPaint.setColor(color);
        capPaint.setAntiAlias(true);
        capPaint.setStrokeCap(Paint.Cap.ROUND);
        capPaint.setStrokeWidth(ringWidth);
    }

    public void animateToLevel(int level){
        float p = (float)animator.getAnimatedValue();
        // level * 2 / 10 maps level 5 to 1.0, a full ring width, and level 3 to 0.6. If the
        // animator is already running, only its target changes and the existing listener keeps
        // updating.
        animator.setFloatValues(p,level * 2 / 10.0f);
        if(!animator.isRunning()){
            animator.setDuration(1000);
            animator.removeAllUpdateListeners();
            animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    progress = (float)animation.getAnimatedValue();
                    invalidate();
                }
            });
            animator.start();
        }
    }

    public void reset(){
        // Listeners are removed first so that no further update can overwrite progress after it is
        // set to zero.
        animator.removeAllUpdateListeners();
        animator.cancel();
        progress = 0f;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Skipped at zero because a stroke width of 0 would still draw a one-pixel hairline.
        if(progress != 0) {
            ringPaint.setStrokeWidth(ringWidth * progress);
            // Half the stroke is added to the radius so the inner edge stays at radius and the
            // ring grows outward. For example, radius 50, ringWidth 10 and progress 0.6 give a 6
            // px stroke centred at 53, covering 50 to 56.
            canvas.drawCircle(centerX, centerY, radius + ringWidth * progress / 2, ringPaint);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        bounds.set(0,0,getWidth(),getHeight());
        centerX = bounds.width() / 2f;
        centerY = bounds.height() / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setColor(int color) {
        this.color = color;
        ringPaint.setColor(color);
        invalidate();
    }

    public void setWidth(int width) {
        // Takes the value as the ring's inner radius in pixels.
        this.radius = width;
        invalidate();
    }

    public VideoWaveView(Context context,@Nullable AttributeSet attrs) {
        this(context,attrs,0);
    }

    public VideoWaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context,attrs,defStyleAttr);
        // Must come after readAttributes, since the paints copy color and ringWidth when they are
        // created.
        initPaints();
    }
}
