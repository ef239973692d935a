/*
 * Carries a list of PromptItem entries, each pairing a string id with a prompt word.
 */
package quadarel.model;

import java.io.Serializable;
import java.util.List;

public class PromptListResponse implements Serializable {
    private List<PromptItem> result;

    public List<PromptItem> getResult() {
        return result;
    }

    public void setResult(List<PromptItem> result) {
        this.result = result;
    }

    public static class PromptItem implements Serializable {
        /**
         * Both fields start null; id is a String here, unlike the long ids in
         * WordListResponse.WordItem.
         */
        private String id;
        private String promptWord;

        public String getId() {
            return id;
        }

        public String getPromptWord() {
            return promptWord;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPromptWord(String promptWord) {
            this.promptWord = promptWord;
        }
    }
}
