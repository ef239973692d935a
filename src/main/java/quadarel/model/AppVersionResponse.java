/*
 * Carries an app version notice: a version string, an int type, prompt text, a prompt image and a
 * link. Each is a plain field with a getter and setter, and reads null or 0 until set.
 */
package quadarel.model;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a String or an int, so Java serialization needs no
 * extra handling.
 */
public class AppVersionResponse implements Serializable {

    /**
     * link : 下载链接
     * promptImage : 提示图片
     * promptText : 提示文字
     * type : 提示类型
     * version : 版本号
     */

    private String link;
    private String promptImage;
    private String promptText;
    private int type;
    private String version;

    public String getLink() {
        return link;
    }

    public String getPromptImage() {
        return promptImage;
    }

    public String getPromptText() {
        return promptText;
    }

    public int getType() {
        return type;
    }

    public String getVersion() {
        return version;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setPromptImage(String promptImage) {
        this.promptImage = promptImage;
    }

    public void setPromptText(String promptText) {
        this.promptText = promptText;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    @Override
    public String toString() {
        // Lists version first and link last, printing null for any unset String field and type as
        // its int value.
        return "AppVersionResponse{" +
                ", version='" + version + '\'' +
                ", type=" + type +
                ", promptText='" + promptText + '\'' +
                ", promptImage='" + promptImage + '\'' +
                ", link='" + link + '\'' +
                '}';
    }
}
