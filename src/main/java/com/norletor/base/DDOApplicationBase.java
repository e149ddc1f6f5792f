/*
 * Application base that, at process start, publishes itself through ServiceLocator, loads the
 * bundled config asset once, and builds the analytics index from one config section. It then reads
 * two debug flags from the settings database, stores the first-launch time and starts the session
 * clock. attachBaseContext applies a WebView workaround on Android P and newer; the framework
 * calls it before onCreate. The analytics grouping and the flag reads depend on the config having
 * loaded, so they are skipped when getConfig returns null.
 */
package com.norletor.base;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import app.support.DeviceSettings;

import config.BundleKeys;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.norletor.model.DDOAnalyticsConfig;
import com.norletor.util.debug.DDODebug;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import core.ServiceLocator;

import app.data.db.DbQueryTask;
import app.data.db.DispatchHolder;

import t3.WebViewFixer;

import ta.SettingEntry;

import session.SessionTimer;

import analytics.AnalyticsStats;

public class DDOApplicationBase extends Application {
    /** The app config, in src/main/assets, in the layout DDOConfigService reads. */
    public static final String CONFIG_ASSET = "ddo_config";

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);

        // Called from attachBaseContext, which the framework runs before onCreate, so the fix is
        // in place before any component starts.
        fixWebView();
    }

    public void fixWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WebViewFixer.fix();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Published first, so the steps below that go through ServiceLocator can see this
        // application.
        ServiceLocator.getActivityHolder().application = this;
        ServiceLocator.getInstance().context = this;
        DeviceSettings.loadApplicationInfo();
        // The config is read once per process.
        if (!ServiceLocator.getConfig().loaded) {
            ServiceLocator.getConfig().onCreate(this, CONFIG_ASSET);
        }

        AnalyticsStats stats = ServiceLocator.getAnalyticsStats();
        if (ServiceLocator.getConfig().getConfig() != null) {
            // Each entry in this section is a JSON string that is parsed into one
            // DDOAnalyticsConfig. A missing section skips the grouping but still lets the settings
            // reads run.
            JSONObject eventSection = ServiceLocator.getConfig().getConfig().getJSONObject("a41e43b5a208447370965f2b93d17fa6");
            if (eventSection != null) {
                for (String key : eventSection.keySet()) {
                    String value = eventSection.getString(key);
                    DDOAnalyticsConfig config = JSON.parseObject(value, DDOAnalyticsConfig.class);
                    config.SetKeyValue();
                    // group the analytics configs by their event name
                    HashMap eventConfigs = stats.eventConfigs;
                    // Configs that share an EventName share one list. For example, two entries
                    // both named "purchase" give eventConfigs the single key "purchase" mapped to
                    // a list of both configs.
                    if (eventConfigs.containsKey(config.EventName)) {
                        List list = (List) eventConfigs.get(config.EventName);
                        Objects.requireNonNull(list);
                        list.add(config);
                    } else {
                        ArrayList list = new ArrayList<>();
                        list.add(config);
                        eventConfigs.put(config.EventName, list);
                    }
                    // A TimeType of 101 also adds the config to timedConfigs, on top of its
                    // event-name group.
                    if (config.TimeType == 101) {
                        stats.timedConfigs.add(config);
                    }
                }
            }
            DispatchHolder settingsDb = ServiceLocator.getSettingsDb();
            // Each flag is looked up by its key. A missing row comes back as null and reads as
            // false.
            SettingEntry debugSetting = (SettingEntry) settingsDb.query(new DbQueryTask(0, settingsDb, "gm_debug"));
            stats.gmDebug = debugSetting != null && debugSetting.value;
            DispatchHolder filterSettingsDb = ServiceLocator.getSettingsDb();
            SettingEntry filterSetting = (SettingEntry) filterSettingsDb.query(
                    new DbQueryTask(0, filterSettingsDb, "gm_filter_track"));
            stats.gmFilterTrack = filterSetting != null && filterSetting.value;
        } else {
            // Without a config, neither the analytics index nor the two gm flags are set here, so
            // they keep whatever values they had.
            DDODebug.LogE("ddo_common", "mAdSceneObject is null");
        }

        final SessionTimer session = ServiceLocator.getSessionTimer();
        // remember the time of the first launch
        String firstLaunchKey = BundleKeys.KEY_FIRST_LAUNCH_TIME;
        // A stored 0 counts as unset, so the time is written on the first run and kept on every
        // later launch.
        if (DeviceSettings.getStoredLong(firstLaunchKey).longValue() == 0L) {
            DeviceSettings.setStoredLong(System.currentTimeMillis(), firstLaunchKey);
        }

        // Reset on each process creation, unlike the first-launch time above.
        session.sessionStartTime = System.currentTimeMillis();
    }
}
