/*
 * Serializable style group holding an image, a prompt word, a style id, a title and an integer
 * selection flag. It also holds a list of StyleItem entries, each with its own image, selection
 * flag and prompt words.
 */
package quadarel.model4;

import java.io.Serializable;
import java.util.List;

public class StyleCategory implements Serializable {

    private String image;
    /**
     * Held as an int rather than a boolean, unlike the flag on the node classes, and the code here
     * gives its values no meaning.
     */
    private int isSelect;
    private String promptWord;
    private int styleId;
    private String title;
    /**
     * Serializing a category also serializes this list, so the list implementation and every
     * StyleItem in it must be serializable.
     */
    private List<StyleItem> content;

    public List<StyleItem> getContent() {
        return content;
    }

    public void setContent(List<StyleItem> content) {
        this.content = content;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIsSelect() {
        return isSelect;
    }

    public void setIsSelect(int isSelect) {
        this.isSelect = isSelect;
    }

    public String getPromptWord() {
        return promptWord;
    }

    public void setPromptWord(String promptWord) {
        this.promptWord = promptWord;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Being static, it can be created and serialized without an enclosing StyleCategory instance.
     */
    public static class StyleItem implements Serializable {

        private String image;
        private int isSelect;
        private String promptWords;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getIsSelect() {
            return isSelect;
        }

        public void setIsSelect(int isSelect) {
            this.isSelect = isSelect;
        }

        public String getPromptWords() {
            return promptWords;
        }

        public void setPromptWords(String promptWords) {
            this.promptWords = promptWords;
        }
    }
}
