/*
 * Carries a list of WordItem entries, each holding a word with a long id, a long typeId and two
 * timestamps.
 */
package quadarel.model;

import java.io.Serializable;
import java.util.List;

public class WordListResponse implements Serializable {

    private List<WordItem> result;

    public List<WordItem> getResult() {
        return result;
    }

    public void setResult(List<WordItem> result) {
        this.result = result;
    }

    public static class WordItem implements Serializable {
        /**
         * createTime and updateTime are Strings here, unlike the long timestamps in the other
         * models, so they are kept as text and never parsed by this class.
         */
        private String createTime;
        /**
         * id and typeId are long and default to 0 when never set.
         */
        private long id;
        private long typeId;
        private String updateTime;
        private String word;

        public String getCreateTime() {
            return createTime;
        }

        public long getId() {
            return id;
        }

        public long getTypeId() {
            return typeId;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getWord() {
            return word;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setTypeId(long typeId) {
            this.typeId = typeId;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setWord(String word) {
            this.word = word;
        }
    }
}
