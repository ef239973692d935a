/*
 * Renders upload child nodes through one provider, AvatarUploadChildProvider; getItemType returns
 * 0 at every position, so all nodes share that one view type.
 */
package com.renririx.aiart.avatar.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import quadarel.avatar.AvatarUploadChildProvider;

public class AvatarUploadChildAdapter extends BaseNodeAdapter {

    public AvatarUploadChildAdapter() {
        super();
        addNodeProvider(new AvatarUploadChildProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int i) {
        return 0;
    }
}
