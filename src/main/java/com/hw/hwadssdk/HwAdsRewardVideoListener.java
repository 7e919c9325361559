/*
 * Game-side callbacks that HwAdsMain calls when a rewarded ad grants its reward or closes.
 */
package com.hw.hwadssdk;

/**
 * 激励视频回调
 */
public interface HwAdsRewardVideoListener {
    void onRewardedVideoRewarded(String rewardType);

    void onRewardedVideoClosed();
}
