/*
 * Paints a span's text with a two-color linear gradient shader. getSize measures the text and
 * saves its width, and draw reads that saved width, so each draw uses the width from the latest
 * measure call.
 */
package quadarel.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.text.style.ReplacementSpan;

/**
 * 渐变色Span
 */

public class GradientTextSpan extends ReplacementSpan {

    /**
     * 渐变色渲染方向，true：沿文字宽度水平渐变，false：沿文字高度垂直渐变
     */
    private boolean vertical = true;

    /**
     * 渐变起始颜色
     */
    private int startColor = Color.BLUE;
    /**
     * 渐变终止颜色
     */
    private int endColor = Color.RED;
    /**
     * 当前Span的文本宽度
     */
    private int textWidth;

    public GradientTextSpan() {
    }

    /**
     * @param startColor  渐变起始色
     * @param endColor    渐变终止色
     * @param vertical    渲染方向，true 沿文字宽度水平渐变，false 沿文字高度垂直渐变
     */
    public GradientTextSpan(int startColor, int endColor, boolean vertical) {
        this.startColor = startColor;
        this.endColor = endColor;
        this.vertical = vertical;
    }

    /**
     * Leaves vertical at its default true, so this span shades across the text width.
     */
    public GradientTextSpan(int startColor, int endColor) {
        this.startColor = startColor;
        this.endColor = endColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setVertical(boolean vertical) {
        this.vertical = vertical;
    }


    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }


    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        // With vertical true the band runs from canvas x 0 to textWidth; otherwise it runs down
        // from y 0 for descent minus ascent, e.g. ascent -30 and descent 8 give 38 pixels. REPEAT
        // tiles the band past those ends.
        Shader shader = vertical ? new LinearGradient(0, 0, textWidth, 0, startColor, endColor, Shader.TileMode.REPEAT) :
                new LinearGradient(0, 0, 0, paint.descent() - paint.ascent(), startColor, endColor, Shader.TileMode.REPEAT);
        paint.setShader(shader);
        canvas.drawText(text, start, end, x, y, paint);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The measured width is also the span's advance; fm is left untouched.
        textWidth = (int) paint.measureText(text, start, end);
        return textWidth;
    }

}
