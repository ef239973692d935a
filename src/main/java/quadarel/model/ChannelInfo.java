package quadarel.model;

import java.io.Serializable;

/**
 * One style of the text-to-image style list (style/word). proType 1 marks a style for VIP
 * users only; selected is list state only.
 */
public class ChannelInfo implements Serializable {
    private int id;
    private String name;
    private String thumbnailUrl;
    private int proType;
    private transient boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public int getProType() {
        return proType;
    }

    public void setProType(int proType) {
        this.proType = proType;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
