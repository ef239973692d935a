/*
 * Holds a user's notification preferences as four int switches plus a long uid, all supplied
 * through the only constructor and changeable later by setters. There is no no-argument
 * constructor, so an instance always starts with all five values given.
 */
package quadarel.model;

import java.io.Serializable;

public class PushSetting implements Serializable {
    /**
     * The four notice fields are ints, not booleans, and the code puts no limit on their values.
     */
    private int callNotice;
    private int friendOnlineNotice;
    private int likeNotice;
    private int messageNotice;
    private long uid;

    public PushSetting(int callNotice, int friendOnlineNotice, int likeNotice, int messageNotice, long uid) {
        this.callNotice = callNotice;
        this.friendOnlineNotice = friendOnlineNotice;
        this.likeNotice = likeNotice;
        this.messageNotice = messageNotice;
        this.uid = uid;
    }

    public int getCallNotice() {
        return callNotice;
    }

    public int getFriendOnlineNotice() {
        return friendOnlineNotice;
    }

    public int getLikeNotice() {
        return likeNotice;
    }

    public int getMessageNotice() {
        return messageNotice;
    }

    public long getUid() {
        return uid;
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

    public void setUid(long uid) {
        this.uid = uid;
    }

    /**
     * Prints the values under the label PushSettingResponse, which differs from the class name;
     * for example new PushSetting(1, 0, 1, 1, 42) prints PushSettingResponse{callNotice=1,
     * friendOnlineNotice=0, likeNotice=1, messageNotice=1, uid=42}.
     */
    @Override
    public String toString() {
        return "PushSettingResponse{" +
                "callNotice=" + callNotice +
                ", friendOnlineNotice=" + friendOnlineNotice +
                ", likeNotice=" + likeNotice +
                ", messageNotice=" + messageNotice +
                ", uid=" + uid +
                '}';
    }
}
