/*
 * Chat message list adapter. The constructor registers eight node providers, and getItemType turns
 * each ImMessage into an int view type that picks the provider to render it. removeAt and setData
 * replace the base versions: an index at or past the end of the data is ignored, and notifications
 * are shifted by the header count.
 */
package com.renririx.aiart.chat.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

import quadarel.chat.ImMessage;
import quadarel.chatadapter.AiVoiceProvider;
import quadarel.chatadapter.ChatErrorProvider;
import quadarel.chatadapter.ChatImageLockProvider;
import quadarel.chatadapter.ChatLimitProvider;
import quadarel.chatadapter.ChatSexProvider;
import quadarel.chatadapter.ChatTextProvider;
import quadarel.chatadapter.MyMessageProvider;
import quadarel.chatadapter.WaitProvider;
import quadarel.model.ContentKind;

public class ChatAdapter extends BaseNodeAdapter {

    public ChatAdapter() {
        super();
        addNodeProvider(new AiVoiceProvider());
        addNodeProvider(new ChatTextProvider());
        addNodeProvider(new MyMessageProvider());
        addNodeProvider(new ChatImageLockProvider());
        addNodeProvider(new WaitProvider());
        addNodeProvider(new ChatLimitProvider());
        addNodeProvider(new ChatErrorProvider());
        addNodeProvider(new ChatSexProvider());
    }

    @Override
    public int getDefItemCount() {
        return super.getDefItemCount();
    }

    // Maps a message to the view type handled by one of the node providers
    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int i) {
        // Every node in the list must be an ImMessage, or this cast throws ClassCastException.
        ImMessage entity = (ImMessage) list.get(i);
        if (entity.getStatus() == ImMessage.DIRECTION_RECEIVED) {

            if (entity.getType() == ImMessage.LEVEL_LOW) {
                // ROLE_OWNER is checked before the direction. A received LEVEL_LOW message with
                // ROLE_OWNER and KIND_C therefore yields 3, not 4.
                if (entity.getSendState() == ImMessage.ROLE_OWNER) {
                    return 3;
                }
                if (entity.getDirection() == ContentKind.KIND_C) {
                    return 4;
                } else if (entity.getDirection() == ContentKind.KIND_D) {
                    return 6;
                } else if (entity.getDirection() == ContentKind.KIND_F) {
                    return 5;
                } else {
                    // A LEVEL_LOW direction other than KIND_C, KIND_D or KIND_F falls back to type
                    // 0.
                    return 0;
                }
            } else if (entity.getType() == ImMessage.STATE_AUDIO) {
                if (entity.getSendState() == ImMessage.ROLE_OWNER) {
                    return 3;
                }
                return 2;
            } else if (entity.getType() == ImMessage.STATE_FILE && entity.getSendState() == ImMessage.ROLE_OWNER) {
                return 3;
            } else {
                return 7;
            }
        } else if (entity.getStatus() == ImMessage.DIRECTION_SENT) {
            return 1;
        } else {
            // A status that is neither received nor sent gets -1.
            return -1;
        }

    }

    @Override
    public void removeAt(int position) {
        if (position >= getData().size()) return;

        getData().remove(position);
        // Adapter positions count header rows ahead of the data, so the notify index is the data
        // index plus the header count.
        final int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        // With 0, the base adapter does a full refresh only when the removal has just left the
        // data empty.
        compatibilityDataSizeChanged(0);
        // Rebinds every row after the removed one so their positions stay current. With no header
        // and five items, removing index 1 leaves four and notifies 3 rows starting at 1.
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
