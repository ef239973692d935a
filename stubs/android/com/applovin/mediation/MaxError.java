// Stand-in for the AppLovin MAX SDK 11.x (com.applovin.mediation.MaxError).
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();

    int getMediatedNetworkErrorCode();

    String getMediatedNetworkErrorMessage();

    String getAdLoadFailureInfo();
}
