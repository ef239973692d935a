/*
 * Wraps one UpdateDataResult under data, which stays null until setData supplies it.
 */
package com.renririx.rabbit.okhttp.result;

import androidx.annotation.Keep;

import java.io.Serializable;

@Keep
public class UpdateResult implements Serializable {

    private UpdateDataResult data;

    public UpdateDataResult getData() {
        return data;
    }

    public void setData(UpdateDataResult data) {
        this.data = data;
    }
}
