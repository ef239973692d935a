/*
 * Serializable leaf node for a node-based list adapter that describes one style: a style id, a
 * title, a URL with its own numeric id, a selection flag and a list of strings called pros.
 */
package quadarel.model4;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

public class StyleNode extends BaseNode implements Serializable {

    private int styleId;
    private String title;
    private String url;
    private int urlId;
    private boolean isSelect;
    /**
     * Null until setPros is called, and the getter returns this same list, so a caller that edits
     * it changes this node.
     */
    private List<String> pros;

    public List<String> getPros() {
        return pros;
    }

    public int getStyleId() {
        return styleId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public int getUrlId() {
        return urlId;
    }

    public boolean getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setPros(List<String> pros) {
        this.pros = pros;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUrlId(int urlId) {
        this.urlId = urlId;
    }

    /**
     * Null children make this node a leaf in the adapter's tree.
     */
    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
