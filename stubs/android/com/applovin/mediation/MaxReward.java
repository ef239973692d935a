// Stand-in for the AppLovin MAX SDK 11.x (com.applovin.mediation.MaxReward).
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();
}
