/*
 * Opens a bottom sheet that lists every style of one group in a two-column grid when a group
 * header is clicked. The sheet is sized from the screen height and opens expanded, and
 * CollapseDismissCallback, DismissClickListener and StylePickListener each close it in their own
 * way. The grid's animations are driven by GridScrollListener on scroll and by PlayVisibleRunnable
 * once after opening, both calling back into the item adapter.
 */
package com.renririx.aiart.avatar2.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renririx.aiart.R;
import com.renririx.rabbit.ui.FixedHeightBottomDialog;

import quadarel.avatar3.AvatarStyleGroup;
import quadarel.util.ClickGuard;

class ShowMoreClickListener implements View.OnClickListener{

    final Avatar2ItemAdapter adapter;
    final AvatarStyleGroup group;

    ShowMoreClickListener(Avatar2ItemAdapter adapter, AvatarStyleGroup group){
        this.adapter = adapter;
        this.group = group;
    }

    @Override
    public void onClick(View view) {
        // Rapid repeat clicks are dropped, so one tap opens one sheet.
        if(ClickGuard.isFastClick()){
            return;
        }
        // Inflated with no parent; after setContentView its parent is the sheet container, so
        // BottomSheetBehavior.from must come after that call.
        View contentView = LayoutInflater.from(adapter.getContext()).inflate(R.layout.avatar2_style_more_activity, null);
        // Sheet height is 93.8% of the screen, 1920 used when the height is unknown
        int max = FixedHeightBottomDialog.getScreenHeight(adapter.getContext());
        if(max == 0) max = 1920;
        // Example: a screen height of 2400 gives (int) 2251.2 = 2251 pixels.
        max = (int) (0.938 * max);
        final FixedHeightBottomDialog dialog = new FixedHeightBottomDialog(adapter.getContext(), R.style.BottomSheetDialogStyle, max);
        dialog.setContentView(contentView);
        BottomSheetBehavior behavior = BottomSheetBehavior.from((View) contentView.getParent());
        // Peek height equal to the full height plus the expanded state make the sheet open at full
        // size at once.
        behavior.setPeekHeight(max);

        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new CollapseDismissCallback(this, dialog));
        // isHot is true here, unlike the rows in the list, which pass false.
        Avatar2ChildStyleItemAdapter childStyleItemAdapter = new Avatar2ChildStyleItemAdapter(true);
        childStyleItemAdapter.addData(group.getStyles());
        // The sheet reacts to a click on the whole item, while list rows react to a child click on
        // style_layout.
        childStyleItemAdapter.setOnItemClickListener(new StylePickListener(this, dialog));

        GridLayoutManager grid = new GridLayoutManager(adapter.getContext(), 2);
        RecyclerView recyclerView = contentView.findViewById(R.id.style_rv);
        recyclerView.setMinimumHeight(max);
        recyclerView.setLayoutManager(grid);
        recyclerView.setAdapter(childStyleItemAdapter);
        recyclerView.addOnScrollListener(new GridScrollListener(this, grid));
        // Waits 500 ms so the grid has laid out its items before visibility is measured.
        recyclerView.postDelayed(new PlayVisibleRunnable(this, grid), 500);
        contentView.findViewById(R.id.ic_close).setOnClickListener(new DismissClickListener(this, dialog));
        TextView title = contentView.findViewById(R.id.top_title);
        title.setText(group.getName());
        dialog.show();
    }


}
