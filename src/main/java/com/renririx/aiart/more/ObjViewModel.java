/*
 * Holds the settings and results of one image generation job, which screens share by reading and
 * writing the same instance. Before the waiting screen runs, callers fill in the style, the local
 * image and mask paths, the preview image URL and the generation parameters. The waiting screen
 * reads them to build its requests and writes the first returned image into the result URL.
 */
package com.renririx.aiart.more;

import com.renririx.aiart.base.BaseViewModel;

public class ObjViewModel extends BaseViewModel {
    /**
     * Aspect-ratio values are kept in aspectRatio and sent as the request resolution. The waiting
     * screen compares against them to pick a preview frame and falls back to the square frame for
     * any other value.
     */
    public static final String RATIO_16_9 = "16:9";
    public static final String RATIO_9_16 = "9:16";
    public static final String RATIO_1_1 = "1:1";
    public static final String RATIO_3_2 = "3:2";
    public static final String RATIO_2_3 = "2:3";

    private String styleId;
    private int styleIndex;
    /**
     * Paths and URLs start as empty strings rather than null, so TextUtils emptiness checks treat
     * an unset value as empty; styleId alone starts as null.
     */
    private String localImagePath = "";
    private String imageUrl = "";
    private boolean waiting;
    private String resultUrl = "";
    // 生成参数
    private int modelId = 7;
    private String sizeOption ="";
    private String aspectRatio = RATIO_1_1;

    private String maskPath="";

    public void setAspectRatio(String aspectRatio) {
        this.aspectRatio = aspectRatio;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getStyleId() {
        return styleId;
    }

    public int getStyleIndex() {
        return styleIndex;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getMaskPath() {
        return maskPath;
    }

    public String getLocalImagePath() {
        return localImagePath;
    }

    public String getResultUrl() {
        return resultUrl;
    }

    public String getSizeOption() {
        return sizeOption;
    }

    public String getAspectRatio() {
        return aspectRatio;
    }

    public int getModelId() {
        return modelId;
    }

    public boolean isWaiting() {
        return waiting;
    }

    public void setStyleId(String styleId) {
        this.styleId = styleId;
    }

    public void setStyleIndex(int styleIndex) {
        this.styleIndex = styleIndex;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setMaskPath(String maskPath) {
        this.maskPath = maskPath;
    }

    public void setLocalImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    public void setWaiting(boolean waiting) {
        this.waiting = waiting;
    }

    public void setResultUrl(String resultUrl) {
        this.resultUrl = resultUrl;
    }

    public void setSizeOption(String sizeOption) {
        this.sizeOption = sizeOption;
    }
}
