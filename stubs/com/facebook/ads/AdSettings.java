// Stand-in for Audience Network's AdSettings (the ad service is not rebuilt; its package does not
// resolve here): it logs each test device it is given.
package com.facebook.ads;

import android.util.Log;

public class AdSettings {
    public static void addTestDevice(String deviceIdHash) {
        Log.d("AdSettings", "Test mode device hash: " + deviceIdHash);
    }
}
