/*
 * Plain data holder with public fields: one integer value and a list of float thresholds.
 */
package com.renririx.rabbit.okhttp.reponse;

import androidx.annotation.Keep;

import java.util.List;

@Keep
public class AdImpResponse {

    public int value;
    public List<Float> threshold_value;
}
