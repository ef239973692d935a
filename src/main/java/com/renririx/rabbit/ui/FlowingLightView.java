package com.renririx.rabbit.ui;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * Button-like text view with a band of light that sweeps across it from left to right while
 * animating. The band is drawn over the background and text.
 */
public class FlowingLightView extends AppCompatTextView {

    private final Paint lightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix lightMatrix = new Matrix();
    private LinearGradient lightShader;
    private ValueAnimator animator;
    // Left edge of the band, from -band width (hidden left) to the view width (hidden right).
    private float lightOffset = -1f;

    public FlowingLightView(@NonNull Context context) {
        this(context, null);
    }

    public FlowingLightView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlowingLightView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float band = Math.max(1f, w / 3f);
        lightShader = new LinearGradient(0, 0, band, 0,
                new int[]{0x00FFFFFF, 0x66FFFFFF, 0x00FFFFFF}, new float[]{0f, 0.5f, 1f},
                Shader.TileMode.CLAMP);
        lightPaint.setShader(lightShader);
    }

    /**
     * Starts the sweep, repeating every 1.5 s. A running sweep is left as it is.
     */
    public void startAnim() {
        if (animator != null && animator.isRunning()) {
            return;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1500);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                float band = getWidth() / 3f;
                lightOffset = -band + (getWidth() + band) * (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void stopAnim() {
        if (animator != null) {
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        lightOffset = -1f;
        invalidate();
    }

    /**
     * Stops the sweep and starts it again from the left edge.
     */
    public void resetState() {
        stopAnim();
        startAnim();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (animator == null || lightShader == null || !isEnabled()) {
            return;
        }
        lightMatrix.setTranslate(lightOffset, 0);
        lightShader.setLocalMatrix(lightMatrix);
        canvas.drawRect(0, 0, getWidth(), getHeight(), lightPaint);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        stopAnim();
    }
}
