package quadarel.model;

import androidx.annotation.Nullable;
import com.chad.library.adapter.base.entity.node.BaseNode;
import java.util.List;

/**
 * One image of an AvatarGroup row: a style to pick (AI avatar order) or a generated avatar of
 * the gallery, whose position is its index among all images of the task.
 */
public class AvatarItem extends BaseNode {
    private String title;
    private String image;
    private boolean selected;
    private int position;
    private ImageHistoryResponse.ImageHistoryItem historyItem;

    public AvatarItem(String title, String image, boolean selected) {
        this.title = title;
        this.image = image;
        this.selected = selected;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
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

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public ImageHistoryResponse.ImageHistoryItem getHistoryItem() {
        return historyItem;
    }

    public void setHistoryItem(ImageHistoryResponse.ImageHistoryItem historyItem) {
        this.historyItem = historyItem;
    }
}
