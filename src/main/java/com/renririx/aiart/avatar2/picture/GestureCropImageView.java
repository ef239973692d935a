package com.renririx.aiart.avatar2.picture;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * uCrop's gesture crop view as the crop screens use it: a touch listener that sees every event
 * before the pan/zoom/rotate handling, a bracket around aspect ratio changes, and release calls
 * for the screens' onRelease.
 */
public class GestureCropImageView extends com.yalantis.ucrop.view.GestureCropImageView {

    private OnTouchListener customOnTouchListener;

    public GestureCropImageView(Context context) {
        this(context, null);
    }

    public GestureCropImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GestureCropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, com.yalantis.ucrop.R.styleable.ucrop_UCropView);
        processStyledAttributes(a);
        a.recycle();
    }

    /**
     * The listener sees each event first; when it returns true the crop view ignores the event.
     */
    public void setCustomOnTouchListener(OnTouchListener listener) {
        customOnTouchListener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (customOnTouchListener != null && customOnTouchListener.onTouch(this, event)) {
            return true;
        }
        return super.onTouchEvent(event);
    }

    /**
     * Called before setTargetAspectRatio: stops a running wrap or zoom animation.
     */
    public void startRatioChange() {
        cancelAllAnimations();
    }

    /**
     * Called after setTargetAspectRatio: fits the image into the new crop bounds.
     */
    public void finishRatioChange() {
        setImageToWrapCropBounds(false);
    }

    /**
     * Stops the animations that are still posted on this view.
     */
    public void stopPendingTasks() {
        cancelAllAnimations();
    }

    /**
     * Drops the shown bitmap.
     */
    public void clearBitmap() {
        setImageDrawable(null);
    }

    /**
     * Detaches the listeners, so the view holds no reference to its screen.
     */
    public void release() {
        customOnTouchListener = null;
        setTransformImageListener(null);
        setCropBoundsChangeListener(null);
    }
}
