/*
 * Checks the static utilities that Unity calls, which read app data, device state, locale and
 * Android services through the Activity that UnityHost places in UnityPlayer.currentActivity.
 * Their effects are observed through Robolectric shadows and the log.
 */
package com.garvinex.jlytutilsmoudle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Build;
import android.os.Vibrator;
import android.provider.Settings;

import com.prilevio.jlyt.UnityHost;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

public class JLYTUtilsTest extends UnityHost {
    @Test
    public void versionNameAndCodeComeFromTheManifest() {
        assertEquals("1.0.5", JLYTUtils.GetVersionName());
        assertEquals("105", JLYTUtils.GetAppVersion());
    }

    @Test
    public void showToastShowsItsText() {
        JLYTUtils.ShowToast("hello");
        assertEquals("hello", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void isSimulatorTellsADeviceFromAnEmulator() {
        // Fingerprint, model, product, hardware and manufacturer are all given a real phone's
        // values so that none of them suggests an emulator; changing only the hardware to the
        // emulator's board name must then make IsSimulator return true.
        ShadowBuild.setFingerprint("google/oriole/oriole:14/UQ1A/1:user/release-keys");
        ShadowBuild.setModel("Pixel 6");
        ShadowBuild.setProduct("oriole");
        ShadowBuild.setHardware("oriole");
        ShadowBuild.setManufacturer("Google");
        assertFalse(JLYTUtils.IsSimulator());
        ShadowBuild.setHardware("ranchu");
        assertTrue(JLYTUtils.IsSimulator());
    }

    @Test
    public void getAndroidIdGivesTheSecureSetting() {
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");
        assertEquals("9774d56d682e549c", JLYTUtils.GetAndroidID());
    }

    @Test
    public void startVibratorVibratesForTheGivenTime() {
        JLYTUtils.StartVibrator(300);
        // The shadow vibrator records the duration of the last vibration, so the 300 ms passed in
        // must reach it unchanged.
        assertEquals(300, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
    }

    @Test
    public void getDeviceInfoGivesTheOsRelease() {
        assertEquals(Build.VERSION.RELEASE, JLYTUtils.GetDeviceInfo());
    }

    @Test
    public void countryAndLanguageComeFromTheLocale() {
        // Both the JVM default locale and the Robolectric qualifiers are set, so the result holds
        // whichever source the utilities read; the combined value puts the country first and joins
        // it to the language with a dash.
        Locale.setDefault(Locale.CANADA_FRENCH);
        RuntimeEnvironment.setQualifiers("fr-rCA");
        assertEquals("CA", JLYTUtils.GetCountry());
        assertEquals("fr", JLYTUtils.GetLanguage());
        assertEquals("CA-fr", JLYTUtils.GetCountryAndLanguage());
    }

    @Test
    public void openGoogleRateReachesTheErrorBranchWithoutPlayStore() throws Exception {
        // Robolectric installs no store app, so opening the rating page takes the error path,
        // which is detected by its log line.
        JLYTUtils.OpenGoogleRate();
        awaitLog("OnError");
    }

    @Test
    public void androidCallUnitySendsTheMessage() throws Exception {
        assertTrue(JLYTUtils.AndroidcallUnity("GameManager", "OnNative", "data"));
        awaitLog("UnitySendMessage(GameManager, OnNative, data)");
    }
}
