/*
 * Material bottom navigation bar whose only change is the label mode, set right after the
 * superclass constructor.
 */
package com.renririx.rabbit.thinking;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomnavigation.BottomNavigationView;

/**
 * The app's bottom navigation bar; item labels are always shown.
 */
public class BottomNavigationViewApp extends BottomNavigationView {

    public BottomNavigationViewApp(@NonNull Context context) {
        this(context, null);
    }

    public BottomNavigationViewApp(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // Runs after super has read attrs, so it overrides any label mode given in XML; a later
        // call to setLabelVisibilityMode can still change it.
        setLabelVisibilityMode(LABEL_VISIBILITY_LABELED);
    }
}
