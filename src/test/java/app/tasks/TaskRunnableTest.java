/*
 * Drives TaskRunnable through three of its jobs: the install GET to a configured endpoint, the
 * backed-off sending of session reports, and the forwarding of ad load and show failures. A local
 * HTTP server on a free port records each request as method plus URI. It answers 500 for /broken
 * and 200 for anything else. A subscriber on the event bus copies each Firebase event as its name
 * and its bundle's "value". The await helper polls while idling the main looper, so that work
 * posted there gets to finish.
 */
package app.tasks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.util.Log;
import ads.bidmachine.AdCallbackWrapper;
import adsdk.AdLoadError;
import adsdk.LoadMode;
import app.admob.AdMobAdapter2;
import app.core2.SessionReport;
import app.event.dispatch.EventTrack;
import app.support.DeviceSettings;
import callbacks.LoadCallback;
import callbacks.ShowCallback;
import com.alibaba.fastjson2.JSONObject;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.iab.omid.library.appodeal.adsession.AdSession;
import com.lanvavan.base.BaseAppActivity;
import com.norletor.ad.DDOAdListener;
import com.norletor.util.DDOBundle;
import com.sun.net.httpserver.HttpServer;
import core.ServiceLocator;
import core.TestApp;
import errors.AdError;
import io.bidmachine.AdProcessCallback;
import java.lang.reflect.Proxy;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;
import loading.AdLoadTask;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import reports.ReportSender;
import tracking.OmAdTracker;
import workdb.ResourceReleaser;

@RunWith(RobolectricTestRunner.class)
public class TaskRunnableTest {

    /** The AdMob section of the shipped config, and its Flat endpoint and campaign id keys. */
    private static final String ADMOB = "27e948c3067744ec934b4b5b8c85670b";
    private static final String FLAT_BUNDLE = "306d0a3d3b8744fee5f244d88018ec87";
    private static final String FLAT_CID = "fce1e6c16f4b3ecb5d8212742277c0d9";

    private HttpServer server;
    /**
     * The URL prefix, including the port the system picked, is rebuilt in each setUp.
     */
    private String base;
    /**
     * Both lists are synchronized because the server thread and the worker threads add to them
     * while the test thread reads them.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final List<String> firebase = Collections.synchronizedList(new ArrayList<>());

    @Before
    public void setUp() throws Exception {
        TestApp.start();
        // Port 0 asks for any free port; the second 0 keeps the default backlog.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            requests.add(exchange.getRequestMethod() + " " + exchange.getRequestURI());
            // A response length of -1 sends no body, so only the status code reaches the code
            // under test.
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/broken") ? 500 : 200, -1);
            exchange.close();
        });
        server.start();
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        // Firebase's events on the bus, copied while handed over (the bundle is recycled after).
        ServiceLocator.eventDispatcher().subscribe(EventTrack.FirebaseEvent, event -> firebase.add(event.getObject(0) + " "
                + (event.getObject(1) instanceof DDOBundle ? ((DDOBundle) event.getObject(1)).bundle.getString("value") : "")));
    }

    @After
    public void tearDown() {
        server.stop(0);
        // Dropping the Firebase subscribers stops later tests from writing into the list of an
        // earlier test instance.
        ServiceLocator.eventDispatcher().subscribers.remove(EventTrack.FirebaseEvent);
    }

    private static void await(BooleanSupplier done) throws InterruptedException {
        // Up to 500 rounds 10 ms apart, about 5 s. On timeout it returns without failing, and the
        // asserts that follow report the problem.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void adMobStartSendsTheInstallGetAndRecordsTheReply() throws Exception {
        // The endpoint and campaign id go into the live config and are removed in finally, so
        // other tests see the config unchanged.
        JSONObject admob = ServiceLocator.getConfig().config.getJSONObject(ADMOB);
        admob.put(FLAT_BUNDLE, base + "/flat");
        admob.put(FLAT_CID, "camp7");
        try {
            Robolectric.buildActivity(BaseAppActivity.class).setup();
            AdMobAdapter2.initAds(new DDOAdListener());
            // Waits for both outcomes checked below: the Flat_gaid event and a nonzero
            // lastEventTime.
            await(() -> firebase.stream().anyMatch(e -> e.startsWith("Flat_gaid ")) && AdMobAdapter2.lastEventTime != 0);
        } finally {
            admob.remove(FLAT_BUNDLE);
            admob.remove(FLAT_CID);
        }

        // The report carries the advertising id, which the lookup stored.
        String gaid = DeviceSettings.getStoredString("AdvertisingId");
        assertFalse(gaid.isEmpty());
        // Exactly one request was made, carrying cid from the config and gaid from the stored id,
        // in that order.
        assertEquals(List.of("GET /flat?cid=camp7&gaid=" + gaid), requests);
        assertTrue(DeviceSettings.getPreferences().getBoolean("FlatInstall", false));
        assertTrue(firebase.toString(), firebase.contains("Flat_gaid " + gaid));
    }

    @Test
    public void onlyAnOkReplyToTheInstallIsRecorded() {
        ResourceReleaser install = new ResourceReleaser(7);
        // The payload is the id that ends up in the Firebase event.
        install.payload = "gaid-1";

        // A 500 reply and a string that is not a URL both leave no event; the bad URL makes no
        // request at all, as the request list below shows.
        new TaskRunnable(install, base + "/broken", "install", 8).run();
        new TaskRunnable(install, "no url", "install", 8).run();
        assertTrue(firebase.isEmpty());
        // Another job than the install logs the event but does not mark the install.
        new TaskRunnable(install, base + "/other", "open", 8).run();

        assertEquals(List.of("GET /broken", "GET /other"), requests);
        assertEquals(List.of("Flat_gaid gaid-1"), firebase);
        // The "open" job got a 200 and logged the event, yet FlatInstall stays false, because the
        // only install attempt received a 500.
        assertFalse(DeviceSettings.getPreferences().getBoolean("FlatInstall", false));
    }

    @Test
    public void reportsAreSentThenWaitAnExponentialBackoffCappedAtAnHour() throws Exception {
        // The delay is seen only through these debug logs, so they must be made loggable for
        // ShadowLog to keep them.
        ShadowLog.setLoggable("FirebaseCrashlytics", Log.DEBUG);
        List<SessionReport> sent = new ArrayList<>();
        // One report a minute, base 4, the step kept for an hour.
        ReportSender sender = new ReportSender(1, 4, 3_600_000L, sent::add);

        for (int i = 0; i < 3; i++) {
            int logged = i + 1;
            SessionReport report = new SessionReport("r" + i, "{}");
            TaskCompletionSource<SessionReport> source = new TaskCompletionSource<>();
            // attempts is set to 3 before each send and reads 0 after it, so a completed send
            // resets the counter.
            sender.state.attempts.set(3);
            Thread sending = new Thread(new TaskRunnable(sender, report, source));
            sending.start();
            // Waiting for this round's log line means the thread has worked out its delay and is
            // waiting.
            await(() -> ShadowLog.getLogsForTag("FirebaseCrashlytics").size() == logged);
            // The wait ends early when the thread is interrupted.
            sending.interrupt();
            // The bounded join lets a stuck thread fail the asserts rather than hang the test.
            sending.join(2000);
            // The task completes with the very report instance that was sent.
            assertSame(report, source.getTask().getResult());
            assertEquals(0, sender.state.attempts.get());
        }

        List<String> delays = new ArrayList<>();
        ShadowLog.getLogsForTag("FirebaseCrashlytics").forEach(log -> delays.add(log.msg));
        // The delays grow by the base 4 from 60 s: 240 s, then 960 s, then 3840 s, which the
        // one-hour cap cuts to 3600 s.
        assertEquals(List.of("Delay for: 240.00 s for report: r0", "Delay for: 960.00 s for report: r1",
                "Delay for: 3600.00 s for report: r2"), delays);
        assertEquals(3, sent.size());
    }

    @Test
    public void loadFailuresReachTheTrackerAndCallbackAndShowFailuresTheAdCallback() {
        List<String> calls = new ArrayList<>();
        LoadCallback callback = (task, error) -> calls.add(error.code + " " + error.message);
        // A partial load marked displayed but not yet finished, with an OM tracker holding a
        // session that records errors.
        AdLoadTask partial = new AdLoadTask(LoadMode.PartialLoad);
        partial.loadListener = new OmAdTracker();
        ((OmAdTracker) partial.loadListener).adSession = new AdSession();
        partial.displayed.set(true);
        AdLoadError error = new AdLoadError(3, "no fill");

        // A partial load failing after display and before its end is code 6.
        new TaskRunnable(partial, error, callback, 19).run();
        // Once finished, the same failure passes through unchanged, as code 3 with its own
        // message.
        partial.finished.set(true);
        new TaskRunnable(partial, error, callback, 19).run();

        assertEquals(List.of("6 PartialLoad load failed after display - AdLoadError(code=3, message=no fill)",
                "3 no fill"), calls);
        // The second error the session recorded is tagged GENERIC and carries the load error's
        // text.
        assertEquals("GENERIC: AdLoadError(code=3, message=no fill)", ((OmAdTracker) partial.loadListener).adSession.errors.get(1));

        // The proxy records whichever callback method is called, with the error's code and
        // message.
        AdProcessCallback adCallback = (AdProcessCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdProcessCallback.class}, (proxy, method, args) ->
                        calls.add(method.getName() + " " + ((AdError) args[0]).code + " " + ((AdError) args[0]).message));
        new TaskRunnable(null, new ShowCallback(new AdCallbackWrapper(adCallback) { }), error, 20).run();
        // With no ShowCallback the failure reaches nothing, so only the call from the line above
        // is recorded.
        new TaskRunnable(null, null, error, 20).run();

        // subList(2, ...) skips the two entries written by the load callback.
        assertEquals(List.of("processShowFail 3 no fill"), calls.subList(2, calls.size()));
    }
}
