/*
 * Uses the same single-provider setup for child example nodes: AvatarExampleChildProvider is the
 * only provider, and getItemType maps every position to type 0.
 */
package com.renririx.aiart.avatar.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import quadarel.avatar.AvatarExampleChildProvider;

public class AvatarExamplesChildAdapter extends BaseNodeAdapter {
    public AvatarExamplesChildAdapter(){
        super();
        addNodeProvider(new AvatarExampleChildProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int i) {
        return 0;
    }
}
