/*
 * Serializable leaf node for a node-based list adapter, carrying an id, a position index, a title,
 * an image URL and a selection flag through plain getters and setters.
 */
package quadarel.model4;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

public class ImageNode extends BaseNode implements Serializable {

    private int id;
    private int index;
    private String title;
    private String url;
    private boolean isSelect;

    public int getId() {
        return id;
    }

    public int getIndex() {
        return index;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Returning null gives this node no child list, so in the adapter's node tree it is a leaf
     * with nothing to expand.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

}
