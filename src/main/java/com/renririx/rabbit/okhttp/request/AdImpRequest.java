/*
 * Serializable request body describing one ad impression: ad slot id, app id, device id, user IP
 * and a float ad_imp_rv. The fields are public and also have getters and setters, so both paths
 * read and write the same values.
 */
package com.renririx.rabbit.okhttp.request;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class AdImpRequest implements Serializable {
    public String ad_id;//广告位id
    /**
     * Defaults to 0.0f when never set, as app_id defaults to 0 and the strings to null.
     */
    public float ad_imp_rv;
    public int app_id;//应用id
    public String device_id;//设备ID
    public String user_ip;//IP

    public String getAd_id() {
        return ad_id;
    }

    public float getAd_imp_rv() {
        return ad_imp_rv;
    }

    public int getApp_id() {
        return app_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getUser_ip() {
        return user_ip;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public void setAd_imp_rv(float ad_imp_rv) {
        this.ad_imp_rv = ad_imp_rv;
    }

    public void setApp_id(int app_id) {
        this.app_id = app_id;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setUser_ip(String user_ip) {
        this.user_ip = user_ip;
    }
}
