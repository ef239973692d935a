/*
 * Lists chat history entries through one ChatHistoryProvider, registered in the constructor.
 * getItemType reports view type 0 for every position, whatever the node holds.
 */
package com.renririx.aiart.chat.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import quadarel.chatadapter.ChatHistoryProvider;

public class ChatHistoryAdapter extends BaseNodeAdapter {
    public ChatHistoryAdapter() {
        super();
        addNodeProvider(new ChatHistoryProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int i) {
        return 0;
    }


}
