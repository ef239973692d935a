/*
 * Builds one chat call. It names the character, says whether that character is a custom role,
 * carries the new prompt, the user id, an optional audio link and the earlier conversation as a
 * list of user/assistant turns. Callers fill it through setters; the class keeps every value
 * exactly as given.
 */
package quadarel.model2;

import com.renririx.rabbit.okhttp.annotation.Schema;

import java.io.Serializable;
import java.util.List;

public class ChatRequest implements Serializable {
    private long characterId;
    private boolean isCustomRole;
    /**
     * The setter stores the caller's list reference. If the caller adds to that list after
     * setHistory, the change shows up in this request.
     */
    private List<ChatTurn> history;
    private String prompt;
    private long uid;
    /**
     * Unlike the other fields, voice has no private modifier, so classes in quadarel.model2 can
     * read or write it directly without going through getVoice and setVoice.
     */
    @Schema(description = "音频链接")
    String voice;

    /**
     * One exchange in the history, holding a user message and the assistant's reply side by side;
     * either may be null if it was never set.
     */
    public static class ChatTurn implements Serializable {
        private String assistantMessage;
        private String userMessage;

        public String getAssistantMessage() {
            return this.assistantMessage;
        }

        public String getUserMessage() {
            return this.userMessage;
        }

        public void setAssistantMessage(String assistantMessage) {
            this.assistantMessage = assistantMessage;
        }

        public void setUserMessage(String userMessage) {
            this.userMessage = userMessage;
        }
    }

    public long getCharacterId() {
        return this.characterId;
    }

    public List<ChatTurn> getHistory() {
        return this.history;
    }

    public String getPrompt() {
        return this.prompt;
    }

    public long getUid() {
        return this.uid;
    }

    public String getVoice() {
        return this.voice;
    }

    /**
     * Because the getter is named getIsCustomRole rather than isCustomRole, bean introspection
     * sees a property called isCustomRole, matching setIsCustomRole.
     */
    public boolean getIsCustomRole() {
        return this.isCustomRole;
    }

    public void setCharacterId(long characterId) {
        this.characterId = characterId;
    }

    public void setIsCustomRole(boolean isCustomRole) {
        this.isCustomRole = isCustomRole;
    }

    public void setHistory(List<ChatTurn> history) {
        this.history = history;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
