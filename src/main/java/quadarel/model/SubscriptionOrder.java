/*
 * Holds the fields of one subscription order, with a plain getter and setter for each and no logic
 * between them. It has the fields of PayOrder except remain, and adds beginTime and expireTime for
 * the subscribed period. Nothing checks that expireTime comes after beginTime, so the period is
 * only as consistent as the values stored.
 */
package quadarel.model;

import java.io.Serializable;

public class SubscriptionOrder implements Serializable {

    private String appId;
    /**
     * beginTime and expireTime are long values stored as given, with no unit applied; this class
     * has no method that tests whether the period is current.
     */
    private long beginTime;
    private String country;
    private long createTime;
    private String currency;
    private long expireTime;
    private int gold;
    private int id;
    private int payChannel;
    private int payType;
    private int platform;
    private String platformOrderId; //交易id
    /**
     * price is an int, as in PayOrder, with no scaling applied.
     */
    private int price;
    private int productId;
    /**
     * status is a plain int code, and no constants for its values are defined here.
     */
    private int status;
    /**
     * uid is an int, matching PayOrder rather than the long uid of PushSetting.
     */
    private int uid;
    private long updateTime;

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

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

    public long getBeginTime() {
        return beginTime;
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

    public long getExpireTime() {
        return expireTime;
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

    public void setBeginTime(long beginTime) {
        this.beginTime = beginTime;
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

    public void setExpireTime(long expireTime) {
        this.expireTime = expireTime;
    }
}
