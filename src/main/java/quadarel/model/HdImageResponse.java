/*
 * Holds one image URL in hDImgUrl, null until set; its accessors spell the name getHDImgUrl and
 * setHDImgUrl.
 */
package quadarel.model;

import java.io.Serializable;

public class HdImageResponse implements Serializable {

    private String hDImgUrl;

    public String getHDImgUrl() {
        return hDImgUrl;
    }

    public void setHDImgUrl(String hDImgUrl) {
        this.hDImgUrl = hDImgUrl;
    }


}
