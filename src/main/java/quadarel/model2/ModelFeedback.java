/*
 * Records user feedback on one model result: the model id, the prompt and image it produced, a
 * good/bad mark, an attitude text, a comment, an email and a type code. Each field keeps exactly
 * what its setter received; there are no defaults beyond Java's zeros and nulls.
 */
package quadarel.model2;

import java.io.Serializable;

public class ModelFeedback implements Serializable {
    private String attitude;
    private String comment;
    private String email;
    private String imgUrl;
    /**
     * Kept as an int, not a boolean, so it starts at 0 and setIsGood accepts any value.
     */
    private int isGood;
    /**
     * A long, unlike the int ids in ImageGenRequest and ImageRecord, so values beyond the int
     * range fit here.
     */
    private long modelId;
    private String promptWord;
    /**
     * A plain int code that starts at 0; this class gives its values no meaning.
     */
    private int type;

    public String getAttitude() {
        return this.attitude;
    }

    public String getComment() {
        return this.comment;
    }

    public String getEmail() {
        return this.email;
    }

    public String getImgUrl() {
        return this.imgUrl;
    }

    public int getIsGood() {
        return this.isGood;
    }

    public long getModelId() {
        return this.modelId;
    }

    public String getPromptWord() {
        return this.promptWord;
    }

    public int getType() {
        return this.type;
    }

    public void setAttitude(String attitude) {
        this.attitude = attitude;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setIsGood(int isGood) {
        this.isGood = isGood;
    }

    public void setModelId(long modelId) {
        this.modelId = modelId;
    }

    public void setPromptWord(String promptWord) {
        this.promptWord = promptWord;
    }

    public void setType(int type) {
        this.type = type;
    }
}
