/*
 * Holds four notification switches as ints: message, call, friend-online and like. The only
 * constructor takes all four, so an instance cannot be built without them. Setters can change them
 * afterwards, and toString prints them for logging.
 */
package quadarel.model2;

import java.io.Serializable;

public class PushSettingRequest implements Serializable {
    private int callNotice;
    private int friendOnlineNotice;
    private int likeNotice;
    private int messageNotice;

    /**
     * The parameter order is message, call, friend-online, like, which differs from the field
     * declaration order. Swapping two arguments of the same int type would still compile, so
     * callers must match this order.
     */
    public PushSettingRequest(int messageNotice, int callNotice, int friendOnlineNotice, int likeNotice) {
        this.messageNotice = messageNotice;
        this.callNotice = callNotice;
        this.friendOnlineNotice = friendOnlineNotice;
        this.likeNotice = likeNotice;
    }

    public int getCallNotice() {
        return this.callNotice;
    }

    public int getFriendOnlineNotice() {
        return this.friendOnlineNotice;
    }

    public int getLikeNotice() {
        return this.likeNotice;
    }

    public int getMessageNotice() {
        return this.messageNotice;
    }

    public void setCallNotice(int callNotice) {
        this.callNotice = callNotice;
    }

    public void setFriendOnlineNotice(int friendOnlineNotice) {
        this.friendOnlineNotice = friendOnlineNotice;
    }

    public void setLikeNotice(int likeNotice) {
        this.likeNotice = likeNotice;
    }

    public void setMessageNotice(int messageNotice) {
        this.messageNotice = messageNotice;
    }

    @Override
    public String toString() {
        // Prints in constructor-argument order, so new PushSettingRequest(1, 0, 1, 0) shows
        // messageNotice=1, callNotice=0, friendOnlineNotice=1, likeNotice=0.
        return "PushSettingRequest{messageNotice=" + this.messageNotice + ", callNotice=" + this.callNotice + ", friendOnlineNotice=" + this.friendOnlineNotice + ", likeNotice=" + this.likeNotice + '}';
    }
}
