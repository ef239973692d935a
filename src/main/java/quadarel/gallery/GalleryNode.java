/*
 * Leaf entry for a node-based list adapter, holding a type code, a task id and an optional task
 * record, with Lombok-generated accessors.
 */
package quadarel.gallery;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

import lombok.Getter;
import lombok.Setter;
import quadarel.model.PagedTaskResponse;

@Getter
@Setter
public class GalleryNode extends BaseNode implements Serializable {
    public static int TYPE_UNKNOWN = 0;
    /**
     * Each type code is its predecessor plus one, so TYPE_IMAGE is 1 and TYPE_AVATAR is 2.
     */
    public static int TYPE_IMAGE = TYPE_UNKNOWN + 1;
    public static int TYPE_AVATAR = TYPE_IMAGE + 1;

    private PagedTaskResponse.TaskRecord galleryAvatar;

    private int taskId;
    private int type;

    @Override
    public @Nullable
    List<BaseNode> getChildNode() {
        return null;
    }

    public GalleryNode(int taskId, int type, PagedTaskResponse.TaskRecord avatar) {
        this.taskId = taskId;
        this.type = type;
        this.galleryAvatar = avatar;
    }

    /**
     * Leaves galleryAvatar null and taskId 0.
     */
    public GalleryNode(int type) {
        this.type = type;
    }
}
