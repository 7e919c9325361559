/*
 * Starts the Google Mobile Ads SDK on the Unity activity and registers test devices with both the
 * Mobile Ads request configuration and the com.facebook.ads AdSettings. One lazily created
 * instance holds the log tag that the interstitial and rewarded wrappers read through
 * GetInstance(). InitGoogleADS returns at once, and its completion lambda later marks the manager
 * as initialised and logs the state of each mediation adapter.
 */
package com.garvinex.admobsdkmoudle;

import android.util.Log;

import com.facebook.ads.AdSettings;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.AdapterStatus;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Google AdMob 广告管理器
 * 负责初始化广告SDK和管理广告相关功能
 */
public class GoogleADSManager {
    // 单例模式实现
    private static GoogleADSManager _instance;
    public final String GoogleADSTAG = "##GoogleADS=>";

    /**
     * 获取广告管理器单例
     * @return GoogleADSManager 实例
     */
    public static GoogleADSManager GetInstance() {
        // Created on the first call, and later calls return the same object, so every class shares
        // one tag.
        if (null == _instance) {
            _instance = new GoogleADSManager();
        }
        return _instance;
    }

    private boolean HasInited = false;

    public GoogleADSManager() {}

    /**
     * 初始化 Google AdMob SDK
     */
    public void InitGoogleADS() {
        // 异步初始化 MobileAds
        MobileAds.initialize(AndroidJNIUtils.GetUnityActivity(), initializationStatus -> {
            // Runs when SDK setup completes, after InitGoogleADS has already returned; HasInited
            // is set only here.
            Log.d(GoogleADSTAG, "谷歌广告初始化成功");
            HasInited = true;

            // 输出所有广告适配器的状态信息
            Map<String, AdapterStatus> statusMap = initializationStatus.getAdapterStatusMap();
            // There is one entry per adapter, keyed by adapter class name, and its state and
            // description are joined with "::" in the log.
            for (Map.Entry<String, AdapterStatus> entry : statusMap.entrySet()) {
                String className = entry.getKey();
                AdapterStatus status = entry.getValue();
                Log.d(GoogleADSTAG + "className:", className);
                Log.d(GoogleADSTAG + "statue:", status.getInitializationState() + "::" + status.getDescription());
            }
        });
    }

    public void AddTestDevice(String[] deviceIds) {
        // 添加测试设备
        List<String> testDeviceIds = new ArrayList<>();
        // An empty array still applies an empty test-device list to the configuration below.
        for (int i = 0; i < deviceIds.length; i++) {
            Log.d(GoogleADSTAG, "添加测试设备：" + deviceIds[i]);
            AdSettings.addTestDevice(deviceIds[i]);
            testDeviceIds.add(deviceIds[i]);
        }
        RequestConfiguration configuration =
                new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
        // This applies to ad requests made after this call, so it must run before loading ads if
        // those requests are to be test requests.
        MobileAds.setRequestConfiguration(configuration);

        // This request is built only to log whether the current device counts as a test device
        // under the configuration set just above.
        AdRequest adRequest = new AdRequest.Builder().build();
        Log.d(
                GoogleADSTAG,
                "此设备是否是测试设备：" + adRequest.isTestDevice(AndroidJNIUtils.GetUnityActivity()));
    }
}
