/*
 * Sends one text message to a character, identified by its long id and a custom-role flag.
 */
package quadarel.model2;

import java.io.Serializable;

public class RoleMessage implements Serializable {
    private long characterId;
    private boolean isCustomRole;
    private String text;

    public long getCharacterId() {
        return this.characterId;
    }

    public String getText() {
        return this.text;
    }

    /**
     * Named getIsCustomRole, so bean introspection sees the property isCustomRole, matching
     * setIsCustomRole.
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

    public void setText(String text) {
        this.text = text;
    }
}
