// Stand-in for AppLovin MAX (the ad service is not rebuilt; its SDK is not served here).
// The ads it serves: each from servingNetwork, at a fixed placeholder revenue. Loads succeed on a
// non-empty ad unit id and call back on the main looper, as the real SDK does.
package com.applovin.mediation;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public class MaxAdStandIn implements MaxAd {
    /** The network that serves the next loaded ad; a test may set another. */
    public static String servingNetwork = "AppLovin";

    private final MaxAdFormat format;
    private final String adUnitId;
    private final String networkName = servingNetwork;
    private String placement;

    private MaxAdStandIn(MaxAdFormat format, String adUnitId) {
        this.format = format;
        this.adUnitId = adUnitId;
    }

    public static void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    /** On the main looper: hands a new ad to loaded, then onAdLoaded; or onAdLoadFailed for an empty ad unit id. */
    public static void load(MaxAdFormat format, String adUnitId, MaxAdListener listener, Consumer<MaxAdStandIn> loaded) {
        post(() -> {
            if (adUnitId == null || adUnitId.isEmpty()) {
                listener.onAdLoadFailed(adUnitId, new MaxError(-5001, "Ad unit id is empty"));
                return;
            }
            MaxAdStandIn ad = new MaxAdStandIn(format, adUnitId);
            loaded.accept(ad);
            listener.onAdLoaded(ad);
        });
    }

    public void setPlacement(String placement) {
        this.placement = placement;
    }

    @Override
    public MaxAdFormat getFormat() {
        return format;
    }

    @Override
    public String getAdUnitId() {
        return adUnitId;
    }

    @Override
    public String getNetworkName() {
        return networkName;
    }

    @Override
    public double getRevenue() {
        return 0.0125;
    }

    @Override
    public String getPlacement() {
        return placement;
    }
}
