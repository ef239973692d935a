/*
 * Pairs a content string with an int result; result defaults to 0 and content to null when neither
 * setter has run.
 */
package quadarel.model;

import java.io.Serializable;

public class ContentResult implements Serializable {

    private String content;
    private int result;

    public String getContent() {
        return content;
    }

    public int getResult() {
        return result;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
