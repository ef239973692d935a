/*
 * Lists scene characters through a single SceneCharacterProvider, registered in the constructor.
 * getItemType returns 0 for every position, so no node content affects the view type.
 */
package com.renririx.aiart.chat.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import quadarel.chatadapter.SceneCharacterProvider;

public class SceneItemAdapter extends BaseNodeAdapter {


    public SceneItemAdapter() {
        super();
        addNodeProvider(new SceneCharacterProvider());
    }


    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int i) {
        return 0;
    }


}
