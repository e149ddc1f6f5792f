/*
 * Static helpers that read device and package facts and wrap the app's SharedPreferences. Most
 * calls take their Context from ServiceLocator and cache what they load in public static fields
 * (preferences, packageInfo, appInfo), so the first successful call fixes those values for later
 * ones. Failures are logged through DDODebug and turned into defaults such as -1, 0, false or an
 * empty string. getDeviceTier combines total RAM, the highest CPU frequency and the core count,
 * read from /sys and /proc, into a coarse device score.
 */
package app.support;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.DisplayMetrics;

import com.norletor.util.debug.DDODebug;
import com.dream.onet.dragon.puzzle.R;

import core.ServiceLocator;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Objects;

public abstract class DeviceSettings {
    /**
     * Starts as "1", which getVersionName treats as the sign that package info has not been loaded
     * yet.
     */
    public static String versionName = "1";
    public static int versionCode;
    public static PackageInfo packageInfo;
    public static ApplicationInfo appInfo;
    public static String umengChannel = "";
    public static String packageName;
    public static String cachedValue;
    public static DisplayMetrics displayMetrics;
    /**
     * Filter handed to File.listFiles in getCpuCoreCount when neither sysfs range file yields a
     * count.
     */
    public static final CpuFileFilter cpuDirFilter = new CpuFileFilter();

    /**
     * Tries the possible range, then the present range, then counts matching entries under
     * /sys/devices/system/cpu. If the directory cannot be listed, the null check throws and the
     * catch keeps -1.
     */
    public static int getCpuCoreCount() {
        int numCores = -1;
        try {
            numCores = readCpuIndex("/sys/devices/system/cpu/possible");
            if (numCores == -1) {
                numCores = readCpuIndex("/sys/devices/system/cpu/present");
            }
            if (numCores == -1) {
                File[] cpuFiles = new File("/sys/devices/system/cpu/").listFiles(cpuDirFilter);
                Objects.requireNonNull(cpuFiles);
                numCores = cpuFiles.length;
            }
        } catch (SecurityException | NullPointerException ignored) {

        }
        return numCores;
    }

    /**
     * Reads only the first line and accepts it only in the form 0-N, returning N+1: "0-7" gives 8.
     * A bare "0" or a split range such as "0-3,5" does not match and returns -1, as does any I/O
     * error.
     */
    public static int readCpuIndex(String path) {
        InputStream in = null;
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                in = Files.newInputStream(Paths.get(path));
            } else {
                in = new FileInputStream(path);
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in));
            String line = reader.readLine();
            reader.close();
            if (line != null && line.matches("0-[\\d]+$")) {
                int numCores = Integer.parseInt(line.substring(2)) + 1;
                return numCores;
            } else {
                return -1;
            }
        } catch (IOException ex) {
            return -1;
        } finally {
            // Closes the raw stream too, covering the case where reading failed before the reader
            // was closed.
            if (in != null) {
                try {
                    in.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    /**
     * Set by getPreferences on the first call that has a Context and never reset afterwards.
     */
    public static SharedPreferences preferences;

    /**
     * Returns 0 both when the key is absent and when no preferences are available.
     */
    public static Long getStoredLong(String key) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null)
            return prefs.getLong(key, 0);

        return Long.valueOf(0);
    }

    /**
     * Opens the preferences file named by a configuration value, once. With no Context it logs and
     * returns whatever is cached, which is null until a call with a Context succeeds.
     */
    public static SharedPreferences getPreferences() {
        Context context = ServiceLocator.getInstance().context;
        if (context == null) {
            DDODebug.LogE("ddo_common", new Exception("DDOSetting mContext is null"));
        }

        if (preferences == null && context != null) {
            preferences = context
                    .getSharedPreferences(
                            ServiceLocator.getConfig().getOtherString("0063576340e0a91809b1c8b66217ee4d"),
                            Context.MODE_PRIVATE);

        }

        return preferences;
    }

    /**
     * Returns "" when the key is missing or the preferences cannot be opened.
     */
    public static String getStoredString(String key) {

        SharedPreferences prefs = getPreferences();
        if (prefs != null)
            return prefs.getString(key, "");

        return "";
    }


    /**
     * Loads appInfo first. If its metadata bundle is null, the exception is logged and "" is
     * returned. A missing key yields null from Bundle.getString, not "".
     */
    public static String getMetaData(String key) {
        String result = "";
        try {
            loadApplicationInfo();
            if (appInfo != null) {
                result = appInfo.metaData.getString(key);
            } else {
                DDODebug.LogE("getMetaData app null");
            }
        } catch (Exception error) {
            DDODebug.LogE("ddo_common", error);
        }
        return result;
    }

    /**
     * Any failure, including a null Context or a missing resource, is logged and reported as
     * false.
     */
    public static boolean getBooleanResource(int resId) {
        try {
            Context context = ServiceLocator.getInstance().context.getApplicationContext();
            return context.getResources().getBoolean(resId);
        } catch (Exception ex) {
            DDODebug.LogE("ddo_common", ex);
        }
        return false;
    }

    /**
     * Reads the banner height integer resource and returns 0 on any failure.
     */
    public static int getNativeBannerHeight() {
        try {
            Context context = ServiceLocator.getInstance().context.getApplicationContext();
            return context.getResources().getInteger(R.integer.lib_native_banner_height);
        } catch (Exception ex) {
            DDODebug.LogE("ddo_common", ex);
        }

        return 0;
    }

    /**
     * Writes are queued with apply, so they may not be on disk when this returns. Nothing is
     * written if preferences are unavailable.
     */
    public static void setStoredBoolean(String key, boolean value) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            Editor editor = prefs.edit();
            editor.putBoolean(key, value);
            editor.apply();
        }
    }

    public static void setStoredFloat(String key, float value) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            Editor editor = prefs.edit();
            editor.putFloat(key, value);
            editor.apply();

        }
    }

    /**
     * Takes the value before the key, unlike the boolean, float and string setters.
     */
    public static void setStoredInt(int value, String key) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            Editor editor = prefs.edit();
            editor.putInt(key, value);
            editor.apply();

        }
    }

    public static void setStoredLong(long value, String key) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            Editor editor = prefs.edit();
            editor.putLong(key, value);
            editor.apply();
        }
    }

    public static void setStoredString(String key, String value) {
        SharedPreferences prefs = getPreferences();
        if (prefs != null) {
            Editor editor = prefs.edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * Last advertising id seen, overwritten both by getAdvertisingId and by its background thread.
     */
    public static String advertisingId;
    /**
     * 0 until the first background fetch starts, then 1 for the rest of the process.
     */
    public static int gaidRequested;

    public static String getAdvertisingId() {
        // Each call first replaces the field with the stored preference, so a stored non-empty id
        // is returned straight away.
        advertisingId = getStoredString("AdvertisingId");

        if (!StringUtil.isNullOrEmpty(advertisingId)) {
            DDODebug.LogD("ddo_common", "gaid 2>>>>>> =", advertisingId);
            return advertisingId;
        }
        // fetch the advertising id once in the background
        if (gaidRequested == 0) {
            // Set before the thread starts, so later calls never launch a second fetch, even if
            // this one yields nothing.
            gaidRequested = 1;
            new Thread(new Runnable() {
                @Override
                public void run() {
                    advertisingId = DDODevice.getDeviceGAID();
                    DDODebug.LogD("ddo_common", "gaid 1=", advertisingId);
                }
            }).start();
        }


        // Returns whatever the field holds at this moment. The thread's result is seen only by
        // reads of the field after the thread finishes.
        return advertisingId;
    }

    /**
     * Fetches PackageInfo once and caches it, then refreshes versionCode and versionName from the
     * cached copy on every call. Errors, including a null Context, are logged and leave the fields
     * unchanged.
     */
    public static void loadPackageInfo() {
        try {
            Context context = ServiceLocator.getInstance().context;
            PackageInfo pInfo = DeviceSettings.packageInfo;
            if (pInfo == null) {
                try {
                    pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                    DeviceSettings.packageInfo = pInfo;
                } catch (Exception error) {
                    pInfo = null;
                    DDODebug.LogE("ddo_common", error);
                }
            }
            if (pInfo != null) {
                versionCode = pInfo.versionCode;
                versionName = pInfo.versionName;
            }

        } catch (Exception error) {
            DDODebug.LogE("ddo_common", error);
        }
    }

    /**
     * Reloads only while versionName still equals the "1" default. An app whose real version name
     * is "1" therefore reloads on each call, from the cached PackageInfo. A null versionName is
     * returned as is.
     */
    public static String getVersionName() {
        if (versionName != null) {
            if (versionName.equals("1")) {
                loadPackageInfo();
            }
        }
        return versionName;
    }

    /**
     * Skips from offset to the first ASCII digit and parses the run of digits found there. A
     * newline before any digit, or no digit at all, gives -1. From "z\t: 1800.000\n" it returns
     * 1800, stopping at the dot. A digit run too long for an int throws NumberFormatException.
     */
    public static int parseNumberFrom(int offset, byte[] byteBuffer) {
        int digitStart = -1;

        for (int index = offset; index < byteBuffer.length; ++index) {
            byte b = byteBuffer[index];
            if (b == '\n') {
                return -1;
            }

            if (Character.isDigit(b)) {
                digitStart = index;

                int digitEnd = digitStart + 1;
                while (digitEnd < byteBuffer.length) {
                    if (Character.isDigit(byteBuffer[digitEnd])) {
                        digitEnd++;
                    } else {
                        return Integer.parseInt(new String(byteBuffer, digitStart, digitEnd - digitStart, StandardCharsets.UTF_8));
                    }
                }
                return Integer.parseInt(new String(byteBuffer, digitStart, digitEnd - digitStart,  StandardCharsets.UTF_8));
            }
        }
        return -1;
    }

    /**
     * Scores the device from total RAM, highest CPU frequency and core count. RAM tier is 0 up to
     * 2048 MB, 1 up to 3072, 2 up to 4096, 3 up to 6144, and 4 above that.
     */
    public static int getDeviceTier(Activity activity) {
        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).getMemoryInfo(mi);
        // Converts bytes to whole mebibytes, rounded down.
        long ramMB = mi.totalMem / 1048576L;
        DDODebug.LogD("ddo_common", "DDODeviceThemis ramMB ", DDODebug.LogStr(ramMB));

        int ramTier;
        if (ramMB <= 2048L) {
            ramTier = 0;
        } else if (ramMB <= 3072L) {
            ramTier = 1;
        } else if (ramMB <= 4096L) {
            ramTier = 2;
        } else if (ramMB <= 6144L) {
            ramTier = 3;
        } else {
            ramTier = 4;
        }

        String cpuName;
        try {
            // Keeps only the last line of /proc/cpuinfo. cpuName is used only in the log below.
            StringBuilder lastLine = new StringBuilder();
            FileReader fileReader = new FileReader("/proc/cpuinfo");
            BufferedReader reader = new BufferedReader(fileReader);
            String line = "";
            try {
                while ((line = reader.readLine()) != null) {
                    lastLine.setLength(0);
                    lastLine.append(line);
                }
            } finally {
                reader.close();
            }
            if (lastLine.toString().contains("Hardware")) {
                // Takes the text after the first colon and its following whitespace: "Hardware\t:
                // X" gives "X".
                cpuName = lastLine.toString().split(":\\s+", 2)[1];
            } else {
                cpuName = Build.HARDWARE;
            }
        } catch (IOException e) {
            e.printStackTrace();
            cpuName = Build.HARDWARE;
        }
        DDODebug.LogD("ddo_common", "DDODeviceThemis cpuName ", cpuName);

        int maxFrequency = -1;

        try {
            // The core count is read again on each pass. If it is -1, the loop does not run and
            // the /proc fallback below is used.
            for (int core = 0; core < getCpuCoreCount(); core++) {

                String filename = "/sys/devices/system/cpu/cpu" + core + "/cpufreq/cpuinfo_max_freq";
                File cpuInfoMaxFreqFile = new File(filename);

                if (cpuInfoMaxFreqFile.exists() && cpuInfoMaxFreqFile.canRead()) {
                    byte[] buffer = new byte[128];
                    FileInputStream stream = new FileInputStream(cpuInfoMaxFreqFile);
                    try {
                        stream.read(buffer);

                        int endIndex = 0;
                        // Parses the leading digits only, dropping the trailing newline; the sysfs
                        // value is in kHz. An empty or non-numeric file throws
                        // NumberFormatException, which skips that core.
                        while (endIndex < buffer.length && Character.isDigit(buffer[endIndex])) {
                            endIndex++;
                        }

                        String str = new String(buffer, 0, endIndex);
                        Integer freqBound = Integer.parseInt(str);

                        if (freqBound > maxFrequency) {
                            maxFrequency = freqBound;
                        }
                    } catch (NumberFormatException e) {
                        //Do nothing.
                    } finally {
                        stream.close();
                    }

                }
            }
            // Fallback when no per-core maximum was read: it looks for a "cpu MHz" line in the
            // first 1024 bytes of /proc/cpuinfo.
            if (maxFrequency == -1) {
                FileInputStream stream = new FileInputStream("/proc/cpuinfo");

                int freqBound = -1;
                try {
                    byte[] buffer = new byte[1024];

                    String tag = "cpu MHz";
                    int n = stream.read(buffer);
                    int c;
                    // stop at the first line starting with the tag
                    outer:
                    for (int i = 0; i < n; i++) {
                        // A line starts at index 0 or right after a newline. From there, the tag
                        // is compared byte by byte.
                        if (buffer[i] == '\n' || i == 0) {
                            if (buffer[i] == '\n') i++;
                            for (int j = i; j < n; j++) {
                                c = j - i;

                                if (buffer[j] != tag.charAt(c)) break;

                                if (c == tag.length() - 1) {
                                    // j sits on the tag's last character, so number parsing starts
                                    // just after the tag.
                                    freqBound = parseNumberFrom(j, buffer);
                                    break outer;
                                }
                            }
                        }
                    }
                }
                catch (IOException | NumberFormatException e) {
                    //ignore
                } finally {
                    stream.close();
                }

                // Converts MHz to kHz to match the sysfs values. If no tag was found, -1 becomes
                // -1000 and maxFrequency stays -1.
                freqBound *= 1_000;
                if (freqBound > maxFrequency) {
                    maxFrequency = freqBound;
                }
            }
        } catch (IOException exception) {
            maxFrequency = -1;
        }
        // Uses integer division: 2,400,000 kHz gives 2400 MHz, and -1 gives 0.
        int freqMHz = maxFrequency / 1_000;
        DDODebug.LogD("ddo_common", "DDODeviceThemis freqMHz ", DDODebug.LogStr(freqMHz));

        int numCores = getCpuCoreCount();
        DDODebug.LogD("ddo_common", "DDODeviceThemis numCores ", DDODebug.LogStr(numCores));

        // CPU tier stays 0 unless the top frequency exceeds 1600 MHz with at least 8 cores. Then
        // it is 1 up to 2000 MHz, 2 up to 2500 MHz, and 3 above that.
        int cpuTier = 0;
        if (freqMHz > 1_600 && numCores >= 8) {
            if (freqMHz <= 2_000) {
                cpuTier = 1;
            } else if (freqMHz <= 2_500) {
                cpuTier = 2;
            } else {
                cpuTier = 3;
            }
        }

        // Returns 0 if either tier is 0, and 1 for RAM tier 1 or 2. For RAM tier 3 or 4, it
        // returns 2 when the CPU tier is above 1, else 1. An 8192 MB device with 8 cores at 2840
        // MHz is RAM tier 4 and CPU tier 3, so it scores 2.
        if (ramTier == 0 || cpuTier == 0) {
            return 0;
        } else if ((ramTier == 1 || ramTier == 2) && cpuTier >= 1) {
            return 1;
        } else if (ramTier > 2) {
            if (cpuTier > 1) {
                return 2;
            }
            return 1;
        }

        return -1;
    }

    /**
     * Loads ApplicationInfo with metadata once, then derives umengChannel and packageName. appInfo
     * is assigned before getMetaData runs, so the nested loadApplicationInfo call sees it non-null
     * and returns without recursing further.
     */
    public static void loadApplicationInfo() {
        Context context = ServiceLocator.getInstance().context;
        if (context == null) {
            DDODebug.LogE("ddo_common", new Exception("App Info DDOUtil context is null"));
        }

        if (appInfo == null && context != null) {
            try {
                appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            } catch (Exception error) {
                DDODebug.LogE("ddo_common", error);
            }

            if (appInfo != null) {
                umengChannel = DeviceSettings.getMetaData("UMENG_CHANNEL");
                packageName = appInfo.packageName;
            }
        }
    }
}
