/*
 * Dismisses the show-more dialog once its bottom sheet reaches the collapsed state; the listener
 * and dialog are fixed at construction.
 */
package com.renririx.aiart.avatar2.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renririx.rabbit.ui.FixedHeightBottomDialog;

class CollapseDismissCallback  extends BottomSheetBehavior.BottomSheetCallback {

    final ShowMoreClickListener showMoreListener;
    final FixedHeightBottomDialog dialog;

    CollapseDismissCallback(ShowMoreClickListener showMoreListener, FixedHeightBottomDialog dialog){
        this.showMoreListener = showMoreListener;
        this.dialog = dialog;
    }

    @Override
    public void onStateChanged(@NonNull View bottomSheet, int newState) {
        // Only the collapsed state closes the dialog; every other state, including hidden, is
        // ignored here.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSlide(@NonNull View bottomSheet, float slideOffset) {

    }
}
