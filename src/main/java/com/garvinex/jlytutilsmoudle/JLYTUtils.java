/*
 * Static bridge between a Unity game and Android. It finds Unity's current activity by reflection
 * on UnityPlayer, caches it, and the other methods use that activity or its application context
 * for version, locale, Android ID, toast, vibration, emulator check and the review prompt.
 * AndroidcallUnity sends text back into Unity through UnitySendMessage. Calls need Unity to have
 * set its activity first; before that, lookups return null or "", and several methods throw.
 */
package com.garvinex.jlytutilsmoudle;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.LocaleList;
import android.provider.Settings;
import android.util.Log;
import android.widget.Toast;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Locale;

public class JLYTUtils {
    /**
     * Set by the first lookup that finds an activity and never refreshed after that.
     */
    private static Activity _unityActivity;

    public static Activity GetUnityActivity(){
        if(_unityActivity == null){
            try {
                Class<?> unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
                // The field is static, so the argument to get() is ignored. Reflection errors are
                // swallowed and leave the cache null, so the next call tries again.
                _unityActivity = (Activity)unityPlayerClass.getDeclaredField("currentActivity").get(unityPlayerClass);
            } catch (ClassNotFoundException | IllegalAccessException | NoSuchFieldException e) {
            }
        }
        return  _unityActivity;
    }

    /**
     * Application context of the Unity activity, or null while no activity is found.
     */
    private static Context GetUnityContext(){
        Activity activity = GetUnityActivity();
        if(activity == null){
            return null;
        }
        return  activity.getApplicationContext();
    }

    /**
     * Returns "" both when there is no context and when the package is not found.
     */
    public static String GetVersionName(){
        if(GetUnityContext() == null){
            return "";
        } else {
            try {
                PackageInfo info = GetUnityContext().getPackageManager().getPackageInfo(GetUnityContext().getPackageName(),0);
                if(info != null){
                    return info.versionName;
                }
            }catch(PackageManager.NameNotFoundException e){

            }
        }
        return  "";
    }

    /**
     * Turns versionCode into decimal text, for example 12 gives "12". Any exception, including one
     * from a null context, gives null rather than "".
     */
    public static String GetAppVersion(){
        try {
            PackageInfo info = GetUnityContext().getPackageManager().getPackageInfo(GetUnityContext().getPackageName(),0);
            if(info!=null){
                return String.valueOf(info.versionCode);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        return null;
    }

    public static void ShowToast(String text)
    {
        // Toasts must be shown on the UI thread, so the work is posted there. This needs a
        // non-null Unity activity.
        GetUnityActivity().runOnUiThread(new Runnable()
        {
            @Override
            public void run()
            {
                //非LENGTH_LONG的时长按短时显示
                Toast.makeText(GetUnityActivity(), text, 5).show();
            }
        });
    }

    public static boolean IsSimulator()
    {
        // The context passed on is null when no Unity activity is found.
        return VerifyDevice.IsSimulator(GetUnityContext());
    }

    public static String GetAndroidID()
    {
        Log("开始获取AndroidID,Context是：" + GetUnityContext());
        try
        {
            // Any failure, including a null context, is logged and returns "".
            @SuppressLint("HardwareIds") String androidId = Settings.Secure.getString(GetUnityContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            Log("生成的Android是：" + androidId);
            return androidId;
        }
        catch(Exception e)
        {
            Log("生成Android失败！！！" + e);
            return "";
        }
    }

    public static void StartVibrator(long milliseconds){
        Log.d("##","震动时长是："+milliseconds);
        Commons.startVibrator(GetUnityActivity(), milliseconds);
    }

    public static String GetDeviceInfo(){
        // String.valueOf turns a null strRelease into the text "null".
        DeviceInfo deviceInfo = DataCommon.getDeviceInfo(GetUnityContext());
        return String.valueOf(deviceInfo.strRelease);
    }

    /**
     * Uses the configuration locale and falls back to Locale.getDefault() when it or the resources
     * are null. It needs a non-null Unity context.
     */
    public static String GetCountry(){
        Locale locale = null;
        Resources resources = GetUnityContext().getResources();
        if(resources!=null){
            Configuration configuration = resources.getConfiguration();
            if(configuration!=null){
                locale = configuration.locale;
            }
            if(locale == null){
                locale = Locale.getDefault();
            }
        }else{
            locale = Locale.getDefault();
        }
        // Locale.getCountry gives "" when the locale has no region.
        return locale.getCountry();
    }

    /**
     * Same fallback chain as GetCountry, but returns the language code.
     */
    public static String GetLanguage(){
        Locale locale = null;
        Resources resources = GetUnityContext().getResources();
        if(resources!=null){
            Configuration configuration = resources.getConfiguration();
            if(configuration!=null){
                locale = configuration.locale;
            }
            if(locale == null){
                locale = Locale.getDefault();
            }
        }else{
            locale = Locale.getDefault();
        }
        return locale.getLanguage();
    }

    /**
     * UnitySendMessage is static, so the receiver passed to invoke is ignored. Returns false when
     * the Unity classes are missing or the call throws.
     */
    public static boolean AndroidcallUnity(String gameobject,String functionname,String data){
        try {
            Class<?> unityPlayerClass = Class.forName("com.unity3d.player.UnityPlayer");
            Method method = unityPlayerClass.getMethod("UnitySendMessage",String.class,String.class,String.class);
            method.invoke(unityPlayerClass,gameobject,functionname,data);
            return true;
        } catch (ClassNotFoundException | NoSuchMethodException | IllegalAccessException | InvocationTargetException e) {
        }
        return false;
    }

    public static void OpenGoogleRate(){
        // The listener only logs, so callers learn nothing about the result.
        GooglePlayCore.launchGooglePlay(GetUnityActivity(), new GooglePlayCore.GooglePlayFlowListener() {
            @Override
            public void OnCompleteListener() {
                Log.d("##","OnComplete");
            }

            @Override
            public void OnErrorListener() {
                Log.d("##","OnError");
            }
        });
    }

    public static String GetCountryAndLanguage(){
        // Reads the first entry of the system LocaleList (API 24 and up), not the app's resources.
        // For en_US this gives "US-en"; a locale with no region gives "-en".
        Locale locale = LocaleList.getDefault().get(0);
        return (locale.getCountry() + "-" + locale.getLanguage()).trim();
    }

    /**
     * Package-private logger with a fixed tag, used by the Android ID lookup.
     */
    static void Log(String pText)
    {
        Log.d("##JLYTUtils==>", pText);
    }
}
