/*
 * Dismisses the show-more dialog when its close button is clicked.
 */
package com.renririx.aiart.avatar2.adapter;

import android.view.View;

import com.renririx.rabbit.ui.FixedHeightBottomDialog;

class DismissClickListener implements View.OnClickListener{

    final ShowMoreClickListener showMoreListener;
    final FixedHeightBottomDialog dialog;

    DismissClickListener(ShowMoreClickListener showMoreListener, FixedHeightBottomDialog dialog){
        this.showMoreListener = showMoreListener;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
