/*
 * Wraps one AppConfig under data; getData returns null until setData supplies a value.
 */
package com.renririx.rabbit.okhttp.result;

import androidx.annotation.Keep;

import java.io.Serializable;

import quadarel.model3.AppConfig;

@Keep
public class ConfigResult implements Serializable {
    private AppConfig data;

    public AppConfig getData() {
        return this.data;
    }

    public void setData(AppConfig data) {
        this.data = data;
    }
}
