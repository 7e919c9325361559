/*
 * Wraps one interstitial ad unit for Unity. LoadInsertAd requests an ad on the UI thread,
 * ShowInsert displays it, and SDK events are relayed to a UnityInterstitialAdCallback. The
 * isLoaded flag is the shared state: it is cleared when a load starts, set when an ad arrives, and
 * cleared again on show or show failure, so ShowInsert shows one loaded ad at most once. Every
 * callback method runs on a newly started thread, not the thread the SDK used, so implementations
 * must not assume the UI thread. Call LoadInsertAd again after each show.
 */
package com.garvinex.admobsdkmoudle;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * Unity插页广告类
 * 处理插页广告的加载，显示和管理
 */
public class UnityInterstitial {

    /**
     * This stays set after showing and is replaced only when a later load succeeds.
     */
    private InterstitialAd interstitialAd;      // 插页广告实例
    private UnityInterstitialAdCallback callback; // 广告回调
    private Activity activity;                  // 上下文活动
    private String insertId;                   // 广告ID
    /**
     * Written from the UI thread and from SDK callbacks, and read by whichever thread calls
     * ShowInsert or IsInsertLoaded.
     */
    private boolean isLoaded = false;          // 广告加载状态

    public UnityInterstitial(String insertId, UnityInterstitialAdCallback callback) {
        Log("构造谷歌插页对象：" + insertId);
        // The activity captured here is used both to post work to the UI thread and to load and
        // show the ad.
        this.activity = AndroidJNIUtils.GetUnityActivity();
        this.insertId = insertId;
        this.callback = callback;
    }

    /**
     * 加载插页广告
     * 异步加载广告内容，加载完成后会触发相应回调
     */
    public void LoadInsertAd() {
        Log("加载谷歌插页广告！");
        // InterstitialAd.load is posted to the activity's UI thread, so this method returns before
        // the request starts.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Cleared before the request so IsInsertLoaded reports false while a load is in
                // flight, even if an earlier ad object is still held.
                isLoaded = false;
                // 异步加载插页广告
                InterstitialAd.load(
                        activity,
                        insertId,
                        new AdRequest.Builder().build(),
                        new InterstitialAdLoadCallback() {
                            @Override
                            public void onAdLoaded(InterstitialAd ad) {
                                // 广告加载成功的回调处理
                                Log("插页广告加载成功！");
                                // This replaces any previous ad object, and the listeners below
                                // are attached to this new ad only.
                                interstitialAd = ad;
                                isLoaded = true;

                                // 设置付费事件监听
                                interstitialAd.setOnPaidEventListener(
                                        value -> {
                                            // The precision type, value in micros and currency
                                            // code are forwarded unchanged; for example, 1500
                                            // micros stands for 0.0015 of the currency.
                                            new Thread() {
                                                @Override
                                                public void run() {
                                                    Log("插页广告OnPaid！");
                                                    if (callback != null) {
                                                        callback.onPaidEvent(value.getPrecisionType(), value.getValueMicros(), value.getCurrencyCode());
                                                    }
                                                }
                                            }.start();
                                        });

                                // 设置全屏内容回调
                                interstitialAd.setFullScreenContentCallback(
                                        new FullScreenContentCallback() {
                                            @Override
                                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                                // Cleared on the SDK's thread before the callback
                                                // thread starts, so ShowInsert refuses this ad from
                                                // then on.
                                                isLoaded = false;
                                                new Thread() {
                                                    @Override
                                                    public void run() {
                                                        Log("插页广告展示失败！");
                                                        if (callback != null) {
                                                            callback.onAdFailedToShowFullScreenContent(adError);
                                                        }
                                                    }
                                                }.start();
                                            }

                                            @Override
                                            public void onAdShowedFullScreenContent() {
                                                new Thread() {
                                                    @Override
                                                    public void run() {
                                                        Log("插页铺满屏幕！");
                                                        if (callback != null) {
                                                            callback.onAdShowedFullScreenContent();
                                                        }
                                                    }
                                                }.start();
                                            }

                                            @Override
                                            public void onAdDismissedFullScreenContent() {
                                                new Thread() {
                                                    @Override
                                                    public void run() {
                                                        Log("插页广告DismissedFullScreenContent！");
                                                        if (callback != null) {
                                                            callback.onAdDismissedFullScreenContent();
                                                        }
                                                    }
                                                }.start();
                                            }

                                            @Override
                                            public void onAdImpression() {
                                                new Thread() {
                                                    @Override
                                                    public void run() {
                                                        Log("插页广告Impression！");
                                                        if (callback != null) {
                                                            callback.onAdImpression();
                                                        }
                                                    }
                                                }.start();
                                            }
                                        });

                                // The loaded callback thread starts only after both listeners are
                                // attached, so a show requested from it already has them in place.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        Log("插页广告加载成功！");
                                        if (callback != null) {
                                            callback.onInterstitialAdLoaded();
                                        }
                                    }
                                }.start();
                            }

                            @Override
                            public void onAdFailedToLoad(LoadAdError loadAdError) {
                                // 广告加载失败的处理
                                isLoaded = false;
                                // isLoaded is false at this point, and interstitialAd may still
                                // hold an earlier ad, which IsInsertLoaded and ShowInsert then
                                // ignore.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        Log("插页广告加载失败！");
                                        if (callback != null) {
                                            callback.onInterstitialAdFailedToLoad(loadAdError);
                                        }
                                    }
                                }.start();
                            }
                        });
            }
        });
    }

    /**
     * 显示插页广告
     * 如果广告已加载则显示，否则提示未加载
     */
    public void ShowInsert() {
        Log("插页广告开始展示！");
        // The ad object is kept after showing, so isLoaded decides whether it can still be shown.
        if (interstitialAd == null || !isLoaded) {
            Log("插页广告未加载！");
        } else {
            // Showing is posted to the UI thread, while the flag below is cleared at once on the
            // caller's thread, before the ad actually appears.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    interstitialAd.show(activity);
                }
            });
            isLoaded = false;
        }
    }

    /**
     * 检查广告是否已加载
     * @return 广告是否已加载并可以显示
     */
    public boolean IsInsertLoaded() {
        // True only between a successful load and the next show, show failure or new load.
        return isLoaded && interstitialAd != null;
    }

    /**
     * 释放广告资源（当前为空实现）
     */
    public void destroy() {
    }

    /**
     * 打印日志
     * @param message 日志内容
     */
    private void Log(String message) {
        // Each log line uses the manager's shared tag, and reading it creates the manager instance
        // if none exists yet.
        Log.d(GoogleADSManager.GetInstance().GoogleADSTAG, message);
    }
}
