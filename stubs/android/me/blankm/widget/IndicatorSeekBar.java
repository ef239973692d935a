// Stand-in for me.blankm.widget.IndicatorSeekBar (a fork of warkiz IndicatorSeekBar 2.1.x; not
// served by Maven Central): a platform SeekBar with the library's attributes isb_min, isb_max,
// isb_progress and isb_show_thumb_text, its seek listener, and the progress drawn as text above
// the thumb when isb_show_thumb_text is set and the text is not hidden.
package me.blankm.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class IndicatorSeekBar extends SeekBar {
    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showThumbText;
    private boolean thumbTextHidden;
    private OnSeekChangeListener listener;
    Runnable progressWatcher;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.seekBarStyle);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setColor(0xFF333333);
        if (attrs != null) {
            // The library reads isb_min, isb_max and isb_progress as floats and keeps them so;
            // here they are cut to int, so isb_max 10.5 gives a max of 10.
            int max = (int) attrs.getAttributeFloatValue(APP_NS, "isb_max", 100);
            int min = (int) attrs.getAttributeFloatValue(APP_NS, "isb_min", 0);
            setMax(max);
            setMin(min);
            setProgress((int) attrs.getAttributeFloatValue(APP_NS, "isb_progress", min));
            showThumbText = attrs.getAttributeBooleanValue(APP_NS, "isb_show_thumb_text", false);
        }
        super.setOnSeekBarChangeListener(new OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                if (listener != null) {
                    SeekParams params = new SeekParams(IndicatorSeekBar.this);
                    params.progress = progress;
                    // The library reports fractional progress in progressFloat (such as 2.5 on a
                    // float range); here it only repeats the whole-number progress.
                    params.progressFloat = progress;
                    params.fromUser = fromUser;
                    params.tickText = String.valueOf(progress);
                    listener.onSeeking(params);
                }
                if (progressWatcher != null) {
                    progressWatcher.run();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStartTrackingTouch(IndicatorSeekBar.this);
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (listener != null) {
                    listener.onStopTrackingTouch(IndicatorSeekBar.this);
                }
            }
        });
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        this.listener = listener;
    }

    public OnSeekChangeListener getOnSeekChangeListener() {
        return listener;
    }

    public void setThumbDrawable(Drawable drawable) {
        setThumb(drawable);
    }

    public void customTickTextsTypeface(Typeface typeface) {
        // The library applies this typeface to the tick texts; here it goes to the progress text
        // drawn above the thumb.
        textPaint.setTypeface(typeface);
        invalidate();
    }

    public void hideThumbText(boolean hide) {
        thumbTextHidden = hide;
        invalidate();
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Drawable thumb = getThumb();
        if (showThumbText && !thumbTextHidden && thumb != null) {
            Rect bounds = thumb.getBounds();
            float x = getPaddingLeft() - getThumbOffset() + bounds.exactCenterX();
            float y = getPaddingTop() + bounds.top - textPaint.descent();
            canvas.drawText(String.valueOf(getProgress()), x, Math.max(y, -textPaint.ascent()), textPaint);
        }
    }
}
