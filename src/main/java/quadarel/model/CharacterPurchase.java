package quadarel.model;

import java.io.Serializable;

/**
 * Body of buyCharacterImages: the photo to unlock and the character it belongs to.
 */
public class CharacterPurchase implements Serializable {
    private long characterId;
    private long userId;

    public long getCharacterId() {
        return characterId;
    }

    public void setCharacterId(long characterId) {
        this.characterId = characterId;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
