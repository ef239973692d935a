/*
 * Wraps a list of ImageHistoryItem entries, each holding a title and its own list of image
 * strings.
 */
package quadarel.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ImageHistoryResponse implements Serializable {

    private List<ImageHistoryItem> result;

    public List<ImageHistoryItem> getResult() {
        return result;
    }

    public void setResult(List<ImageHistoryItem> result) {
        this.result = result;
    }

    public static class ImageHistoryItem implements Serializable {
        /**
         * imgList starts as an empty ArrayList, so getImgList returns an empty list rather than
         * null unless setImgList stores null; title has no default.
         */
        private List<String> imgList = new ArrayList<>();
        private String title;

        public List<String> getImgList() {
            return imgList;
        }

        public String getTitle() {
            return title;
        }

        public void setImgList(List<String> imgList) {
            this.imgList = imgList;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
