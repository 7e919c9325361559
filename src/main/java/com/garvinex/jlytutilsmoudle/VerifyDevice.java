/*
 * Reports whether the app seems to run in an emulator, logs the verdict under the tag "##" and
 * returns it.
 */
package com.garvinex.jlytutilsmoudle;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

/**
 * Emulator check from the build values and the telephony operator that the device reports.
 */
public class VerifyDevice {
    public static boolean IsSimulator(Context context) {
        // Any one match is enough. Every test is case-sensitive, so a fingerprint starting with
        // "Generic" does not match.
        boolean isSimulator = Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.PRODUCT.contains("sdk")
                || Build.PRODUCT.contains("emulator")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu")
                || Build.MANUFACTURER.contains("Genymotion");
        // The operator check runs only when no build value matched and a Context was given; with a
        // null Context the build values alone decide.
        if (!isSimulator && context != null) {
            // 模拟器的运营商名称是 "Android"
            TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // The name is compared ignoring case, and a missing TelephonyManager gives false.
            isSimulator = tm != null && "android".equalsIgnoreCase(tm.getNetworkOperatorName());
        }
        Log.d("##", "是否是模拟器：" + isSimulator);
        return isSimulator;
    }
}
