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

import quadarel.config.ConfigManager;
import quadarel.config.PictureSelectorConfig;
import quadarel.state.SelectionOptions;

public class CustomCompleteSelectView  extends CompleteSelectView {

    private TextView confirmButton;

    private PictureSelectorConfig config;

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
    protected void a() {
        // setSelectedChange dereferences both config and confirmButton, so this method must run
        // before it.
        LayoutInflater.from(getContext()).inflate(R.layout.ps_custom_complete_selected_layout, this);
        config = ConfigManager.getInstance().getConfig();
        // The layout inflated above must contain btn_select10.
        confirmButton = findViewById(R.id.btn_select10);
    }

    @Override
    public void c() {

    }

    @Override
    public void setSelectedChange(boolean isInternalVerify) {
        SelectionOptions selectionOptions = config.styleProvider.getSelectionOptions();

        String str =  getContext().getString(R.string.continue_10);
        int selectCount = config.getSelectCount();
        int currentSelectMaxCount = config.maxSelectCount;

        LogUtils.i("sp:"+getResources().getDimensionPixelSize(R.dimen.sp_14));

        // The label is always the fixed continue text; the selection count does not appear in it.
        SpanUtils.with(confirmButton)
                .append(str)
                .create();
        // With one or more items chosen, the view is enabled, but the button shows as selected
        // only from 10 items up: 9 gives false, 10 gives true.
        if (config.getSelectCount() > 0) {
            setEnabled(true);
            if (config.getSelectCount() >= 10) {
                confirmButton.setSelected(true);
            } else {
                confirmButton.setSelected(false);
            }
        }
        else {
            // With nothing chosen, an internal check that allows an empty confirm enables the
            // view; otherwise config.emptySelectEnabled decides.
            if (isInternalVerify && selectionOptions.isEmptyConfirmAllowed()) {
                setEnabled(true);
            } else {
                setEnabled(config.emptySelectEnabled);
            }
            confirmButton.setSelected(false);
        }
    }
}
