/*
 * A MaterialCardView that clips its own drawing to a rectangle with four separately sized corner
 * radii read from XML. The constructor sets the card's built-in radius to zero and replaces its
 * background. onDraw then applies the clip path before the card draws.
 */
package com.renririx.aiart.chat.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.card.MaterialCardView;
import com.renririx.aiart.R;

public class RadiusCardView extends com.google.android.material.card.MaterialCardView {
    private float topLeftRadius;

    private float topRightRadius;

    private float bottomRightRadius;

    private float bottomLeftRadius;

    public RadiusCardView(@NonNull Context context) {
        this(context,null);
    }




    private RectF getRectF() {
        Rect rect = new Rect();
        // getDrawingRect includes the current scroll offsets, so the clip follows the visible
        // area.
        this.getDrawingRect(rect);
        return new RectF(rect);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Path path = new Path();
        RectF rectF= getRectF();
        // The array holds an x and a y radius for each corner, in the order top-left, top-right,
        // bottom-right, bottom-left.
        path.addRoundRect(rectF,
                new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius}, Path.Direction.CW);
        canvas.clipPath(path, Region.Op.INTERSECT);
        super.onDraw(canvas);
    }

    public RadiusCardView(@NonNull Context context,  @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public RadiusCardView(@NonNull Context context,  @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With the built-in radius at zero, the corner shape comes only from the clip path in
        // onDraw.
        setRadius(0f);

        TypedArray array = context.obtainStyledAttributes(attrs,  R.styleable.RadiusCardView);
        topLeftRadius = array.getDimension(2, 0f);
        topRightRadius = array.getDimension(3, 0f);
        bottomRightRadius = array.getDimension(1, 0f);
        bottomLeftRadius = array.getDimension(0, 0f);

        // A ColorDrawable made with no arguments has color 0, which is fully transparent.
        setBackground(new ColorDrawable());

        array.recycle();
    }
}
