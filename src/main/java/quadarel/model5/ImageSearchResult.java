/*
 * Serializable holder for a list of image search hits, each pairing an image path with its
 * keyword, with getters and setters over the fields.
 */
package quadarel.model5;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageSearchResult implements Serializable {

    /**
     * Starts as an empty list, so getItems never returns null unless setItems is given null.
     */
    private List<ImageItem> list = new ArrayList<>();

    public List<ImageItem> getItems() {
        return list;
    }

    public void setItems(List<ImageItem> list) {
        this.list = list;
    }

    public static class ImageItem implements Serializable {
        private String imgPath;
        private String keyWord;

        public String getImgPath() {
            return imgPath;
        }

        public String getKeyWord() {
            return keyWord;
        }

        public void setImgPath(String imgPath) {
            this.imgPath = imgPath;
        }

        public void setKeyWord(String keyWord) {
            this.keyWord = keyWord;
        }
    }
}
