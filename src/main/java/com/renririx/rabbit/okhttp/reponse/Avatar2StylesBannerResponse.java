/*
 * Wraps a list of Style entries whose accessors are named getResult and setResult, while the field
 * itself is bannerResList.
 */
package com.renririx.rabbit.okhttp.reponse;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

@Keep
public class Avatar2StylesBannerResponse {

    /**
     * Starts as an empty list, so getResult returns non-null unless setResult is given null.
     */
    private List<Avatar2StylesResponse.Style> bannerResList = new ArrayList<>();

    public List<Avatar2StylesResponse.Style> getResult() {
        return bannerResList;
    }

    public void setResult(List<Avatar2StylesResponse.Style> bannerResList) {
        this.bannerResList = bannerResList;
    }
}
