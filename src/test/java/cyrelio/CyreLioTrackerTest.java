/*
 * Runs the app's CyreLio tracking against a local HTTP server and checks the records that reach
 * it. The server keeps every JSON body it receives, in order, and answers with a status that a
 * test may change. post puts an event on the dispatcher's CyreLio track, and bodyWith and record
 * poll the kept bodies for a record by one of its property keys. setUp writes the server address
 * into the app config before the activity and the SDK init run; tearDown removes the address and
 * stops the server.
 */
package cyrelio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.event.dispatch.EventTrack;
import app.runner.TaskQueue;

import com.lanvavan.AppActivity;
import com.lanvavan.service.JniService;
import com.moloco.sdk.internal.publisher.j0_2;
import com.norletor.util.DDOBundle;
import com.norletor.util.debug.DDODebug;
import com.sun.net.httpserver.HttpServer;

import core.ServiceLocator;
import core.TestApp;

import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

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
 * CyreLio as AppActivity.initCyreLio starts it, with the server address of the app config
 * pointing at a local server: events from the event bus (EventTrack.CyreLio) reach the server as
 * the records of POSTed JSON bodies.
 */
@RunWith(RobolectricTestRunner.class)
public class CyreLioTrackerTest {

    /**
     * OTHER names the config section in which SERVER_KEY holds the server address.
     */
    private static final String OTHER = "8e5b9593b977b0c9d0f9370cb0e5cd48";
    private static final String SERVER_KEY = "b5969421c075ab628b57bcb1dce254a9";
    /**
     * The action that every timer post shares; the timer call itself goes as the first argument.
     */
    private static final String TIMER = "b99bb1ff2c81184e659d3b18fd91dbc0";

    private HttpServer server;
    /**
     * The status each request gets; a test sets 500 to have uploads refused.
     */
    private final AtomicInteger status = new AtomicInteger(200);
    /** The bodies the server was sent, in order. */
    private final List<JSONObject> bodies = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free port, which is read back below to build the address.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The answer is settled before the body is seen, so a test that waits for the body
            // may change the next answer.
            int answer = status.get();
            try (InputStream in = exchange.getRequestBody()) {
                bodies.add(new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)));
            } catch (Exception e) {
                // An unreadable body is kept as an empty object, so the kept bodies still line up
                // one per request.
                bodies.add(new JSONObject());
            }
            exchange.sendResponseHeaders(answer, -1);
            exchange.close();
        });
        server.start();
        String address = "http://127.0.0.1:" + server.getAddress().getPort() + "/sync";

        TestApp.start();
        com.alibaba.fastjson2.JSONObject other = ServiceLocator.getConfig().config.getJSONObject(OTHER);
        // The address is stored as JSON text mapping Default to it, and it is written before the
        // activity is built and the init call runs below.
        other.put(SERVER_KEY, "{\"Default\":\"" + address + "\"}");
        Robolectric.buildActivity(AppActivity.class).setup();
        JniService.getInstance().customMethod("ProcedureInitSDK", "");
        // idle runs what the start left queued on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
        // The start uploads what the session kept before; that upload is done before a test begins.
        drainQueue();
    }

    @After
    public void tearDown() {
        ServiceLocator.getConfig().config.getJSONObject(OTHER).remove(SERVER_KEY);
        // Started again as the shipped config starts it: without a server address.
        j0_2.T0(RuntimeEnvironment.getApplication(), CyreLioTracker.instance.appKey, "", "gp", DDODebug.IsLogcatData());
        server.stop(0);
    }

    /**
     * args needs at least one value, since args[0] is read unguarded; the second and third go as
     * null when absent.
     */
    private static void post(String action, Object... args) {
        ServiceLocator.eventDispatcher().dispatch(EventTrack.CyreLio, action,
                args[0], args.length > 1 ? args[1] : null, args.length > 2 ? args[2] : null);
    }

    /**
     * Integers go in as int and anything else is cast to String, so only those two types may be
     * given.
     */
    private static DDOBundle bundle(String key, Object value) {
        DDOBundle bundle = DDOBundle.obtain();
        if (value instanceof Integer) {
            bundle.bundle.putInt(key, (Integer) value);
        } else {
            bundle.bundle.putString(key, (String) value);
        }
        return bundle;
    }

    /** The body holding the record whose properties have the key, waiting for it up to 5 s. */
    private JSONObject bodyWith(String propertyKey) throws Exception {
        // 500 rounds of 10 ms make the 5 s wait. Every kept body is scanned each round, oldest
        // first, so the first matching body wins.
        for (int i = 0; i < 500; i++) {
            for (JSONObject body : bodies) {
                if (recordIn(body, propertyKey) != null) {
                    return body;
                }
            }
            Thread.sleep(10);
        }
        return null;
    }

    private static JSONObject recordIn(JSONObject body, String propertyKey) {
        JSONArray events = body.optJSONArray("events");
        // A body with no events array holds no record; the null check comes before
        // events.length().
        for (int i = 0; events != null && i < events.length(); i++) {
            JSONObject record = events.optJSONObject(i);
            // Each record must carry a properties object, or this line throws.
            if (record.optJSONObject("properties").has(propertyKey)) {
                return record;
            }
        }
        return null;
    }

    /** The first record sent whose properties have the key. */
    private JSONObject record(String propertyKey) throws Exception {
        JSONObject body = bodyWith(propertyKey);
        assertNotNull("no record with " + propertyKey, body);
        return recordIn(body, propertyKey);
    }

    private static String described(JSONObject record) {
        return record.optString("#event_type") + " " + record.optString("#event_name", "-") + " "
                + record.optJSONObject("properties");
    }

    @Test
    public void trackedEventsReachTheServerWithTheAppId() throws Exception {
        post("e6f5b0dde03e81faa9ba89d53fe9e9e1", "level_end", new JSONObject().put("t1_stage", 3));
        post("02c22a697c07bb7336d349e93bc3ec3b", "shop_open", bundle("t1_tab", "gems"));

        // Both records may share a body; app_id and channel are read from the body that holds
        // t1_stage.
        JSONObject body = bodyWith("t1_stage");
        assertEquals("ddo_app", body.getString("app_id"));
        assertEquals("gp", body.getString("channel"));
        assertEquals("track level_end {\"t1_stage\":3}", described(recordIn(body, "t1_stage")));
        // record searches all bodies, since t1_tab need not be in the same upload as t1_stage.
        assertEquals("track shop_open {\"t1_tab\":\"gems\"}", described(record("t1_tab")));
    }

    @Test
    public void userPropertyChangesReachTheServerWithTheirType() throws Exception {
        post("ae06aedcc42e4e5da3fbd1b13770b08c", new JSONObject().put("t2_vip", "gold"));
        post("6d0b6726683faa2a2ec1662da74a56d1", new JSONObject().put("t2_first", "mon"));
        post("87cc65a3289078a523dc6a6d5bfb4c5a", new JSONObject().put("t2_coins", 5));
        post("a71d5c357298eecda97f6da1e478b803", bundle("t2_gems", 2));
        // Public properties add up, and each change sends all of them again.
        post("3d03c4212c2baa72ef862e49734b5dc6", bundle("t2_a", "1"));
        post("3d03c4212c2baa72ef862e49734b5dc6", bundle("t2_b", "2"));

        assertEquals("#user_set - {\"t2_vip\":\"gold\"}", described(record("t2_vip")));
        assertEquals("#user_set_once - {\"t2_first\":\"mon\"}", described(record("t2_first")));
        assertEquals("#user_add - {\"t2_coins\":5}", described(record("t2_coins")));
        // An int put in a DDOBundle is sent as a number, like the int in the JSONObject.
        assertEquals("#user_add - {\"t2_gems\":2}", described(record("t2_gems")));
        // The second change's record also holds t2_a, the value from the first change.
        JSONObject both = record("t2_b").getJSONObject("properties");
        assertEquals("#user_set", record("t2_b").getString("#event_type"));
        assertEquals("1", both.getString("t2_a"));
        assertEquals("2", both.getString("t2_b"));
    }

    @Test
    public void timedEventCarriesTheTimeCountedLessItsPauses() throws Exception {
        // Posted first, so that the later records can show it was dropped rather than sent.
        post(TIMER, "trackTimerEnd", "t3_never_started", new JSONObject().put("t3_lost", 1));
        post(TIMER, "trackTimerStart", "t3_level", new JSONObject());
        // The shadow clock moves without waiting: 5 s running, 10 s paused and 2 s running make
        // the 7 s duration asserted below.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        post(TIMER, "trackTimerPause", "t3_level", new JSONObject());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(10));
        post(TIMER, "trackTimerResume", "t3_level", new JSONObject());
        ShadowSystemClock.advanceBy(Duration.ofSeconds(2));
        post(TIMER, "trackTimerEnd", "t3_level", new JSONObject().put("t3_stage", 4));

        JSONObject record = record("t3_stage");
        assertEquals("t3_level", record.getString("#event_name"));
        assertEquals(7.0, record.getJSONObject("properties").getDouble("#event_duration"), 1e-9);
        // The queue runs in order: the end without a start would have been sent by now.
        for (JSONObject body : bodies) {
            assertNull(recordIn(body, "t3_lost"));
        }
    }

    @Test
    public void recordsTheServerRefusesAreSentAgainWithTheNextUpload() throws Exception {
        status.set(500);
        post("e6f5b0dde03e81faa9ba89d53fe9e9e1", "t4_first", new JSONObject().put("t4_a", 1));
        // The refused upload still reached the server with its body.
        assertNotNull(bodyWith("t4_a"));
        // Lets the tracker finish handling the refusal before the next event is posted.
        drainQueue();

        status.set(200);
        post("e6f5b0dde03e81faa9ba89d53fe9e9e1", "t4_second", new JSONObject().put("t4_b", 1));
        // The next upload carries the refused t4_a record again, beside t4_b.
        assertNotNull(recordIn(bodyWith("t4_b"), "t4_a"));
        drainQueue();

        // Once taken, a record is not sent again.
        post("e6f5b0dde03e81faa9ba89d53fe9e9e1", "t4_third", new JSONObject().put("t4_c", 1));
        // The body holding t4_c must not repeat t4_a, which the 200 answer took.
        assertNull(recordIn(bodyWith("t4_c"), "t4_a"));
    }

    /** Waits until the CyreLio queue has run what it was given so far. */
    private static void drainQueue() throws Exception {
        // The queue runs tasks in order, so an empty task's future completes only after everything
        // queued before it. The 10 s limit keeps a stuck queue from hanging the test.
        TaskQueue.getInstance().submit(() -> { }).get(10, TimeUnit.SECONDS);
    }
}
