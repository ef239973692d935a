/*
 * Carries a user's profile as plain values that are set and read one at a time: numeric uid, app
 * and version, nickname, location, locale, avatar, birthday and VIP flag. The fields are protected
 * so a subclass can read them directly, as UserInfoEntity does in its own toString. Dates such as
 * birthday and createTime are kept as strings, with no parsing or checks. getSelf hands back the
 * same instance, not a copy.
 */
package quadarel.model3;

import java.io.Serializable;

public class BaseUserInfo implements Serializable {



    /**
     * Defaults to 0 until setUid is called. As a long it holds ids beyond the int range.
     */
    protected long uid;
    protected String appId;
    protected String version;
    /**
     * Plain int. No set of allowed values is enforced here, and it is 0 until set.
     */
    protected int platform;
    protected String name; // 昵称
    protected String introduce; // 自我介绍
    protected int gender; // 性别
    /**
     * City, country, language and avatar are stored as given, null included. No format is checked.
     */
    protected String city;
    protected String country;
    protected String language;
    protected String avatar;
    /**
     * Stored as whatever text the caller passes. No date format is checked, so an empty or
     * malformed value is kept unchanged.
     */
    protected String birthday;
    protected int userType; // 用户类型
    protected String createTime;
    protected int isVip; //是否vip用户 1：是  0：否
    protected String timezone; // 时区
    public void setAppId(String appId) {
        this.appId = appId;
    }
    public String getAppId(){
        return appId;
    }
    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCreateTime() {
        return createTime;
    }

    public int getGender() {
        return gender;
    }

    public String getIntroduce() {
        return introduce;
    }

    public int getIsVip() {
        return isVip;
    }

    public String getLanguage() {
        return language;
    }

    public String getName() {
        return name;
    }

    public int getPlatform() {
        return platform;
    }

    public String getTimezone() {
        return timezone;
    }

    public long getUid() {
        return uid;
    }

    public int getUserType() {
        return userType;
    }

    public String getVersion() {
        return version;
    }

    /**
     * Prints every one of the sixteen fields, with strings in single quotes, under the label
     * BaseUserInfoResult rather than the class name. Null strings print as 'null'.
     */
    @Override
    public String toString() {
        return "BaseUserInfoResult{" +
                "uid=" + uid +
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
                ", isVip=" + isVip +
                ", timezone='" + timezone + '\'' +
                '}';
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }


    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setIntroduce(String introduce) {
        this.introduce = introduce;
    }

    /**
     * Stores any int. Nothing here limits it to the 1 and 0 named on the field, and
     * UserInfoEntity.isVip counts only 1 as VIP.
     */
    public void setIsVip(int isVip) {
        this.isVip = isVip;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public void setVersion(String version) {
        this.version = version;
    }


    /**
     * Returns this same object, so changes made through the result show up in the original.
     */
    public BaseUserInfo getSelf(){
        return this;
    }
}
