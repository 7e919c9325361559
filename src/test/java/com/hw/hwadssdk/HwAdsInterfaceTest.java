/*
 * Drives the ad plug-in end to end. initSDK stores the JSON settings in the "HwSDK" preferences
 * and loads banner, interstitial and rewarded ads, and their callbacks arrive on the main looper
 * and reach the listeners registered here. Tests then show ads and check the outcome in the heard
 * list, in view state, and in the log lines that Adjust (at verbose level) and Firebase write.
 * Waits idle the main looper until a condition holds or 15 s pass.
 */
package com.hw.hwadssdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.applovin.mediation.MaxAdStandIn;
import com.applovin.sdk.AppLovinSdk;
import com.garvinex.facebooksdkmoudle.FacebookSDKManager;
import com.google.android.gms.ads.MobileAds;
import com.prilevio.jlyt.UnityHost;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HwAdsInterfaceTest extends UnityHost {
    /**
     * The settings as initSDK receives them: event tokens, a Firebase flag, two A/B tests, an LTV
     * threshold keyed by revenue amount, and one ad unit id per format.
     */
    static final String SETTINGS = "{\"hwImportantToken\":\"imp001\",\"hwAdRecordToken\":\"rec001\",\"isFirebase\":\"yes\","
            + "\"abTestParams\":[{\"test_id\":\"t1\",\"variant_code\":\"A\"},{\"test_id\":\"t2\",\"variant_code\":\"B\"}],"
            + "\"firebaseABTest\":\"fab-1\",\"attribution\":\"organic\",\"ads_ltv\":{\"0.02\":\"ltv001\"},"
            + "\"bannerId\":\"banner-1\",\"interId\":\"inter-1\",\"rewardId\":\"reward-1\"}";

    /**
     * A copy-on-write list lets listener callbacks from other threads add entries while the test
     * reads it.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();

    /**
     * The listeners are registered before initSDK starts the first loads, and init returns only
     * once all three formats report loaded.
     */
    private void init(String settings) throws Exception {
        initAdjust();
        HwAdsInterface.setHwAdsBannerListener(() -> heard.add("banner loaded"));
        HwAdsInterface.setHwAdsInterstitialListener(() -> heard.add("inter closed"));
        HwAdsInterface.setHwAdsRewardedVideoListener(new HwAdsRewardVideoListener() {
            public void onRewardedVideoRewarded(String rewardType) { heard.add("rewarded " + rewardType); }
            public void onRewardedVideoClosed() { heard.add("reward closed"); }
        });
        HwAdsInterface.initSDK(activity, "project-key", "applovin-sdk-key", settings, "USD");
        await(() -> HwAdsInterface.isBannerLoad() && HwAdsInterface.isInterLoad() && HwAdsInterface.isRewardLoad());
    }

    /** Waits for the Adjust package whose parameters list field with value, and returns it. */
    static String adjustPackage(String field, String value) throws Exception {
        // The pattern matches a log line holding the field name left-justified to 16 characters,
        // then a space, then the value.
        return awaitLog(String.format("%-16s %s", field, value));
    }

    @Test
    public void initSdkStoresSettingsLogsKeyHashAndLoadsAds() throws Exception {
        init(SETTINGS);
        SharedPreferences prefs = activity.getSharedPreferences("HwSDK", Context.MODE_PRIVATE);
        assertEquals("imp001", prefs.getString("hwImportantToken", ""));
        assertEquals("{\"0.02\":\"ltv001\"}", prefs.getString("ads_ltv", ""));
        // The expected hash is the SHA-1 digest of the certificate that UnityHost signs the app
        // with, Base64-encoded with the default flags, which end the text with a newline.
        String hash = Base64.encodeToString(MessageDigest.getInstance("SHA").digest(CERTIFICATE), Base64.DEFAULT);
        assertEquals(hash, ShadowLog.getLogsForTag("facebook HashCode: ").get(0).msg);
        assertTrue(heard.contains("banner loaded"));

        // The overload with an int sets the child-directed treatment tag to 1 and merges interId
        // into the stored settings; the key hash is logged again, once per init.
        HwAdsInterface.initSDK(activity, "project-key", "applovin-sdk-key", "{\"interId\":\"inter-2\"}", 1, "EUR");
        assertEquals("inter-2", prefs.getString("interId", ""));
        assertEquals(1, MobileAds.getRequestConfiguration().getTagForChildDirectedTreatment());
        assertEquals(2, ShadowLog.getLogsForTag("facebook HashCode: ").size());
        await(HwAdsInterface::isInterLoad);
    }

    @Test
    public void bannerShowsAtTheBottomAndHides() throws Exception {
        init(SETTINGS);
        View banner = HwAdsInterface.getBannerAdView();
        HwAdsInterface.showBanner();
        assertSame(activity.findViewById(android.R.id.content), banner.getParent());
        assertEquals(Gravity.BOTTOM, ((FrameLayout.LayoutParams) banner.getLayoutParams()).gravity);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // 50 dp converted at the test display's density and rounded: 50 px at density 1.0, 100 px
        // at density 2.0.
        int height = Math.round(50 * activity.getResources().getDisplayMetrics().density);
        assertEquals(height, HwAdsInterface.getBannerHeightPx());
        assertEquals(height, banner.getLayoutParams().height);
        HwAdsInterface.hideBanner();
        assertEquals(View.GONE, banner.getVisibility());
    }

    @Test
    public void interstitialShowsClosesAndReloads() throws Exception {
        init(SETTINGS);
        HwAdsInterface.showInter();
        // Showing consumes the ready ad at once, so isInterLoad is false before the close
        // callback; the later wait sees the reloaded ad.
        assertFalse(HwAdsInterface.isInterLoad());
        await(() -> heard.contains("inter closed"));
        await(HwAdsInterface::isInterLoad);
    }

    @Test
    public void rewardedShowsWithItsRewardTypeAsPlacement() throws Exception {
        init(SETTINGS);
        HwAdsInterface.showReward("coins");
        // The reward type passed to showReward becomes the ad's placement, so it appears in the
        // rewarded callback and as ad_revenue_placement in the Adjust revenue package.
        await(() -> heard.contains("rewarded coins") && heard.contains("reward closed"));
        adjustPackage("ad_revenue_placement", "coins");
        await(HwAdsInterface::isRewardLoad);
    }

    @Test
    public void removeAdsStopsBannerAndInterstitialButNotRewarded() throws Exception {
        init(SETTINGS);
        HwAdsInterface.showBanner();
        // Remove-ads hides a banner that is already showing and keeps later showBanner calls from
        // making it visible.
        HwAdsInterface.setRemoveAdsStatus(true);
        View banner = HwAdsInterface.getBannerAdView();
        assertEquals(View.GONE, banner.getVisibility());
        HwAdsInterface.showBanner();
        assertEquals(View.GONE, banner.getVisibility());
        HwAdsInterface.showInter();
        // The interstitial is not consumed, so it stays loaded and no close callback follows,
        // while rewarded ads still show.
        assertTrue(HwAdsInterface.isInterLoad());
        HwAdsInterface.showReward("gems");
        await(() -> heard.contains("rewarded gems"));
        assertFalse(heard.contains("inter closed"));
    }

    @Test
    public void revenueOfAShownAdIsReported() throws Exception {
        init(SETTINGS.replace("ltv001", "ltv002"));
        HwAdsInterface.showInter();
        adjustPackage("ad_revenue_unit", "inter-1");
        // Each shown ad's revenue goes three ways: an Adjust ad-revenue package with its unit id,
        // a Firebase ad_impression event with its format, and an HwV1LTVRevenue callback built as
        // URL-style key=value pairs.
        awaitLog("Logging event: ad_impression, Bundle[{adFormat=INTER");
        assertTrue(adjustPackage("callback_params", "{\"HwV1LTVRevenue\":\"adPlatform=max&adtype=INTER").contains("adUnitId=inter-1"));
        HwAdsInterface.showReward("coins");
        awaitLog("adtype=REWARDED"); // sent after any threshold event of the same revenue
        // The threshold event must appear exactly once over both shows, not once for each ad.
        assertEquals(1, countLogs("(event'ltv002')"));
    }

    @Test
    public void purchaseCarriesEveryFieldAndTheStoredIds() throws Exception {
        init(SETTINGS);
        HwAdsInterface.HwAdjustTrackWithFBValue("fb-1", "fa-1", "ta-1");
        // The package's currency is the USD given to initSDK, and the ids stored by
        // HwAdjustTrackWithFBValue and the A/B value follow the purchase fields.
        HwAdsInterface.HwAnalyticsPurchaseSecondVerify("", "rc-9", "0.1", "0", "cp", 2, "tx-9", "google");
        adjustPackage("callback_params", "{\"HwNoVerfy\":\"currency=USD&receipt=rc-9&tax=0.1&shipping=0&coupon=cp&quantity=2"
                + "&transaction_id=tx-9&payType=google&fb_analytics_id=fb-1&fa_analytics_id=fa-1&ta_distinct_id=ta-1&abTest=t1-A,t2-B\"}");
    }

    @Test
    public void abTestFirebaseAbTestAndAttributionValues() throws Exception {
        init(SETTINGS);
        // Each A/B test becomes test_id-variant_code, joined by commas in array order: t1/A and
        // t2/B give "t1-A,t2-B".
        assertEquals("t1-A,t2-B", HwAdsInterface.HwABTestValue());
        assertEquals("fab-1", HwAdsInterface.HwFirebaseABTestValue());
        assertEquals("organic", HwAdsInterface.HwAttributionValue());
    }

    @Test
    public void hotfixVersionAndAdjustIdReachTheLtvEvent() throws Exception {
        init(SETTINGS);
        HwAdsInterface.setHotfix_version("7");
        HwAdsInterface.hwAdjustAddTa_distinct_id("gaid-1", "adid-123456");
        HwAdsInterface.showReward("coins");
        assertTrue(adjustPackage("callback_params", "{\"HwV1LTVRevenue\":\"adPlatform=max&adtype=REWARDED").contains("appVersionName=1.0.5.7&"));
        assertEquals("adid-123456", AppLovinSdk.getInstance(activity).getSettings().getUserIdentifier());
    }

    @Test
    public void rewardButtonClickSendsTheAdRecordEvent() throws Exception {
        init(SETTINGS);
        HwAdsInterface.trackRewardButtonClick("double_reward");
        adjustPackage("callback_params", "{\"HwAdRecord\":\"button_name=double_reward&sdkVersion=9.8.32&appVersionCode=105&appVersionName=1.0.5&abTest=t1-A,t2-B");
    }

    @Test
    public void firebaseUserAnalyticsOnceFirebaseIsOn() throws Exception {
        // With isFirebase set to "no", the B state is never logged, but the calls after
        // HwSplashSceenAdAnalytic are, so that call is what lets the Firebase user analytics
        // through here.
        init(SETTINGS.replace("\"isFirebase\":\"yes\"", "\"isFirebase\":\"no\""));
        HwAdsInterface.HwAnalyticsUserABTestState("B");
        HwAdsInterface.HwSplashSceenAdAnalytic();
        HwAdsInterface.HwAnalyticsUserABTestState("A");
        HwAdsInterface.HwAnalyticsUserFBValue("login", "g1");
        HwAdsInterface.HwAnalyticsUserNew("wx-1", "fb-1", "fa-1", "ta-1");
        awaitLog("Setting user property: user_abtest, A");
        assertTrue(awaitLog("Logging event: user_fb").contains("type=login"));
        assertTrue(awaitLog("Logging event: user_new").contains("wx_userid=wx-1"));
        assertEquals(0, countLogs("user_abtest, B"));
    }

    @Test
    public void facebookAnalyticLogsTheAdImpressionEvent() throws Exception {
        init(SETTINGS);
        // Facebook is initialised first; the AdImpression event's JSON then carries 0.05 as the
        // value to sum and the ad type as adsType.
        FacebookSDKManager.GetInstance().InitFacebookSDK("1234567890", "client-token");
        HwAdsInterface.HwFacebookAnalytic("0.05", "yes", "inter");
        String event = awaitLog("\"_eventName\":\"AdImpression\"");
        assertTrue(event, event.contains("\"_valueToSum\":0.05") && event.contains("\"adsType\":\"inter\""));
    }

    @Test
    public void isFacebookInterTellsTheServingNetwork() throws Exception {
        init(SETTINGS);
        assertFalse(HwAdsInterface.isFacebookInter());
        // The network is copied when an ad object is created, so only the interstitial loaded
        // after this show comes from Facebook. The field is static, so finally restores it for
        // later tests.
        MaxAdStandIn.servingNetwork = "Facebook";
        try {
            HwAdsInterface.showInter();
            await(HwAdsInterface::isInterLoad);
            assertTrue(HwAdsInterface.isFacebookInter());
        } finally {
            MaxAdStandIn.servingNetwork = "AppLovin";
        }
    }

    @Test
    public void consentFormAndPrivacyButtonOnlyWithTheDebugSetting() throws Exception {
        init(SETTINGS);
        // Without a debug device, no consent form is shown, presenting the privacy options form
        // logs its error, and the button stays disabled; after UMPDebugSetting, both forms show.
        HwAdsInterface.requestCMP();
        HwAdsInterface.presentCMPForm();
        awaitLog("隐私选项表单错误");
        assertFalse(HwAdsInterface.isPrivacySettingsButtonEnabled());
        assertEquals(0, countLogs("form shown"));

        HwAdsInterface.UMPDebugSetting("TEST-DEVICE-HASH");
        HwAdsInterface.requestCMP();
        awaitLog("Consent form shown");
        assertTrue(HwAdsInterface.isPrivacySettingsButtonEnabled());
        HwAdsInterface.presentCMPForm();
        awaitLog("Privacy options form shown");
    }
}
