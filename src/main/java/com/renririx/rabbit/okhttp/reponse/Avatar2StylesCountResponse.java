package com.renririx.rabbit.okhttp.reponse;

import androidx.annotation.Keep;

/**
 * How often the user has used an img2img style (user/img2ImgCount).
 */
@Keep
public class Avatar2StylesCountResponse {
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
