/*
 * Helpers over PackageManager and ActivityManager that turn null arguments and failed lookups into
 * null or false instead of exceptions. The one exception is getCurrentVersionName. isGPAvailable
 * combines isHasPackage and getPackageInfo to report Play as present only when both the store and
 * the services framework packages are installed.
 */
package com.garvinex.jlytutilsmoudle;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class PackageUtils {

    public static String getTopAppPkgNameBelow21(Context appContext) {
        ActivityManager activityManager = (ActivityManager) appContext.getSystemService(Context.ACTIVITY_SERVICE);
        if (activityManager == null)
            return null;

        List<ActivityManager.RunningTaskInfo> runningTaskInfos = null;
        try {
            // Asks for just the most recent task. Since API 21 the result is limited to the
            // caller's own tasks.
            runningTaskInfos = activityManager.getRunningTasks(1);
        } catch (SecurityException | NullPointerException | NoSuchFieldError e) {
        }    //没有取数据的权限，也会抛出异常的,部分手机没有这个字段也会抛出异常
        // A null or empty list, or a task with no top activity, gives null.
        if (runningTaskInfos != null && runningTaskInfos.size() > 0) {
            ActivityManager.RunningTaskInfo runningTaskInfo = runningTaskInfos.get(0);
            if (runningTaskInfo == null)
                return null;

            ComponentName topActivity = runningTaskInfo.topActivity;
            if (topActivity != null) {
                return topActivity.getPackageName();
            }
        }
        return null;
    }

    public static boolean isHasPackage(Context c, String packageName) {
        if (c == null || packageName == null)
            return false;

        try {
            // Only whether the lookup succeeds matters. Any exception, such as
            // NameNotFoundException, gives false.
            PackageInfo pi = c.getPackageManager().getPackageInfo(packageName, PackageManager.GET_GIDS);
            if (pi != null)
                return true;
        } catch (Exception e) {
        }

        return false;
    }

    public static PackageInfo getPackageInfo(Context c, String packageName) {
        if (c == null || packageName == null)
            return null;

        try {
            // An uninstalled package gives null instead of throwing.
            return c.getPackageManager().getPackageInfo(packageName, PackageManager.GET_GIDS);
        } catch (Exception e) {
        }

        return null;
    }

    /**
     * Example: with the Play Store installed but com.google.android.gsf missing, the second check
     * fails and the result is false.
     */
    public static boolean isGPAvailable(Context ctx) {    //需要同时有2个包才算谷歌环境有效
        if (!isHasPackage(ctx, "com.android.vending"))
            return false;

        if (getPackageInfo(ctx, "com.google.android.gsf") == null)
            return false;

        return true;
    }

    public static Intent getLaunchIntentForPackage(Context context, String pkgname) {
        PackageManager pm = context.getPackageManager();
        try {
            // Gives null when the package has no launcher entry. Exceptions are printed and also
            // give null.
            return pm.getLaunchIntentForPackage(pkgname);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


    public static String getCurrentVersionName(Context context) {
        // Failure is not turned into null here: if getPackageInfo returns null, reading
        // versionName throws NullPointerException.
        return getPackageInfo(context, context.getPackageName()).versionName;
    }

}
