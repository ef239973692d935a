/*
 * Records nine attribution values: status, media source, campaign and campaign id, ad set and ad
 * set id, ad, ad id and site id. Each starts as the string "unknown", so a field that is never set
 * reads as that word rather than null. The fields keep underscore names, while the getters and
 * setters use camel case.
 */
package quadarel.model3;

import java.io.Serializable;

public class UserAttribution implements Serializable {

    /**
     * Any setter accepts null and overwrites this default, after which the matching getter returns
     * null rather than "unknown".
     */
    private String af_status = "unknown";
    private String media_source = "unknown";
    private String campaign = "unknown";
    private String campaign_id = "unknown";
    private String adset = "unknown";
    private String adset_id = "unknown";
    private String af_ad = "unknown";
    private String ad_id = "unknown";
    private String af_siteid = "unknown";


    public String getAdId() {
        return ad_id;
    }

    public String getAdset() {
        return adset;
    }

    public String getAdsetId() {
        return adset_id;
    }

    public String getAfAd() {
        return af_ad;
    }

    public String getAfSiteid() {
        return af_siteid;
    }

    public String getAfStatus() {
        return af_status;
    }

    public String getCampaign() {
        return campaign;
    }

    public String getCampaignId() {
        return campaign_id;
    }

    public String getMediaSource() {
        return media_source;
    }

    /**
     * Like every setter here, stores the value unchanged, empty strings included, with no check
     * against the "unknown" default.
     */
    public void setAdId(String ad_id) {
        this.ad_id = ad_id;
    }

    public void setAdset(String adset) {
        this.adset = adset;
    }

    public void setAdsetId(String adset_id) {
        this.adset_id = adset_id;
    }

    public void setAfAd(String af_ad) {
        this.af_ad = af_ad;
    }

    public void setAfSiteid(String af_siteid) {
        this.af_siteid = af_siteid;
    }

    public void setAfStatus(String af_status) {
        this.af_status = af_status;
    }

    public void setCampaign(String campaign) {
        this.campaign = campaign;
    }

    public void setCampaignId(String campaign_id) {
        this.campaign_id = campaign_id;
    }

    public void setMediaSource(String media_source) {
        this.media_source = media_source;
    }
}
