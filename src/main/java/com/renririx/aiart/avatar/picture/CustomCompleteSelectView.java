/*
 * Replaces the picture selector's bottom confirm bar with a custom layout. On every selection
 * change it resets the button text to a fixed continue string, then sets the view's enabled state
 * and the button's selected state from the shared selector config. inflateLayout has to run before
 * setSelectedChange, because it fills both config and confirmButton.
 */
package com.renririx.aiart.avatar.picture;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.luck.picture.lib.widget.CompleteSelectView;
import com.renririx.aiart.R;

import com.luck.picture.lib.config.SelectorProviders;
import com.luck.picture.lib.config.SelectorConfig;
import com.luck.picture.lib.style.SelectMainStyle;

public class CustomCompleteSelectView  extends CompleteSelectView {

    private TextView confirmButton;

    private SelectorConfig config;

    public CustomCompleteSelectView(Context context) {
        super(context);
    }

    public CustomCompleteSelectView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomCompleteSelectView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void inflateLayout() {
        LayoutInflater.from(getContext()).inflate(R.layout.ps_custom_complete_selected_layout, this);
        // Taken from the shared selector provider; setSelectedChange reads the select count and
        // style from it, so it must be set before any selection change arrives.
        config = SelectorProviders.getInstance().getSelectorConfig();
        confirmButton = findViewById(R.id.btn_select10);
    }

    /**
     * Left empty and super is not called, so the base class's styling of the bar is skipped and
     * the look comes only from the custom layout.
     */
    @Override
    public void setCompleteSelectViewStyle() {

    }

    @Override
    public void setSelectedChange(boolean isInternalVerify) {
        SelectMainStyle selectionOptions = config.selectorStyle.getSelectMainStyle();

        String str =  getContext().getString(R.string.continue_10);
        int selectCount = config.getSelectCount();
        int currentSelectMaxCount = config.maxSelectNum;

        LogUtils.i("sp:"+getResources().getDimensionPixelSize(R.dimen.sp_14));

        // The text is rebuilt from the string resource on each call and shows no count; any
        // earlier spans are replaced.
        SpanUtils.with(confirmButton)
                .append(str)
                .create();
        if (config.getSelectCount() > 0) {
            setEnabled(true);
            // Selected only at ten or more items; for example, 9 chosen leaves the view enabled
            // but the button unselected, while 10 marks it selected.
            if (config.getSelectCount() >= 10) {
                confirmButton.setSelected(true);
            } else {
                confirmButton.setSelected(false);
            }
        }
        else {
            // With nothing chosen, an internal check that allows an empty confirm enables the
            // view; otherwise config.isEmptyResultReturn decides.
            if (isInternalVerify && selectionOptions.isCompleteSelectRelativeTop()) {
                setEnabled(true);
            } else {
                setEnabled(config.isEmptyResultReturn);
            }
            confirmButton.setSelected(false);
        }
    }
}
