/*
 * Shows example nodes as one flat list: a single provider is registered, and getItemType returns 0
 * at every position, so every node goes to that provider.
 */
package com.renririx.aiart.avatar.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import quadarel.avatar.AvatarExamplesProvider;

public class AvatarExamplesAdapter extends BaseNodeAdapter{
    public AvatarExamplesAdapter() {
        super();
        addNodeProvider(new AvatarExamplesProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int i) {
        return 0;
    }
}
