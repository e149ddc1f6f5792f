package com.norletor.jni;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import app.firebase.FirebaseEventLogger;
import app.runner.TaskQueue;

import com.google.android.gms.internal.measurement.zzdf;
import com.lanvavan.AppActivity;
import com.moloco.sdk.internal.publisher.j0_2;
import com.norletor.util.debug.DDODebug;
import com.sun.net.httpserver.HttpServer;

import core.ServiceLocator;
import core.TestApp;

import cyrelio.CyreLioTracker;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

/**
 * The game's tracking calls on DDOJniService, with the SDKs set up by "ProcedureInitSDK" and the
 * CyreLio server address of the app config pointing at a local server: what reaches Firebase
 * Analytics and the records CyreLio POSTs.
 */
@RunWith(RobolectricTestRunner.class)
public class DDOJniServiceTrackingTest {

    private static final String OTHER = "8e5b9593b977b0c9d0f9370cb0e5cd48";
    private static final String SERVER_KEY = "b5969421c075ab628b57bcb1dce254a9";

    private HttpServer server;
    /** The records the server was sent, in order. */
    private final List<JSONObject> records = new CopyOnWriteArrayList<>();
    private zzdf analytics;
    private int eventsBefore;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            try (InputStream in = exchange.getRequestBody()) {
                JSONArray events = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).optJSONArray("events");
                for (int i = 0; events != null && i < events.length(); i++) {
                    records.add(events.getJSONObject(i));
                }
            } catch (Exception e) {
                // A body that is not a batch holds no records.
            }
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        server.start();
        String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/sync";

        TestApp.start();
        ServiceLocator.getConfig().config.getJSONObject(OTHER).put(SERVER_KEY, "{\"Default\":\"" + address + "\"}");
        Robolectric.buildActivity(AppActivity.class).setup();
        DDOJniService.customMethod("ProcedureInitSDK", "");
        shadowOf(Looper.getMainLooper()).idle();
        drainQueue();
        analytics = FirebaseEventLogger.instance.analytics.a;
        eventsBefore = analytics.events.size();
    }

    @After
    public void tearDown() throws Exception {
        if (ServiceLocator.getAnalyticsStats().gmFilterTrack) {
            DDOJniService.onPushRemoteConfigData("{}");
        }
        // The pushed flag is written on the settings store's thread; it is dropped once written.
        java.util.concurrent.CountDownLatch written = new java.util.concurrent.CountDownLatch(1);
        ServiceLocator.settingsStore().execute(written::countDown);
        written.await(10, TimeUnit.SECONDS);
        TestApp.write("DELETE FROM ddo_setting_data WHERE mKey = 'gm_filter_track'");
        analytics.events.subList(eventsBefore, analytics.events.size()).clear();
        ServiceLocator.getConfig().config.getJSONObject(OTHER).remove(SERVER_KEY);
        // Started again as the shipped config starts it: without a server address.
        j0_2.T0(RuntimeEnvironment.getApplication(), CyreLioTracker.instance.appKey, "", "gp", DDODebug.IsLogcatData());
        server.stop(0);
    }

    /** Waits until the CyreLio queue has run, and so sent, what it was given so far. */
    private static void drainQueue() throws Exception {
        TaskQueue.getInstance().submit(() -> { }).get(10, TimeUnit.SECONDS);
    }

    /** The first record whose properties have the key, waiting for it up to 5 s. */
    private JSONObject record(String propertyKey) throws Exception {
        for (int i = 0; i < 500 && sent(propertyKey) == null; i++) {
            Thread.sleep(10);
        }
        assertNotNull("no record with " + propertyKey, sent(propertyKey));
        return sent(propertyKey);
    }

    /** The first record sent so far whose properties have the key, or null. */
    private JSONObject sent(String propertyKey) {
        for (JSONObject record : records) {
            JSONObject properties = record.optJSONObject("properties");
            if (properties != null && properties.has(propertyKey)) {
                return record;
            }
        }
        return null;
    }

    private static String described(JSONObject record) {
        return record.optString("#event_type") + " " + record.optString("#event_name", "-") + " "
                + record.optJSONObject("properties");
    }

    private List<String> loggedNames() {
        List<String> names = new ArrayList<>();
        for (zzdf.Event event : analytics.events.subList(eventsBefore, analytics.events.size())) {
            names.add(event.name);
        }
        return names;
    }

    @Test
    public void trackTypeSendsTheEventToFirebaseToCyreLioOrToBoth() throws Exception {
        DDOJniService.onTrack("j_firebase", "{\"track_type\":1,\"k1_n\":3,\"k1_big\":3000000000,\"k1_d\":1.5,\"k1_b\":true,\"k1_s\":\"x\",\"k1_o\":{}}");
        DDOJniService.onTrack("j_cyrelio", "{\"track_type\":2,\"k2\":2}");
        DDOJniService.onTrack("j_both", "{\"track_type\":7,\"k7\":\"seven\"}");
        DDOJniService.onTrack("j_byteplus", "{\"track_type\":6,\"k6\":6}");
        DDOJniService.onTrack("j_last", "{\"track_type\":3,\"k3\":3}");

        // Sent last: once it is on the server, everything sent before it is too.
        record("k3");
        assertEquals("track j_cyrelio {\"k2\":2}", described(record("k2")));
        assertEquals("track j_both {\"k7\":\"seven\"}", described(record("k7")));
        assertNull(sent("k1_n"));
        assertNull(sent("k6"));
        assertEquals(List.of("j_firebase", "j_both"), loggedNames());
        // Firebase gets the values with their types; objects and the track type stay out.
        Bundle params = analytics.events.get(eventsBefore).params;
        assertEquals(3, params.get("k1_n"));
        assertEquals(3000000000L, params.get("k1_big"));
        assertEquals(1.5, params.get("k1_d"));
        assertEquals(true, params.get("k1_b"));
        assertEquals("x", params.get("k1_s"));
        assertFalse(params.containsKey("k1_o"));
        assertFalse(params.containsKey("track_type"));
    }

    @Test
    public void timedEventReachesCyreLioWithTheTimeBetweenStartAndEnd() throws Exception {
        DDOJniService.onTrackTimer("j_level", "{\"track_type\":2,\"timer_name\":\"trackTimerStart\"}");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(8));
        DDOJniService.onTrackTimer("j_level", "{\"track_type\":2,\"timer_name\":\"trackTimerEnd\",\"t_stage\":4}");

        JSONObject record = record("t_stage");
        assertEquals("j_level", record.getString("#event_name"));
        JSONObject properties = record.getJSONObject("properties");
        assertEquals(8.0, properties.getDouble("#event_duration"), 1e-9);
        assertFalse(properties.has("track_type"));
        assertFalse(properties.has("timer_name"));
    }

    @Test
    public void userPropertiesReachCyreLioByTypeUntilTrackingIsFiltered() throws Exception {
        DDOJniService.onUserProperty("userSet", "{\"u_vip\":\"gold\"}");
        DDOJniService.onUserProperty("USERSETONCE", "{\"u_first\":\"mon\"}");
        DDOJniService.onUserProperty("userAdd", "{\"u_coins\":5}");
        DDOJniService.onUserProperty("userRemove", "{\"u_unknown\":1}");
        // Pushed by the remote config: while it is on, user properties are dropped.
        DDOJniService.onPushRemoteConfigData("{\"gm_filter_track\":true}");
        DDOJniService.onUserProperty("userSet", "{\"u_filtered\":1}");
        DDOJniService.onPushRemoteConfigData("{\"gm_filter_track\":false}");
        DDOJniService.onUserProperty("userSet", "{\"u_last\":1}");

        record("u_last");
        assertEquals("#user_set - {\"u_vip\":\"gold\"}", described(record("u_vip")));
        assertEquals("#user_set_once - {\"u_first\":\"mon\"}", described(record("u_first")));
        assertEquals("#user_add - {\"u_coins\":5}", described(record("u_coins")));
        assertNull(sent("u_unknown"));
        assertNull(sent("u_filtered"));
    }
}
