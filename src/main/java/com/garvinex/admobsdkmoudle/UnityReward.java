/*
 * Wraps one rewarded ad unit for Unity. LoadRewardAD requests an ad on the UI thread, ShowReward
 * plays it and reports the earned reward, and SDK events go straight to a UnityRewardCallback on
 * whatever thread the SDK calls from. _isRewardLoaded records whether the held _rewardedAd may be
 * shown: it is cleared when a load starts, set when a load succeeds, and cleared after a show or a
 * show failure. ShowReward also acts as a loader, because when nothing usable is held it starts a
 * new load instead of showing. Unlike the interstitial wrapper, it does not move callbacks to new
 * threads.
 */
package com.garvinex.admobsdkmoudle;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;

/**
 * Unity激励视频广告管理类
 * 负责加载和显示激励视频广告
 */
public class UnityReward {
    /**
     * This stays set after showing; only a later successful load replaces it.
     */
    private RewardedAd _rewardedAd = null;  // 激励视频广告实例
    private boolean _isRewardLoaded = false;  // 广告加载状态
    private String _rewardId = "";  // 广告单元ID
    private UnityRewardCallback _callback;  // 广告回调接口
    /**
     * Taken from AndroidJNIUtils, and used for posting work to the UI thread and for loading and
     * showing the ad.
     */
    private Activity _gameActivity;  // 游戏主Activity

    /**
     * 构造函数
     * @param rewardId 广告单元ID
     * @param callback 广告回调接口
     */
    public UnityReward(String rewardId, UnityRewardCallback callback) {
        Log.d(GoogleADSManager.GetInstance().GoogleADSTAG, "构造谷歌视频实例：" + rewardId);
        // In a new object this field is still null, so the Unity activity is always looked up
        // here.
        if (null == _gameActivity) {
            _gameActivity = AndroidJNIUtils.GetUnityActivity();
        }
        this._rewardId = rewardId;
        _callback = callback;
    }

    /**
     * 检查广告是否已加载
     * @return 广告加载状态
     */
    public boolean IsRewardLoaded() {
        // True only after a successful load that has not yet been followed by a show, a show
        // failure or a new load.
        return _isRewardLoaded && (null != _rewardedAd);
    }

    /**
     * 加载激励视频广告
     * 在UI线程中执行广告加载操作
     */
    public void LoadRewardAD() {
        Log.d(GoogleADSManager.GetInstance().GoogleADSTAG, "开始加载谷歌广告");
        // The load is posted to the UI thread, so a call from Unity's thread returns before the
        // request starts.
        _gameActivity.runOnUiThread(
                new Runnable() {
                    @Override
                    public void run() {
                        // Cleared first so IsRewardLoaded reports false while the request is in
                        // flight.
                        _isRewardLoaded = false;
                        // 创建广告请求
                        AdRequest adRequest = new AdRequest.Builder().build();
                        RewardedAd.load(
                                _gameActivity,
                                _rewardId,
                                adRequest,
                                new RewardedAdLoadCallback() {
                                    @Override
                                    public void onAdLoaded(@NonNull RewardedAd rewardedAd) {
                                        super.onAdLoaded(rewardedAd);
                                        Log.d(GoogleADSManager.GetInstance().GoogleADSTAG, "onAdLoaded");
                                        _isRewardLoaded = true;
                                        _rewardedAd = rewardedAd;
                                        // The loaded callback runs before the paid-event and
                                        // full-screen listeners below are attached to the new ad.
                                        if (_callback != null) {
                                            _callback.onRewardedAdLoaded();
                                        }

                                        // 设置付费事件监听
                                        _rewardedAd.setOnPaidEventListener(
                                                value -> {
                                                    // The currency code and micros are joined with no
                                                    // separator in the log; for example, USD with 25000
                                                    // micros logs as USD25000, which is 0.025 dollars.
                                                    Log.d(GoogleADSManager.GetInstance().GoogleADSTAG, "OnPaidEventListener！！！" + value.getCurrencyCode() + value.getValueMicros());
                                                    if (_callback != null) {
                                                        _callback.onPaidEvent(value.getPrecisionType(), value.getValueMicros(), value.getCurrencyCode());
                                                    }
                                                });

                                        // 设置全屏内容回调
                                        _rewardedAd.setFullScreenContentCallback(
                                                new FullScreenContentCallback() {
                                                    @Override
                                                    public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                                                        super.onAdFailedToShowFullScreenContent(adError);
                                                        Log.d(GoogleADSManager.GetInstance().GoogleADSTAG, "onAdFailedToShowFullScreenContent");
                                                        if (_callback != null) {
                                                            _callback.onAdFailedToShowFullScreenContent(adError);
                                                        }
                                                        // After a failed show this ad is not offered again,
                                                        // and the next ShowReward starts a fresh load
                                                        // instead.
                                                        _isRewardLoaded = false;
                                                    }

                                                    @Override
                                                    public void onAdShowedFullScreenContent() {
                                                        super.onAdShowedFullScreenContent();
                                                        Log.d(GoogleADSManager.GetInstance().GoogleADSTAG, "onAdShowedFullScreenContent");
                                                        // 开始展示

                                                        if (_callback != null) {
                                                            _callback.onAdShowedFullScreenContent();
                                                        }

                                                    }

                                                    @Override
                                                    public void onAdDismissedFullScreenContent() {
                                                        super.onAdDismissedFullScreenContent();
                                                        // The flag is not changed here because ShowReward
                                                        // already cleared it when the show was requested.
                                                        Log.d(GoogleADSManager.GetInstance().GoogleADSTAG, "onAdDismissedFullScreenContent");
                                                        if (_callback != null) {
                                                            _callback.onAdDismissedFullScreenContent();
                                                        }
                                                    }

                                                    @Override
                                                    public void onAdImpression() {
                                                        super.onAdImpression();
                                                        Log.d(GoogleADSManager.GetInstance().GoogleADSTAG, "onAdImpression");
                                                        if (_callback != null) {
                                                            _callback.onAdImpression();
                                                        }
                                                    }
                                                });
                                    }

                                    @Override
                                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                                        super.onAdFailedToLoad(loadAdError);
                                        // A previously held ad stays in _rewardedAd, but with the
                                        // flag false IsRewardLoaded reports false and ShowReward
                                        // will not show it.
                                        _isRewardLoaded = false;
                                        Log.d(GoogleADSManager.GetInstance().GoogleADSTAG, "谷歌广告加载失败：" + loadAdError.toString());
                                        if (_callback != null) {
                                            _callback.onRewardedAdFailedToLoad(loadAdError);
                                        }
                                    }
                                });
                    }
                });
    }

    /**
     * 显示激励视频广告
     * 如果广告未加载则重新请求加载
     */
    public void ShowReward() {
        // The availability check and the show both run inside this one UI-thread task.
        _gameActivity.runOnUiThread(
                () -> {
                    Log.d(GoogleADSManager.GetInstance().GoogleADSTAG, "准备播放谷歌广告");
                    // With no loaded ad (none yet, or the last one already shown or failed),
                    // showing falls back to starting a load. The caller then gets a load callback
                    // instead of any show callback.
                    if (_rewardedAd == null || !_isRewardLoaded) {
                        Log.d(GoogleADSManager.GetInstance().GoogleADSTAG, "广告未加载完成！");
                        // This posts a separate load task, and nothing here shows the ad
                        // automatically once it arrives.
                        LoadRewardAD();
                        return;
                    }

                    // 开始广告展示
                    _rewardedAd.show(
                            _gameActivity,
                            rewardItem -> {
                                // 用户获得奖励的回调
                                Log.d(GoogleADSManager.GetInstance().GoogleADSTAG, "onUserEarnedReward");
                                if (null != _callback) {
                                    // The reward item's integer amount is widened to float, so an
                                    // amount of 10 arrives as 10.0.
                                    _callback.onUserEarnedReward(rewardItem.getType(), rewardItem.getAmount());
                                }
                            });
                    // Cleared right after show is requested and before any full-screen callback,
                    // so a second ShowReward call starts a load rather than showing this ad again.
                    _isRewardLoaded = false;
                });
    }
}
