/*
 * Describes one character as four strings: image, name, user prompt and voice ID. Each field
 * carries a Schema annotation whose description labels it; nothing else happens beyond get and
 * set.
 */
package quadarel.model2;

import com.renririx.rabbit.okhttp.annotation.Schema;

import java.io.Serializable;

public class CharacterInfo implements Serializable {
    /**
     * The Schema descriptions are annotation metadata only. Nothing in this class reads them, and
     * they do not change how the fields are stored or accessed.
     */
    @Schema(description = "角色图片")
    private String image;
    @Schema(description = "名称")
    private String name;
    @Schema(description = "用户描述")
    private String prompt;
    @Schema(description = "声音Id")
    private String voiceId;

    public String getImage() {
        return this.image;
    }

    public String getName() {
        return this.name;
    }

    public String getPrompt() {
        return this.prompt;
    }

    public String getVoiceId() {
        return this.voiceId;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }
}
