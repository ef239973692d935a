// Stand-in for the AppLovin MAX SDK 11.x (com.applovin.mediation.MaxAd). No ad ever fills in
// this stand-in, so nothing makes one; the type is here for the listeners.
package com.applovin.mediation;

public interface MaxAd {
    String getAdUnitId();

    MaxAdFormat getFormat();

    String getNetworkName();

    String getPlacement();

    double getRevenue();
}
