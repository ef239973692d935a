/*
 * Assembles the sign-in payload: account and device identifiers, profile details, locale and
 * campaign data, and app version. Part of it fills itself at construction. Field initializers run
 * first, taking distinctId from AnalyticsReporter's device ID and fixing gender at -1 and
 * versionCode at 59. The constructor body then sets the AppsFlyer UID and the stored Google
 * advertising ID. Callers add the rest through setters; only setCountry changes its input.
 */
package quadarel.model2;

import com.appsflyer.AppsFlyerLib;
import com.renririx.aiart.application.UserApplication;
import quadarel.analytics.AnalyticsReporter;
import quadarel.prefs.AppPrefs;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Every value, including the self-filled ones, is copied in at construction time. A later change
 * to the analytics device ID, AppsFlyer UID or stored advertising ID does not reach an existing
 * instance.
 */
public class LoginRequest implements Serializable {
    private int accountType;
    private String adeptLanguage;
    private String advertisingId;
    private String appId;
    private String appsflyerId;
    private String avatar;
    private String birthday;
    private String campaign;
    private String city;
    private String country;
    private int countrySource;
    private String deviceId;
    private String email;
    private String invitationCode;
    private String language;
    /**
     * The setter keeps the caller's map reference, so entries added to that map afterwards appear
     * in this request and in toString.
     */
    private HashMap<Integer, String> multiCountry;
    private String name;
    private String openUid;
    private int platform;
    private String sourceCode;
    private String timezone;
    private String token;
    private String translateLanguage;
    private int userType;
    private String version;
    /**
     * Starts at -1 rather than Java's default 0, and keeps that value unless setGender is called.
     */
    private int gender = -1;
    /**
     * Evaluated once per new instance, before the constructor body. setDistinctId can later
     * overwrite it.
     */
    private String distinctId = AnalyticsReporter.getInstance().getDeviceId();
    /**
     * A fixed default of 59 that setVersionCode can replace. Unlike version, it is never left
     * unset.
     */
    private int versionCode = 59;

    /**
     * The field initializers above have already run by the time this body executes. Both calls
     * reach outside the class: AppsFlyerLib needs the application instance as its context, and the
     * preferences lookup falls back to "" when the key is missing.
     */
    public LoginRequest() {
        setAppsflyerId(AppsFlyerLib.getInstance().getAppsFlyerUID(UserApplication.getInstance()));
        // When no Google advertising ID was stored, the default makes advertisingId an empty
        // string rather than null.
        setAdvertisingId(AppPrefs.getStringOrDefault("key_google_ad_id", ""));
    }

    public String getToken() {
        return this.token;
    }

    public String getTranslateLanguage() {
        return this.translateLanguage;
    }

    public int getUserType() {
        return this.userType;
    }

    public String getVersion() {
        return this.version;
    }

    public int getVersionCode() {
        return this.versionCode;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setAdeptLanguage(String adeptLanguage) {
        this.adeptLanguage = adeptLanguage;
    }

    public void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppsflyerId(String appsflyerId) {
        this.appsflyerId = appsflyerId;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * The value is upper-cased before storing, so "us" is stored as "US". null skips the
     * conversion and is stored as null.
     */
    public void setCountry(String country) {
        if (country != null) {
            // toUpperCase() with no argument follows the device's default locale. Under a Turkish
            // locale, for example, "in" becomes "İN", not "IN".
            country = country.toUpperCase();
        }
        this.country = country;
    }

    public void setCountrySource(int countrySource) {
        this.countrySource = countrySource;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    /**
     * Replaces the analytics device ID that the field initializer set at construction.
     */
    public void setDistinctId(String distinctId) {
        this.distinctId = distinctId;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public void setInvitationCode(String invitationCode) {
        this.invitationCode = invitationCode;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setMultiCountry(HashMap<Integer, String> multiCountry) {
        this.multiCountry = multiCountry;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpenUid(String openUid) {
        this.openUid = openUid;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public int getAccountType() {
        return this.accountType;
    }

    public void setSourceCode(String sourceCode) {
        this.sourceCode = sourceCode;
    }

    public String getAdeptLanguage() {
        return this.adeptLanguage;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public String getAdvertisingId() {
        return this.advertisingId;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getAppId() {
        return this.appId;
    }

    public void setTranslateLanguage(String translateLanguage) {
        this.translateLanguage = translateLanguage;
    }

    public String getAppsflyerId() {
        return this.appsflyerId;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getAvatar() {
        return this.avatar;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getBirthday() {
        return this.birthday;
    }

    /**
     * Overrides the default of 59 set at construction.
     */
    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getCampaign() {
        return this.campaign;
    }

    public String getCity() {
        return this.city;
    }

    public String getCountry() {
        return this.country;
    }

    public int getCountrySource() {
        return this.countrySource;
    }

    public String getDeviceId() {
        return this.deviceId;
    }

    public String getDistinctId() {
        return this.distinctId;
    }

    public String getEmail() {
        return this.email;
    }

    public int getGender() {
        return this.gender;
    }

    public String getInvitationCode() {
        return this.invitationCode;
    }

    public String getLanguage() {
        return this.language;
    }

    public HashMap<Integer, String> getMultiCountry() {
        return this.multiCountry;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        // Lists fields in its own order, not declaration order, and invitationCode is not among
        // them. Unset strings print as 'null'. For example, a fresh instance shows gender=-1,
        // versionCode=59 and token='null'.
        return "LoginRequestBean{appId='" + this.appId + "', version='" + this.version + "', deviceId='" + this.deviceId + "', platform=" + this.platform + ", name='" + this.name + "', gender=" + this.gender + ", city='" + this.city + "', country='" + this.country + "', language='" + this.language + "', accountType=" + this.accountType + ", birthday='" + this.birthday + "', userType=" + this.userType + ", email='" + this.email + "', avatar='" + this.avatar + "', openUid='" + this.openUid + "', token='" + this.token + "', campaign='" + this.campaign + "', sourceCode='" + this.sourceCode + "', adeptLanguage='" + this.adeptLanguage + "', translateLanguage='" + this.translateLanguage + "', timezone='" + this.timezone + "', appsflyerId='" + this.appsflyerId + "', advertisingId='" + this.advertisingId + "', countrySource=" + this.countrySource + ", multiCountry=" + this.multiCountry + ", distinctId='" + this.distinctId + "', versionCode=" + this.versionCode + '}';
    }

    public String getOpenUid() {
        return this.openUid;
    }

    public int getPlatform() {
        return this.platform;
    }

    public String getSourceCode() {
        return this.sourceCode;
    }

    public String getTimezone() {
        return this.timezone;
    }
}
