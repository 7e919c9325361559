package com.garvinex.admobsdkmoudle;

import com.google.android.gms.ads.LoadAdError;

/**
 * 插页广告回调接口
 * 用于处理插页广告的加载和完成事件
 */
public interface UnityInterstitialAdCallback extends  UnityPaidEventListener, UnityFullScreenContentCallback{

    /**
     * 当广告成功加载时调用
     */
    void onInterstitialAdLoaded();

    /**
     * 当广告加载失败时调用
     * @param loadAdError 错误信息对象
     */
    void onInterstitialAdFailedToLoad(LoadAdError loadAdError);
}
