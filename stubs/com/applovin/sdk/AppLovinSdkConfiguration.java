// Stand-in for AppLovin MAX (the ad service is not rebuilt; its SDK is not served here).
package com.applovin.sdk;

public class AppLovinSdkConfiguration {
}
