/*
 * Sets up the Facebook SDK and logs app events for an Android app hosted by Unity, through one
 * lazily created shared instance. InitFacebookSDK stores the app id and client token. If the SDK
 * is already initialized, it only activates app-event tracking; otherwise it sets the id, token
 * and advertiser-ID collection, initializes against the current Unity activity, and then activates
 * tracking. FacebookSendEvent re-runs initialization with the stored id and token whenever the SDK
 * is not initialized, so InitFacebookSDK must run first to fill those fields. The Unity activity
 * is read by reflection from UnityPlayer.currentActivity, and InvokeMethod calls
 * UnityPlayer.UnitySendMessage the same way.
 */
package com.garvinex.facebooksdkmoudle;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.facebook.LoggingBehavior;
import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;

import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;

public class FacebookSDKManager {
    private String FacebookSDKTag="##FacebookSDK=>";
    private static FacebookSDKManager _instance;
    private String facebookAppid;
    private String clientToken;
    /**
     * Creates the instance on the first call only; every later call returns that same object.
     */
    public static FacebookSDKManager GetInstance(){
        if(_instance==null){
            _instance=new FacebookSDKManager();
        }
        return  _instance;
    }
    //初始化FacebookSDK
    public  void  InitFacebookSDK(String appid,String clienttoken){
        Log.d(FacebookSDKTag, "Facebook开始初始化！");


        facebookAppid=appid;
        Log.d(FacebookSDKTag, "Facebook应用id:"+facebookAppid);
        clientToken=clienttoken;
        Log.d(FacebookSDKTag, "Facebook客户端令牌："+clientToken);
        //判断是否已经自动初始化完成
        if(FacebookSdk.isInitialized())
        {
            //如果自动初始化完成，则  直接激活跟踪App
            AppEventsLogger.activateApp (GetUnityActivity().getApplication());
            Log.d(FacebookSDKTag,"Facebook是否自动初始化完成："+FacebookSdk.isInitialized());
        }
        else
        {   //如果自动初始化失败，
            //则  直接手动初始化 和 激活跟踪App
            FacebookSdk.setApplicationId(facebookAppid);
            // Uses the clienttoken argument, which was also saved into clientToken above, so the
            // stored value and the SDK value match.
            FacebookSdk.setClientToken(clienttoken);
            FacebookSdk.setAdvertiserIDCollectionEnabled(true);
            // Receives whatever GetUnityActivity returns, which is null when the reflection lookup
            // threw one of its caught exceptions.
            FacebookSdk.sdkInitialize(GetUnityActivity());

            FacebookSdk.setAutoLogAppEventsEnabled(true);
            AppEventsLogger.activateApp (GetUnityActivity().getApplication());
            Log.d(FacebookSDKTag,"Facebook是否手动初始化完成："+FacebookSdk.isInitialized());
        }

        // Runs after either branch, so every init call turns on debug mode with app-event logging
        // behavior.
        EnableBetaLog();


        Log.d(FacebookSDKTag,"Facebook是否自动记录事件:"+FacebookSdk.getAutoLogAppEventsEnabled());
        Log.d(FacebookSDKTag,"Facebook是否自动初始化:"+FacebookSdk.getAutoInitEnabled());
        Log.d(FacebookSDKTag,"Facebook是否自动获取AdverID:"+FacebookSdk.getAdvertiserIDCollectionEnabled());
        Log.d(FacebookSDKTag,"Facebook客户端令牌:"+FacebookSdk.getClientToken());
        Log.d(FacebookSDKTag,"FacebookAPPID:"+FacebookSdk.getApplicationId());
    }

    //Facebook的事件跟踪
    public  void FacebookSendEvent(final String eventName ,String eventKey,String eventValue )
    {
        Log.d(FacebookSDKTag,"开始发送事件；事件名："+ eventName +"  ；事件键："+eventKey+"  ;事件值："+eventValue);
        if(!FacebookSdk.isInitialized())
        {
            // Reuses the fields saved by an earlier InitFacebookSDK call; without such a call both
            // are still null.
            InitFacebookSDK(this.facebookAppid,this.clientToken);
        }

        // A new logger is created for each event rather than kept in a field.
        AppEventsLogger logger = AppEventsLogger.newLogger(GetUnityActivity());

        Bundle parameters = new Bundle();
        // Each event carries exactly one string parameter: eventKey is the key and eventValue is
        // its value.
        parameters.putString(eventKey,eventValue);
        logger.logEvent(eventName, parameters);
    }
    //facebook的购买跟踪
    public void FacebookSendPurchase()
    {
        // Every call logs the same purchase: the currency, content type and content are constant
        // strings, and the amount passed below is 54.23.
        Bundle parameters = new Bundle();
        parameters.putString(AppEventsConstants.EVENT_PARAM_CURRENCY, "USD");
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, "product");
        parameters.putString(AppEventsConstants.EVENT_PARAM_CONTENT, "[{\"id\": \"1234\", \"quantity\": 2}, {\"id\": \"5678\", \"quantity\": 1}]");

// Log an app event that tracks the amount and currency of the goods of the purchase.
        AppEventsLogger.newLogger(GetUnityActivity()).logEvent(AppEventsConstants.EVENT_NAME_PURCHASED, 54.23, parameters);
    }
    //启用Beta测试信息
    public void EnableBetaLog()
    {
        FacebookSdk.setIsDebugEnabled(true);
        FacebookSdk.addLoggingBehavior(LoggingBehavior.APP_EVENTS);
    }
    //通过反射调用UnityPlayer的UnitySendMessage
    public boolean InvokeMethod(String gameObject,String method,String message){
        try {
            Class unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");

            java.lang.reflect.Method mtd = unityPlayerClass.getMethod("UnitySendMessage", String.class, String.class, String.class);

            // UnitySendMessage is static, so the receiver is null; Unity calls method on
            // gameObject with message as its only argument.
            mtd.invoke(null, gameObject, method, message);
        } catch (ClassNotFoundException e) {
            return false;

        } catch (NoSuchMethodException e) {
            return false;

        } catch (IllegalAccessException e) {
            return false;

        } catch (InvocationTargetException e) {
            return false;

        }
        // Reached only when the lookup and invoke all finished without throwing; any of the four
        // caught failures returns false instead.
        return true;
    }
    //获取Unity当前的Activity
    public Activity GetUnityActivity()
    {
        Activity activity = null;
        try {
            Class unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            Field activityfield=unityPlayerClass.getDeclaredField("currentActivity");
            // Field.get ignores its argument for a static field such as this one, so passing the
            // Class object does not matter.
            activity = (Activity)activityfield.get(unityPlayerClass);
        } catch (ClassNotFoundException e) {
            //todo:处理异常
        } catch (IllegalAccessException e) {
            //todo:处理异常
        } catch (NoSuchFieldException e) {
            //todo:处理异常
        }
        // Stays null if any of the three exceptions is caught, and the lookup is repeated on every
        // call because nothing is cached here.
        return activity;
    }
}
