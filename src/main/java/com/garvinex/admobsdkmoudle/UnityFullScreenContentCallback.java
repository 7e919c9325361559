package com.garvinex.admobsdkmoudle;

import com.google.android.gms.ads.AdError;

/**
 * 全屏内容展示回调接口
 * 用于处理广告完整展示生命周期的事件
 */
public interface UnityFullScreenContentCallback {

    /**
     * 当广告展示失败时调用
     * @param adError 错误信息对象
     */
    void onAdFailedToShowFullScreenContent(AdError adError);

    /**
     * 当广告首次填充完整内容并显示时调用
     */
    void onAdShowedFullScreenContent();

    /**
     * 当广告被忽略，将要返回应用程序时调用
     * 在广告被关闭后调用
     */
    void onAdDismissedFullScreenContent();

    /**
     * 当记录了广告展示时调用
     */
    void onAdImpression();
}
