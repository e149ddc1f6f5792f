/*
 * Bridges calls from the game side to Android services: ads, vibration, channel lookup,
 * purchase-id checks, string-dispatched custom methods and saving a video into the device's Movies
 * collection. One lazily created JniService acts as its own delegate, and init stores the host
 * BaseAppActivity in a static field that most calls read, so init must run before them;
 * BaseAppActivity.onCreate does this. Ad calls forward to the ad manager from ServiceLocator.
 * Video saves run on a two-thread pool and report success to the Unity object named by
 * PlatformName through UnitySendMessage.
 */
package com.lanvavan.service;

import app.support.DeviceSettings;
import app.support.SystemCompat;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Vibrator;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResultLauncher;

import com.alibaba.fastjson2.JSONObject;
import com.norletor.jni.DDOJniBase;
import com.norletor.util.DDOBundle;
import com.norletor.util.debug.DDODebug;
import com.lanvavan.base.BaseAppActivity;
import com.unity3d.player.UnityPlayer;
import com.wru.melon.Pen;

import compat.ContextPermissions;

import haptics.HapticEffects;

import io.bidmachine.h1_2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import media.scan.ScanCompletionListener;

import permissions.PermissionRequest;
import permissions.PermissionRequester;

import core.ServiceLocator;
import core.StrBuilder;

public class JniService extends DDOJniBase {
    @SuppressLint("StaticFieldLeak")
    private static JniService instance = null;
    @SuppressLint("StaticFieldLeak")
    private static BaseAppActivity appActivity;
    /**
     * Name of the Unity GameObject that receives OnVideoDownCallback messages.
     */
    private final String PlatformName = "DDODreamComponent";
    /**
     * Shared by every save: at most two copies run at once, and further submissions wait in the
     * queue.
     */
    private static final ExecutorService mExService = Executors.newFixedThreadPool(2);

    /**
     * The constructor leaves IsShowAdCustomize false; init later sets it true on the shared
     * instance.
     */
    public JniService() {
        IsShowAdCustomize = false;
    }

    public static JniService getInstance() {
        if (instance == null) instance = new JniService();
        return instance;
    }


    /**
     * Registers the shared instance as its own delegate and keeps the activity for the static
     * helpers below; a second call replaces the stored activity.
     */
    public static void init(BaseAppActivity activity) {
        getInstance().setDelegate(getInstance());
        getInstance().IsShowAdCustomize = true;
        JniService.appActivity = activity;
    }

    public static String GetDeviceIdAS() {
        return "";
    }

    public static boolean checkAd(int loc, String tag) {
        return ServiceLocator.getAdManager().checkAd(loc, tag);
    }

    public static void onLoadAd(int loc, String tag) {
        ServiceLocator.getAdManager().onLoadAd(loc, tag);
    }

    public static void showAd(int loc, String tag, int time, int type) {
        ServiceLocator.getAdManager().showAd(loc, tag, time, type);
    }

    public static void closeAd(int adType) {
        ServiceLocator.getAdManager().closeAd(adType);
    }

    public static void vibrate(int time) {
        BaseAppActivity activity = appActivity;
        long milliseconds = time;
        int code = ContextPermissions.checkSelfPermission(activity, Manifest.permission.VIBRATE);
        // Without VIBRATE granted, this call never vibrates: it queues a permission request with
        // no callback and returns, and skips even the request while the activity is finishing.
        if (code != PackageManager.PERMISSION_GRANTED) {
            if(!activity.isFinishing()){
                PermissionRequester permission = ServiceLocator.getPermissionRequester();
                String[] permissions = {Manifest.permission.VIBRATE};
                PermissionRequest request = new PermissionRequest();
                request.callback = null;
                permission.pendingRequests.add(request);
                // Launch only when no other request is already queued
                if (permission.pendingRequests.size() == 1) {
                    ActivityResultLauncher launcher = (ActivityResultLauncher) permission.permissionLauncher;
                    if (launcher != null) {
                        launcher.launch(permissions);
                    }
                }
            }
            return;
        }
        try {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator == null || !vibrator.hasVibrator()) return;
            // A vibration still running is cancelled so the new duration starts from zero. API 26
            // and later wrap the milliseconds in an effect via SystemCompat, older releases take
            // the raw value. Exceptions are logged, not rethrown.
            vibrator.cancel();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                vibrator.vibrate(SystemCompat.vibrateMillis(milliseconds));
            } else {
                vibrator.vibrate(milliseconds);
            }
        } catch (Exception e) {
            DDODebug.LogE("ddo_common", e);
        }
    }

    public static void hideLogo() {
        appActivity.hideLogo();
    }

    public static boolean isIphoneX() {
        return h1_2.a1(appActivity);
    }

    public static void exitGame(int value) {

    }

    public static void setUserLevelAndroid(int level) {

    }

    /**
     * The platform value is ignored and the call goes straight to the activity hook; the InitSdk
     * override routes here.
     */
    public static void initSdk(int value) { appActivity.initSdk(); }
    @Override public void InitSdk(int platform) { initSdk(platform); }

    public static String getChannel() {
        // Application info is loaded on first use only; after that the channel field is read
        // directly.
        if (DeviceSettings.appInfo == null) DeviceSettings.loadApplicationInfo();
        return DeviceSettings.umengChannel;
    }

    @Override
    public String customMethodByString(String event, String value) {
        // Unrecognised events return "0", the same value CheckPid gives for a miss.
        switch (event) {
            case "CheckPid":
                return CheckPid(value);
        }

        return "0";
    }

    @Override
    public void customMethod(String method, String data) {
        // Unknown method names are ignored silently. ChannelA and ChannelB both go to the activity
        // with the name kept, so it can tell them apart.
        switch (method) {
            case "ChannelA":
            case "ChannelB":
                appActivity.customMethod(method, data);
                break;
            case "CusVibrate":
                CusVibrate();
                break;
            case "SaveVideo2Local":
                SaveVideo2Local(data);
                break;
            case "ProcedureInitSDK":
                appActivity.procedureInitSDK();
                break;
            case "EnterSSS":
                DDODebug.LogD("H-5----------------EnterSSS");
                Pen.run(appActivity, "5e67dce92fc5e67ad1be22eeff83d442", data);
                break;
        }
    }

    @Override
    public void onEventCount(String s, DDOBundle ddoBundle) {
    }

    /**
     * Unlike vibrate, there is no permission check and no cancel of a running vibration here;
     * releases before API 26 get a fixed 10 ms pulse.
     */
    private void CusVibrate(){
        Vibrator vibrator = (Vibrator) appActivity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null || !vibrator.hasVibrator()) return;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(HapticEffects.shortPulse());
        } else {
            vibrator.vibrate(10);
        }
    }

    private String CheckPid(String pid){
        // The result is "1" only when a config exists, pid is non-null and non-empty, and
        // the config's pay section holds pid. Every other case gives "0".
        if (ServiceLocator.getConfig().getConfig() != null) {
            JSONObject paySection = ServiceLocator.getConfig().getConfig().getJSONObject("cc431a05df1b6ad0af1151d121e436aa");
            if (pid != null && pid.length() > 0 && paySection.containsKey(pid)) return "1";
        }
        return "0";
    }

    private void SaveVideo2Local(String url) {
        // The copy runs on the shared pool, so the caller returns before any file work starts.
        mExService.submit(() -> runSaveVideo2Local(this, url));
    }

    public static void runSaveVideo2Local(JniService service, String url) {
        service.saveVideo2LocalBody(url);
    }

    private void saveVideo2LocalBody(String url) {
        // The name uses whole seconds: a clock of 1700000000123 ms gives 1700000000, so saves
        // started within the same second get the same name.
        long time = System.currentTimeMillis();
        long now = time / 1000;
        String name = StrBuilder.concat("Video", now);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // 对于Android 10及以上，使用Scoped Storage和MediaStore
            SaveVideo2LocalWithMediaStore(appActivity, url, name);
        } else {
            // 对于Android 10以下，使用传统的文件I/O
            SaveVideo2LocalLegacy(appActivity, url, name);
        }
    }

    @TargetApi(Build.VERSION_CODES.Q)
    private void SaveVideo2LocalWithMediaStore(Context context, String sourcePath, String fileName) {
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, fileName);
        values.put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES);

        ContentResolver resolver = context.getContentResolver();
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        // If the insert returns null, nothing is copied and no callback is sent.
        if (uri != null) {
            try (InputStream in = new FileInputStream(sourcePath); OutputStream out = resolver.openOutputStream(uri)) {
                // Copies 1024 bytes per pass until read reports end of stream; both streams close
                // through try-with-resources.
                byte[] buffer = new byte[1024];
                int length;
                while ((length = in.read(buffer)) > 0) {
                    out.write(buffer, 0, length);
                }
                out.flush();
                // The insert already indexed the item; a content URI has no file path to scan.
                // "1" is sent only after a full copy. On IOException Unity is never notified.
                UnityPlayer.UnitySendMessage(PlatformName, "OnVideoDownCallback", "1");
            } catch (IOException e) {
                DDODebug.LogE("Jni", e);
                // A failed copy removes the inserted row so no incomplete entry stays in the
                // collection.
                resolver.delete(uri, null, null);
            }
        }
    }

    private void SaveVideo2LocalLegacy(Context context, String sourcePath, String fileName) {
        // Writes straight into the public Movies directory under fileName as given.
        File moviesDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        File targetFile = new File(moviesDir, fileName);

        try (InputStream in = new FileInputStream(sourcePath); OutputStream out = new FileOutputStream(targetFile)) {
            byte[] buffer = new byte[1024];
            int length;
            while ((length = in.read(buffer)) > 0) {
                out.write(buffer, 0, length);
            }
            // The scan is asynchronous, so the success message reaches Unity right after the copy,
            // possibly before the scan finishes. An IOException is only logged and Unity is not
            // notified.
            MediaScanner(context, Uri.fromFile(targetFile), "video/mp4");
            UnityPlayer.UnitySendMessage(PlatformName, "OnVideoDownCallback", "1");
        } catch (IOException e) {
            DDODebug.LogE("lib jni error :", e);
        }
    }

    private void MediaScanner(Context act, Uri outUri, String type) {
        // The file URI's path is passed as the single path to scan, paired with its MIME type;
        // completion goes to a ScanCompletionListener.
        String[] paths = {outUri.getPath()};
        String[] mimeTypes = {type};
        MediaScannerConnection.scanFile(act, paths, mimeTypes, new ScanCompletionListener());
    }

    /**
     * Logs only the path; the public entry swaps the argument order for the private body.
     */
    public static void logMediaScan(Uri uri, String path) {
        logMediaScanBody(path, uri);
    }

    private static void logMediaScanBody(String path, Uri uri) {
        DDODebug.LogD(" lib jni scanner ", path);
    }
}
