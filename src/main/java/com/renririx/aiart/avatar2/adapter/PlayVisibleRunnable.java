/*
 * Runs playVisibleAnimations once for the sheet's grid; it is posted with a delay after the sheet
 * opens so visible items animate before any scroll.
 */
package com.renririx.aiart.avatar2.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

class PlayVisibleRunnable implements Runnable {

    final ShowMoreClickListener showMoreListener;
    final GridLayoutManager manager;

    PlayVisibleRunnable(ShowMoreClickListener showMoreListener, GridLayoutManager manager){
        this.showMoreListener = showMoreListener;
        this.manager = manager;
    }


    @Override
    public void run() {
        showMoreListener.adapter.playVisibleAnimations(manager);
    }
}
