/*
 * Pairs a numeric image id with a path string for one room image, as handled by the room-image DAO
 * and shown as a leaf list node.
 */
package quadarel.chat;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ImRoomImage extends BaseNode {
    private long imageId;
    /**
     * Starts empty rather than null, but the two-argument constructor and setImagePath store
     * whatever they are given, null included.
     */
    private String imagePath = "";

    public ImRoomImage(long imageId, String imagePath) {
        this.imageId = imageId;
        this.imagePath = imagePath;
    }

    public ImRoomImage() {
    }

    public String getImagePath() {
        return this.imagePath;
    }

    public long getImageId() {
        return this.imageId;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setImageId(long imageId) {
        this.imageId = imageId;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        return null;
    }
}
