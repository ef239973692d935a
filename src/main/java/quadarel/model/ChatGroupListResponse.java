/*
 * Carries a list of ChatGroup entries, each grouping its own list of ChatCharacter entries under
 * an id and a name.
 */
package quadarel.model;

import java.io.Serializable;
import java.util.List;

public class ChatGroupListResponse implements Serializable {

    private List<ChatGroup> result;

    public List<ChatGroup> getResult() {
        return result;
    }

    public void setResult(List<ChatGroup> result) {
        this.result = result;
    }

    public static class ChatGroup implements Serializable {
        private List<ChatCharacter> chatCharacters;
        /**
         * id and name start as empty strings, so getId and getName return an empty string, not
         * null, until a setter replaces them; chatCharacters has no default and starts null.
         */
        private String id = "";
        private String name = "";

        public List<ChatCharacter> getChatCharacters() {
            return chatCharacters;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setChatCharacters(List<ChatCharacter> chatCharacters) {
            this.chatCharacters = chatCharacters;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
