/*
 * Checks what the application's start leaves behind. Robolectric creates and starts the
 * application before each test. The first test reads the loaded config and the stored first-launch
 * time, then calls onCreate again: the time must stay the same, and the session timer must start
 * no earlier. The second test empties the analytics stats and seeds a setting row and a rules
 * object in the config. It then restarts the application and checks how the rules are grouped and
 * which flags are read.
 */
package com.norletor.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import analytics.AnalyticsStats;

import app.support.DeviceSettings;

import com.alibaba.fastjson2.JSONObject;
import com.norletor.model.DDOAnalyticsConfig;
import com.norletor.service.DDOConfigService;

import config.BundleKeys;

import core.ServiceLocator;
import core.TestApp;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DDOApplicationBaseTest {

    @Test
    public void startLoadsTheConfigAndRecordsTheFirstLaunchOnce() {
        DDOConfigService config = ServiceLocator.getConfig();
        assertTrue(config.loaded);
        // The config's other-strings lookup under this key must give the prefs name once the start
        // has loaded it.
        assertEquals("ddo_prefs", config.getOtherString("0063576340e0a91809b1c8b66217ee4d"));
        long firstLaunch = DeviceSettings.getStoredLong(BundleKeys.KEY_FIRST_LAUNCH_TIME);
        assertTrue(firstLaunch > 0);

        // A second onCreate in the same process acts as a later launch; it must not overwrite the
        // first-launch time.
        RuntimeEnvironment.getApplication().onCreate();

        assertEquals(Long.valueOf(firstLaunch), DeviceSettings.getStoredLong(BundleKeys.KEY_FIRST_LAUNCH_TIME));
        assertTrue(ServiceLocator.getSessionTimer().sessionStartTime >= firstLaunch);
    }

    @Test
    public void analyticsRulesAreGroupedByEventAndFlagsComeFromSettings() {
        AnalyticsStats stats = ServiceLocator.getAnalyticsStats();
        // The start adds to these collections, so they are emptied first; the exact sizes asserted
        // below then count only this start's rules.
        stats.eventConfigs.clear();
        stats.timedConfigs.clear();
        JSONObject events = new JSONObject();
        // Each rule is a JSON string rather than a nested object, and two rules share the event
        // name level_end.
        events.put("a", "{\"EventName\":\"level_end\",\"TimeType\":101}");
        events.put("b", "{\"EventName\":\"level_end\",\"TimeType\":102}");
        events.put("c", "{\"EventName\":\"ad_revenue\",\"TimeType\":103}");
        // Seeds gm_filter_track as true (value_bool 1) in the settings table. No gm_debug row is
        // seeded, so that flag must read false.
        TestApp.write("INSERT INTO ddo_setting_data (mKey, type, value_bool) VALUES (?, ?, ?)", "gm_filter_track", "BOOLEAN", 1);
        JSONObject config = ServiceLocator.getConfig().config;
        config.put("a41e43b5a208447370965f2b93d17fa6", events);
        try {
            RuntimeEnvironment.getApplication().onCreate();
        } finally {
            config.remove("a41e43b5a208447370965f2b93d17fa6");
        }

        List<?> levelEnd = (List<?>) stats.eventConfigs.get("level_end");
        assertEquals(2, levelEnd.size());
        assertEquals(1, ((List<?>) stats.eventConfigs.get("ad_revenue")).size());
        // Only the TimeType 101 rule becomes timed, and its key is the event name, an underscore
        // and the type: level_end + "_" + 101 gives level_end_101.
        assertEquals(1, stats.timedConfigs.size());
        assertEquals("level_end_101", ((DDOAnalyticsConfig) stats.timedConfigs.get(0)).EventKey);
        assertFalse(stats.gmDebug);
        assertTrue(stats.gmFilterTrack);
    }
}
