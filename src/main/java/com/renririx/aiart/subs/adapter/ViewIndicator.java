/*
 * Draws a horizontal row of tappable indicator dots with a single active dot. The constructors
 * read the styled attributes once and build one shared active and one shared inactive drawable
 * from them. setCount then rebuilds the row of ImageViews and selects index 0, and updateSelection
 * repaints the row for a new index. Taps report the tapped dot's index to the registered
 * IndicatorClickListener.
 */
package com.renririx.aiart.subs.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.renririx.aiart.R;

public class ViewIndicator extends LinearLayout {

    private int count;
    private int activeColor = Color.RED;
    private int inactiveColor = 0x88888888;
    private Shape shape =  Shape.oval;
    /**
     * Sizes and spacing are in pixels; these defaults pass through getDimension unscaled when an
     * attribute is absent.
     */
    private int activeHeight = 6;
    private int activeWidth = 6;
    private int inactiveHeight = 6;
    private int inactiveWidth = 6;
    private Drawable activeDrawable;
    private Drawable inactiveDrawable;
    private IndicatorClickListener itemClickListener;
    private int spacing = 3;
    private int cornerRadius = 0;

    private enum Shape {
        rect,
        oval
    }

    public ViewIndicator(Context context) {
        super(context);
        initAttributes(null, 0);
    }

    public ViewIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs, 0);
    }

    public ViewIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(attrs, defStyle);
    }

    private void initAttributes(AttributeSet attrs, int defStyle) {

        TypedArray a = getContext().obtainStyledAttributes(
                attrs, R.styleable.ViewIndicator, defStyle, 0);

        // indices into R.styleable.ViewIndicator
        activeColor = a.getColor(3, activeColor);
        inactiveColor = a.getColor(6, inactiveColor);
        // The attribute value is matched to a Shape ordinal (rect 0, oval 1); an unmatched value
        // keeps oval.
        int shapeId = a.getInt(1, Shape.oval.ordinal());
        for(Shape s : Shape.values()){
            if(s.ordinal() == shapeId){
                shape = s;
                break;
            }
        }
        activeHeight = (int)a.getDimension(4, activeHeight);
        activeWidth = (int)a.getDimension(5, activeWidth);
        inactiveHeight = (int)a.getDimension(7, inactiveHeight);
        inactiveWidth = (int)a.getDimension(8, inactiveWidth);
        spacing = (int)a.getDimension(2, spacing);
        cornerRadius = (int)a.getDimension(0, 0);
        // Recycling returns the TypedArray to the system pool, so it must come after every read
        // above.
        a.recycle();

        GradientDrawable activeGrad = new GradientDrawable();
        GradientDrawable inactiveGrad = new GradientDrawable();
        // Corner radii apply only to rectangles; the oval ignores cornerRadius.
        switch (shape){
            case rect:
                activeGrad.setShape(GradientDrawable.RECTANGLE);
                inactiveGrad.setShape(GradientDrawable.RECTANGLE);
                applyCornerRadii(activeGrad, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                applyCornerRadii(inactiveGrad, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
                break;
            case oval:
                activeGrad.setShape(GradientDrawable.OVAL);
                inactiveGrad.setShape(GradientDrawable.OVAL);
                break;
            default:
                break;
        }

        inactiveGrad.setColor(inactiveColor);
        inactiveGrad.setSize(inactiveWidth, inactiveHeight);
        // These two drawables are shared by every dot, and nothing rebuilds them after
        // construction.
        inactiveDrawable = new LayerDrawable(new Drawable[]{inactiveGrad});
        activeGrad.setColor(activeColor);
        activeGrad.setSize(activeWidth, activeHeight);
        activeDrawable = new LayerDrawable(new Drawable[]{activeGrad});
    }

    private void applyCornerRadii(GradientDrawable gradientDrawable, float bottomLeft, float bottomRight, float topLeft, float topRight){
        // setCornerRadii takes an x,y pair per corner; every call here passes one value for all
        // four corners, so the pair order does not affect the result.
        gradientDrawable.setCornerRadii(new float[]{bottomLeft, bottomLeft, bottomRight, bottomRight, topLeft, topLeft, topRight, topRight});
    }

    public void setCount(int count){
        this.count = count;
        // Clears the old dots so repeated calls do not stack rows; a count of zero or less leaves
        // the row empty.
        removeAllViewsInLayout();
        setOrientation(LinearLayout.HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        for(int i = 0; i < this.count; i++) {
            ImageView indicator = new ImageView(getContext());
            indicator.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // Spacing is right padding on every dot except the last, e.g. count 3 pads dots 0 and
            // 1 by spacing pixels.
            if(i != this.count-1)
                indicator.setPadding(0, 0, spacing, 0);

            indicator.setImageDrawable(inactiveDrawable);
            addView(indicator);
            // The tag carries the dot's index for the click handler below.
            indicator.setTag(i);
            indicator.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int index = (Integer) v.getTag();
                    if(itemClickListener != null)
                        itemClickListener.onItemClick(index);
                }
            });
        }
        updateSelection(0);
    }

    /**
     * Any index outside 0 to count−1 leaves every dot inactive; the cast assumes setCount created
     * all children.
     */
    public void updateSelection(int index){
        for(int i = 0; i < getChildCount(); i++){
            ImageView imgVw = (ImageView)getChildAt(i);
            imgVw.setImageDrawable(i == index ? activeDrawable : inactiveDrawable);
        }
    }

    public void setOnItemClickListener(IndicatorClickListener listener) {
        this.itemClickListener = listener;
    }

    public interface IndicatorClickListener {
        void onItemClick(int index);
    }
}
