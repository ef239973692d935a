/*
 * Extends the base profile with device, account, contact, token, media, language and other
 * per-user fields. It nests four small Serializable types for interests, images, languages and
 * videos. Most members are plain getters and setters. The overrides of the base accessors only
 * call super and change nothing. isVip reads the inherited int flag, and getAdeptLanguagesText
 * turns the stored language codes into display names in the locale that LanguageManager returns.
 * toString prints most, but not all, fields of both classes.
 */
package quadarel.model3;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import quadarel.util.LanguageManager;

public class UserInfoEntity extends BaseUserInfo implements Serializable {
    private String deviceId;
    private int accountType;
    private String email;
    private String phone;
    private String openUid;
    /**
     * lastTime and updateTime are raw longs with no unit or clock checked here. Each is 0 until
     * set.
     */
    private long lastTime;
    private long updateTime;
    private String accessToken;
    private boolean register;
    /**
     * Declared as ArrayList rather than List, so setImages requires and getImages returns that
     * concrete type. It is null until set, and the setter keeps the caller's list itself.
     */
    private ArrayList<ImageItem> images;
    private List<Interest> interests;
    private String showVideo;
    private String matchVideo;
    /**
     * A single Language, separate from adeptLanguages. getAdeptLanguagesText does not read it.
     */
    private Language translateLanguage;
    /**
     * Source list for getAdeptLanguagesText. Each entry's code is passed to Locale.forLanguageTag,
     * so it should be a language tag such as "en".
     */
    private ArrayList<Language> adeptLanguages;
    private String sourceCode;
    private int ticket;
    private String campaign;
    private int recharge;
    private String bindingEmail;
    private int bindingEmailReward;
    private ArrayList<Video> videos;
    /**
     * An int kept apart from the inherited isVip flag. isVip does not consult it.
     */
    private int vipType;

    public String getAccessToken() {
        return accessToken;
    }

    public int getAccountType() {
        return accountType;
    }

    public ArrayList<Language> getAdeptLanguages() {
        return adeptLanguages;
    }

    public String getBindingEmail() {
        return bindingEmail;
    }

    public int getBindingEmailReward() {
        return bindingEmailReward;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getEmail() {
        return email;
    }

    public ArrayList<ImageItem> getImages() {
        return images;
    }

    public List<Interest> getInterests() {
        return interests;
    }

    public long getLastTime() {
        return lastTime;
    }

    public String getMatchVideo() {
        return matchVideo;
    }

    public String getOpenUid() {
        return openUid;
    }

    public String getPhone() {
        return phone;
    }


    public int getRecharge() {
        return recharge;
    }

    public String getShowVideo() {
        return showVideo;
    }

    public String getSourceCode() {
        return sourceCode;
    }

    public int getTicket() {
        return ticket;
    }

    public Language getTranslateLanguage() {
        return translateLanguage;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public ArrayList<Video> getVideos() {
        return videos;
    }

    public int getVipType() {
        return vipType;
    }

    public boolean isRegister() {
        return register;
    }

    /**
     * Only the value 1 counts: 0, 2 or -1 all give false.
     */
    public boolean isVip() {
        return getIsVip() == 1;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAdeptLanguages(ArrayList<Language> adeptLanguages) {
        this.adeptLanguages = adeptLanguages;
    }

    public void setBindingEmail(String bindingEmail) {
        this.bindingEmail = bindingEmail;
    }

    public void setBindingEmailReward(int bindingEmailReward) {
        this.bindingEmailReward = bindingEmailReward;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public void setEmail(String email) {
        this.email = email;
    }


    public void setImages(ArrayList<ImageItem> images) {
        this.images = images;
    }

    public void setInterests(List<Interest> interests) {
        this.interests = interests;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setMatchVideo(String matchVideo) {
        this.matchVideo = matchVideo;
    }

    public void setOpenUid(String openUid) {
        this.openUid = openUid;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setRecharge(int recharge) {
        this.recharge = recharge;
    }

    public void setRegister(boolean register) {
        this.register = register;
    }

    public void setShowVideo(String showVideo) {
        this.showVideo = showVideo;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public void setTicket(int ticket) {
        this.ticket = ticket;
    }

    public void setTranslateLanguage(Language translateLanguage) {
        this.translateLanguage = translateLanguage;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public void setVideos(ArrayList<Video> videos) {
        this.videos = videos;
    }

    public void setVipType(int vipType) {
        this.vipType = vipType;
    }

    /**
     * Like the other overrides below, only delegates to the BaseUserInfo method and adds no
     * behavior.
     */
    @Override
    public String getAppId() {
        return super.getAppId();
    }

    @Override
    public String getAvatar() {
        return super.getAvatar();
    }

    /**
     * Joins the names of the adept languages. A null or empty list gives null, not "". Entries are
     * separated by ", ", except that " & " precedes the last of three or more: codes en, fr, de
     * under an English locale give "English, French & German".
     */
    public String getAdeptLanguagesText(){
        // Starts as null so the method can return null when there is nothing to join.
        StringBuilder result = null;
        // Guards against both a missing and an empty list. Either case skips to the final return
        // null.
        if(adeptLanguages != null && adeptLanguages.size() > 0){

            result = new java.lang.StringBuilder();

            // Read once per call, so every name in the result is rendered in the same locale.
            Locale locale = LanguageManager.getSavedLocale();

            for (int i = 0; i < adeptLanguages.size(); i++) {
                // Only the code is used, never the Language's name field. A null code makes
                // forLanguageTag throw NullPointerException.
                Locale loc = Locale.forLanguageTag(adeptLanguages.get(i).getCode());
                // Example: code "fr" under a saved English locale yields "French", and under a
                // French locale yields "français".
                String displayName = loc.getDisplayName(locale);
                result.append(displayName);
                // No separator follows the last entry. A single entry therefore produces just its
                // name.
                if(i != adeptLanguages.size()-1){
                    // The i != 0 test means " & " needs at least three entries. With two entries,
                    // i=0 also equals size-2 but gets ", ", so codes en and fr give "English,
                    // French".
                    if(i != 0 && i == adeptLanguages.size()-2){
                        result.append(" & ");
                    }else{
                        result.append(", ");
                    }
                }
            }

            return result.toString();
        }

        return null;
    }
    @Override
    public String getBirthday() {
        return super.getBirthday();
    }
    @Override
    public String getCity() {
        return super.getCity();
    }
    @Override
    public String getCountry() {
        return super.getCountry();
    }
    @Override
    public int getGender() {
        return super.getGender();
    }


    @Override
    public String getLanguage() {
        return super.getLanguage();
    }
    @Override
    public String getName() {
        return super.getName();
    }
    @Override
    public int getPlatform() {
        return super.getPlatform();
    }


    @Override
    public int getUserType() {
        return super.getUserType();
    }

    @Override
    public String getVersion() {
        return super.getVersion();
    }

    @Override
    public void setAppId(String appId) {
        super.setAppId(appId);
    }
    @Override
    public void setAvatar(String avatar) {
        super.setAvatar(avatar);
    }
    @Override
    public void setBirthday(String birthday) {
        super.setBirthday(birthday);
    }
    @Override
    public void setCity(String city) {
        super.setCity(city);
    }

    @Override
    public void setCountry(String country) {
        super.setCountry(country);
    }

    @Override
    public void setGender(int gender) {
        super.setGender(gender);
    }


    @Override
    public void setLanguage(String language) {
        super.setLanguage(language);
    }

    @Override
    public void setName(String name) {
        super.setName(name);
    }
    @Override
    public void setPlatform(int platform) {
        super.setPlatform(platform);
    }


    @Override
    public void setUserType(int userType) {
        super.setUserType(userType);
    }
    @Override
    public void setVersion(String version) {
        super.setVersion(version);
    }

    /**
     * Leaves out register, sourceCode, ticket, campaign, recharge, bindingEmail,
     * bindingEmailReward, videos, vipType and the inherited isVip and timezone. Lists print
     * through their elements' own toString.
     */
    @Override
    public String toString() {
        return "UserInfoEntity{" +
                "deviceId='" + deviceId + '\'' +
                ", accountType=" + accountType +
                ", email='" + email + '\'' +
                ", phone='" + phone + '\'' +
                ", openUid='" + openUid + '\'' +
                ", lastTime=" + lastTime +
                ", updateTime=" + updateTime +
                ", accessToken='" + accessToken + '\'' +
                ", images=" + images +
                ", interests=" + interests +
                ", showVideo='" + showVideo + '\'' +
                ", matchVideo='" + matchVideo + '\'' +
                ", translateLanguage=" + translateLanguage +
                ", adeptLanguages=" + adeptLanguages +
                ", uid=" + uid +
                ", appId='" + appId + '\'' +
                ", version='" + version + '\'' +
                ", platform=" + platform +
                ", name='" + name + '\'' +
                ", introduce='" + introduce + '\'' +
                ", gender=" + gender +
                ", city='" + city + '\'' +
                ", country='" + country + '\'' +
                ", language='" + language + '\'' +
                ", avatar='" + avatar + '\'' +
                ", birthday='" + birthday + '\'' +
                ", userType=" + userType +
                ", createTime='" + createTime + '\'' +
                '}';
    }

    /**
     * An interest with a numeric id, a name and a colour string, all stored as given.
     */
    public static class Interest implements Serializable {
        private int id;
        private String name;
        private String colour;

        public String getColour() {
            return colour;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public void setColour(String colour) {
            this.colour = colour;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * The output labels the colour field as color, not colour.
         */
        @Override
        public String toString() {
            return "Interest{" +
                    "id=" + id +
                    ", name='" + name + '\'' +
                    ", color='" + colour + '\'' +
                    '}';
        }
    }

    /**
     * The one-argument constructor sets only the image string, leaving id, imageOrder and status
     * at 0. The no-argument constructor leaves image null as well.
     */
    public static class ImageItem implements Serializable {
        private int id;
        private String image;
        private int imageOrder; // 排序
        private int status;

        public ImageItem(String image) {
            this.image = image;
        }
        public ImageItem() {
        }

        public int getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getImageOrder() {
            return imageOrder;
        }

        public int getStatus() {
            return status;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setImageOrder(int imageOrder) {
            this.imageOrder = imageOrder;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        /**
         * The status field is not part of the printed text.
         */
        @Override
        public String toString() {
            return "Image{" +
                    "id=" + id +
                    ", image='" + image + '\'' +
                    ", imageOrder=" + imageOrder +
                    '}';
        }
    }


    /**
     * Pairs a display name with a code. getAdeptLanguagesText reads only the code.
     */
    public static class Language implements Serializable {
        private String name;
        private String code;

        public String getCode() {
            return code;
        }

        public String getName() {
            return name;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public void setName(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return "Language{" +
                    "code='" + code + '\'' +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    /**
     * A video's id, URL, preview image URL, integer state and a byte array, stored as given.
     */
    public static class Video implements Serializable {
        private int id;
        private String videoUrl;
        private String previewImageUrl;
        private int state;
        /**
         * Stored and returned as the same array, not a copy, so edits by any holder change this
         * object's data.
         */
        private byte[] localBitmap;

        public int getId() {
            return id;
        }

        public byte[] getLocalBitmap() {
            return localBitmap;
        }

        public String getPreviewImageUrl() {
            return previewImageUrl;
        }

        public int getState() {
            return state;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setLocalBitmap(byte[] localBitmap) {
            this.localBitmap = localBitmap;
        }

        public void setPreviewImageUrl(String previewImageUrl) {
            this.previewImageUrl = previewImageUrl;
        }

        public void setState(int state) {
            this.state = state;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }

        /**
         * Prints state under the label status and leaves out the preview URL and the byte array.
         */
        @Override
        public String toString() {
            return "Video{" +
                    "id=" + id +
                    ", videoUrl='" + videoUrl + '\'' +
                    ", status=" + state +
                    '}';
        }
    }

}
