/*
 * Holds one chat message as handled by the message DAO, and also serves as a leaf node in a list
 * adapter. The public int constants name integer codes. Because they are static and not final, all
 * messages share them and any code can reassign them. The full constructor sets the thirteen
 * stored fields. pinned, sent, recalled and read are reachable only through setters and start
 * false.
 */
package quadarel.chat;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.util.List;

public class ImMessage extends BaseNode {
    public static int STATE_IMAGE = 3;
    public static int STATE_VIDEO = 4;
    public static int STATE_AUDIO = 5;
    public static int STATE_FILE = 7;

    public static int DIRECTION_RECEIVED = 1;
    public static int DIRECTION_SENT = 2;
    public static int SOURCE_LOCAL = 1;
    public static int SOURCE_REMOTE = 2;
    public static int ROLE_OWNER = 1;
    public static int ROLE_MEMBER = 2;
    public static int ROLE_ADMIN = 3;
    public static int LEVEL_LOW = 1;
    public static int LEVEL_HIGH = 2;

    private boolean pinned = false;
    private boolean sent = false;
    private boolean recalled = false;
    private boolean read = false;
    /**
     * A boxed Long, so unlike the other numeric fields it can be null.
     */
    private Long messageId;
    private String roomId;
    private int type;
    private int status;
    /**
     * The array is stored and returned by reference, so edits through getContent or to the array
     * passed in change this message.
     */
    private byte[] content;
    private long sendTime;
    private String mediaUrl;
    private String extraInfo;
    private int readState;
    private int sendState;
    /**
     * The setters store any int they are given, and none of them checks it against the constants
     * above.
     */
    private int direction;
    private long createTime;
    private long updateTime;

    public ImMessage(Long messageId, String roomId, int type, int status, byte[] content, long sendTime, String mediaUrl, String extraInfo, int readState, int sendState, int direction, long createTime, long updateTime) {
        this.messageId = messageId;
        this.roomId = roomId;
        this.type = type;
        this.status = status;
        this.content = content;
        this.sendTime = sendTime;
        this.mediaUrl = mediaUrl;
        this.extraInfo = extraInfo;
        this.readState = readState;
        this.sendState = sendState;
        this.direction = direction;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    /**
     * Leaves numbers at 0, references null and the four flags false, for filling in through the
     * setters.
     */
    public ImMessage() {
    }


    public boolean isRecalled() {
        return this.recalled;
    }

    public boolean isSent() {
        return this.sent;
    }

    public boolean isRead() {
        return this.read;
    }

    public void setExtraInfo(String extraInfo) {
        this.extraInfo = extraInfo;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public void setPinned(boolean pinned) {
        this.pinned = pinned;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
    }

    public void setRecalled(boolean recalled) {
        this.recalled = recalled;
    }

    public void setSent(boolean sent) {
        this.sent = sent;
    }

    public void setSendState(int sendState) {
        this.sendState = sendState;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setReadState(int readState) {
        this.readState = readState;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setContent(byte[] content) {
        this.content = content;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setSendTime(long sendTime) {
        this.sendTime = sendTime;
    }

    public String getExtraInfo() {
        return this.extraInfo;
    }

    public String getRoomId() {
        return this.roomId;
    }

    public int getDirection() {
        return this.direction;
    }

    public Long getMessageId() {
        return this.messageId;
    }

    public int getSendState() {
        return this.sendState;
    }

    public int getType() {
        return this.type;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    public int getReadState() {
        return this.readState;
    }

    public int getStatus() {
        return this.status;
    }

    public long getCreateTime() {
        return this.createTime;
    }

    public byte[] getContent() {
        return this.content;
    }

    public String getMediaUrl() {
        return this.mediaUrl;
    }

    public long getSendTime() {
        return this.sendTime;
    }

    public boolean isPinned() {
        return this.pinned;
    }

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Returning null keeps each message a leaf in the node tree.
        return null;
    }
}
