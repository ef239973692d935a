/*
 * Holds update details: description, title, path and two version strings, force_version and
 * latest_version. The versions stay plain strings and nothing here compares them. The setters for
 * force_version, latest_version and path return this so calls can be chained, while setDes and
 * setTitle return void and must come last in a chain or as separate statements.
 */
package com.renririx.rabbit.okhttp.result;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class UpdateDataResult implements Serializable {

    private String des;
    private String force_version;
    private String latest_version;
    private String path;
    private String title;

    public String getDes() {
        return des;
    }

    public String getForce_version() {
        return force_version;
    }

    public String getLatest_version() {
        return latest_version;
    }

    public String getPath() {
        return path;
    }

    public String getTitle() {
        return title;
    }

    public void setDes(String des) {
        this.des = des;
    }

    /**
     * Returns this, so a chain such as setForce_version(a).setLatest_version(b).setPath(c) updates
     * one object.
     */
    public UpdateDataResult setForce_version(String force_version) {
        this.force_version = force_version;
        return this;
    }

    public UpdateDataResult setLatest_version(String latest_version) {
        this.latest_version = latest_version;
        return this;
    }

    public UpdateDataResult setPath(String path) {
        this.path = path;
        return this;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
