/*
 * Sets up Firebase Analytics against Unity's current activity and logs events that carry one
 * string parameter, through a lazily created shared instance. InitFirebaseAnalytics initializes
 * the Firebase app and obtains the analytics instance once. FirebaseSendEvent uses that instance,
 * so it needs InitFirebaseAnalytics to have run first. The activity is found by reflection and
 * cached in a static field.
 */
package com.garvinex.firebasesdkmoudle;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.lang.reflect.Field;

public class FirebaseSDKManager
{
    private final String FirebaseSDKManagerTag="##FirebaseSDK=>";
    public static FirebaseSDKManager _instance;

    /**
     * Null until InitFirebaseAnalytics assigns it; after that, later init calls keep the existing
     * object.
     */
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * A static cache shared across instances, filled the first time the reflection lookup
     * succeeds.
     */
    private static Activity _unityActivity;
    public FirebaseSDKManager()
    {
    }
    /**
     * Open SDKManager instance
     */
    public static FirebaseSDKManager GetInstance(){
        if (_instance == null)
         {
            _instance =new FirebaseSDKManager();
        }
        return _instance;
    }
    /**
     * Initialize Firebase Analytics
     */
    public  void  InitFirebaseAnalytics()
    {
        Log.d(FirebaseSDKManagerTag,"初始化！");
        //初始化
        FirebaseApp.initializeApp(GetUnityActivity());
        //启用分析仪
        if(mFirebaseAnalytics==null)
        {mFirebaseAnalytics = FirebaseAnalytics.getInstance(GetUnityActivity());}
        Log.d(FirebaseSDKManagerTag,"初始化完成！");


    }
    /**
     * Firebase Analytics event delivery
     */

    public   void  FirebaseSendEvent(final String eventName , String eventKey,final String eventValue)
    {
        Log.d(FirebaseSDKManagerTag,"发送事件，事件名："+eventName+";   事件Key:"+eventKey+";   事件值："+eventValue);
        Bundle bundle=new Bundle();
        // Each event carries exactly one parameter, with eventKey as its key and eventValue as its
        // value.
        bundle.putString(eventKey,eventValue);
        //发送事件
        mFirebaseAnalytics.logEvent(eventName,bundle);
    }
     /**
       * Get Unity's current Activity
      */
    public Activity GetUnityActivity()
    {
        // The lookup runs only while the cache is empty, so a failed lookup is retried on the next
        // call and a found activity is never replaced.
        if(_unityActivity==null)
        {
            try {
                Class unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
                Field activityfield=unityPlayerClass.getDeclaredField("currentActivity");
                _unityActivity = (Activity)activityfield.get(unityPlayerClass);
            } catch (ClassNotFoundException e) {
                //todo:处理异常
            } catch (IllegalAccessException e) {
                //todo:处理异常
            } catch (NoSuchFieldException e) {
                //todo:处理异常
            }
        }
        return _unityActivity;
    }

}
