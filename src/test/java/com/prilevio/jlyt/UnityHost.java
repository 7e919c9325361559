package com.prilevio.jlyt;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.pm.Signature;
import android.os.Looper;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.garvinex.admobsdkmoudle.AndroidJNIUtils;
import com.garvinex.firebasesdkmoudle.FirebaseSDKManager;
import com.garvinex.jlytutilsmoudle.JLYTUtils;
import com.hw.hwadssdk.HwAdsMain;
import com.unity3d.player.UnityPlayer;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;
import java.util.stream.Stream;

/**
 * Does Unity's part for each test: a fresh Activity in UnityPlayer.currentActivity, the app signed
 * and the manifest's network permissions granted as install does, and no Activity or SDK instance
 * cached from an earlier test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class UnityHost {
    protected static final byte[] CERTIFICATE = {0x30, (byte) 0x82, 0x01};
    protected Activity activity;

    @Before
    public void startUnity() throws Exception {
        for (Class<?> c : new Class<?>[] {JLYTUtils.class, AndroidJNIUtils.class, FirebaseSDKManager.class}) {
            clear(c, "_unityActivity");
        }
        clear(HwAdsMain.class, "_instance");
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        UnityPlayer.currentActivity = activity;
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo(activity.getPackageName()).signatures =
                new Signature[] {new Signature(CERTIFICATE)};
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.INTERNET, Manifest.permission.ACCESS_NETWORK_STATE);
        ShadowLog.clear();
    }

    private static void clear(Class<?> c, String name) throws Exception {
        Field field = c.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, null);
    }

    /** The game initialises Adjust and tells it of its resumed Activity; the plug-in only reports through it. */
    protected void initAdjust() {
        AdjustConfig config = new AdjustConfig(activity.getApplication(), "abcdefghijkl", AdjustConfig.ENVIRONMENT_SANDBOX);
        config.setLogLevel(LogLevel.VERBOSE);
        Adjust.initSdk(config);
        Adjust.onResume();
    }

    /** Runs the main looper until done holds (other threads call back too), for up to 15 s. */
    public static void await(BooleanSupplier done) throws InterruptedException {
        for (long end = System.currentTimeMillis() + 15000; !done.getAsBoolean(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private static Stream<String> logsHolding(String text) {
        return ShadowLog.getLogs().stream().map(item -> item.msg).filter(msg -> msg != null && msg.contains(text));
    }

    public static long countLogs(String text) {
        return logsHolding(text).count();
    }

    /** Waits for a log line that holds text, and returns it. */
    public static String awaitLog(String text) throws InterruptedException {
        String[] found = new String[1];
        await(() -> (found[0] = logsHolding(text).findFirst().orElse(null)) != null);
        return found[0];
    }
}
