// Stand-in for Google Mobile Ads (the ad service is not rebuilt; its package is not served here).
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus initializationStatus);
}
