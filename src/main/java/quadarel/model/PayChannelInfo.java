/*
 * Describes one payment channel: a browser type, a channel name, a link, a pay channel code and a
 * product id, plus a tempUrl that is kept only in memory.
 */
package quadarel.model;

import java.io.Serializable;

public class PayChannelInfo implements Serializable {

    private int browserType;
    private String channelName;
    private String link;

    private int payChannel;
    private int productId;

    public int getBrowserType() {
        return browserType;
    }

    public String getChannelName() {
        return channelName;
    }

    public String getLink() {
        return link;
    }

    public String getTempUrl() {
        return tempUrl;
    }

    /**
     * transient, so Java serialization skips tempUrl and a deserialized copy has it null; it is
     * set and read only through setTempUrl and getTempUrl.
     */
    private transient String tempUrl;

    public int getPayChannel() {
        return payChannel;
    }

    public int getProductId() {
        return productId;
    }

    public void setBrowserType(int browserType) {
        this.browserType = browserType;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setTempUrl(String tempUrl) {
        this.tempUrl = tempUrl;
    }

    public void setPayChannel(int payChannel) {
        this.payChannel = payChannel;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
