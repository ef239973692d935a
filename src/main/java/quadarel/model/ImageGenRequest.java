/*
 * Gathers the inputs of one image generation call: a list of image strings, a prompt word, a
 * resolution string and an int style id.
 */
package quadarel.model;

import java.io.Serializable;
import java.util.ArrayList;

public class ImageGenRequest implements Serializable {
    /**
     * Declared as ArrayList rather than List, so setImgList accepts only ArrayList instances; the
     * field starts null.
     */
    private ArrayList<String> imgList;
    private String promptWord;
    private String resolution;
    /**
     * styleId defaults to 0 when setStyleId is never called.
     */
    private int styleId;

    public ArrayList<String> getImgList() {
        return imgList;
    }

    public String getPromptWord() {
        return promptWord;
    }

    public String getResolution() {
        return resolution;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setImgList(ArrayList<String> imgList) {
        this.imgList = imgList;
    }

    public void setPromptWord(String promptWord) {
        this.promptWord = promptWord;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }
}
