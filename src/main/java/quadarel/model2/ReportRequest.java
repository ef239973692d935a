/*
 * Reports an image by URL with a reason and an optional free-text reason.
 */
package quadarel.model2;

import java.io.Serializable;

public class ReportRequest implements Serializable {
    private String imgUrl;
    /**
     * A separate field from reason, set on its own and stored unchanged.
     */
    private String otherReason;
    private String reason;

    public String getImgUrl() {
        return this.imgUrl;
    }

    public String getOtherReason() {
        return this.otherReason;
    }

    public String getReason() {
        return this.reason;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setOtherReason(String otherReason) {
        this.otherReason = otherReason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
