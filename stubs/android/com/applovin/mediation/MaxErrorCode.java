// Stand-in for the AppLovin MAX SDK 11.x (com.applovin.mediation.MaxErrorCode).
package com.applovin.mediation;

public final class MaxErrorCode {
    public static final int NO_FILL = 204;
    public static final int AD_LOAD_FAILED = -5001;
    public static final int NO_ACTIVITY = -5601;

    private MaxErrorCode() {
    }
}
