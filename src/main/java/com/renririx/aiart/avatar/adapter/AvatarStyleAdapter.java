/*
 * Lists AvatarGroup nodes with two row kinds, picked per node from its group type, and carries a
 * shared name-to-index map for callers.
 */
package com.renririx.aiart.avatar.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseNodeAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.HashMap;
import java.util.List;

import quadarel.avatar.AvatarStyleMoreProvider;
import quadarel.avatar.AvatarStyleProvider;
import quadarel.model.AvatarGroup;

public class AvatarStyleAdapter extends BaseNodeAdapter {
    /**
     * Only created and handed out here; nothing in this class reads or fills it, so callers own
     * its contents and all share the one map instance.
     */
    private HashMap<String, Integer> styleIndexes = new HashMap<>();

    public AvatarStyleAdapter() {
        super();
        addNodeProvider(new AvatarStyleProvider());
        addNodeProvider(new AvatarStyleMoreProvider());
    }

    @Override
    protected int getItemType(@NonNull List<? extends BaseNode> list, int i) {
        // Every node in the list must be an AvatarGroup, or this cast throws ClassCastException.
        AvatarGroup group = (AvatarGroup) list.get(i);
        // TYPE_STYLE maps to view type 0 and TYPE_MORE to 1, which must match the item types the
        // two providers declare; any other group type yields -1.
        if (group.getType() == AvatarGroup.TYPE_STYLE) {
            return 0;
        } else if (group.getType() == AvatarGroup.TYPE_MORE) {
            return 1;
        }
        return -1;
    }

    public HashMap<String, Integer> getStyleIndexes() {
        return styleIndexes;
    }
}
