/*
 * Holds three daily settings as strings, each starting with a default ("2", "1", "1") that stays
 * until a setter or direct field write replaces it. Callers that need numbers must parse them, and
 * a non-numeric value is not rejected here.
 */
package com.renririx.rabbit.okhttp.reponse;

import androidx.annotation.Keep;

@Keep
public class ConfigTodayResponse{
    public String freeTimeOneDay = "2";
    public String freeRvTimeOneDay = "1";
    public String isAdShouldPop = "1";

    public String getFreeRvTimeOneDay() {
        return freeRvTimeOneDay;
    }

    public String getFreeTimeOneDay() {
        return freeTimeOneDay;
    }

    public String getIsAdShouldPop() {
        return isAdShouldPop;
    }

    public void setFreeRvTimeOneDay(String freeRvTimeOneDay) {
        this.freeRvTimeOneDay = freeRvTimeOneDay;
    }

    public void setFreeTimeOneDay(String freeTimeOneDay) {
        this.freeTimeOneDay = freeTimeOneDay;
    }

    public void setIsAdShouldPop(String isAdShouldPop) {
        this.isAdShouldPop = isAdShouldPop;
    }
}
