/*
 * Plays one session the way a game's C# scripts would. It reads the version and locale, loads and
 * shows an AdMob rewarded ad, and sends Firebase and Facebook events. It then starts the HwAds
 * SDK, shows its rewarded video, and prints the log lines each service produced. Callbacks from
 * both ad paths go through proxy, which records every method name in heard. Each step blocks in
 * await until a named callback or log line appears, so an ad is shown only after it has loaded,
 * and the next step starts only after the ad has closed.
 */
import com.garvinex.admobsdkmoudle.AndroidJNIUtils;
import com.garvinex.admobsdkmoudle.GoogleADSManager;
import com.garvinex.admobsdkmoudle.UnityReward;
import com.garvinex.admobsdkmoudle.UnityRewardCallback;
import com.garvinex.facebooksdkmoudle.FacebookSDKManager;
import com.garvinex.firebasesdkmoudle.FirebaseSDKManager;
import com.garvinex.jlytutilsmoudle.JLYTUtils;
import com.hw.hwadssdk.HwAdsInterface;
import com.hw.hwadssdk.HwAdsRewardVideoListener;
import com.prilevio.jlyt.UnityHost;
import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Proxy;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Does what a Unity game's C# scripts do with the plug-in, under Robolectric: UnityHost builds the
 * Activity and puts it in UnityPlayer.currentActivity; callbacks are dynamic proxies, as Unity's
 * AndroidJavaProxy is. Run: mvn -B -Pexamples test -Dtest=ExampleRun
 */
public class ExampleRun extends UnityHost {
    /**
     * Names of every callback method the proxies received. It is a copy-on-write list because SDK
     * callbacks may append from other threads while the await conditions read it on the test
     * thread.
     */
    private final List<String> heard = new CopyOnWriteArrayList<>();

    /** A C# AndroidJavaProxy: prints every call it gets; a reward is reported back to Unity. */
    private <T> T proxy(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (p, method, args) -> {
            heard.add(method.getName());
            System.out.println("  " + type.getSimpleName() + "." + method.getName() + (args == null ? "()" : Arrays.toString(args)));
            // Mirrors the C# reward handler: earning the reward is reported back to Unity as
            // success, which AdMobTest shows arriving as an OnRewardADSucCallBack message.
            if (method.getName().equals("onUserEarnedReward")) {
                AndroidJNIUtils.OnRewardADCallBack(true);
            }
            // Every method of the two callback interfaces proxied here returns void, so null is
            // the only return value needed.
            return null;
        }));
    }

    /**
     * Prints the first line of each log message under tag that contains holding; an empty holding
     * matches every message.
     */
    private static void printLogs(String tag, String holding) {
        ShadowLog.getLogsForTag(tag).stream().filter(item -> item.msg.contains(holding))
                .forEach(item -> System.out.println("  [" + tag + "] " + item.msg.split("\n")[0]));
    }

    @Test
    public void run() throws Exception {
        initAdjust(); // the game initialises Adjust
        System.out.println("JLYTUtils.GetVersionName() = " + JLYTUtils.GetVersionName());
        System.out.println("JLYTUtils.GetCountryAndLanguage() = " + JLYTUtils.GetCountryAndLanguage());

        GoogleADSManager.GetInstance().InitGoogleADS();
        UnityRewardCallback callback = proxy(UnityRewardCallback.class);
        System.out.println("UnityReward load and show:");
        UnityReward reward = new UnityReward("ca-app-pub-0000000000000000/0000000000", callback);
        reward.LoadRewardAD();
        // Showing before the ad is loaded would start another load instead of a show, as
        // AdMobTest.showRewardWithoutAdStartsALoad checks.
        await(reward::IsRewardLoaded);
        reward.ShowReward();
        await(() -> heard.contains("onAdDismissedFullScreenContent"));

        FirebaseSDKManager.GetInstance().InitFirebaseAnalytics();
        FirebaseSDKManager.GetInstance().FirebaseSendEvent("level_end", "level", "3");
        FacebookSDKManager.GetInstance().InitFacebookSDK("1234567890", "client-token");
        FacebookSDKManager.GetInstance().FacebookSendEvent("level_up", "level", "3");

        System.out.println("HwAdsInterface initSDK and showReward(\"coins\"):");
        HwAdsInterface.setHwAdsRewardedVideoListener(proxy(HwAdsRewardVideoListener.class));
        HwAdsInterface.initSDK(UnityPlayer.currentActivity, "project-key", "applovin-sdk-key",
                "{\"hwImportantToken\":\"imp001\",\"isFirebase\":\"yes\",\"rewardId\":\"reward-1\"}", "USD");
        await(HwAdsInterface::isRewardLoad);
        HwAdsInterface.showReward("coins");
        await(() -> heard.contains("onRewardedVideoClosed"));
        awaitLog("HwV1LTVRevenue");
        awaitLog("(ad_revenue)");

        System.out.println("What UnityPlayer, Firebase, Facebook and Adjust received:");
        printLogs("Unity", "");
        printLogs("FA", "");
        printLogs("FacebookSDK.AppEvents", "Created app event");
        printLogs("Adjust", "Added package");
    }
}
