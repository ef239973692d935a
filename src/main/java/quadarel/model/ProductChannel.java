/*
 * Describes one purchasable product on one payment channel: pricing, gold amounts, currency and
 * display data, plus an in-memory selection flag. Prices are doubles, so originalPrice and price
 * can hold fractional amounts, and extraGold is kept separately from gold. toString prints every
 * field except extraGold, including the selection flag.
 */
package quadarel.model;

import java.io.Serializable;

public class ProductChannel implements Serializable {

    /**
     * transient, so Java serialization leaves selected out and a deserialized instance starts
     * unselected (false); it is set through setSelected and read with isSelected.
     */
    private transient boolean selected;

    private int channel; //渠道
    private String channelIcon; //渠道图标
    private String channelName; //渠道名称
    private int gold; //金币数量
    private double originalPrice; //原价
    private String platformProductId; //平台商品ID

    /**
     * price and originalPrice are independent doubles; nothing here keeps price at or below
     * originalPrice or computes a discount from them.
     */
    private double price;
    private int productId;

    /*币种简写：USD, HKD*/
    private String currency;
    /*币种符号：$, ￥*/
    private String currencySymbol;
    /**
     * Builds a one-line dump labelled ProductChannels; string fields are wrapped in single quotes,
     * so a null one prints as 'null', and the selection flag appears under the key select. For
     * example channel 2 at price 4.99 in USD prints channel=2, then price=4.99 and currency='USD'
     * in that order.
     */
    @Override
    public String toString() {
        return "ProductChannels{" +
                "channel=" + channel +
                ", channelIcon='" + channelIcon + '\'' +
                ", channelName='" + channelName + '\'' +
                ", gold=" + gold +
                ", originalPrice=" + originalPrice +
                ", platformProductId='" + platformProductId + '\'' +
                ", price=" + price +
                ", productId=" + productId +
                ", currency='" + currency + '\'' +
                ", currencySymbol='" + currencySymbol + '\'' +
                ", select=" + selected +
                '}';
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /*额外金币*/
    private int extraGold;

    public int getChannel() {
        return channel;
    }

    public String getChannelIcon() {
        return channelIcon;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getCurrency() {
        return currency;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    /**
     * Returns extraGold exactly as set; a caller wanting a total amount must add it to getGold
     * itself.
     */
    public int getExtraGold() {
        return extraGold;
    }

    public int getGold() {
        return gold;
    }

    public double getOriginalPrice() {
        return originalPrice;
    }

    public String getPlatformProductId() {
        return platformProductId;
    }

    public double getPrice() {
        return price;
    }

    public int getProductId() {
        return productId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setChannel(int channel) {
        this.channel = channel;
    }

    public void setChannelIcon(String channelIcon) {
        this.channelIcon = channelIcon;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public void setExtraGold(int extraGold) {
        this.extraGold = extraGold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public void setOriginalPrice(double originalPrice) {
        this.originalPrice = originalPrice;
    }

    public void setPlatformProductId(String platformProductId) {
        this.platformProductId = platformProductId;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
