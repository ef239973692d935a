/*
 * Pairs an integer id, defaulting to 0, with an image URL in a serializable record.
 */
package quadarel.model2;

import java.io.Serializable;

public class ImageRecord implements Serializable {
    private int id = 0;
    private String imgUrl;

    /**
     * Explicit no-argument constructor; it leaves id at 0 and imgUrl null.
     */
    public ImageRecord() {
    }

    public int getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
