// Stand-in for me.blankm.widget.IndicatorStayLayout (IndicatorSeekBar fork of warkiz 2.1.x): a
// vertical layout holding an IndicatorSeekBar, with an indicator above it that shows the bar's
// progress while showIndicator() is in force, until hideIndicator().
package me.blankm.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IndicatorStayLayout extends LinearLayout {
    private final TextView indicator;
    private IndicatorSeekBar seekBar;

    public IndicatorStayLayout(Context context) {
        this(context, null);
    }

    public IndicatorStayLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        indicator = new TextView(context);
        indicator.setGravity(Gravity.CENTER);
        // The indicator starts hidden and appears only after showIndicator(), unlike the library's
        // layout, which keeps its bars' indicators always shown.
        indicator.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof IndicatorSeekBar) {
                attachTo((IndicatorSeekBar) getChildAt(i));
                break;
            }
        }
    }

    public void attachTo(IndicatorSeekBar bar) {
        seekBar = bar;
        if (bar.getParent() != this) {
            addView(bar);
        }
        if (indicator.getParent() == null) {
            addView(indicator, 0, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        }
        bar.progressWatcher = this::updateIndicator;
        updateIndicator();
    }

    public void showIndicator() {
        updateIndicator();
        indicator.setVisibility(View.VISIBLE);
    }

    public void hideIndicator() {
        indicator.setVisibility(View.INVISIBLE);
    }

    private void updateIndicator() {
        if (seekBar == null) {
            return;
        }
        indicator.setText(String.valueOf(seekBar.getProgress()));
        int range = Math.max(1, seekBar.getMax() - seekBar.getMin());
        int track = seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight();
        float x = seekBar.getPaddingLeft() + track * (seekBar.getProgress() - seekBar.getMin()) / (float) range;
        indicator.setTranslationX(x - indicator.getWidth() / 2f);
    }
}
