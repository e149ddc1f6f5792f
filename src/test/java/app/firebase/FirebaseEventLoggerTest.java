/*
 * Starts the app (TestApp, AppActivity and the "ProcedureInitSDK" call through JniService), then
 * posts events on the FirebaseEvent track and checks what reached the measurement object behind
 * FirebaseEventLogger: logged events and user properties. The action string of each post selects
 * what the logger does with it. Revenue posts log impression events and either add to a stored
 * running sum, which is logged as one event once it reaches 0.01, or, when revenue rules are
 * configured, update per-rule counters instead. setUp notes the event count and the revenue state,
 * and tearDown trims and restores them, because the measurement object and AnalyticsStats persist
 * across tests.
 */
package app.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import analytics.AnalyticsStats;

import app.event.dispatch.EventTrack;
import app.support.DeviceSettings;

import com.google.android.gms.internal.measurement.zzdf;
import com.lanvavan.AppActivity;
import com.lanvavan.service.JniService;
import com.norletor.ad.data.DDOAdInfo;
import com.norletor.model.DDOAnalyticsConfig;
import com.norletor.util.DDOBundle;

import config.BundleKeys;

import core.ServiceLocator;
import core.TestApp;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Firebase Analytics as AppActivity.initFirebase sets it up: the logger takes its events from the
 * event bus (EventTrack.FirebaseEvent) and hands them to the analytics SDK.
 */
@RunWith(RobolectricTestRunner.class)
public class FirebaseEventLoggerTest {

    /**
     * Action strings that select the logger's handling, in order: logging a named event, setting
     * one user property, setting a bundle of user properties, and ad revenue.
     */
    private static final String LOG_EVENT = "d29a7c73fe7eb9f5e89067f78e531c7b";
    private static final String USER_PROPERTY = "5427bbb0dea9d59ce2279347b7149d70";
    private static final String USER_PROPERTIES = "3d03c4212c2baa72ef862e49734b5dc6";
    private static final String AD_REVENUE = "82603bb5746fae995e00d694678777cd";

    /**
     * The object the analytics wrapper logs into; its events list and userProperties map are what
     * the tests read.
     */
    private zzdf measurement;
    /**
     * Events already present from startup, so each test looks only at what it added.
     */
    private int eventsBefore;
    /**
     * Property names this test sets, removed again in tearDown.
     */
    private final List<String> propertiesAdded = new ArrayList<>();

    private AnalyticsStats stats;
    /**
     * Saved values, put back after the test.
     */
    private int revenueStateBefore;
    private Object revenueConfigsBefore;

    @Before
    public void setUp() {
        TestApp.start();
        Robolectric.buildActivity(AppActivity.class).setup();
        // After this initialization call, FirebaseEventLogger.instance is expected to hold the
        // analytics whose measurement object is read below.
        JniService.getInstance().customMethod("ProcedureInitSDK", "");
        // Runs the work the initialization posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        measurement = FirebaseEventLogger.instance.analytics.a;
        eventsBefore = measurement.events.size();
        // The revenue rule is settled by the first revenue; each test starts it unsettled.
        stats = ServiceLocator.getAnalyticsStats();
        revenueStateBefore = stats.revenueState;
        // remove returns the configured rules, or null when there are none, so tearDown knows
        // whether to put them back.
        revenueConfigsBefore = stats.eventConfigs.remove(BundleKeys.AD_REVENUE_EVENT);
        stats.revenueState = 0;
    }

    @After
    public void tearDown() {
        // Removes from the end until only the events present before the test remain.
        while (measurement.events.size() > eventsBefore) {
            measurement.events.remove(measurement.events.size() - 1);
        }
        for (String name : propertiesAdded) {
            measurement.userProperties.remove(name);
        }
        stats.revenueState = revenueStateBefore;
        stats.eventConfigs.remove(BundleKeys.AD_REVENUE_EVENT);
        // Rules are put back only if there were any before.
        if (revenueConfigsBefore != null) {
            stats.eventConfigs.put(BundleKeys.AD_REVENUE_EVENT, revenueConfigsBefore);
        }
    }

    /** The events logged since the test began. */
    private List<zzdf.Event> logged() {
        // A copy, so later logging cannot change a list a test is holding.
        return new ArrayList<>(measurement.events.subList(eventsBefore, measurement.events.size()));
    }

    private static List<String> names(List<zzdf.Event> events) {
        List<String> names = new ArrayList<>();
        for (zzdf.Event event : events) {
            names.add(event.name);
        }
        return names;
    }

    /**
     * Fills the DDOAdInfo fields the revenue handling reads; the format and the empty network id
     * are the same for every call.
     */
    private static void postRevenue(String platform, double revenue, String source, String unit) {
        DDOAdInfo info = DDOAdInfo.Create();
        info.mAdPlatform = platform;
        info.mRevenue = revenue;
        info.adSourceName = source;
        info.adUnitId = unit;
        info.mFormat = "INTER";
        info.mNetWorkId = "";
        ServiceLocator.eventDispatcher().post(EventTrack.FirebaseEvent, AD_REVENUE, info);
    }

    @Test
    public void eventsAndUserPropertiesFromTheBusReachAnalytics() {
        propertiesAdded.add("vip");
        propertiesAdded.add("coins");
        propertiesAdded.add("nick");
        DDOBundle params = DDOBundle.obtain();
        params.bundle.putInt("level", 3);
        // The extra is the event name and the bundle is its parameters.
        ServiceLocator.eventDispatcher().postWithExtra(EventTrack.FirebaseEvent, LOG_EVENT, "level_up", params);
        ServiceLocator.eventDispatcher().postWithExtra(EventTrack.FirebaseEvent, USER_PROPERTY, "vip", "gold");
        DDOBundle properties = DDOBundle.obtain();
        properties.bundle.putInt("coins", 10);
        properties.bundle.putString("nick", "ann");
        // A null value is dropped rather than set as a property.
        properties.bundle.putString("empty", null);
        ServiceLocator.eventDispatcher().post(EventTrack.FirebaseEvent, USER_PROPERTIES, properties);

        List<zzdf.Event> events = logged();
        assertEquals(List.of("level_up"), names(events));
        assertEquals(3, events.get(0).params.getInt("level"));
        assertEquals("gold", measurement.userProperties.get("vip"));
        // A numeric property is stored as its string form.
        assertEquals("10", measurement.userProperties.get("coins"));
        assertEquals("ann", measurement.userProperties.get("nick"));
        assertFalse(measurement.userProperties.containsKey("empty"));
    }

    @Test
    public void adRevenueIsLoggedAndSumsBelowOneCentWaitUntilTheyReachIt() {
        // Starts the running revenue sum at zero.
        DeviceSettings.setStoredFloat(BundleKeys.ACCUMULATED_REVENUE_KEY, 0f);

        postRevenue("max", 0.004, "unity", "u1");
        postRevenue("admob", 0.003, null, null);
        // 0.004 + 0.003 = 0.007 is below 0.01, so it is kept in preferences and not yet logged.
        assertEquals(0.007f, DeviceSettings.getPreferences().getFloat(BundleKeys.ACCUMULATED_REVENUE_KEY, -1f), 1e-6);
        postRevenue("admob", 0.004, null, null);

        List<zzdf.Event> events = logged();
        // AdMob revenue gets only the paid event; the third revenue brings the sum to 0.011.
        assertEquals(List.of("ad_impression", "paid_ad_impression", "paid_ad_impression", "paid_ad_impression",
                BundleKeys.ACCUMULATED_REVENUE_EVENT), names(events));
        // Index 1 is the paid event for the first revenue, which carries its platform, source and
        // unit.
        Bundle first = events.get(1).params;
        assertEquals(0.004, first.getDouble("value"), 1e-9);
        assertEquals("USD", first.getString("currency"));
        assertEquals("max", first.getString("ad_platform"));
        assertEquals("unity", first.getString("ad_source"));
        assertEquals("u1", first.getString("ad_unit_name"));
        // The network key is not added to the parameters.
        assertFalse(first.containsKey("adNetwork"));
        assertEquals(0.011, events.get(4).params.getDouble("value"), 1e-6);
        // Logging the sum resets the stored value to 0.
        assertEquals(0f, DeviceSettings.getPreferences().getFloat(BundleKeys.ACCUMULATED_REVENUE_KEY, -1f), 0);
    }

    @Test
    public void withRevenueRulesRevenueGoesToTheRuleTotalsInsteadOfTheSum() {
        // An enabled rule for the revenue event with TimeType 103; SetKeyValue fills in the rest
        // of it.
        DDOAnalyticsConfig on = new DDOAnalyticsConfig();
        on.EventName = BundleKeys.AD_REVENUE_EVENT;
        on.TimeType = 103;
        on.Status = 1;
        on.SetKeyValue();
        // A disabled rule under its own key, which should get no counters.
        DDOAnalyticsConfig off = new DDOAnalyticsConfig();
        off.EventName = BundleKeys.AD_REVENUE_EVENT;
        off.EventKey = "ad_revenue_off";
        off.TimeType = 103;
        off.Status = 0;
        List<DDOAnalyticsConfig> rules = new ArrayList<>(List.of(on, off));
        stats.eventConfigs.put(BundleKeys.AD_REVENUE_EVENT, rules);
        DeviceSettings.setStoredFloat(BundleKeys.ACCUMULATED_REVENUE_KEY, 0f);

        // With rules configured, the revenue updates the counters of the enabled rule, and neither
        // logs nor adds to the running sum.
        postRevenue("max", 0.02, "unity", "u1");

        assertEquals(List.of("ad_impression", "paid_ad_impression"), names(logged()));
        assertEquals(1L, DeviceSettings.getPreferences().getLong("ad_revenue_103_1_count", 0L));
        assertEquals(1L, DeviceSettings.getPreferences().getLong("ad_revenue_103_2_count", 0L));
        // The disabled rule's counter key was never written.
        assertFalse(DeviceSettings.getPreferences().contains("ad_revenue_off_1_count"));
        // The running sum stays at 0 because the revenue went to the rule counters.
        assertEquals(0f, DeviceSettings.getPreferences().getFloat(BundleKeys.ACCUMULATED_REVENUE_KEY, -1f), 0);
    }
}
