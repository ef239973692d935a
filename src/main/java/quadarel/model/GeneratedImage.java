/*
 * Keeps one result card's data and view state as a mutable object that is not Serializable. Beside
 * the image and HD URLs and what made the image, it holds boolean flags that all start false
 * except showFeedback and needsSave, which start true, so a fresh card asks for feedback and waits
 * to be saved until a caller clears them. No method ties one flag to another.
 */
package quadarel.model;

/**
 * One result card of a generation: the image (and its HD version), what made it, and the card's
 * state flags (loaded, HD being made, HD button shown, locked, liked, sensitive; feedback still
 * asked and still to be saved to the album, as a new card is).
 */
public class GeneratedImage {
    private String imageUrl;
    /**
     * Null until set; imageUrl keeps the regular image either way.
     */
    private String hdImgUrl;
    private String promptWord;
    private int modelId;
    private String modelName;
    private int styleId;
    private String sizeOption;
    private boolean loaded;
    private boolean hdPending;
    private boolean showHd;
    private boolean locked;
    private boolean liked;
    private boolean sensitive;
    /**
     * Starts true so each new card offers feedback until turned off.
     */
    private boolean showFeedback = true;
    /**
     * Starts true: a new card counts as unsaved until setNeedsSave(false) is called.
     */
    private boolean needsSave = true;

    /**
     * Named without the is or get prefix, so bean-style tools that look for isNeedsSave won't find
     * this getter.
     */
    public boolean needsSave() {
        return needsSave;
    }

    public void setNeedsSave(boolean needsSave) {
        this.needsSave = needsSave;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getHdImgUrl() {
        return hdImgUrl;
    }

    public void setHdImgUrl(String hdImgUrl) {
        this.hdImgUrl = hdImgUrl;
    }

    public String getPromptWord() {
        return promptWord;
    }

    public void setPromptWord(String promptWord) {
        this.promptWord = promptWord;
    }

    public int getModelId() {
        return modelId;
    }

    public void setModelId(int modelId) {
        this.modelId = modelId;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public int getStyleId() {
        return styleId;
    }

    public void setStyleId(int styleId) {
        this.styleId = styleId;
    }

    public String getSizeOption() {
        return sizeOption;
    }

    public void setSizeOption(String sizeOption) {
        this.sizeOption = sizeOption;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }

    public boolean isHdPending() {
        return hdPending;
    }

    public void setHdPending(boolean hdPending) {
        // Changes only this flag; showHd and hdImgUrl are set by the caller alongside it.
        this.hdPending = hdPending;
    }

    public boolean isShowHd() {
        return showHd;
    }

    public void setShowHd(boolean showHd) {
        this.showHd = showHd;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public boolean isLiked() {
        return liked;
    }

    public void setLiked(boolean liked) {
        this.liked = liked;
    }

    public boolean isSensitive() {
        return sensitive;
    }

    public void setSensitive(boolean sensitive) {
        // Only the flag is stored; nothing here hides or changes imageUrl when it is true.
        this.sensitive = sensitive;
    }

    public boolean isShowFeedback() {
        return showFeedback;
    }

    public void setShowFeedback(boolean showFeedback) {
        this.showFeedback = showFeedback;
    }
}
