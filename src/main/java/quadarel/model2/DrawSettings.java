/*
 * Keeps a reusable set of drawing choices: prompt and negative prompt, resolution, style, consume
 * and origin. It has the same names as part of DrawParams, but with no image URL, cfg, step,
 * quantity or page fields.
 */
package quadarel.model2;

import java.io.Serializable;

public class DrawSettings implements Serializable {
    private int consume = 0;
    /**
     * Stored as an int with default 1, where DrawParams stores from as the string "1".
     */
    private int from = 1;
    private String negPromptWord;
    private String promptWord;
    private String resolution;
    private int styleId = 0;

    public int getConsume() {
        return this.consume;
    }

    public int getFrom() {
        return this.from;
    }

    public String getNegPromptWord() {
        return this.negPromptWord;
    }

    public String getPromptWord() {
        return this.promptWord;
    }

    public String getResolution() {
        return this.resolution;
    }

    public int getStyleId() {
        return this.styleId;
    }

    public void setConsume(int consume) {
        this.consume = consume;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setNegPromptWord(String negPromptWord) {
        this.negPromptWord = negPromptWord;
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
