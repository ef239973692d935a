/*
 * Holds four attribution strings in a serializable bean that only stores and returns them. No
 * method checks, trims or transforms a value, and a field stays null until its setter is called.
 */
package quadarel.model2;

import java.io.Serializable;

public class AttributionInfo implements Serializable {
    /**
     * The afAd and afAdSet fields keep their own names, and their getters and setters follow those
     * names.
     */
    private String afAd;
    private String afAdSet;
    private String campaign;
    private String mediaSource;

    public String getAfAd() {
        return this.afAd;
    }

    public String getAfAdSet() {
        return this.afAdSet;
    }

    public String getCampaign() {
        return this.campaign;
    }

    public String getMediaSource() {
        return this.mediaSource;
    }

    public void setAfAd(String afAd) {
        this.afAd = afAd;
    }

    public void setAfAdSet(String afAdSet) {
        this.afAdSet = afAdSet;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setMediaSource(String mediaSource) {
        this.mediaSource = mediaSource;
    }
}
