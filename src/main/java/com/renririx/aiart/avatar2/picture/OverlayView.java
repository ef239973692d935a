package com.renririx.aiart.avatar2.picture;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

/**
 * uCrop's crop overlay as the crop screens use it: while a finger is on the image the crop grid
 * is shown, afterwards the grid is back to its set visibility.
 */
public class OverlayView extends com.yalantis.ucrop.view.OverlayView {

    private boolean showCropGrid = DEFAULT_SHOW_CROP_GRID;

    public OverlayView(Context context) {
        this(context, null);
    }

    public OverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OverlayView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, com.yalantis.ucrop.R.styleable.ucrop_UCropView);
        processStyledAttributes(a);
        a.recycle();
    }

    @Override
    public void setShowCropGrid(boolean show) {
        showCropGrid = show;
        super.setShowCropGrid(show);
    }

    public void onTouchDown() {
        super.setShowCropGrid(true);
        invalidate();
    }

    public void onTouchUp() {
        super.setShowCropGrid(showCropGrid);
        invalidate();
    }

    public void release() {
        setOverlayViewChangeListener(null);
    }
}
