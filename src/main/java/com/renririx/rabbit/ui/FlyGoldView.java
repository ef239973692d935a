/*
 * Moves up to eight copies of one drawable along straight lines to a single point, in this view's
 * own coordinates. startFly and fly turn view positions into local points with centerIn. Then
 * launch stops any running flight, copies the drawable, fills paths and delays, and runs a
 * one-second animator whose value is stored in progress. onDraw reads progress and the per-coin
 * arrays to place and fade each coin; a progress of -1 means nothing is drawn.
 */
package com.renririx.rabbit.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Random;

/**
 * Overlay that flies a handful of coins to a target view. The coin picture is the drawable of the
 * image view the coins come from or go to. The overlay must cover the views it flies between.
 */
public class FlyGoldView extends View {

    private static final int COIN_COUNT = 8;

    private final Random random = new Random();
    /**
     * Per coin: start x, start y, end x, end y, in this view's coordinates; refilled on every
     * launch.
     */
    private final float[][] paths = new float[COIN_COUNT][4];
    /**
     * Start delay as a fraction of the whole animation: coin i waits i * 0.05, so the last of the
     * eight waits 0.35.
     */
    private final float[] delays = new float[COIN_COUNT];
    private Drawable coin;
    private int coinSize;
    /**
     * -1 while idle, otherwise the animator's value from 0 to 1.
     */
    private float progress = -1f;
    private ValueAnimator animator;

    public FlyGoldView(@NonNull Context context) {
        this(context, null);
    }

    public FlyGoldView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FlyGoldView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 24 dp in px, e.g. 72 px at density 3.
        coinSize = (int) (24 * getResources().getDisplayMetrics().density);
    }

    /**
     * Flies coins from the centre of this view (fromBottom false) or from its bottom centre to
     * target. root is the layout both views live in.
     */
    public void startFly(ImageView target, boolean fromBottom, ViewGroup root) {
        float startX = getWidth() / 2f;
        // From the bottom, the start point sits one coin size above the lower edge, e.g. 1000 - 72
        // = 928 at density 3.
        float startY = fromBottom ? getHeight() - coinSize : getHeight() / 2f;
        float[] end = centerIn(target);
        // A target with no drawable makes launch stop the current flight and draw nothing.
        launch(target.getDrawable(), startX, startY, end[0], end[1]);
    }

    /**
     * Flies coins from the centre of from to the centre of to.
     */
    public void fly(View from, View to) {
        float[] start = centerIn(from);
        float[] end = centerIn(to);
        // Only an ImageView source supplies the picture; any other source view ends the current
        // flight and starts none.
        Drawable drawable = from instanceof ImageView ? ((ImageView) from).getDrawable() : null;
        launch(drawable, start[0], start[1], end[0], end[1]);
    }

    public void stopAnimation() {
        if (animator != null) {
            animator.removeAllListeners();
            animator.removeAllUpdateListeners();
            animator.cancel();
            animator = null;
        }
        progress = -1f;
        invalidate();
    }

    private float[] centerIn(View view) {
        int[] own = new int[2];
        int[] other = new int[2];
        getLocationInWindow(own);
        view.getLocationInWindow(other);
        // Subtracting the two window positions gives the centre in this view's coordinates, e.g. a
        // 40x40 view at (300, 800) seen from (0, 100) gives (320, 720).
        return new float[]{other[0] - own[0] + view.getWidth() / 2f, other[1] - own[1] + view.getHeight() / 2f};
    }

    private void launch(Drawable drawable, float startX, float startY, float endX, float endY) {
        // Comes before the null check, so every call ends the previous flight, even one that then
        // does not start.
        stopAnimation();
        if (drawable == null) {
            return;
        }
        // A mutated copy from the constant state, so the setBounds and setAlpha calls in onDraw
        // leave the source view's drawable alone; without a constant state the source drawable
        // itself is drawn and changed.
        coin = drawable.getConstantState() != null ? drawable.getConstantState().newDrawable().mutate() : drawable;
        float spread = coinSize * 2f;
        for (int i = 0; i < COIN_COUNT; i++) {
            // spread is two coin sizes, so starts scatter by up to one coin size either way around
            // the start point, while all coins land on the same end point.
            paths[i][0] = startX + (random.nextFloat() - 0.5f) * spread;
            paths[i][1] = startY + (random.nextFloat() - 0.5f) * spread;
            paths[i][2] = endX;
            paths[i][3] = endY;
            delays[i] = i * 0.05f;
        }
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(1000);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(@NonNull ValueAnimator animation) {
                progress = (float) animation.getAnimatedValue();
                invalidate();
            }
        });
        // Clears the coins once the flight finishes; stopAnimation removes this listener before
        // cancelling, so the listener runs only when the animation finishes by itself.
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progress = -1f;
                invalidate();
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (progress < 0f || coin == null) {
            return;
        }
        int half = coinSize / 2;
        for (int i = 0; i < COIN_COUNT; i++) {
            // Each coin starts a little later and still lands when the animation ends.
            float t = Math.max(0f, Math.min(1f, (progress - delays[i]) / (1f - delays[i])));
            // E.g. coin 4 (delay 0.2) at progress 0.6 has t = 0.4 / 0.8 = 0.5, halfway along its
            // line; before 0.2 it stays at t = 0 on its start point.
            float x = paths[i][0] + (paths[i][2] - paths[i][0]) * t;
            float y = paths[i][1] + (paths[i][3] - paths[i][1]) * t;
            coin.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
            // Fades from full alpha 255 at the start to 127 on landing.
            coin.setAlpha((int) (255 * (1f - 0.5f * t)));
            coin.draw(canvas);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Ends the animator so it does not keep invalidating a view that is no longer attached.
        stopAnimation();
    }
}
