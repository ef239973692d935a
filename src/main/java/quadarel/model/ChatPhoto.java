/*
 * Describes one photo of a character as a Serializable, mutable record linked to its character by
 * characterId. It holds a status code and an unlocked flag side by side; no method keeps them in
 * step, and each setter changes only its own field.
 */
package quadarel.model;

import java.io.Serializable;

/**
 * One photo of a chat character. A locked photo is unlocked for credits (buyCharacterImages);
 * the answer carries the photo's id and its unlocked imageUrl.
 */
public class ChatPhoto implements Serializable {
    private long id;
    private long characterId;
    private String name;
    private String imageUrl;
    /**
     * Price of unlocking in credits, 0 until set.
     */
    private int credits;
    private int status;
    private boolean unlocked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCharacterId() {
        return characterId;
    }

    public void setCharacterId(long characterId) {
        this.characterId = characterId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        // Changing the URL leaves unlocked and status as they were; a caller that unlocks sets
        // those too.
        this.imageUrl = imageUrl;
    }

    public int getCredits() {
        return credits;
    }

    public void setCredits(int credits) {
        this.credits = credits;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }
}
