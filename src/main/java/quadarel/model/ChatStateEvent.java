package quadarel.model;

import java.io.Serializable;

/**
 * A state change of a chat character (action 1: unlocked), posted on the own bus and kept in
 * the character's stateEvents.
 */
public class ChatStateEvent implements Serializable {
    private long id;
    private int action;
    private long unlockTime;
    private boolean unlocked;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public long getUnlockTime() {
        return unlockTime;
    }

    public void setUnlockTime(long unlockTime) {
        this.unlockTime = unlockTime;
    }

    public boolean isUnlocked() {
        return unlocked;
    }

    public void setUnlocked(boolean unlocked) {
        this.unlocked = unlocked;
    }
}
