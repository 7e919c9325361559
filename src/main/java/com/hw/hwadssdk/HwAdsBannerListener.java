/*
 * Game-side callback that HwAdsMain calls when its MAX banner finishes loading.
 */
package com.hw.hwadssdk;

/**
 * 横幅广告回调
 */
public interface HwAdsBannerListener {
    void onBannerAdLoaded();
}
