package com.garvinex.admobsdkmoudle;

import com.google.android.gms.ads.LoadAdError;

/**
 * 激励视频广告回调接口
 * 用于处理激励视频广告的加载，完成和奖励事件
 */
public interface UnityRewardCallback extends  UnityPaidEventListener, UnityFullScreenContentCallback {

    /**
     * 当广告成功加载时调用
     */
    void onRewardedAdLoaded();

    /**
     * 当广告加载失败时调用
     * @param loadAdError 错误信息对象
     */
    void onRewardedAdFailedToLoad(LoadAdError loadAdError);

    /**
     * 当用户完成观看并获得奖励时调用
     * @param type 奖励类型
     * @param amount 奖励数量
     */
    void onUserEarnedReward(String type, float amount);
}
