/*
 * Static helpers that read app and device details: package metadata (install time, version, label,
 * a manifest meta-data int), Settings.Secure and telephony values, Wi-Fi and locale data, and
 * Build fields. Several identifier getters pad a source string with leading zeros to a fixed width
 * set by the length constants. getChannel caches a channel string in a static field, filling it
 * once from a file in the app's files directory; the file is created on first use with the bytes
 * from getApplicationCode. getDeviceInfo gathers version, channel and Build values into a
 * DeviceInfo, logging each, and finishes with getInfoByApi. runCommand starts a process and drains
 * its output streams on background threads before waiting for it.
 */
package com.garvinex.jlytutilsmoudle;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.Locale;

public class DataCommon {
    private static final String TAG = "";
    /**
     * Cache for getChannel; null or empty means not loaded yet, so a file read that yields null or
     * empty is retried on the next call.
     */
    private static String mChannelNum = "";
    
    /**
     * Target widths for zero-padding: getIMSI pads to IMSI_LENGTH, getIMEI and getUUID to
     * UUID_LENGTH, and getUUIDForCloud3 to UUID_LENGTH_CLOUD3.
     */
    public static final int IMSI_LENGTH = 20;
    public static final int IMEI_LENGTH = 20;
    public static final int UUID_LENGTH = 32;
    public static final int UUID_LENGTH_CLOUD3 = 16;
    
    /**
     * Returns PackageInfo.firstInstallTime in epoch milliseconds, or 0 if the app's own package
     * cannot be found.
     */
    public static long firstInstallTime(Context context) {
        PackageManager pm = context.getPackageManager();
        long firstInstallTime = 0;
        try {
            PackageInfo pi = pm.getPackageInfo(context.getPackageName(), 0);
            firstInstallTime = pi.firstInstallTime;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return firstInstallTime;
    }
    
    /**
     * Reads a Settings.Secure string under the given key; the result may be null, which the
     * padding callers below guard with TextUtils.isEmpty.
     */
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(
                context.getContentResolver(),
                "" );
    }
    
    /**
     * Reads an int from the manifest meta-data Bundle. Any exception, including one from a null
     * metaData Bundle, yields "0", and Bundle.getInt also returns 0 for a missing key, so both
     * cases give the same text.
     */
    public static String getAppInfoChanel(Context context) {
        int value_number = 0;
        try {
            PackageManager packageManager = context.getPackageManager();
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            value_number = appInfo.metaData.getInt("");
        } catch (Exception exception) {
            value_number = 0;
        }
        
        return String.valueOf(value_number);
    }
    
    /**
     * Ignores the context and returns the decimal text of 10001 in the platform default charset;
     * getChannelInFile writes these bytes when it creates the channel file.
     */
    public static byte[] getApplicationCode(Context context) {
        byte[] result;
        try{
            result =  String.valueOf(10001).getBytes();
        }catch(Exception e) {
            result = "".getBytes();
        }
        return result;
    }
    
    /**
     * Returns the label PackageManager reports for this app, or null when the lookup of the app's
     * own package fails.
     */
    public static String getApplicationName(Context context) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = context.getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(
                    context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        return (String) packageManager
                .getApplicationLabel(applicationInfo);
    }
    
    /**
     * Always returns null.
     */
    public static String getBluetoothMacAddress() {
        return null;
    }
    
    /**
     * Synchronized so that two threads cannot both see an empty cache and each read or create the
     * file. Example: the first call with no file writes "10001" and caches it, and later calls
     * return the cached value without touching disk.
     */
    public synchronized static String getChannel(Context context) {
        if (mChannelNum == null || "".equals(mChannelNum)) {
            mChannelNum = getChannelInFile(context);
        }
        return mChannelNum;
    }
    
    /**
     * Returns "" without touching disk when the context or its files directory is null. If the
     * file exists, its first line is the channel, which is null for an empty file. Otherwise the
     * file is created and filled with getApplicationCode's bytes, and that text is returned, e.g.
     * "10001". I/O failures are swallowed: a failed open leaves "" as the result.
     */
    private static String getChannelInFile(Context context) {
        String channel = "";
        if (context == null || context.getFilesDir() == null) {
            return channel;
        }
        String channelPath = context.getFilesDir().getAbsolutePath() + File.separatorChar + "";
        File channelFile = new File(channelPath);
        if (channelFile.exists()) {
            BufferedReader reader = null;
            try {
                //read file to get channel
                FileReader fileReader = new FileReader(channelFile);
                reader = new BufferedReader(fileReader);
                channel = reader.readLine();
                reader.close();
            } catch (Exception exception) {
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                    }
                }
            } finally {
                // Runs on both paths; closing a BufferedReader a second time has no effect.
                if (reader != null) {
                    try {
                        reader.close();
                    } catch (IOException e) {
                    }
                }
            }
        } else {
            //write file to store channel
            FileOutputStream outputStream = null;
            byte[] buffer = null;
            try {
                outputStream = new FileOutputStream(channelFile);
                buffer = getApplicationCode(context);
                // The channel is taken from the buffer before the write, so a write that fails
                // after the file opens still returns the code.
                channel = new String(buffer);
                outputStream.write(buffer, 0, buffer.length);
                outputStream.flush();
            } catch (IOException e) {
                if (outputStream != null){
                    try {
                        outputStream.close();
                    } catch (IOException e1) {
                    }
                }
            } finally {
                if (outputStream != null){
                    try {
                        outputStream.close();
                    } catch (IOException e) {
                    }
                }
            }
        }
        return channel;
    }
    
    /**
     * Each value is logged after it is stored. strImei is filled from getAndroidId, not from a
     * telephony IMEI, and strVersionCode is "" when the package lookup fails.
     */
    public static DeviceInfo getDeviceInfo(Context context) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.strVersionCode = getVersionCode(context);
        Log.d("", deviceInfo.strVersionCode);
        deviceInfo.strVersionName = getVersionName(context);
        Log.d("", deviceInfo.strVersionName);
        deviceInfo.strChannel = getChannel(context);
        Log.d("", deviceInfo.strChannel);
        deviceInfo.strAppFlags = String.valueOf(0);
        Log.d("", deviceInfo.strAppFlags);
        deviceInfo.strDebug = String.valueOf(false);
        Log.d("", deviceInfo.strDebug);

        deviceInfo.strImei = getAndroidId(context);
        Log.d("", deviceInfo.strImei);
        deviceInfo.strBoard = Build.BOARD;
        Log.d("", deviceInfo.strBoard);
        deviceInfo.strBrand = Build.BRAND;
        Log.d("", deviceInfo.strBrand);
        deviceInfo.strCpuAbi = Build.CPU_ABI;
        Log.d("", deviceInfo.strCpuAbi);
        deviceInfo.strDevice = Build.DEVICE;
        Log.d("", deviceInfo.strDevice);
        deviceInfo.strDisplay = Build.DISPLAY;
        Log.d("", deviceInfo.strDisplay);
        deviceInfo.strFingerprint = Build.FINGERPRINT;
        Log.d("", deviceInfo.strFingerprint);
        deviceInfo.strHost = Build.HOST;
        Log.d("", deviceInfo.strHost);
        deviceInfo.strNid = Build.ID;
        Log.d("", deviceInfo.strNid);
        deviceInfo.strManufacturer = Build.MANUFACTURER;
        Log.d("", deviceInfo.strManufacturer);
        deviceInfo.strModel = Build.MODEL;
        Log.d("", deviceInfo.strModel);
        deviceInfo.strProduct = Build.PRODUCT;
        Log.d("", deviceInfo.strProduct);
        deviceInfo.strTags = Build.TAGS;
        Log.d("", deviceInfo.strTags);
        deviceInfo.strType = Build.TYPE;
        Log.d("", deviceInfo.strType);
        deviceInfo.strUser = Build.USER;
        Log.d("", deviceInfo.strUser);
        deviceInfo.strCodeName = Build.VERSION.CODENAME;
        Log.d("", deviceInfo.strCodeName);
        deviceInfo.strIncremental = Build.VERSION.INCREMENTAL;
        Log.d("", deviceInfo.strIncremental);
        deviceInfo.strRelease = Build.VERSION.RELEASE;
        Log.d("", deviceInfo.strRelease);
        deviceInfo.strSdk = Build.VERSION.SDK;
        Log.d("", deviceInfo.strSdk);
        // sdk holds the numeric API level alongside its string form in strSdk.
        deviceInfo.sdk = Build.VERSION.SDK_INT;
        Log.d("", String.valueOf(deviceInfo.sdk));
        // The remaining four Build fields are added last.
        getInfoByApi(deviceInfo);
        return deviceInfo;
    }
    
    /**
     * Resolves the name through InetAddress.getByName, which may need a DNS lookup and can block.
     * An unknown host leaves ia null, so the method returns null instead of throwing.
     */
    public static String getHostIP(String mHostName) {
        String hostIp = null;
        InetAddress ia = null;
        try {
            ia = InetAddress.getByName(mHostName);
        } catch (UnknownHostException e) {
        }
        if (ia != null) {
            hostIp = ia.getHostAddress();
        }
        return hostIp;
    }
    
    /**
     * Left-pads the Settings value with '0' to UUID_LENGTH (32). Example: a 16-char value gets 16
     * zeros in front, giving 32 chars. A null or empty value gives 32 zeros. A value longer than
     * 32 is returned unchanged because the loop bound is negative. Any exception before padding
     * starts also yields 32 zeros.
     */
    public static String getIMEI(Context context) {
        StringBuilder IMEI = new StringBuilder();
        try {
            String deviceId = getAndroidId(context);
            int length = TextUtils.isEmpty(deviceId) ? 0 : deviceId.length();
            for (int i = 0; i < UUID_LENGTH - length; i++) {
                IMEI.append('0');
            }

            if (!TextUtils.isEmpty(deviceId))
                IMEI.append(deviceId);
        } catch (Exception e) {
            for (int i = 0; i < UUID_LENGTH; i++)
                IMEI.append('0');
        }

        return IMEI.toString();
    }

    /**
     * Applies the getIMEI padding rule to the subscriber ID, but pads to IMSI_LENGTH (20): a
     * 15-digit ID gets 5 leading zeros. Only a null context returns ""; exceptions from the
     * service lookup or getSubscriberId propagate to the caller.
     */
    public static String getIMSI(Context context) {
        if (context == null)
            return "";

        TelephonyManager tm = (TelephonyManager) context.getSystemService("");
        String imsi = tm.getSubscriberId();

        int length = TextUtils.isEmpty(imsi) ? 0 : imsi.length();

        StringBuilder IMSI = new StringBuilder();
        for (int i = 0; i < IMSI_LENGTH - length; i++) {
            IMSI.append('0');
        }
        if (!TextUtils.isEmpty(imsi))
            IMSI.append(imsi);

        return IMSI.toString();
    }
    
    /**
     * Package-private; getDeviceInfo calls it after the other fields are filled, and it writes
     * into the DeviceInfo passed in.
     */
    static void getInfoByApi(DeviceInfo deviceInfo) {
        deviceInfo.strBootLoader = Build.BOOTLOADER;
        deviceInfo.strCpuAbi2 = Build.CPU_ABI2;
        deviceInfo.strHardware = Build.HARDWARE;
        deviceInfo.strRadio = Build.RADIO;
    }
    
    /**
     * Returns the language code of the current configuration locale, e.g. "en".
     */
    public static String getLanguage(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        return locale.getLanguage();
    }

    /**
     * Returns the MAC text reported by the current Wi-Fi connection info, or "" when WifiInfo
     * reports null.
     */
    public static String getMacAddress(Context mContext) {
        WifiManager manager = (WifiManager)mContext.getSystemService("");
        WifiInfo wifiInfo = manager.getConnectionInfo();
        String mac = "";
        if(wifiInfo.getMacAddress() != null){
            mac = wifiInfo.getMacAddress();
        }
        return mac;
    }
    
    /**
     * Returns Configuration.orientation, an int constant such as ORIENTATION_PORTRAIT or
     * ORIENTATION_LANDSCAPE.
     */
    public static int getOrientation(Context context) {
        return context.getResources().getConfiguration().orientation;
    }
    
    /**
     * Unpadded form of getIMSI: returns the subscriber ID as it is, or "" when the ID is null or
     * empty or the context is null.
     */
    public static String getOriginalIMSI(Context context) {
        if (context == null)
            return "";

        TelephonyManager tm = (TelephonyManager) context.getSystemService("");
        String imsi = tm.getSubscriberId();
        if (TextUtils.isEmpty(imsi))
            return "";

        return imsi;
    }
    
    /**
     * Passes width and then height in pixels to String.format with Locale.US, so digit formatting
     * does not follow the device locale.
     */
    public static String getScreenSize(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        String screenSize;
        if (dm != null)
            screenSize = String.format(Locale.US, "", dm.widthPixels, dm.heightPixels);
        else
            screenSize = "";
        return screenSize;
    }
    
    
    /**
     * jichuchengxuyonghuuuid huoqu
     * 
     * @param context
     * @return uuid
     */
    public static String getUUID(Context context) {
        // Returns null, not a padded string, for a null context. Otherwise it pads to 32 chars in
        // the same way as getIMEI, but without catching exceptions.
        if (context == null)
            return null;

        StringBuilder uuid = new StringBuilder();
        String deviceId = getAndroidId(context);

        int length = TextUtils.isEmpty(deviceId) ? 0 : deviceId.length();

        for (int i = 0; i < UUID_LENGTH - length; i++) {
            uuid.append('0');
        }

        if (!TextUtils.isEmpty(deviceId))
            uuid.append(deviceId);

        return uuid.toString();
    }
    
    /**
     * get uuid for cloud3
     * 
     * @param context
     * @return uuid
     */
    public static String getUUIDForCloud3(Context context) {
        if (context == null)
            return null;

        StringBuilder uuid = new StringBuilder();
        String deviceId = getAndroidId(context);

        int length = TextUtils.isEmpty(deviceId) ? 0 : deviceId.length();

        // An ID of 16 chars or more gets no zeros and is appended unchanged, so a 20-char value
        // stays 20 chars. A 10-char value gets 6 leading zeros.
        if (UUID_LENGTH_CLOUD3 > length) {
            for (int i = 0; i < UUID_LENGTH_CLOUD3 - length; i++) {
                uuid.append('0');
            }
        }

        if (!TextUtils.isEmpty(deviceId))
            uuid.append(deviceId);

        return uuid.toString();
    }
    
    /**
     * Returns versionCode as decimal text, or "" for a null context, a missing package or a null
     * PackageInfo.
     */
    public static String getVersionCode(Context context) {
        if (context == null) {
            return "";
        }
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
            if (packageInfo != null) {
                int code = packageInfo.versionCode;
                return Integer.toString(code);
            }
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
        return "";
    }

    /**
     * Unlike getVersionCode, returns null rather than "" for a null context or a failed lookup.
     */
    public static String getVersionName(Context mContext) {
        if (mContext == null)
            return null;

        try {
            return mContext.getPackageManager().getPackageInfo(mContext.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
    
    /**
     * Any exception from the lookup, not only NameNotFoundException, counts as not installed.
     */
    public static boolean isApplicationExsit(Context context, String packageName) {
        if (context == null || packageName == null)
            return false;

        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Runs a command and waits for it to finish.
     * @param command command line to execute
     * @return true if the command ran without an exception
     */
    public static boolean runCommand(String command) {
        // Declared outside the try so the catch and finally blocks can reach it.
        Process process = null;

        try {
            // Runtime.exec(String) splits the command on whitespace and starts no shell, so pipe
            // or redirect symbols are passed to the program as plain arguments.
            process = Runtime.getRuntime().exec(command);
            // Both streams are drained before waitFor. Without this, a process that fills an
            // output pipe would block, and waitFor would never return.
            drain(process.getInputStream());
            drain(process.getErrorStream());
            process.waitFor();
        } catch (Exception e) {
            e.printStackTrace();
            try {
                process.destroy();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return false;
        } finally {
            try {
                // destroy runs on every path, including success, after the process has already
                // exited.
                process.destroy();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return true;
    }

    // Reads a process's output on its own thread, so a full pipe cannot block the process.
    private static void drain(final InputStream stream) {
        new Thread(() -> {
            byte[] buffer = new byte[4096];
            try {
                // Reads and discards chunks until read returns -1, which happens when the process
                // closes that stream. An IOException ends the thread quietly.
                while (stream.read(buffer) != -1) {
                }
            } catch (IOException ignored) {
            }
        }).start();
    }
    
}
