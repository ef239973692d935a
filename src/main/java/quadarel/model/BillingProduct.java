/*
 * Carries one product's data, with a plain getter and setter per field and no checks. Fields keep
 * Java defaults (0, 0.0, null) until set, so a product with no channels set has a null channels
 * list, not an empty one.
 */
package quadarel.model;

import java.io.Serializable;
import java.util.List;

/**
 * One product of the shop list (PlanList). type tells the tier of the product (the BillingManager
 * plan constants); its purchasable forms per payment channel are in channels.
 */
public class BillingProduct implements Serializable {

    private int id;
    private int type; //档位
    /**
     * Amount to pay, read together with currency and currencySymbol; held as a double.
     */
    private double price;
    private double originalPrice; //原价
    /*币种简写：USD, HKD*/
    private String currency;
    /*币种符号：$, ￥*/
    private String currencySymbol;
    private int gold; //金币数量
    /*额外金币*/
    private int extraGold;
    private List<ProductChannel> channels; //渠道

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public double getPrice() {
        return price;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public int getGold() {
        return gold;
    }

    /**
     * Held apart from gold; a caller wanting the total adds both, so gold 100 with extraGold 20
     * gives 120.
     */
    public int getExtraGold() {
        return extraGold;
    }

    /**
     * Returns the held list, not a copy; it is null when no channels were set.
     */
    public List<ProductChannel> getChannels() {
        return channels;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setExtraGold(int extraGold) {
        this.extraGold = extraGold;
    }

    public void setChannels(List<ProductChannel> channels) {
        this.channels = channels;
    }
}
