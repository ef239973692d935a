/*
 * Lists sounds through one SoundProvider, with view type 0 for every row. removeAt and setData
 * ignore any index at or past the end of the data and add the header count to every notify
 * position. After a removal, the rows that follow are rebound.
 */
package com.renririx.aiart.chat.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import quadarel.chatadapter.SoundProvider;

public class SoundAdapter extends BaseNodeAdapter {

    public SoundAdapter() {
        super();
        addNodeProvider(new SoundProvider());
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int i) {
        return  0;
    }

    @Override
    public void removeAt(int position) {
        if (position >= getData().size()) return;

        getData().remove(position);
        final int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        compatibilityDataSizeChanged(0);
        // Example: with no header and three items, removing index 0 leaves two and notifies 2 rows
        // from 0.
        notifyItemRangeChanged(internalPosition, getData().size() - internalPosition);
    }


    @Override
    public void setData(int index, @NonNull BaseNode data) {
        if (index >= getData().size()) {
            return;
        }
        getData().set(index, data);
        notifyItemChanged(index + getHeaderLayoutCount());
    }
}
