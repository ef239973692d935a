/*
 * Holds a mutable title and image string as a leaf node for a BRVAH node adapter; the constructor
 * sets both and the setters replace them without any check or copy.
 */
package quadarel.model;

import androidx.annotation.Nullable;
import com.chad.library.adapter.base.entity.node.BaseNode;
import java.util.List;

/**
 * One example photo (good or bad) shown before the upload of the AI avatar photos.
 */
public class AvatarExampleChildNode extends BaseNode {
    private String title;
    private String image;

    public AvatarExampleChildNode(String title, String image) {
        this.title = title;
        this.image = image;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Null tells the adapter there is nothing to expand under this item.
        return null;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
