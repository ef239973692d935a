package quadarel.model;

import androidx.annotation.Nullable;
import com.chad.library.adapter.base.entity.node.BaseNode;
import java.util.List;

/**
 * One row of the avatar style list or of the avatar gallery: its type picks the row provider,
 * items are the images the row shows.
 */
public class AvatarGroup extends BaseNode {
    private int type;
    private String title;
    private List<AvatarItem> items;

    public static final int TYPE_STYLE = 1;
    public static final int TYPE_MORE = 2;
    public static final int TYPE_AVATAR = 3;
    public static final int TYPE_WAIT = 4;

    public AvatarGroup(int type, String title, List<AvatarItem> items) {
        this.type = type;
        this.title = title;
        this.items = items;
    }

    public int getPhotoCount() {
        return items == null ? 0 : items.size();
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<AvatarItem> getItems() {
        return items;
    }

    public void setItems(List<AvatarItem> items) {
        this.items = items;
    }
}
