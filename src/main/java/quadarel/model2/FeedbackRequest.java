/*
 * Carries a free-text comment and a contact email as a serializable request body. Neither value is
 * checked, so either may be null or empty.
 */
package quadarel.model2;

import java.io.Serializable;

public class FeedbackRequest implements Serializable {
    private String comment;
    private String email;

    public String getComment() {
        return this.comment;
    }

    public String getEmail() {
        return this.email;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
