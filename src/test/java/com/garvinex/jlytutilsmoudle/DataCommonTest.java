/*
 * Exercises the package and device helpers against Robolectric's shadow package manager and secure
 * settings. It covers package presence and lookup with null, unknown and installed names,
 * zero-padded device ids, manifest name and version data, shell command results and host name
 * resolution. Each test starts from the fresh Activity that UnityHost builds.
 */
package com.garvinex.jlytutilsmoudle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.provider.Settings;

import com.prilevio.jlyt.UnityHost;

import org.junit.Test;

public class DataCommonTest extends UnityHost {
    /**
     * A PackageInfo with only its name set is enough for lookups by name to find the package.
     */
    private void install(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    @Test
    public void playServicesNeedBothPackages() {
        // Play services count as available only once both the store package and the services
        // framework package are installed; either one alone still gives false.
        assertFalse(PackageUtils.isGPAvailable(activity));
        install("com.android.vending");
        assertFalse(PackageUtils.isGPAvailable(activity));
        install("com.google.android.gsf");
        assertTrue(PackageUtils.isGPAvailable(activity));
    }

    @Test
    public void packageLookupsOnNullUnknownAndInstalledNames() {
        assertFalse(PackageUtils.isHasPackage(activity, null));
        assertFalse(PackageUtils.isHasPackage(activity, "com.example.none"));
        // The Activity's own package is installed by Robolectric, so it serves as the known name,
        // while null and an unknown name give false or null instead of throwing.
        assertTrue(PackageUtils.isHasPackage(activity, "com.prilevio.jlyt"));
        assertNull(PackageUtils.getPackageInfo(activity, null));
        assertNull(PackageUtils.getPackageInfo(activity, "com.example.none"));
        assertEquals("com.prilevio.jlyt", PackageUtils.getPackageInfo(activity, "com.prilevio.jlyt").packageName);
        assertFalse(DataCommon.isApplicationExsit(activity, null));
        assertFalse(DataCommon.isApplicationExsit(activity, "com.example.none"));
        assertTrue(DataCommon.isApplicationExsit(activity, "com.prilevio.jlyt"));
        assertNull(PackageUtils.getLaunchIntentForPackage(activity, "com.example.none"));
    }

    @Test
    public void idsArePaddedWithZeros() {
        // With no stored value, each id is all zeros at a fixed width: 32 characters for getUUID
        // and getIMEI, 16 for getUUIDForCloud3.
        assertEquals("00000000000000000000000000000000", DataCommon.getUUID(activity));
        assertEquals("00000000000000000000000000000000", DataCommon.getIMEI(activity));
        assertEquals("0000000000000000", DataCommon.getUUIDForCloud3(activity));
        // the setting name that DataCommon reads is blank in this build; a value stored under it is padded
        Settings.Secure.putString(activity.getContentResolver(), "", "1234");
        // Padding goes on the left, so the digits stay at the right end: 28 zeros then 1234 at
        // width 32, and 12 zeros then 1234 at width 16.
        assertEquals("00000000000000000000000000001234", DataCommon.getUUID(activity));
        assertEquals("00000000000000000000000000001234", DataCommon.getIMEI(activity));
        assertEquals("0000000000001234", DataCommon.getUUIDForCloud3(activity));
        assertNull(DataCommon.getUUID(null));
    }

    @Test
    public void appNameVersionAndInstallTime() throws Exception {
        assertEquals("JLYT", DataCommon.getApplicationName(activity));
        assertEquals("105", DataCommon.getVersionCode(activity));
        assertEquals("", DataCommon.getVersionCode(null));
        assertEquals("1.0.5", DataCommon.getVersionName(activity));
        assertEquals("1.0.5", PackageUtils.getCurrentVersionName(activity));
        shadowOf(activity.getPackageManager()).getInternalMutablePackageInfo("com.prilevio.jlyt").firstInstallTime = 1700000000000L;
        assertEquals(1700000000000L, DataCommon.firstInstallTime(activity));
    }

    @Test
    public void runCommandTellsWhetherTheCommandRan() {
        // These run real processes on the test machine: a command that exists must give true, and
        // a missing executable must give false.
        assertTrue(DataCommon.runCommand("true"));
        assertFalse(DataCommon.runCommand("no-such-command-here"));
    }

    @Test
    public void hostIpLookup() {
        // Resolution uses the machine's resolver, and the reserved .invalid domain never resolves,
        // so the failure must come back as null rather than as an exception.
        assertEquals("127.0.0.1", DataCommon.getHostIP("localhost"));
        assertNull(DataCommon.getHostIP("no-such-host.invalid"));
    }
}
