/*
 * Measures the soft keyboard height by keeping an invisible, full-height popup window whose window
 * shrinks when the keyboard opens. The constructor sets up a zero-width, transparent,
 * match-parent-height popup with adjust-resize input mode. showPopup posts the actual show onto
 * the activity's decor view, and addLayoutListener hooks onGlobalLayout to the popup's content
 * view. On each layout pass, the content's visible bottom is compared with the largest bottom seen
 * so far. The difference goes to the HeightChangeListener only when it changes, and dismissPopup
 * drops the activity and listener references.
 */
package com.renririx.aiart.more;

import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.blankj.utilcode.util.LogUtils;

import quadarel.util.DensityUtils;

/**
 * 获取键盘高度
 */
public class SoftInputHeightPopup extends PopupWindow implements ViewTreeObserver.OnGlobalLayoutListener {
    private Activity activity;
    //键盘弹出的最小高度
    private final int minKeyboardHeight;
    private View contentView;//PopupWindow contentView
    //屏幕高度（包含虚拟按键的高度）
    private int screenHeight;
    /**
     * Starts at -1 so that the first computed height, even 0, counts as a change and is reported.
     */
    private int lastHeight = -1;//上一次软件盘高度
    /**
     * Only ever grows: the first layout pass sets it, and any later smaller bottom is counted as
     * space covered by the keyboard.
     */
    private int maxVisibleBottom;//键盘未弹出时，软件可视区域高度



    public SoftInputHeightPopup(Activity activity) {
        super(activity);
        this.activity = activity;
        contentView = new View(activity);
        // 给该PopupWindow设置一个空的View作为内容
        setContentView(contentView);

        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(dm);
        screenHeight = dm.heightPixels;

        /**
         * 将popwindow的宽设置为0，高设置为-1(android:layout_height="match_parent")，
         * 背景透明，所以popwindow不会显示出来，
         * 我们的目的也不是为了显示出来，而是为了能够获取到键盘的高度。
         */
        setBackgroundDrawable(new ColorDrawable(0));
        setWidth(0);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Adjust-resize together with INPUT_METHOD_NEEDED lets the keyboard shrink this popup's
        // window, and that shrinking is what onGlobalLayout measures.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //键盘不覆盖
        setInputMethodMode(INPUT_METHOD_NEEDED);

        minKeyboardHeight = DensityUtils.dipToPx(40.0F);

    }


    // 注意要在window attached以后再弹出，否则token会找不到level
    private void showAtLocation2(View parent) {
        try {
            showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0);
        } catch (Exception e) {
            LogUtils.d(e);
        }
    }

    public SoftInputHeightPopup showPopup() {
        if (!isShowing()) {
            View parent = activity.getWindow().getDecorView();
            // Posting delays the show until the decor view has run its pending work, so the window
            // is attached when showAtLocation needs its token.
            parent.post(() -> showAtLocation2(parent));
        }
        return this;
    }

    /**
     * Guards add and remove, so the listener is registered at most once and removed only while
     * registered.
     */
    private boolean listening;

    public void removeLayoutListener() {
        if (contentView != null && listening) {
            listening = false;
            contentView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        }
    }

    public void addLayoutListener() {
        if (contentView != null && !listening) {
            listening = true;
            contentView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        }
    }


    // --------------------------------
    //  监听
    // --------------------------------
    public interface HeightChangeListener {
        void onHeightChanged(int height);
    }

    private HeightChangeListener heightListener;

    public SoftInputHeightPopup setHeightListener(HeightChangeListener listener) {
        this.heightListener = listener;
        return this;
    }

    // --------------------------------
    //  dismiss
    // --------------------------------
    public void dismissPopup() {
        try {
            dismiss();
            activity = null;
            heightListener = null;
        } catch (Exception e) {
        }
    }

    @Override
    public void onGlobalLayout() {
        //获取当前PopupWindow实际内容的可视区域 ，因为 PopupWindow需要占满屏幕,所以这里底部可视区域bottom == contentView的实际高度
        Rect r = new Rect();
        contentView.getWindowVisibleDisplayFrame(r);
        int visibleBottom = r.bottom;
        if (visibleBottom > maxVisibleBottom) {
            maxVisibleBottom = visibleBottom;
        }
        //计算底部被遮挡的高度
        int keyboardHeight = maxVisibleBottom - visibleBottom;
        //低于最小键盘高度时视为键盘未弹出
        if (keyboardHeight < minKeyboardHeight) {
            keyboardHeight = 0;
        }
        // Repeated layout passes that yield the same height stop here, so the listener only ever
        // sees changes.
        if (lastHeight == keyboardHeight) {
            return;
        }
        lastHeight = keyboardHeight;
        if (heightListener != null) {
            heightListener.onHeightChanged(keyboardHeight);
        }
    }
}
