/*
 * Holds an image URL, an array of image strings, a type and a tid. The type and tid start as empty
 * strings, while imageUrl and imgListArray start as null.
 */
package quadarel.model3;

import java.io.Serializable;

public class ImageInfo implements Serializable {
    private String imageUrl;
    private String[] imgListArray;
    private String type = "";
    private String tid = "";

    public String getImageUrl() {
        return imageUrl;
    }

    public String[] getImgListArray() {
        return imgListArray;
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
     * Keeps the caller's array itself, so later edits to that array show up here.
     */
    public void setImgListArray(String[] imgListArray) {
        this.imgListArray = imgListArray;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }

    public void setType(String type) {
        this.type = type;
    }
}
