/*
 * Serves as a leaf title row for a node-tree list adapter, carrying text and an expanded flag that
 * callers set and read.
 */
package quadarel.avatar3;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class TitleNode extends BaseNode {

    private String title;
    private boolean expanded;


    public String getTitle() {
        return title;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returning null reports no child nodes, so the adapter has nothing to show beneath this
        // title.
        return null;
    }
}
