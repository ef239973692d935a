/*
 * Carries a list of StyleGroup entries, each tagging a list of StyleItem entries with an int
 * gender; a StyleItem holds a style id, a title and an images string.
 */
package quadarel.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class StyleGroupResponse implements Serializable {
    private List<StyleGroup> result;

    public List<StyleGroup> getResult() {
        return result;
    }

    public void setResult(List<StyleGroup> result) {
        this.result = result;
    }

    public static class StyleGroup implements Serializable {
        private int gender;
        /**
         * styles starts as an empty ArrayList, so getStyles returns an empty list rather than null
         * until setStyles replaces it.
         */
        private List<StyleItem> styles = new ArrayList<>();

        public int getGender() {
            return gender;
        }

        public List<StyleItem> getStyles() {
            return styles;
        }

        public void setGender(int gender) {
            this.gender = gender;
        }

        public void setStyles(List<StyleItem> styles) {
            this.styles = styles;
        }
    }

    public static class StyleItem implements Serializable {
        /**
         * images is a single String, not a list, unlike the image lists in the other models.
         */
        private String images;
        /**
         * styleId starts at 0, the same value an int gets without an initializer, so a StyleItem
         * never given an id reports 0.
         */
        private int styleId = 0;
        private String title;

        public String getImages() {
            return images;
        }

        public int getStyleId() {
            return styleId;
        }

        public String getTitle() {
            return title;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public void setStyleId(int styleId) {
            this.styleId = styleId;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
