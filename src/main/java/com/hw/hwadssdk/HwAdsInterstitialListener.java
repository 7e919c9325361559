/*
 * Game-side callback that HwAdsMain calls when a shown MAX interstitial is hidden.
 */
package com.hw.hwadssdk;

/**
 * 插屏广告回调
 */
public interface HwAdsInterstitialListener {
    void onInterstitialAdClosed();
}
