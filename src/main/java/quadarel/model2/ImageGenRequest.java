/*
 * Gathers the parameters for one image generation call: prompts, model, source image and mask,
 * brush, resolution and ratio, quantity, HD and free flags, and denoising strength. Values are
 * stored as given; only id, isFree, quantity and denoisingStrength start with explicit defaults.
 * Setters and getters come in two separate groups, and every field has both.
 */
package quadarel.model2;

import java.io.Serializable;

public class ImageGenRequest implements Serializable {
    private String brush;
    /**
     * Denoising strength is kept as a string, not a number, and starts as "50" until
     * setDenoisingStrength replaces it.
     */
    private String denoisingStrength = "50";
    private int from;
    /**
     * Explicitly 0, the same value an int field gets without an initializer.
     */
    private int id = 0;
    private String imgMask;
    private String imgUrl;
    /**
     * An int rather than a boolean. It starts at 0, and setIsFree accepts any int.
     */
    private int isFree = 0;
    /**
     * No initializer, so isHD reads 0 until set; like isFree it is an int, not a boolean.
     */
    private int isHD;
    private String model;
    /**
     * prompt and promptWord are separate fields with separate setters; setting one leaves the
     * other unchanged.
     */
    private String prompt;
    private String promptWord;
    /**
     * Starts at 1, so an unset quantity still asks for one image.
     */
    private int quantity = 1;
    private int ratio;
    private String resolution;

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setPromptWord(String promptWord) {
        this.promptWord = promptWord;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRatio(int ratio) {
        this.ratio = ratio;
    }

    public void setResolution(String resolution) {
        this.resolution = resolution;
    }

    public String getBrush() {
        return this.brush;
    }

    public String getDenoisingStrength() {
        return this.denoisingStrength;
    }

    public int getFrom() {
        return this.from;
    }

    public int getId() {
        return this.id;
    }

    public String getImgMask() {
        return this.imgMask;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public int getIsFree() {
        return this.isFree;
    }

    public int getIsHD() {
        return this.isHD;
    }

    public String getModel() {
        return this.model;
    }

    public String getPrompt() {
        return this.prompt;
    }

    public String getPromptWord() {
        return this.promptWord;
    }

    public int getQuantity() {
        return this.quantity;
    }

    public int getRatio() {
        return this.ratio;
    }

    public String getResolution() {
        return this.resolution;
    }

    public void setBrush(String brush) {
        this.brush = brush;
    }

    public void setDenoisingStrength(String denoisingStrength) {
        this.denoisingStrength = denoisingStrength;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImgMask(String imgMask) {
        this.imgMask = imgMask;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsFree(int isFree) {
        this.isFree = isFree;
    }

    public void setIsHD(int isHD) {
        this.isHD = isHD;
    }

    public void setModel(String model) {
        this.model = model;
    }
}
