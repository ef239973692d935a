/*
 * Re-runs the item adapter's playVisibleAnimations on the bottom sheet's grid whenever its scroll
 * state changes.
 */
package com.renririx.aiart.avatar2.adapter;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

class GridScrollListener extends RecyclerView.OnScrollListener {
    final ShowMoreClickListener showMoreListener;
    final GridLayoutManager manager;

    GridScrollListener(ShowMoreClickListener showMoreListener, GridLayoutManager manager){
        this.showMoreListener = showMoreListener;
        this.manager = manager;
    }

    @Override
    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // GridLayoutManager extends LinearLayoutManager, so the grid can be passed to the same
        // method used for horizontal rows.
        showMoreListener.adapter.playVisibleAnimations(manager);
    }
}
