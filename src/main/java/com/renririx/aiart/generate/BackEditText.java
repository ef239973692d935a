/*
 * Extends AppCompatEditText so that a Back key event arriving before the input method handles it
 * is reported to an optional listener. The owner registers the listener through setBackListener
 * and receives this view in the callback. The key event itself is left unconsumed.
 */
package com.renririx.aiart.generate;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;

public class BackEditText extends AppCompatEditText {

    public interface OnBackListener {
        void onBack(AppCompatEditText editText);
    }

    private OnBackListener backListener;

    public BackEditText(@NonNull Context context) {
        super(context);
    }

    public BackEditText(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public BackEditText(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        // Runs for every Back event that reaches this method, which can include both key-down and
        // key-up. With no listener set, nothing happens.
        if (keyCode == KeyEvent.KEYCODE_BACK && backListener != null) {
            backListener.onBack(this);
        }
        // Returning false leaves the event unhandled, so the input method and the view still
        // process Back as usual.
        return false;
    }

    public void setBackListener(OnBackListener listener) {
        this.backListener = listener;
    }
}
