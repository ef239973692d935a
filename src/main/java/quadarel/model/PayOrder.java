/*
 * Holds the fields of one payment order, each with a plain getter and setter and no logic between
 * them. Nothing is validated or derived: each getter returns what the last setter stored, numeric
 * fields default to 0 and strings to null. Prices are kept as int, unlike ProductChannel, which
 * uses double prices, so moving values between the two needs an explicit conversion.
 */
package quadarel.model;

import java.io.Serializable;

public class PayOrder implements Serializable {

    private String appId;
    private String country;
    /**
     * createTime and updateTime are long values stored as given, with no unit or time zone applied
     * here.
     */
    private long createTime;
    private String currency;
    private int gold;
    private int id;
    private int payChannel;
    private int payType;
    private int platform;
    private String platformOrderId; //交易id
    /**
     * price is an int, so any fractional amount must be converted before setPrice is called; no
     * scaling is applied here.
     */
    private int price;
    private int productId;
    /**
     * remain is stored as given; nothing here ties it to gold or bounds it.
     */
    private int remain;
    /**
     * status, payChannel, payType and platform are plain int codes; this class defines no
     * constants for their values.
     */
    private int status;
    /**
     * uid is an int here, while PushSetting keeps uid as a long.
     */
    private int uid;
    private long updateTime;

    public void setPayType(int payType) {
        this.payType = payType;
    }

    public void setPlatform(int platform) {
        this.platform = platform;
    }

    public void setPlatformOrderId(String platformOrderId) {
        this.platformOrderId = platformOrderId;
    }

    public void setPrice(int price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    public String getAppId() {
        return appId;
    }

    public String getCountry() {
        return country;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getCurrency() {
        return currency;
    }

    public int getGold() {
        return gold;
    }

    public int getId() {
        return id;
    }

    public int getPayChannel() {
        return payChannel;
    }

    public int getPayType() {
        return payType;
    }

    public int getPlatform() {
        return platform;
    }

    public String getPlatformOrderId() {
        return platformOrderId;
    }

    public int getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public int getRemain() {
        return remain;
    }

    public int getStatus() {
        return status;
    }

    public int getUid() {
        return uid;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }
}
