/*
 * A text view is sized and drawn to the tight glyph bounds of its text, dropping padding and the
 * font's extra space above and below. onMeasure fills textBounds, and onDraw depends on it.
 */
package com.renririx.aiart.subs;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class NoPaddingTextView extends AppCompatTextView {
    private Rect textBounds;

    public NoPaddingTextView(Context context) {
        super(context);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NoPaddingTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Shifts the text by the bounds' left and top so the glyph box starts at the view's origin; a
     * top of -20 puts the baseline at y 20. Only plain text is drawn.
     */
    @Override
    protected void onDraw(Canvas canvas) {

        String text = getText().toString();
        int x = textBounds.left;
        int y = textBounds.top;
        Paint paint = getPaint();
        paint.setColor(getCurrentTextColor());
        canvas.drawText(text, -x, -y, paint);
    }

    /**
     * The size from super is replaced by the text's glyph box, whatever the measure spec allows.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (textBounds == null) {
            textBounds = new Rect();
        }
        Paint paint = getPaint();
        paint.getTextBounds(getText().toString(), 0, getText().length(), textBounds);
        setMeasuredDimension(textBounds.width(), textBounds.height());
    }

}
