/*
 * Tests the AdMob wrappers as the Unity side drives them. One Recorder stands in for the game's
 * callbacks and turns each callback into a short event string. Each test waits until the strings
 * or log lines it expects appear. The tests cover initialisation logging, test device
 * registration, the interstitial and rewarded load and show paths (including showing with nothing
 * loaded), and the reward result sent to Unity.
 */
package com.garvinex.admobsdkmoudle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.provider.Settings;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.prilevio.jlyt.UnityHost;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdMobTest extends UnityHost {
    /** The game's callback: records what it gets, from whichever thread. */
    static class Recorder implements UnityInterstitialAdCallback, UnityRewardCallback {
        /**
         * Copy-on-write so that callbacks can append from SDK threads while await reads the list
         * on the test thread.
         */
        final List<String> events = new CopyOnWriteArrayList<>();

        void awaitEvents(String... expected) throws InterruptedException {
            // Checks presence only: order is not tested, and a repeated event counts once.
            await(() -> events.containsAll(Arrays.asList(expected)));
        }

        public void onInterstitialAdLoaded() { events.add("loaded"); }
        public void onInterstitialAdFailedToLoad(LoadAdError error) { events.add("failedToLoad"); }
        public void onRewardedAdLoaded() { events.add("loaded"); }
        public void onRewardedAdFailedToLoad(LoadAdError error) { events.add("failedToLoad"); }
        /**
         * The float amount prints with a decimal point, so 10 coins becomes "reward coins 10.0".
         */
        public void onUserEarnedReward(String type, float amount) { events.add("reward " + type + " " + amount); }
        public void onPaidEvent(int precisionType, long value, String currencyCode) { events.add("paid " + precisionType + " " + value + " " + currencyCode); }
        public void onAdFailedToShowFullScreenContent(AdError adError) { events.add("failedToShow"); }
        public void onAdShowedFullScreenContent() { events.add("showed"); }
        public void onAdDismissedFullScreenContent() { events.add("dismissed"); }
        public void onAdImpression() { events.add("impression"); }
    }

    /**
     * JUnit builds a new test instance for each test method, so each test starts with an empty
     * Recorder.
     */
    private final Recorder recorder = new Recorder();

    @Test
    public void initLogsEachAdapterState() throws Exception {
        GoogleADSManager.GetInstance().InitGoogleADS();
        awaitLog("com.google.android.gms.ads.MobileAds");
        awaitLog("READY::Ready");
    }

    @Test
    public void addTestDeviceRegistersEveryIdAndTellsWhetherThisDeviceIsOne() throws Exception {
        // Fixing ANDROID_ID lets the test know this device's hash, so one of the listed ids
        // matches it.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "abc");
        String thisDevice = "900150983CD24FB0D6963F7D28E17F72"; // MD5 of "abc"
        GoogleADSManager.GetInstance().AddTestDevice(new String[] {"OTHER", thisDevice});
        awaitLog("Test mode device hash: OTHER");
        awaitLog("Test mode device hash: " + thisDevice);
        // The registered ids keep the order in which they were passed.
        assertEquals(Arrays.asList("OTHER", thisDevice), MobileAds.getRequestConfiguration().getTestDeviceIds());
        awaitLog("此设备是否是测试设备：true");
        // A second call replaces the list; without this device's hash, the check now logs false.
        GoogleADSManager.GetInstance().AddTestDevice(new String[] {"OTHER"});
        awaitLog("此设备是否是测试设备：false");
    }

    @Test
    public void interstitialLoadsAndShows() throws Exception {
        UnityInterstitial interstitial = new UnityInterstitial("ca-app-pub-1/2", recorder);
        interstitial.LoadInsertAd();
        recorder.awaitEvents("loaded");
        assertTrue(interstitial.IsInsertLoaded());
        interstitial.ShowInsert();
        // Showing uses up the loaded ad at once, before any callback arrives.
        assertFalse(interstitial.IsInsertLoaded());
        recorder.awaitEvents("showed", "impression", "paid 1 12500 USD", "dismissed");
    }

    @Test
    public void interstitialErrorPaths() throws Exception {
        UnityInterstitial interstitial = new UnityInterstitial("ca-app-pub-1/2", recorder);
        interstitial.ShowInsert();
        awaitLog("插页广告未加载！");
        interstitial.LoadInsertAd();
        recorder.awaitEvents("loaded");
        interstitial.ShowInsert();
        recorder.awaitEvents("dismissed");
        interstitial.ShowInsert();
        // Logged once for the show before loading and once for the show after dismissal.
        assertEquals(2, countLogs("插页广告未加载！"));
        // An empty ad unit id makes the load fail.
        new UnityInterstitial("", recorder).LoadInsertAd();
        recorder.awaitEvents("failedToLoad");
    }

    @Test
    public void rewardedLoadsAndShows() throws Exception {
        UnityReward reward = new UnityReward("ca-app-pub-1/3", recorder);
        reward.LoadRewardAD();
        recorder.awaitEvents("loaded");
        assertTrue(reward.IsRewardLoaded());
        reward.ShowReward();
        recorder.awaitEvents("reward coins 10.0", "paid 1 12500 USD", "showed", "dismissed");
        assertFalse(reward.IsRewardLoaded());
        reward.ShowReward(); // the shown ad is used up: a new one is loaded, not shown again
        // A second "loaded" event proves that the show started a fresh load.
        await(() -> recorder.events.stream().filter("loaded"::equals).count() == 2);
        assertFalse(recorder.events.contains("failedToShow"));
    }

    @Test
    public void showRewardWithoutAdStartsALoad() throws Exception {
        UnityReward reward = new UnityReward("ca-app-pub-1/3", recorder);
        reward.ShowReward();
        recorder.awaitEvents("loaded");
        // With no ad loaded, ShowReward only loads; nothing is shown.
        assertFalse(recorder.events.contains("showed"));
    }

    @Test
    public void rewardResultReachesUnity() throws Exception {
        AndroidJNIUtils.OnRewardADCallBack(true);
        // true maps to the success method and false to the fail method, both with an empty
        // message.
        awaitLog("UnitySendMessage(GoogleAdsUnityClient, OnRewardADSucCallBack, )");
        AndroidJNIUtils.OnRewardADCallBack(false);
        awaitLog("UnitySendMessage(GoogleAdsUnityClient, OnRewardADFailCallBack, )");
        // A direct AndroidcallUnity call returns true here.
        assertTrue(AndroidJNIUtils.AndroidcallUnity("GoogleAdsUnityClient", "OnRewardADSucCallBack", ""));
    }
}
