// Stand-in for AppLovin MAX (the ad service is not rebuilt; its SDK is not served here).
// A banner view: a plain grey placeholder; each load that succeeds also pays its revenue.
package com.applovin.mediation.ads;

import android.content.Context;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdFormat;
import com.applovin.mediation.MaxAdRevenueListener;
import com.applovin.mediation.MaxAdStandIn;
import com.applovin.mediation.MaxAdViewAdListener;

public class MaxAdView extends FrameLayout {
    private final String adUnitId;
    private MaxAdViewAdListener listener;
    private MaxAdRevenueListener revenueListener;

    public MaxAdView(String adUnitId, Context context) {
        super(context);
        this.adUnitId = adUnitId;
        setBackgroundColor(Color.LTGRAY);
    }

    public void setListener(MaxAdViewAdListener listener) {
        this.listener = listener;
    }

    public void setRevenueListener(MaxAdRevenueListener revenueListener) {
        this.revenueListener = revenueListener;
    }

    public void loadAd() {
        MaxAdStandIn.load(MaxAdFormat.BANNER, adUnitId, listener, ad -> {
            if (revenueListener != null) {
                MaxAdStandIn.post(() -> revenueListener.onAdRevenuePaid(ad));
            }
        });
    }
}
