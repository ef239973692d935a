/*
 * Wraps a list of ChatCharacter entries in result; getResult returns null unless setResult has
 * stored a list first.
 */
package quadarel.model;

import quadarel.model.ChatCharacter;

import java.io.Serializable;
import java.util.List;

public class ChatCharacterListResponse implements Serializable {
    private List<ChatCharacter> result;

    public List<ChatCharacter> getResult() {
        return result;
    }

    public void setResult(List<ChatCharacter> result) {
        this.result = result;
    }
}
