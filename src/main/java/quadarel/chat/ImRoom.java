/*
 * Holds one chat room's data for the room DAO and for a list adapter, where it is a leaf node.
 * Most string fields start as empty strings, so a room made with the no-argument constructor reads
 * "" rather than null for them. joinCode and extraData start null. The full constructor overwrites
 * every default, with null if null is passed, so the empty-string defaults hold only for rooms
 * built through setters.
 */
package quadarel.chat;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ImRoom extends BaseNode {
    /**
     * Unlike ImMessage's roomId, which is a String, this is a primitive long and can't be null, so
     * a room whose id was never set reads as 0.
     */
    private long roomId;
    private String roomName = "";
    private String notice = "";
    private String ownerId = "";
    private int memberCount;
    private String lastMessage = "";
    /**
     * Kept as text rather than a number, so any ordering by it compares characters, not times.
     */
    private String lastTime = "";
    private String draft = "";
    private String background = "";
    /**
     * setUnreadCount stores any int, including negative values, and nothing here clamps it.
     */
    private int unreadCount;
    private int role;
    private String joinCode;
    private long createTime;
    private String extraData;
    private int state;
    private int type = 0;

    /**
     * Takes sixteen arguments in field order. Many of them are adjacent Strings, so swapping two
     * of them still compiles and silently stores the values in the wrong fields.
     */
    public ImRoom(long roomId, String roomName, String notice, String ownerId, int memberCount, String lastMessage, String lastTime, String draft, String background, int unreadCount, int role, String joinCode, long createTime, String extraData, int state, int type) {
        this.roomId = roomId;
        this.roomName = roomName;
        this.notice = notice;
        this.ownerId = ownerId;
        this.memberCount = memberCount;
        this.lastMessage = lastMessage;
        this.lastTime = lastTime;
        this.draft = draft;
        this.background = background;
        this.unreadCount = unreadCount;
        this.role = role;
        this.joinCode = joinCode;
        this.createTime = createTime;
        this.extraData = extraData;
        this.state = state;
        this.type = type;
    }

    public ImRoom() {
    }

    public String getExtraData() {
        return this.extraData;
    }

    public long getRoomId() {
        return this.roomId;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public void setJoinCode(String joinCode) {
        this.joinCode = joinCode;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public void setUnreadCount(int unreadCount) {
        this.unreadCount = unreadCount;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setRoomId(long roomId) {
        this.roomId = roomId;
    }

    public String getLastMessage() {
        return this.lastMessage;
    }

    public String getLastTime() {
        return this.lastTime;
    }

    public int getType() {
        return this.type;
    }

    public String getDraft() {
        return this.draft;
    }

    public String getBackground() {
        return this.background;
    }

    public int getState() {
        return this.state;
    }

    public String getNotice() {
        return this.notice;
    }

    public String getOwnerId() {
        return this.ownerId;
    }

    public int getMemberCount() {
        return this.memberCount;
    }

    public String getJoinCode() {
        return this.joinCode;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public int getRole() {
        return this.role;
    }

    public int getUnreadCount() {
        return this.unreadCount;
    }

    public String getRoomName() {
        return this.roomName;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Null children keep the room a leaf in the node tree.
        return null;
    }
}
