/*
 * Collects the inputs for one drawing call: prompt and negative prompt, an optional source image
 * URL, resolution, style, step count, cfg value, quantity and the page and origin it came from.
 * Several fields start with a non-zero default, so a caller that sets only the prompt still sends
 * quantity 1, pageFrom 1 and from "1". No setter checks its range.
 */
package quadarel.model2;

import java.io.Serializable;

public class DrawParams implements Serializable {
    /**
     * No initializer, so cfg reads 0.0 until setCfg runs.
     */
    private float cfg;
    private int consume = 0;
    /**
     * Held here as the string "1", while DrawSettings keeps its from field as an int defaulting to
     * 1. Copying between the two needs a conversion.
     */
    private String from = "1";
    private String imgUrl;
    private String negPromptWord;
    /**
     * Starts at 1, not Java's default 0.
     */
    private int pageFrom = 1;
    private String promptWord;
    /**
     * Starts at 1, so an unset quantity still asks for one result.
     */
    private int quantity = 1;
    private String resolution;
    /**
     * No initializer, so step reads 0 until setStep runs.
     */
    private int step;
    private int styleId = 0;

    public float getCfg() {
        return this.cfg;
    }

    public int getConsume() {
        return this.consume;
    }

    public String getFrom() {
        return this.from;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getNegPromptWord() {
        return this.negPromptWord;
    }

    public int getPageFrom() {
        return this.pageFrom;
    }

    public String getPromptWord() {
        return this.promptWord;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public String getResolution() {
        return this.resolution;
    }

    public int getStep() {
        return this.step;
    }

    public int getStyleId() {
        return this.styleId;
    }

    public void setCfg(float cfg) {
        this.cfg = cfg;
    }

    public void setConsume(int consume) {
        this.consume = consume;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setNegPromptWord(String negPromptWord) {
        this.negPromptWord = negPromptWord;
    }

    public void setPageFrom(int pageFrom) {
        this.pageFrom = pageFrom;
    }

    public void setPromptWord(String promptWord) {
        this.promptWord = promptWord;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }
}
