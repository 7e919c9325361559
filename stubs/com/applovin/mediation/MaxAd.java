// Stand-in for AppLovin MAX (the ad service is not rebuilt; its SDK is not served here).
package com.applovin.mediation;

public interface MaxAd {
    MaxAdFormat getFormat();

    String getAdUnitId();

    String getNetworkName();

    double getRevenue();

    String getPlacement();
}
