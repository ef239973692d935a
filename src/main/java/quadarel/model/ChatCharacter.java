/*
 * Holds one chat character as a mutable, Serializable record that also serves as a leaf node for
 * BRVAH adapters. Each field has a plain getter and setter with no checks; the only derived value
 * is getCharacterId, which falls back to id while characterId is 0. Being Serializable, the object
 * carries its voiceData bytes, photo list and state event list with it wherever it is serialized,
 * and ChatPhoto and ChatStateEvent are Serializable as well.
 */
package quadarel.model;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.node.BaseNode;

import java.io.Serializable;
import java.util.List;

/**
 * An AI chat character as the server sends it (character lists, created characters) and as the
 * chat screens pass it on in Intents under "chatData". A user's own characters also carry the
 * fields their local room is seeded with (notice .. state). Rows of SceneItemAdapter.
 */
public class ChatCharacter extends BaseNode implements Serializable {
    /**
     * Record id; also what getCharacterId returns while characterId is 0.
     */
    private long id;
    /**
     * 0 means unset here: getCharacterId then answers with id.
     */
    private long characterId;
    private String name;
    private String description;
    private String prompt;
    private String greeting; // 第一句话
    private String introduction;
    private String characterInfo;
    private String imageUrl;
    private String backgroundUrl;
    private String avatarUrl;
    private String background;
    private String cover;
    private String voice;
    private String voiceId;
    private String voiceUrl; // 第一句话的语音
    /**
     * Raw audio kept in memory and written out with the rest of the object, so a long clip makes
     * every serialized copy of this character that much larger.
     */
    private byte[] voiceData;
    private String tab;
    private String tags; // a,b,c
    private String category;
    private int type; // 1: 自定义角色
    private int sexy;
    private int from;
    private String fromId;
    private int role;
    private int roleType;
    private int characterType;
    private int isCustom;
    private long createTime;
    private int state;
    private String notice;
    private String ownerId;
    private int memberCount;
    private String roomName;
    private String lastMessage;
    private String lastTime;
    private String draft;
    private String extraData;
    /**
     * Stays null when none were set; nothing here swaps null for an empty list, so readers must
     * check.
     */
    private List<ChatPhoto> photos;
    /**
     * Same null rule as photos.
     */
    private List<ChatStateEvent> stateEvents;

    @Nullable
    @Override
    public List<BaseNode> getChildNode() {
        // Null keeps the character a leaf; photos and stateEvents are not offered to the adapter
        // as child nodes.
        return null;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        // Also changes what getCharacterId returns whenever characterId is still 0.
        this.id = id;
    }

    /** The character's id, also held as id (a caller that builds the character may set only that). */
    public long getCharacterId() {
        // Example: characterId 0 and id 42 give 42, characterId 7 and id 42 give 7; a true
        // characterId of 0 can't be told apart from unset.
        return characterId != 0 ? characterId : id;
    }

    public void setCharacterId(long characterId) {
        // Passing 0 brings back the fallback to id.
        this.characterId = characterId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPrompt() {
        return prompt;
    }

    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }

    public String getGreeting() {
        return greeting;
    }

    public void setGreeting(String greeting) {
        this.greeting = greeting;
    }

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public String getCharacterInfo() {
        return characterInfo;
    }

    public void setCharacterInfo(String characterInfo) {
        this.characterInfo = characterInfo;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getBackgroundUrl() {
        return backgroundUrl;
    }

    public void setBackgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getBackground() {
        return background;
    }

    public void setBackground(String background) {
        this.background = background;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getVoice() {
        return voice;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }

    public String getVoiceId() {
        return voiceId;
    }

    public void setVoiceId(String voiceId) {
        this.voiceId = voiceId;
    }

    public String getVoiceUrl() {
        return voiceUrl;
    }

    public void setVoiceUrl(String voiceUrl) {
        this.voiceUrl = voiceUrl;
    }

    public byte[] getVoiceData() {
        // Returns the array itself, so writing into it changes this character's audio.
        return voiceData;
    }

    public void setVoiceData(byte[] voiceData) {
        // Keeps the caller's array without copying; later writes to that array show up here.
        this.voiceData = voiceData;
    }

    public String getTab() {
        return tab;
    }

    public void setTab(String tab) {
        this.tab = tab;
    }

    public String getTags() {
        // Returns the comma-joined string as stored; splitting it into single tags is up to the
        // caller.
        return tags;
    }

    public void setTags(String tags) {
        this.tags = tags;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getSexy() {
        return sexy;
    }

    public void setSexy(int sexy) {
        this.sexy = sexy;
    }

    public int getFrom() {
        return from;
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public String getFromId() {
        return fromId;
    }

    public void setFromId(String fromId) {
        this.fromId = fromId;
    }

    public int getRole() {
        return role;
    }

    public void setRole(int role) {
        this.role = role;
    }

    public int getRoleType() {
        return roleType;
    }

    public void setRoleType(int roleType) {
        this.roleType = roleType;
    }

    public int getCharacterType() {
        return characterType;
    }

    public void setCharacterType(int characterType) {
        this.characterType = characterType;
    }

    public int getIsCustom() {
        return isCustom;
    }

    public void setIsCustom(int isCustom) {
        this.isCustom = isCustom;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getNotice() {
        return notice;
    }

    public void setNotice(String notice) {
        this.notice = notice;
    }

    public String getOwnerId() {
        return ownerId;
    }

    public void setOwnerId(String ownerId) {
        this.ownerId = ownerId;
    }

    public int getMemberCount() {
        return memberCount;
    }

    public void setMemberCount(int memberCount) {
        this.memberCount = memberCount;
    }

    public String getRoomName() {
        return roomName;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public String getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(String lastMessage) {
        this.lastMessage = lastMessage;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getDraft() {
        return draft;
    }

    public void setDraft(String draft) {
        this.draft = draft;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public List<ChatPhoto> getPhotos() {
        // Returns the held list, not a copy, so a change made through it, such as flagging a photo
        // unlocked, stays on this character.
        return photos;
    }

    public void setPhotos(List<ChatPhoto> photos) {
        // Replaces the whole list by reference; the caller's list becomes this character's.
        this.photos = photos;
    }

    public List<ChatStateEvent> getStateEvents() {
        // Returns the held list by reference, like getPhotos, and may be null.
        return stateEvents;
    }

    public void setStateEvents(List<ChatStateEvent> stateEvents) {
        this.stateEvents = stateEvents;
    }
}
