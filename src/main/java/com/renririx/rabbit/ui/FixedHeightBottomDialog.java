package com.renririx.rabbit.ui;

import android.content.Context;
import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Bottom sheet whose sheet is given a fixed height in px. Without a height the sheet keeps the
 * height of its content.
 */
public class FixedHeightBottomDialog extends BottomSheetDialog {

    private final int fixedHeight;

    public FixedHeightBottomDialog(@NonNull Context context, int theme) {
        this(context, theme, 0);
    }

    public FixedHeightBottomDialog(@NonNull Context context, int theme, int height) {
        super(context, theme);
        this.fixedHeight = height;
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (fixedHeight <= 0) {
            return;
        }
        View sheet = findViewById(com.renririx.aiart.R.id.design_bottom_sheet);
        if (sheet != null) {
            ViewGroup.LayoutParams params = sheet.getLayoutParams();
            params.height = fixedHeight;
            sheet.setLayoutParams(params);
        }
    }

    /**
     * Height of the display in px, 0 if it cannot be read.
     */
    public static int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        return point.y;
    }
}
