/*
 * Holds a status code, a message and one RoleResult payload. Another component fills these fields
 * through the setters, and callers read them back through the getters. Both classes are
 * Serializable. RoleResult is a static nested class, so it holds no reference to an enclosing
 * ApiResponse and can be built and serialized on its own.
 */
package quadarel.model3;

import java.io.Serializable;

public class ApiResponse implements Serializable {
    private int code;
    /**
     * Stays null until setData is called, so readers must check it before reading role fields from
     * it.
     */
    private RoleResult data;
    private String message;


    public int getCode() {
        return code;
    }

    public RoleResult getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(RoleResult data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }


    /**
     * Plain payload of ids, a result string, a gold amount and a custom-role flag, all stored
     * exactly as given.
     */
    public static class RoleResult implements Serializable {

        private long characterId;
        private String result;
        private long uid;
        private int useGold;
        private boolean isCustomRole;

        public long getCharacterId() {
            return characterId;
        }

        public String getResult() {
            return result;
        }

        public long getUid() {
            return uid;
        }

        public int getUseGold() {
            return useGold;
        }

        public boolean isCustomRole() {
            return isCustomRole;
        }

        public void setCharacterId(long characterId) {
            this.characterId = characterId;
        }

        /**
         * The field keeps the name isCustomRole while its setter is setCustomRole, which pairs
         * with the isCustomRole getter.
         */
        public void setCustomRole(boolean customRole) {
            isCustomRole = customRole;
        }

        public void setResult(String result) {
            this.result = result;
        }

        public void setUid(long uid) {
            this.uid = uid;
        }

        public void setUseGold(int useGold) {
            this.useGold = useGold;
        }
    }
}
