/*
 * Bundles an image URL, a type, an image-list string and a tid. The type and imgList start empty,
 * while imageUrl and tid start as null until set.
 */
package quadarel.model3;

import java.io.Serializable;

public class NotifyResult implements Serializable {

    private String imageUrl;
    private String type="";
    private String imgList="";
    private String tid;

    public String getImageUrl() {
        return imageUrl;
    }

    public String getImgList() {
        return imgList;
    }

    public String getTid() {
        return tid;
    }

    public String getType() {
        return type;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    /**
     * The image list is one plain string here, not an array. No splitting or checks are done.
     */
    public void setImgList(String imgList) {
        this.imgList = imgList;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Prints only type and imgList, the latter without quotes. imageUrl and tid are left out of
     * the text.
     */
    @Override
    public String toString() {
        return "NotifyResult{" +
                "type='" + type + '\'' +
                ", imgList=" + imgList +
                '}';
    }
}
