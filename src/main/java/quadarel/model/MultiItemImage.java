package quadarel.model;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import java.io.Serializable;

/**
 * One inspiration item (image or video) of the text-to-image and video screens: its prompt,
 * thumbnail or video, and size. proFlag 1 marks an item for VIP users only.
 */
public class MultiItemImage implements MultiItemEntity, Serializable {
    private int id;
    private int type;
    private String prompt;
    private String thumbnailUrl;
    private String videoUrl;
    private int width;
    private int height;
    private int proFlag;

    /**
     * 1 (square) when width equals height, else 3 (wide): the adapters' square and wide types.
     */
    @Override
    public int getItemType() {
        return width == height ? 1 : 3;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getProFlag() {
        return proFlag;
    }

    public void setProFlag(int proFlag) {
        this.proFlag = proFlag;
    }
}
