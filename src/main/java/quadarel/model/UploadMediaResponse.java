/*
 * Holds three strings, label, result and url, each null until its setter runs.
 */
package quadarel.model;

import java.io.Serializable;

public class UploadMediaResponse implements Serializable {

    private String label;
    private String result;
    private String url;

    public String getLabel() {
        return label;
    }

    public String getResult() {
        return result;
    }

    public String getUrl() {
        return url;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // Prints only result; label and url are left out of the string, so logging this object
        // does not show the URL.
        return "UploadMediaResponse{" +
                "result='" + result + '\'' +
                '}';
    }
}
