/*
 * Static entry points that turn plain string and int calls into work on the services that
 * ServiceLocator hands out: the ad manager, the event dispatcher, pay config, settings and
 * analytics state. Event payloads arrive as JSON text and are parsed with org.json, or with
 * fastjson2 for remote config and pay requests. The tracking methods copy the fields into a pooled
 * DDOBundle, send it to the Firebase logger and post the JSON on EventTrack channels under string
 * keys, then recycle the bundle before returning. When DDOJniBase.getDelegate() is set, most
 * methods also forward the call to it, and some hand the call over to it completely.
 * onPushRemoteConfigData writes the AnalyticsStats filter flag that onUserProperty reads, so the
 * order of those calls decides whether user properties go out.
 */
package com.norletor.jni;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;

import bridge.SdkBridge;
import com.norletor.activity.ActivityHolder;
import com.norletor.util.DDOBundle;
import com.norletor.util.debug.DDODebug;
import com.google.android.ump.ConsentInformation;
import com.google.firebase.analytics.FirebaseAnalytics;

import consent.ConsentManager;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.EventTrack;

import compat.ContextPermissions;

import io.bidmachine.h1_2;

import java.util.Iterator;
import java.util.concurrent.ConcurrentHashMap;

import config.BundleKeys;

import org.json.JSONException;
import org.json.JSONObject;

import pay.google.GooglePayPlugin;
import pay.google.PayChannel;
import pay.google.PayConfig;
import pay.google.PayRequest;

import sdk.BaseSdk;

import core.ServiceLocator;

import settings.SettingsStore;

import analytics.AnalyticsStats;

import app.support.DeviceSettings;
import app.support.StringUtil;

import app.firebase.FirebaseEventLogger;

/**
 * Every member is static and no instance state is kept. A null delegate never fails a method here
 * except where noted, because each forward checks for it first.
 */
public class DDOJniService {
    private static final String TAG = "ddo_common";
    /**
     * Set to true by InitGame and never reset in this class. Other code can read it to see whether
     * the game side has started.
     */
    public static boolean InitGameFished = false;

    // region App 抽象方法
    public static void InitGame() {
        // The flag is raised before logging, so it is already true by the time the log line
        // appears.
        InitGameFished = true;
        DDODebug.LogD(TAG, "InitGame");
    }

    /**
     * Only forwards the platform id. Without a delegate the call does nothing, and no shared
     * service is initialised here.
     */
    public static void InitSdk(int platform_) {
        DDODebug.LogD(TAG, "InitSdk");
        if (DDOJniBase.getDelegate() != null) {
            DDOJniBase.getDelegate().InitSdk(platform_);
        }
    }

    /**
     * The three strings reach the delegate unchanged. With no delegate the message is dropped
     * without any error.
     */
    public static void UnitySendMessage(String param1, String param2, String param3) {
        if (DDOJniBase.getDelegate() != null) {
            DDOJniBase.getDelegate().UnitySendMessage(param1, param2, param3);
        }
    }
    // endregion

    // region App 基础信息

    public static boolean IsDebug() {
        return DDODebug.IsDebug();
    }

    /**
     * Reports a tablet when the screen-layout size class is LARGE or above. Otherwise it measures
     * the physical diagonal and reports a tablet at 7 inches or more. Example: 1080x1920 pixels at
     * xdpi = ydpi = 420 gives 2.571 by 4.571 inches, squares 6.612 + 20.898 = 27.51, root about
     * 5.25, so the result is false unless the size class already said LARGE.
     */
    public static boolean IsPad() {
        Context context = ServiceLocator.getActivityHolder().getActivity();
        if(context != null) {
            int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
            boolean isTabletDevice;
            // The size constants rise from SMALL to XLARGE, so this test also counts XLARGE
            // screens as tablets.
            if (size >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
                isTabletDevice = true;
            } else {
                isTabletDevice = false;
            }
            // screen diagonal in inches
            double inches;
            // The diagonal is computed on every call. It only affects the result when the size
            // class was below LARGE.
            WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
            Display display = wm.getDefaultDisplay();
            DisplayMetrics dm = new DisplayMetrics();
            display.getMetrics(dm);
            // widthPixels is an int and xdpi a float, so the division is in floating point and
            // yields inches, not a truncated integer.
            double x = Math.pow(dm.widthPixels / dm.xdpi, 2);
            double y = Math.pow(dm.heightPixels / dm.ydpi, 2);
            inches = Math.sqrt(x + y);

            if(isTabletDevice) {
                return true;
            }

            // A diagonal of exactly 7.0 falls through to true.
            if(inches < 7.0) {
                return false;
            }

            return true;
        } else {
            // With no current activity there is nothing to measure, so the method answers false.
            return false;
        }
    }

    public static boolean isIphoneX() {
        return h1_2.a1(ServiceLocator.getActivityHolder().getActivity());
    }

    public static String uniqueIdentifier() {
        return DeviceSettings.getAdvertisingId();
    }

    public static String getVersion() {
        return DeviceSettings.getVersionName();
    }

    /**
     * A versionCode of 0 is taken to mean that package info has not been loaded yet. The load is
     * retried on each call for as long as the value stays 0.
     */
    public static int getVersionCode() {
        if (DeviceSettings.versionCode == 0) {
            DeviceSettings.loadPackageInfo();
        }
        return DeviceSettings.versionCode;
    }

    /**
     * The channel is loaded lazily. A null packageInfo is the signal to load it, and the field is
     * then returned as loaded, which can still be null.
     */
    public static String getChannel() {
        if (DeviceSettings.packageInfo == null) {
            DeviceSettings.loadPackageInfo();
        }
        return DeviceSettings.umengChannel;
    }

    /**
     * Returns an empty string when the tracker has no instance, so callers never see null from
     * here even before the tracker is set up.
     */
    public static String cyreLioId() { return cyrelio.CyreLioTracker.instance == null ? "" : cyrelio.CyreLioTracker.instance.appKey; }

    public static String packageName() {
        if (DeviceSettings.packageInfo == null) {
            DeviceSettings.loadPackageInfo();
        }
        return DeviceSettings.packageName;
    }

    /**
     * Returns true only for PERMISSION_GRANTED and logs the permission name whenever it answers
     * false. The current activity is passed as is, with no null check here.
     */
    public static boolean CheckPermission(String permission_) {
        Activity activity = ServiceLocator.getActivityHolder().getActivity();
        // Any result other than PERMISSION_GRANTED counts as not granted.
        if (ContextPermissions.checkSelfPermission(activity, permission_) != PackageManager.PERMISSION_GRANTED) {
            DDODebug.LogE("DDOPermissionUtils checkSelfPermission miss " + permission_ + " permission.");
            return false;
        }
        return true;
    }

    // endregion

    // region TD Event 事件处理

    @Deprecated
    public static void onEventCount(String event_name_, String event_data_) throws JSONException {
        // event_data_ must not be null; an empty string means no fields. Each JSON value is read
        // with getString, so numbers and booleans arrive as text. The SHUSHU_SERVICE key is kept
        // out of the bundle and only marks the event, while the full json, flag key included, is
        // what the ShuShu channel receives.
        final DDOBundle data = DDOBundle.obtain();
        boolean isShushuEvent = false;
        JSONObject json = null;
        if (!event_data_.isEmpty()) {
            json = new JSONObject(event_data_);
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key = it.next();
                String value = json.getString(key);
                // The key match ignores case but the value test is a case-sensitive substring
                // search: "true" sets the flag, "True" does not.
                if (key.equalsIgnoreCase(BundleKeys.SHUSHU_SERVICE) && value.contains("true")) {
                    isShushuEvent = true;
                } else {
                    data.putTyped(key, value);
                }
            }
        }
        boolean succeeded = false;

        // The remote source is cast before the null check, so a null source skips Firebase
        // logging, but any other type of source would throw ClassCastException.
        final FirebaseEventLogger mFirebaseAnalytics = (FirebaseEventLogger) ServiceLocator.getRemoteSource();
        if (mFirebaseAnalytics != null) {
            // Firebase receives copyBundle() rather than the pooled object itself, because the
            // pooled object is recycled at the end of this method.
            mFirebaseAnalytics.logEvent(data.copyBundle(), event_name_);
        }
        if (isShushuEvent) {
            ServiceLocator.eventDispatcher().postWithExtra(EventTrack.ShuShuEvent, "e6f5b0dde03e81faa9ba89d53fe9e9e1", event_name_, json);
        }
        if (json != null) {
            // Success is read from "success_bool", falling back to "success" only when the first
            // key is absent or empty. Example: {"success":"TRUE"} counts as success, but
            // {"success_bool":"false","success":"true"} does not, because the non-empty first key
            // wins.
            String success_bool = json.optString("success_bool");
            if (success_bool.isEmpty()) {
                success_bool = json.optString("success");
            }
            succeeded = !success_bool.isEmpty() && success_bool.equalsIgnoreCase("true");
        }

        // Only a successful purchase event adds one count to PURCHASE_METRIC; the two zero
        // arguments are passed as fixed values.
        if (event_name_.equals(BundleKeys.PURCHASE_EVENT) && json != null && succeeded) {
            ServiceLocator.revenueTracker().track(BundleKeys.PURCHASE_METRIC, 1L, 0L, 0.0);
        }

        // A substring test, so any name containing "level_" anywhere, such as "first_level_up", is
        // posted to OppoTrackMgr as well.
        if (event_name_.contains("level_")) {
            ServiceLocator.eventDispatcher().postWithExtra(EventTrack.OppoTrackMgr, "e6f5b0dde03e81faa9ba89d53fe9e9e1", event_name_, json);
        }
        if (DDOJniBase.getDelegate() != null) {
            // The delegate receives the pooled bundle itself. Since the bundle is recycled right
            // after this call returns, it should be treated as valid only during the call.
            DDOJniBase.getDelegate().onEventCount(event_name_, data);
        }

        // recycle the Bundle
        data.recycle();
    }

    /**
     * Sets the Firebase user property only when both the remote source and its analytics object
     * exist. The pair is then posted to the BytePlusEvent channel in every case.
     */
    public static void onEventUserProperty(String var, String value) {
        if (ServiceLocator.getRemoteSource() != null) {
            FirebaseAnalytics firebaseAnalytics = ((FirebaseEventLogger) ServiceLocator.getRemoteSource()).analytics;
            if (firebaseAnalytics != null) {
                firebaseAnalytics.setUserProperty(var, value);
            }
        }
        ServiceLocator.eventDispatcher().postWithExtra(EventTrack.BytePlusEvent, "d29a7c73fe7eb9f5e89067f78e531c7b", var, value);
    }

    /**
     * With an empty event_data_, the timer name stays "" and json stays null, and both trackers
     * still get the dispatch. Otherwise TRACK_TYPE and TIMER_NAME must both be present, and both
     * are stripped before the remaining json is sent on.
     */
    public static void onTrackTimer(String var, String event_data_) throws JSONException {
        JSONObject json = null;
        String timerName = "";
        if (!event_data_.isEmpty()) {
            json = new JSONObject(event_data_);
            // The track type value is not kept. The call makes a missing or non-numeric type throw
            // JSONException before anything is dispatched.
            json.getInt(BundleKeys.TRACK_TYPE);
            json.remove(BundleKeys.TRACK_TYPE);

            timerName = json.getString(BundleKeys.TIMER_NAME);
            json.remove(BundleKeys.TIMER_NAME);
        }

        EventDispatcher dispatcher = ServiceLocator.eventDispatcher();
        // Each tracker is dispatched to only if it has a subscriber for this key, so a tracker
        // that is not registered is skipped without error.
        if (dispatcher.hasSubscriber(EventTrack.CyreLio, "b99bb1ff2c81184e659d3b18fd91dbc0")) {
            dispatcher.dispatch(EventTrack.CyreLio, "b99bb1ff2c81184e659d3b18fd91dbc0", timerName, var, json);
        }
        EventDispatcher dispatcher2 = ServiceLocator.eventDispatcher();
        if (dispatcher2.hasSubscriber(EventTrack.ShuShuEvent, "b99bb1ff2c81184e659d3b18fd91dbc0")) {
            dispatcher2.dispatch(EventTrack.ShuShuEvent, "b99bb1ff2c81184e659d3b18fd91dbc0", timerName, var, json);
        }
    }

    /**
     * Remote config drives two AnalyticsStats flags. fastjson2's getBooleanValue reads an absent
     * key as false, so a config without a flag turns that flag off. Malformed input is rethrown as
     * RuntimeException, and a parse that yields null leaves both flags alone.
     */
    public static void onPushRemoteConfigData(String param) {
        final AnalyticsStats manager = ServiceLocator.getAnalyticsStats();
        try {
            com.alibaba.fastjson2.JSONObject config = com.alibaba.fastjson2.JSON.parseObject(param);
            if (config != null) {
                boolean gmDebug = config.getBooleanValue("gm_debug");
                // The in-memory flag changes at once, but the value is persisted only when it
                // actually differs, which avoids a settings write on every push.
                if (gmDebug != manager.gmDebug) {
                    manager.gmDebug = gmDebug;
                    SettingsStore store = ServiceLocator.settingsStore();
                    // The value is copied into a local so the lambda captures the value at this
                    // moment; the lambda needs an effectively final variable anyway.
                    boolean value = manager.gmDebug;
                    store.execute(() -> store.putBoolean("gm_debug", value));
                }
                boolean gmFilterTrack = config.getBooleanValue("gm_filter_track");
                if (gmFilterTrack != manager.gmFilterTrack) {
                    manager.gmFilterTrack = gmFilterTrack;
                    SettingsStore store = ServiceLocator.settingsStore();
                    boolean value = manager.gmFilterTrack;
                    store.execute(() -> store.putBoolean("gm_filter_track", value));
                }
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    public static void onUserProperty(String type, String event_data_) throws JSONException {
        // The whole method does nothing while tracking is filtered (gm_filter_track).
        if (ServiceLocator.getAnalyticsStats().gmFilterTrack) {
            return;
        }
        // An empty payload still posts, with a null json, for any known type.
        JSONObject json = null;
        if (!event_data_.isEmpty()) {
            json = new JSONObject(event_data_);
        }

        // Each known type is posted to ShuShu and CyreLio under the same key. Unknown types are
        // ignored.
        if (type.equalsIgnoreCase("userSet")) {
            ServiceLocator.eventDispatcher().post(EventTrack.ShuShuEvent, "ae06aedcc42e4e5da3fbd1b13770b08c", json);
            ServiceLocator.eventDispatcher().post(EventTrack.CyreLio, "ae06aedcc42e4e5da3fbd1b13770b08c", json);
        } else if (type.equalsIgnoreCase("userSetOnce")) {
            ServiceLocator.eventDispatcher().post(EventTrack.ShuShuEvent, "6d0b6726683faa2a2ec1662da74a56d1", json);
            ServiceLocator.eventDispatcher().post(EventTrack.CyreLio, "6d0b6726683faa2a2ec1662da74a56d1", json);
        } else if (type.equalsIgnoreCase("userAdd")) {
            ServiceLocator.eventDispatcher().post(EventTrack.ShuShuEvent, "87cc65a3289078a523dc6a6d5bfb4c5a", json);
            ServiceLocator.eventDispatcher().post(EventTrack.CyreLio, "87cc65a3289078a523dc6a6d5bfb4c5a", json);
        } else if (type.equalsIgnoreCase("userPublic")) {
            ServiceLocator.eventDispatcher().post(EventTrack.ShuShuEvent, "c9f2e303af1537120d9791a27a258e5d", json);
            ServiceLocator.eventDispatcher().post(EventTrack.CyreLio, "c9f2e303af1537120d9791a27a258e5d", json);
        }
    }

    public static void onTrack(String event_name_, String event_data_) throws JSONException {
        // trackType defaults to 1, so an event with no data goes to Firebase only. When data is
        // present, TRACK_TYPE is required as an int and is removed before the fields are copied.
        final DDOBundle data = DDOBundle.obtain();
        int trackType = 1;
        JSONObject json = null;
        if (!event_data_.isEmpty()) {
            json = new JSONObject(event_data_);
            String key = BundleKeys.TRACK_TYPE;
            trackType = json.getInt(key);
            json.remove(key);

            // Booleans, Integers, Longs and Doubles keep their types in the bundle, and Strings go
            // through putTyped. JSONObject.NULL, arrays and nested objects match no branch, so
            // they are left out of the bundle but stay in json for the trackers. Example:
            // {"coins":5,"mode":"hard"} gives putInt("coins",5) and putTyped("mode","hard").
            for (Iterator<String> it = json.keys(); it.hasNext(); ) {
                String key1 = it.next();
                Object value = json.get(key1);
                if (value == null) {
                    data.putTyped(key1, "");
                    continue;
                }
                if (value instanceof Boolean) {
                    data.bundle.putBoolean(key1, (boolean) value);
                    continue;
                }
                if (value instanceof Integer) {
                    data.bundle.putInt(key1, (int) value);
                    continue;
                }
                if (value instanceof Long) {
                    data.bundle.putLong(key1, (long) value);
                    continue;
                }
                if (value instanceof Double) {
                    data.bundle.putDouble(key1, (double) value);
                    continue;
                }
                if (value instanceof String) {
                    data.putTyped(key1, (String) value);
                    continue;
                }
            }
        }
        // Types 1 and 7 go to Firebase. Type 7 is also sent to ShuShu and CyreLio further down.
        if (trackType == 1 || trackType == 7) {
            final FirebaseEventLogger mFirebaseAnalytics = (FirebaseEventLogger) ServiceLocator.getRemoteSource();
            if (mFirebaseAnalytics != null) {
                mFirebaseAnalytics.logEvent(data.copyBundle(), event_name_);
            }

            if (event_name_.equals(BundleKeys.PURCHASE_EVENT) && json != null) {
                // Unlike onEventCount, only "success" is read here, through optBoolean, so a
                // missing key counts as no purchase.
                boolean success = json.optBoolean("success");
                if (success) {
                    ServiceLocator.revenueTracker().track(BundleKeys.PURCHASE_METRIC, 1L, 0L, 0.0);
                }
            }
        }

        // GameAnalytics is offered every event, whatever its track type, and gets both the bundle
        // and the json. It runs before the bundle is recycled below.
        if (ServiceLocator.eventDispatcher().hasSubscriber(EventTrack.GameAnalytics, "bf3e7b10df51c6f3a7f93212c83b44ac")) {
            ServiceLocator.eventDispatcher().dispatch(EventTrack.GameAnalytics, "bf3e7b10df51c6f3a7f93212c83b44ac", event_name_, data, json);
        }
        // Level events reach OppoTrackMgr for every track type.
        if (event_name_.contains("level_")) {
            ServiceLocator.eventDispatcher().postWithExtra(EventTrack.OppoTrackMgr, "e6f5b0dde03e81faa9ba89d53fe9e9e1", event_name_, json);
        }
        // Type 2/3 and type 7 reach ShuShu and CyreLio. Type 5 sends the bundle to TalkingData
        // and the json to BytePlus, and type 6 goes to BytePlus alone. Any other type gets no
        // tracker here.
        if (trackType == 2 || trackType == 3) {
            ServiceLocator.eventDispatcher().postWithExtra(EventTrack.ShuShuEvent, "e6f5b0dde03e81faa9ba89d53fe9e9e1", event_name_, json);
            ServiceLocator.eventDispatcher().postWithExtra(EventTrack.CyreLio, "e6f5b0dde03e81faa9ba89d53fe9e9e1", event_name_, json);
        } else if (trackType == 6) {
            ServiceLocator.eventDispatcher().postWithExtra(EventTrack.BytePlusEvent, "1789059dd1c3456437e481ab33b6ac17", event_name_, json);
        } else if (trackType == 5) {
            ServiceLocator.eventDispatcher().postWithExtra(EventTrack.TalkingData, "d29a7c73fe7eb9f5e89067f78e531c7b", event_name_, data);
            ServiceLocator.eventDispatcher().postWithExtra(EventTrack.BytePlusEvent, "1789059dd1c3456437e481ab33b6ac17", event_name_, json);
        } else if (trackType == 7) {
            ServiceLocator.eventDispatcher().postWithExtra(EventTrack.ShuShuEvent, "e6f5b0dde03e81faa9ba89d53fe9e9e1", event_name_, json);
            ServiceLocator.eventDispatcher().postWithExtra(EventTrack.CyreLio, "e6f5b0dde03e81faa9ba89d53fe9e9e1", event_name_, json);
        }
        if (DDOJniBase.getDelegate() != null) {
            // As in onEventCount, the delegate gets the pooled bundle, which is recycled straight
            // after the call.
            DDOJniBase.getDelegate().onEventCount(event_name_, data);
        }
        // recycle the Bundle
        data.recycle();
    }

    // endregion

    // region 第三方SDK方法处理

    public static void customMethod(String event_name_, String event_data_) {
        // Routes a command key to a dispatcher channel or a service call, then forwards the same
        // key and data to the delegate. Unknown keys only reach the delegate. A JSONException
        // anywhere is logged and also skips that forward. Other exceptions, such as a failed cast,
        // are not caught here.
        try {
            DDODebug.LogD(TAG, "customMethod eventType:", event_name_, ",param:", event_data_);
            JSONObject json;
            Object extra = null;
            switch (event_name_) {
                case "cd6d613f8a41210cd771a21abc5bb205": {
                    ServiceLocator.eventDispatcher().post(EventTrack.GooglePlayCore, "cd6d613f8a41210cd771a21abc5bb205", event_data_);
                    break;
                }
                case "9b7628ed690cbb4b53476c3914195571": {
                    // An empty or null payload is posted as a null extra, not as an empty object;
                    // the three cases below do the same.
                    extra = !StringUtil.isNullOrEmpty(event_data_) ? new JSONObject(event_data_) : null;
                    ServiceLocator.eventDispatcher().postWithExtra(EventTrack.GPGames, "073044984aac402dd0e4475242064f9f", "loadCurrentPlayerScore", extra);
                    break;
                }
                case "cef2404a67aa612f0be0c91f057b828e": {
                    extra = !StringUtil.isNullOrEmpty(event_data_) ? new JSONObject(event_data_) : null;
                    ServiceLocator.eventDispatcher().postWithExtra(EventTrack.GPGames, "073044984aac402dd0e4475242064f9f", "loadTopScores", extra);
                    break;
                }
                case "347d9c6e021c261eb4576a7b637fef05": {
                    extra = !StringUtil.isNullOrEmpty(event_data_) ? new JSONObject(event_data_) : null;
                    ServiceLocator.eventDispatcher().postWithExtra(EventTrack.GPGames, "073044984aac402dd0e4475242064f9f", "loadPlayerCenteredScores", extra);
                    break;
                }
                case "ca54a8315f46f3804a6608d93d1c5c43": {
                    extra = !StringUtil.isNullOrEmpty(event_data_) ? new JSONObject(event_data_) : null;
                    ServiceLocator.eventDispatcher().postWithExtra(EventTrack.GPGames, "073044984aac402dd0e4475242064f9f", "getLeaderboardPlayIcon", extra);
                    break;
                }
                case "53f8a574e07952a9233551eedfb15d61": {
                    // The payload is required here: score_long must be present even without a
                    // delegate. type_int is read only when a delegate exists to map it to a
                    // leaderboard id. With no delegate the id and callback name stay empty but the
                    // dispatch still goes ahead.
                    json = new JSONObject(event_data_);
                    String leaderBoardId = "";
                    String callBackName = "";
                    if (DDOJniBase.getDelegate() != null) {
                        leaderBoardId = DDOJniBase.getDelegate().getLeaderBoardId(json.getInt("type_int"));
                        if (json.has("callBackName")) {
                            callBackName = json.getString("callBackName");
                        }
                    }
                    EventDispatcher dispatcher = ServiceLocator.eventDispatcher();
                    long score_long = json.getLong("score_long");
                    if (dispatcher.hasSubscriber(EventTrack.GPGames, "53f8a574e07952a9233551eedfb15d61")) {
                        dispatcher.dispatch(EventTrack.GPGames, "53f8a574e07952a9233551eedfb15d61", leaderBoardId, score_long, callBackName);
                    }
                    break;
                }
                case "073044984aac402dd0e4475242064f9f": {
                    // A non-empty id, mapped by the delegate from type_int, opens that one
                    // leaderboard; anything else opens the full list. Example: an empty payload, a
                    // payload without type_int, or a delegate that returns "" for type_int 3 each
                    // lead to "showAllLeaderboards".
                    String leaderBoardId = "";
                    if (!StringUtil.isNullOrEmpty(event_data_)) {
                        json = new JSONObject(event_data_);
                        if (json.has("type_int")) {
                            if (DDOJniBase.getDelegate() != null) {
                                leaderBoardId = DDOJniBase.getDelegate().getLeaderBoardId(json.getInt("type_int"));
                                extra = leaderBoardId;
                            }
                        }
                    }
                    if (!StringUtil.isNullOrEmpty(leaderBoardId)) {
                        ServiceLocator.eventDispatcher().postWithExtra(EventTrack.GPGames, "073044984aac402dd0e4475242064f9f", "showLeaderboard", extra);
                    } else {
                        ServiceLocator.eventDispatcher().post(EventTrack.GPGames, "073044984aac402dd0e4475242064f9f", "showAllLeaderboards");
                    }
                    break;
                }
                case "298d924f97149c329b2bdc68822d9dc7": {
                    // This key carries no payload; the key itself is posted as the data.
                    ServiceLocator.eventDispatcher().post(EventTrack.GPGames, "cfa2c1d72b370baf889ef09283b94c3b", "298d924f97149c329b2bdc68822d9dc7");
                    break;
                }
                case "9699ac7298977c196ec6dfe6dc1f8b00": {
                    extra = !StringUtil.isNullOrEmpty(event_data_) ? new JSONObject(event_data_) : null;
                    ServiceLocator.eventDispatcher().postWithExtra(EventTrack.GPGames, "cfa2c1d72b370baf889ef09283b94c3b", "9699ac7298977c196ec6dfe6dc1f8b00", extra);
                    break;
                }
                case "30945f71b1b36d134754ef8113892c34": {
                    extra = !StringUtil.isNullOrEmpty(event_data_) ? new JSONObject(event_data_) : null;
                    ServiceLocator.eventDispatcher().postWithExtra(EventTrack.GPGames, "cfa2c1d72b370baf889ef09283b94c3b", "30945f71b1b36d134754ef8113892c34", extra);
                    break;
                }
                case "480ae591fde25afd4e2f60a6bbebd7aa": {
                    extra = !StringUtil.isNullOrEmpty(event_data_) ? new JSONObject(event_data_) : null;
                    ServiceLocator.eventDispatcher().postWithExtra(EventTrack.GPGames, "cfa2c1d72b370baf889ef09283b94c3b", "480ae591fde25afd4e2f60a6bbebd7aa", extra);
                    break;
                }
                //  Crashlytics
                case "a2f860c6a88fdf56090830f11ac436ad": {
                    // The text is wrapped in a new Exception so that the channel receives a
                    // Throwable, posted under the same key logException uses. Its stack trace
                    // therefore starts in this method.
                    ServiceLocator.eventDispatcher().post(EventTrack.DDOFBCrashlytics, "a2f860c6a88fdf56090830f11ac436ad", new Exception(event_data_));
                    break;
                }
                //  Crashlytics
                case "a536ad74814974bae4e2f781cac561a1": {
                    ServiceLocator.eventDispatcher().post(EventTrack.DDOFBCrashlytics, "a536ad74814974bae4e2f781cac561a1", event_data_);
                    break;
                }
                //  Crashlytics
                case "b40888cc8bef6a4a80cf7d2c1e96a2b3": {
                    ServiceLocator.eventDispatcher().post(EventTrack.DDOFBCrashlytics, "b40888cc8bef6a4a80cf7d2c1e96a2b3", event_data_);
                    break;
                }
                //  Crashlytics
                case "16166db227a40d5f47b7ff191495aac8": {
                    ServiceLocator.eventDispatcher().post(EventTrack.DDOFBCrashlytics, "16166db227a40d5f47b7ff191495aac8", event_data_);
                    break;
                }
                //  Crashlytics
                case "d682bd7b771893ac9998859f639ed4a7": {
                    ServiceLocator.eventDispatcher().post(EventTrack.DDOFBCrashlytics, "d682bd7b771893ac9998859f639ed4a7", event_data_);
                    break;
                }
                //  本地通知
                case "31d4c799907d103375b92f2e07c1b7e7": {
                    ServiceLocator.eventDispatcher().post(EventTrack.LocalNotification, "0be13551145624f882240cd0aad5efa9", event_data_);
                    break;
                }
                case "4c4b5a7afff4ebe492a954239fa1248a": {
                    // Boolean.parseBoolean yields true only for "true" in any letter case;
                    // anything else, including null, switches debug mode off.
                    boolean enable = Boolean.parseBoolean(event_data_);
                    ServiceLocator.getActivityHolder().debugMode = enable;
                    break;
                }
                //  本地通知
                case "735096cfbb159d3e1c304ae51ed72e17": {
                    // Here and in the next case the payload must be valid JSON; otherwise the
                    // JSONException skips the post and the delegate forward.
                    ServiceLocator.eventDispatcher().post(EventTrack.LocalNotification, "735096cfbb159d3e1c304ae51ed72e17", new JSONObject(event_data_));
                    break;
                }
                //  本地通知
                case "c2537e98fca5e8d429a5a3e532f79203": {
                    ServiceLocator.eventDispatcher().post(EventTrack.LocalNotification, "c2537e98fca5e8d429a5a3e532f79203", new JSONObject(event_data_));
                    break;
                }
                //  谷歌订阅查询
                case "8347c0391fde07bb81e23a7e065306e9": {
                    // Re-queries subscription purchases only when a pay channel exists. The
                    // channel is cast to GooglePayPlugin, so it must be that type.
                    PayChannel channel = ServiceLocator.getAdapterManager().getPayChannel();
                    if (channel != null) {
                        ((GooglePayPlugin) channel).queryPurchases("subs");
                    }
                    break;
                }
                case "3794fc862e4eea3121ae13f53fc1db29": {
                    // An empty payload leaves the stored AdBlocking setting untouched, rather than
                    // writing false.
                    if (!event_data_.isEmpty()) {
                        DeviceSettings.setStoredBoolean("AdBlocking", Boolean.parseBoolean(event_data_));
                    }
                    break;
                }
                case "16f85556d87be97620e20300e96e8b66": {
                    // The payload names a social page. Each known page maps to a config string,
                    // and an unknown page leaves appName empty so nothing opens. The open runs on
                    // the main thread. If no activity can handle the page, the same name is opened
                    // through openFallback.
                    if (ServiceLocator.getConfig() != null) {
                        String appName = "";
                        if (event_data_.equalsIgnoreCase(BundleKeys.SOCIAL_PAGE_PRIMARY)) {
                            appName = ServiceLocator.getConfig().getOtherString("03277eb39330f3258d81fdb958998330");
                            extra = appName;
                        } else if (event_data_.equalsIgnoreCase(BundleKeys.SOCIAL_PAGE_SECONDARY)) {
                            appName = ServiceLocator.getConfig().getOtherString("5109794e31337c89319880f46ff139ad");
                            extra = appName;
                        }
                        if (!TextUtils.isEmpty(appName)) {
                            ActivityHolder holder = ServiceLocator.getActivityHolder();
                            // The lambda can only capture effectively final locals, so extra and
                            // appName are copied here. For the two known pages both hold the same
                            // string.
                            final Object target = extra;
                            final String fallbackName = appName;
                            ServiceLocator.getMainThread().runOnMainThread(() -> {
                                try {
                                    holder.openAppPage(target, event_data_);
                                } catch (ActivityNotFoundException e) {
                                    DDODebug.LogE(TAG, e);
                                    // fall back when no activity can open the page
                                    holder.openFallback(fallbackName);
                                }
                            });
                        }
                    }
                    break;
                }
                case "8cabccce06f274e074975671dff95cef": {
                    // A payload containing "request" asks for consent. One containing "reset"
                    // clears the ConsentManager flags and the UMP ConsentInformation, then
                    // schedules a new request after 60000 ms, that is 60 s. "request" is tested
                    // first, so a payload holding both words only requests.
                    BaseSdk sdk = (BaseSdk) ServiceLocator.getAdapterManager().getAdapter("ddo_google_cmp");
                    if (sdk != null) {
                        if (event_data_.contains("request")) {
                            sdk.requestConsent(ServiceLocator.getActivityHolder().getActivity(), 1, null);
                        } else if (event_data_.contains("reset")) {
                            ConsentManager consentManager = (ConsentManager) sdk;
                            DDODebug.LogD("ddo_google_cmp", "CMP reset");
                            consentManager.adsAllowed = false;
                            consentManager.consentResolved = false;
                            consentManager.ready = false;
                            consentManager.shown = false;
                            ConsentInformation consentInformation = consentManager.consentInformation;
                            if (consentInformation != null) {
                                consentInformation.reset();
                            }
                            // updateScheduled is cleared before scheduleRequest is called, so the
                            // new request can be scheduled.
                            consentManager.updateScheduled = false;
                            consentManager.scheduleRequest(60000L);
                        }
                    }
                    break;
                }
            }
            // Runs after every case, including keys this method does not know, as long as no
            // JSONException was thrown.
            if (DDOJniBase.getDelegate() != null) {
                DDOJniBase.getDelegate().customMethod(event_name_, event_data_);
            }
        } catch (JSONException e) {
            DDODebug.LogE(TAG, "customMethod error:" + e.getMessage());
        }
    }

    public static String customMethodByString(String event_name_, String event_data_) {
        // Answers string queries. Any exception is logged and turned into "0", so "0" can mean a
        // failure as well as a real answer. With no delegate the default case throws
        // NullPointerException, which also ends as "0".
        try {
            DDODebug.LogD(TAG, "customMethodByString eventType:", event_name_, ",param:", event_data_);
            switch (event_name_) {
                case "61c8888b46e3112ab03f0e9ed6306c2b": {
                    EventDispatcher dispatcher = ServiceLocator.eventDispatcher();
                    // Looks up the EventTrack constant named by the key itself; event_data_ names
                    // the event to prepare, and only if someone subscribes to it.
                    EventTrack trackEvent = EventTrack.valueOf(event_name_);
                    if (dispatcher.hasSubscriber(trackEvent, event_data_)) {
                        dispatcher.prepareEvent(trackEvent, event_data_);
                    }
                    return "";
                }
                //  获取app version
                case "db3229d09f3f8fda924e767846694eae": {
                    return getVersion();
                }
                //  Check Permission
                case "b5b44ecdedffcfa43c5aacd46eb5c2c5": {
                    // The payload must hold a "permission" field; the answer is the text "true" or
                    // "false", not a JSON value.
                    String result = "false";
                    JSONObject json = new JSONObject(event_data_);
                    if (CheckPermission(json.getString("permission"))) {
                        result = "true";
                    }
                    return result;
                }
                case "01963a7aa55a2838a02e04fd148feed5": {
                    // Returns the four-letter string "null", not a null reference.
                    return "null";
                }
                case "16f85556d87be97620e20300e96e8b66": {
                    // Same page-to-config mapping as the customMethod case, but the name is
                    // returned instead of opened. It is "" when no config is loaded or the page is
                    // unknown.
                    String appName = "";
                    if (ServiceLocator.getConfig() != null) {
                        if (event_data_.equalsIgnoreCase(BundleKeys.SOCIAL_PAGE_PRIMARY)) {
                            appName = ServiceLocator.getConfig().getOtherString("03277eb39330f3258d81fdb958998330");
                        } else if (event_data_.equalsIgnoreCase(BundleKeys.SOCIAL_PAGE_SECONDARY)) {
                            appName = ServiceLocator.getConfig().getOtherString("5109794e31337c89319880f46ff139ad");
                        }
                    }
                    return appName;
                }
                case "088401a6aa8dc06c4c3a7b863799b97c": {
                    EventDispatcher dispatcher = ServiceLocator.eventDispatcher();
                    EventTrack trackEvent = EventTrack.LocalNotification;
                    if (dispatcher.hasSubscriber(trackEvent, "735096cfbb159d3e1c304ae51ed72e17")) {
                        dispatcher.prepareEvent(trackEvent, "735096cfbb159d3e1c304ae51ed72e17");
                    }
                    // This case always ends by throwing, so the outer catch logs it and the caller
                    // receives "0" after any prepare step has run.
                    throw new NullPointerException();
                }
                case "390d0932ea9d1a7225ce0d0fbd044bb9": {
                    // Tiers 2, 1 and 0 are logged as high, mid and low. Any other value is not
                    // logged but is still returned as its decimal text.
                    int deviceTier = DeviceSettings.getDeviceTier(ServiceLocator.getActivityHolder().getActivity());
                    switch (deviceTier) {
                        case 2:
                            DDODebug.LogD(TAG, "DDODeviceThemis DDODeviceThemis.DEVICE_LEVEL_HIGH");
                            break;

                        case 1:
                            DDODebug.LogD(TAG, "DDODeviceThemis DDODeviceThemis.DEVICE_LEVEL_MID");
                            break;

                        case 0:
                            DDODebug.LogD(TAG, "DDODeviceThemis DDODeviceThemis.DEVICE_LEVEL_LOW");
                            break;
                    }
                    return String.valueOf(deviceTier);
                }
                case "035e33b54ffed0a6393b92853da4ccf0": {
                    // This lookup and the next one assume a loaded config. Without one, the
                    // NullPointerException becomes "0" through the catch.
                    return ServiceLocator.getConfig().getOtherString("63bd5b91a86012d5efc6c89b33bd18da");
                }
                case "211b3d0f32fd63298ce073094dd441bb": {
                    return ServiceLocator.getConfig().getOtherString("02bb11987e541376653c3309100531e3");
                }
                case "8cabccce06f274e074975671dff95cef": {
                    BaseSdk sdk = (BaseSdk) ServiceLocator.getAdapterManager().getAdapter("ddo_google_cmp");
                    // "Obtained" is returned only when the CMP adapter exists, the query is
                    // "consentStatus" in any letter case, and consent has been resolved; every
                    // other case returns "0".
                    if (sdk != null && event_data_.equalsIgnoreCase("consentStatus") && ((ConsentManager) sdk).consentResolved) {
                        return "Obtained";
                    }
                    return "0";
                }
                default:
                    return DDOJniBase.getDelegate().customMethodByString(event_name_, event_data_);
            }

        } catch (Exception e) {
            DDODebug.LogE(TAG, e);
            return "0";
        }
    }

    public static String customMethodByString(String event_name_, String event_data_, String extra_data_) {
        // A delegate fully takes over this call. Without one, event_name_ must be an exact
        // EventTrack constant name, since valueOf throws IllegalArgumentException otherwise, and
        // extra_data_ is not used.
        if (DDOJniBase.getDelegate() != null) {
            return DDOJniBase.getDelegate().customMethodByString(event_name_, event_data_, extra_data_);
        }
        EventDispatcher dispatcher = ServiceLocator.eventDispatcher();
        EventTrack trackEvent = EventTrack.valueOf(event_name_);
        if (dispatcher.hasSubscriber(trackEvent, event_data_)) {
            dispatcher.prepareEvent(trackEvent, event_data_);
        }
        return "";
    }

    public static void customMethod(String event_name_, String event_data_, String extra_data_) {
        // Without a delegate, event_name_ picks the EventTrack constant, event_data_ is the key
        // and extra_data_ is the payload of the post.
        if (DDOJniBase.getDelegate() != null) {
            DDOJniBase.getDelegate().customMethod(event_name_, event_data_, extra_data_);
        } else {
            ServiceLocator.eventDispatcher().post(EventTrack.valueOf(event_name_), event_data_, extra_data_);
        }
    }

    // endregion

    // region AD 广告处理

    public static void showAd(int adType, String adTag, int adPos, int adOffset) {
        // A delegate with IsShowAdCustomize set handles the ad in place of the ad manager;
        // otherwise the ad manager shows it. The two are never both called.
        if (DDOJniBase.getDelegate() != null && DDOJniBase.getDelegate().IsShowAdCustomize) {
            DDOJniBase.getDelegate().showAD(adType, adTag, adPos, adOffset);
        } else {
            ServiceLocator.getAdManager().showAd(adType, adTag, adPos, adOffset);
        }
    }

    public static void onLoadAd(int adType, String adTag) {
        // Ad loading, checking and closing always go straight to the ad manager. Only showing
        // honours the delegate's customisation flag.
        ServiceLocator.getAdManager().onLoadAd(adType, adTag);
    }

    public static boolean checkAd(int adType, String adTag) {
        return ServiceLocator.getAdManager().checkAd(adType, adTag);
    }

    public static void showAd(int adType, String adTag) {
        // Same choice as the four-argument showAd, without the position and offset values.
        if (DDOJniBase.getDelegate() != null && DDOJniBase.getDelegate().IsShowAdCustomize) {
            DDOJniBase.getDelegate().showAD(adType, adTag);
        } else {
            ServiceLocator.getAdManager().showAd(adType, adTag);
        }
    }

    // 关闭该类型的所有广告
    public static void closeAd(int adType) {
        ServiceLocator.getAdManager().closeAd(adType);
    }

    // endregion

    // region AD Config广告
    public static void OnLoadConfigAd(String configName) {
        // The config-named ad calls always go to the ad manager, with no delegate involvement.
        ServiceLocator.getAdManager().onLoadConfigAd(configName);
    }

    public static boolean CheckConfigAd(String configName) {
        return ServiceLocator.getAdManager().checkConfigAd(configName);
    }

    public static void ShowConfigAd(String configName) {
        ServiceLocator.getAdManager().showConfigAd(configName);
    }

    //  关闭特定的config广告
    public static void CloseConfigAd(String configName) {
        ServiceLocator.getAdManager().closeConfigAd(configName);
    }
    // endregion

    // region PAY 内购处理

    public static void toPay(int payId, int platform) {
        // payPlatform is always set to 0, whatever platform says. The platform argument only
        // reaches the delegate, which is called after the pay flow has started.
        PayRequest request = new PayRequest();
        request.payId = payId;
        request.payPlatform = 0;
        PayConfig.startPay(request);
        if (DDOJniBase.getDelegate() != null) {
            DDOJniBase.getDelegate().toPay(payId, platform);
        }
    }

    public static void toPay(String event_data_) {
        // fastjson2 maps the JSON fields onto a new PayRequest. Unlike the int overload, this one
        // does not notify the delegate.
        PayConfig.startPay(com.alibaba.fastjson2.JSON.parseObject(event_data_, PayRequest.class));
    }

    public static void OnProcessAction(String event_name_, String event_data_, String event_data_2, String event_data_3, float event_data_4) {
        // Hands the adapter registered as "ddo_game_analytics" to SdkBridge.handle when one is
        // present, and does nothing when it is absent.
        ConcurrentHashMap partners = ServiceLocator.getAdapterManager().adapters;
        if (partners.containsKey("ddo_game_analytics")) {
            SdkBridge.handle(partners.get("ddo_game_analytics"));
        }
    }

    public static void OnResourceAction(int actionType, String itemName, float amount, String itemType, String itemId) {
        // Same adapter lookup and hand-off as OnProcessAction.
        ConcurrentHashMap partners = ServiceLocator.getAdapterManager().adapters;
        if (partners.containsKey("ddo_game_analytics")) {
            SdkBridge.handle(partners.get("ddo_game_analytics"));
        }
    }
    // endregion

    // region  事件埋点

    public static void logException(Throwable th) {
        // Posts the throwable under the same Crashlytics key that customMethod uses for its
        // wrapped message text.
        ServiceLocator.eventDispatcher().post(EventTrack.DDOFBCrashlytics, "a2f860c6a88fdf56090830f11ac436ad", th);
    }

    // endregion
}
