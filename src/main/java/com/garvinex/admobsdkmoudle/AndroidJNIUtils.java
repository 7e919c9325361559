package com.garvinex.admobsdkmoudle;

import android.app.Activity;
import android.util.Log;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Android 与 Unity 的 JNI 通信工具类
 * 用于实现 Android 原生代码与 Unity C# 代码之间的互相调用
 */
public class AndroidJNIUtils {
    // Unity 主活动的静态引用
    private static Activity _unityActivity;

    /**
     * 获取 Unity 的主活动
     * @return Unity 的主活动对象
     */
    public static Activity GetUnityActivity() {
        // 如果活动对象为空，通过反射获取 Unity 的主活动
        if (null == _unityActivity) {
            // The activity is looked up once and cached; while the lookup fails, every call
            // retries the reflection and returns null.
            try {
                // 加载 Unity 的 UnityPlayer 类
                Class unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");

                // 获取 UnityPlayer 中的 currentActivity 字段
                Field activityField = unityPlayerClass.getDeclaredField("currentActivity");
                // currentActivity is read as a static field, so the object passed to get is
                // ignored.
                _unityActivity = (Activity) activityField.get(unityPlayerClass);
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
                // 如果获取失败，保持 _unityActivity 为 null
            }
        }
        return _unityActivity;
    }

    /**
     * 调用 Unity 的代码
     * @param gameObject Unity 中接收消息的游戏对象名称
     * @param method 要调用的方法名
     * @param param 传递的参数
     * @return 调用是否成功
     */
    public static boolean AndroidcallUnity(String gameObject, String method, String param) {
        // The class and method are resolved again on every call. Any reflection failure, including
        // an exception thrown inside UnitySendMessage, is returned as false instead of thrown.
        try {
            // 加载 UnityPlayer 类
            Class unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");

            // 获取 UnitySendMessage 方法
            Method unitySendMessageMethod = unityPlayerClass
                    .getMethod("UnitySendMessage", String.class, String.class, String.class);

            // 调用方法
            unitySendMessageMethod.invoke(unityPlayerClass, gameObject, method, param);
        } catch (ClassNotFoundException
                | NoSuchMethodException
                | IllegalAccessException
                | InvocationTargetException e) {
            // 如果调用失败，返回 false
            return false;
        }
        return true;
    }

    /**
     * 通知 Unity 激励广告的回调结果
     * @param isSuc 广告是否播放成功
     */
    public static void OnRewardADCallBack(boolean isSuc) {
        Log.d("##GoogleADS=>", "通知unity广告回调结果:" + isSuc);
        // 在 UI 线程中执行 Unity 的回调
        GetUnityActivity().runOnUiThread(() -> {
            if (isSuc) {
                // 广告播放成功，通知 Unity
                AndroidcallUnity("GoogleAdsUnityClient", "OnRewardADSucCallBack", "");
            } else {
                // 广告播放失败，通知 Unity
                AndroidcallUnity("GoogleAdsUnityClient", "OnRewardADFailCallBack", "");
            }
        });
    }
}
