/*
 * Shows a node list through the one SkipOneProvider registered in the constructor; getItemType
 * reports type 0 for every position, so all nodes share one view type.
 */
package com.renririx.aiart.welcome.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import quadarel.nodeview.SkipOneProvider;

public class SkipOneAdapter extends BaseNodeAdapter {

    public SkipOneAdapter() {
        addNodeProvider(new SkipOneProvider());

    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> data, int position) {
        return 0;
    }

}
