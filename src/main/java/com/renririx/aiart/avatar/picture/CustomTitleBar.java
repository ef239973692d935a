package com.renririx.aiart.avatar.picture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.SpanUtils;
import com.luck.picture.lib.widget.TitleBar;
import com.renririx.aiart.R;

/**
 * Title bar that uses its own layout and shows a counter out of a fixed 10.
 */
public class CustomTitleBar extends TitleBar {
    private AppCompatTextView numberText;

    // Constructor for Java usage
    public CustomTitleBar(Context context) {
        super(context);
    }

    // XML layout inflation constructor
    public CustomTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Constructor with default style attribute
    public CustomTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void init() {
        // The base setup runs first. numberText must be looked up here, because setTitleBarStyle() and
        // updateNumberText write to it.
        super.init();
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.ps_custom_color_black));
        numberText = findViewById(R.id.ps_tv_num);
    }

    @Override
    protected void inflateLayout() {
        // super.inflateLayout() is not called, so this layout takes the place of the base one and must contain
        // ps_tv_num.
        LayoutInflater.from(getContext()).inflate(R.layout.ps_custom_title_bar, this);
    }

    @Override
    public void setTitleBarStyle() {
        super.setTitleBarStyle();
        tvCancel.setVisibility(INVISIBLE);
        titleBarLayout.getLayoutParams().height  = getResources().getDimensionPixelOffset(R.dimen.dp_60);
        // The denominator is always 10, giving text such as "3/10".
        String str =  config.getSelectCount() + "/" + 10;
        SpanUtils.with(numberText)
                .append(str)
                .create();
    }

    /**
     * Rebuilds only the counter text, without the other layout changes made in setTitleBarStyle().
     */
    public void updateNumberText() {
        String str =  config.getSelectCount() + "/" + 10;
        SpanUtils.with(numberText)
                .append(str)
                .create();

    }
}
