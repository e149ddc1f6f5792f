/*
 * Runs the app's remote-config start under Robolectric and checks what reaches the game from it.
 * Each test builds the activity and starts the SDK through the JNI service. It then seeds the
 * defaults and fetched stores directly, and reads the lists from the UnitySendMessage lines
 * printed to a captured System.out. The logger instance, the config stores, the dispatcher's
 * subscribers and the analytics rules all outlive a test. So each change to them is recorded first
 * and undone in tearDown or a finally block.
 */
package app.firebase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import analytics.AnalyticsStats;

import app.event.dispatch.EventListener;
import app.event.dispatch.EventTrack;

import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.lanvavan.AppActivity;
import com.lanvavan.service.JniService;
import com.norletor.model.DDOAnalyticsConfig;

import config.BundleKeys;

import core.ServiceLocator;
import core.TestApp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import remoteconfig.RemoteConfig;

import remoteconfigimpl.ConfigStore;
import remoteconfigimpl.ConfigValues;

/**
 * Remote config as AppActivity.initFirebase starts it: fetchConfig fetches and activates, the
 * fetch listener retries a failed fetch, and applyConfig routes the keys and sends the list to
 * Unity (firebaseListMethod). No Remote Config server can be reached here, so a fetch succeeds
 * only with values fetched less than the minimum interval ago.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteConfigTest {

    /**
     * Marks a printed line that carries a list; lists() keeps only the JSON after it, so every
     * test depends on this exact prefix and on BundleKeys.firebaseListMethod.
     */
    private static final String LIST_PREFIX = "UnitySendMessage DDODreamComponent " + BundleKeys.firebaseListMethod + " ";

    /**
     * The real stdout, kept so tearDown can put it back; without that, later tests would keep
     * printing into this test's buffer.
     */
    private final PrintStream out = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();

    /** The stores this test filled, with the values they held before. */
    private final Map<ConfigStore, ConfigValues> storesBefore = new HashMap<>();
    /**
     * Tracks this test subscribed to; tearDown removes them because the dispatcher outlives the
     * test and listen() asserts that a track starts unsubscribed.
     */
    private final List<EventTrack> subscribed = new ArrayList<>();
    /**
     * -1 means startSdk never ran, so tearDown leaves the logger's retry count alone; otherwise
     * this holds the count to restore.
     */
    private int retriesBefore = -1;

    @Before
    public void setUp() {
        TestApp.start();
        Robolectric.buildActivity(AppActivity.class).setup();
        // Autoflush is on, so each println lands in printed at once and lists() can see it between
        // main-looper runs.
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void tearDown() throws Exception {
        System.setOut(out);
        // Restores every store that fill() or fetchAgainWith() touched, so stored config values
        // never carry over into the next test.
        for (Map.Entry<ConfigStore, ConfigValues> entry : storesBefore.entrySet()) {
            // An empty set fetched at 0 reads as no values.
            entry.getKey().put(entry.getValue() != null ? entry.getValue()
                    : new ConfigValues(new org.json.JSONObject(), 0L));
        }
        for (EventTrack track : subscribed) {
            ServiceLocator.eventDispatcher().subscribers.remove(track);
        }
        // Restores the count only when startSdk recorded one.
        if (retriesBefore >= 0) {
            FirebaseEventLogger.instance.fetchRetries = retriesBefore;
        }
    }

    /** Runs the game's SDK start with the fetch retries counted from 0, as at a first start. */
    private void startSdk() {
        // On a repeat start the logger already exists, so its retry count is saved and set to 0;
        // the retry test expects the count to end at exactly 4 from there.
        if (FirebaseEventLogger.instance != null) {
            retriesBefore = FirebaseEventLogger.instance.fetchRetries;
            FirebaseEventLogger.instance.fetchRetries = 0;
        }
        JniService.getInstance().customMethod("ProcedureInitSDK", "");
        // On a first start there was no logger to read before the call, so 0 is recorded for
        // tearDown to restore.
        if (retriesBefore < 0) {
            retriesBefore = 0;
        }
    }

    /**
     * Saves a store's earlier values only the first time this test touches it, so a second fill
     * keeps the original for tearDown. It then stores the JSON as fetched at fetchTime: 0 lies far
     * outside the minimum fetch interval, while System.currentTimeMillis() lies inside it.
     */
    private static void fill(ConfigStore store, Map<ConfigStore, ConfigValues> before, String json, long fetchTime)
            throws Exception {
        if (!before.containsKey(store)) {
            before.put(store, store.load());
        }
        store.put(new ConfigValues(new org.json.JSONObject(json), fetchTime));
    }

    /** The lists sent to Unity so far, after running main-thread work until one arrives. */
    private List<String> awaitLists() throws InterruptedException {
        // Polls up to 500 times, idling the main looper and sleeping 10 ms each time. A list
        // therefore has at least five seconds to arrive before an empty result is returned.
        for (int i = 0; i < 500 && lists().isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // Later work would send a second list.
        Thread.sleep(100);
        shadowOf(Looper.getMainLooper()).idle();
        return lists();
    }

    private List<String> lists() {
        List<String> lists = new ArrayList<>();
        // Rescans the whole captured output on each call, so lists sent earlier are counted again
        // unless printed was reset first, as fetchAgainWith does.
        for (String line : printed.toString().split("\n")) {
            if (line.startsWith(LIST_PREFIX)) {
                lists.add(line.substring(LIST_PREFIX.length()).trim());
            }
        }
        return lists;
    }

    /** The list's entries by key, as "value source type". */
    private static Map<String, String> entries(String list) {
        Map<String, String> entries = new HashMap<>();
        // Each list is a JSON object whose mValue array holds entries with mKey, mValue, mSource
        // and mDataType. In the tests a default comes through with source 1 and a fetched value
        // with source 2.
        JSONArray values = JSONObject.parseObject(list).getJSONArray("mValue");
        for (int i = 0; i < values.size(); i++) {
            JSONObject entry = values.getJSONObject(i);
            entries.put(entry.getString("mKey"),
                    entry.getString("mValue") + " " + entry.getIntValue("mSource") + " " + entry.getIntValue("mDataType"));
        }
        return entries;
    }

    /**
     * Records each event as its action, its first argument and, when present, its second argument.
     * The assertion fails if an earlier test left the track subscribed.
     */
    private List<String> listen(EventTrack track) {
        List<String> heard = new ArrayList<>();
        assertFalse(ServiceLocator.eventDispatcher().subscribers.containsKey(track));
        ServiceLocator.eventDispatcher().subscribe(track, (EventListener) event ->
                heard.add(event.mEventAction + " " + event.getString(0) + (event.getObject(1) != null ? " " + event.getObject(1) : "")));
        subscribed.add(track);
        return heard;
    }

    @Test
    public void failedFetchIsRetriedThreeTimesThenTheDefaultsGoToUnity() throws Exception {
        startSdk();
        RemoteConfig config = FirebaseEventLogger.instance.remoteConfig;
        // The defaults are in place before the first fetch answers on the main thread.
        fill(config.resolver.defaultsStore, storesBefore, "{\"coins_int\":\"5\",\"title\":\"Hello\"}", 0L);

        // No server can answer and the stored fetch is not fresh, so the start's fetch fails. The
        // retries end with fetchRetries at 4 and exactly one list holding only the defaults.
        List<String> lists = awaitLists();

        assertEquals(1, lists.size());
        // The expected types follow the key suffix: _int gives type 1 here, _double gives 3 in the
        // next test, and a key without a suffix gives 6.
        assertEquals(Map.of("coins_int", "5 1 1", "title", "Hello 1 6"), entries(lists.get(0)));
        assertEquals(4, FirebaseEventLogger.instance.fetchRetries);
    }

    /**
     * After the start's own fetch has ended, fetches again with the values as fetched just now,
     * and gives the lists sent to Unity from then on.
     */
    private List<String> fetchAgainWith(org.json.JSONObject fetched) throws Exception {
        FirebaseEventLogger logger = FirebaseEventLogger.instance;
        RemoteConfig config = logger.remoteConfig;
        // Marks the values as fetched now, inside the minimum interval, so the fetch succeeds from
        // the stored values without a server. The active store is recorded as well because
        // activating changes it.
        fill(config.fetchClient.fetchedStore, storesBefore, fetched.toString(), System.currentTimeMillis());
        storesBefore.putIfAbsent(config.resolver.activeStore, config.resolver.activeStore.load());
        // Drops output from the start's own fetch so only lists from this fetch are returned.
        printed.reset();
        logger.fetchConfig();
        return awaitLists();
    }

    @Test
    public void freshlyFetchedValuesWinOverDefaultsAndRoutedKeysGoToTheirTracks() throws Exception {
        startSdk();
        // Waits for the start's own list first, so it cannot arrive after printed is reset.
        awaitLists();
        List<String> morePay = listen(EventTrack.MorePayMgr);
        List<String> splash = listen(EventTrack.StarFavorSplash);
        fill(FirebaseEventLogger.instance.remoteConfig.resolver.defaultsStore, storesBefore,
                "{\"title\":\"Hello\",\"rate_double\":\"0.5\"}", 0L);

        // Expected: title takes the fetched Welcome with source 2 and rate_double keeps its
        // default. MORE_PAY_KEY appears both in the list and on its track. STAR_FAVOR_SPLASH_KEY
        // goes only to its track, and SKIPPED_KEY appears nowhere.
        List<String> lists = fetchAgainWith(new org.json.JSONObject()
                .put("title", "Welcome")
                .put(BundleKeys.MORE_PAY_KEY, "{}")
                .put(BundleKeys.STAR_FAVOR_SPLASH_KEY, "on")
                .put(BundleKeys.SKIPPED_KEY, "1"));

        assertEquals(1, lists.size());
        assertEquals(Map.of("title", "Welcome 2 6", "rate_double", "0.5 1 3", BundleKeys.MORE_PAY_KEY, "{} 2 6"),
                entries(lists.get(0)));
        assertEquals(List.of("4480740e327857497e7696afad66887c " + BundleKeys.MORE_PAY_KEY + " {}"), morePay);
        assertEquals(List.of("f6d50143fe01e4e64f5e6998469967f7 on"), splash);
    }

    /**
     * Builds one analytics rule as the JSON a fetched value carries: event name, time type and a
     * status where 0 means off.
     */
    private static String rule(String eventName, int timeType, int status) throws Exception {
        return new org.json.JSONObject().put("EventName", eventName).put("TimeType", timeType).put("Status", status)
                .toString();
    }

    @Test
    public void fetchedAnalyticsRulesReplaceOrJoinTheRulesOfKnownEvents() throws Exception {
        AnalyticsStats stats = ServiceLocator.getAnalyticsStats();
        List<DDOAnalyticsConfig> rules = new ArrayList<>();
        for (int timeType : new int[] {101, 105}) {
            DDOAnalyticsConfig shipped = new DDOAnalyticsConfig();
            shipped.EventName = "t_level";
            shipped.TimeType = timeType;
            shipped.Status = 1;
            shipped.SetKeyValue();
            rules.add(shipped);
        }
        DDOAnalyticsConfig replaced = rules.get(0);
        stats.eventConfigs.put("t_level", rules);
        try {
            startSdk();
            awaitLists();

            // Of the six fetched keys, a replaces the 101 rule, b joins as 102, c is off, d names
            // an unknown event, e is empty and f is not JSON. t_level therefore ends with 105
            // first, then 101 and 102 in either order.
            List<String> lists = fetchAgainWith(new org.json.JSONObject()
                    .put("a" + BundleKeys.ANALYTICS_CONFIG_SUFFIX, rule("t_level", 101, 1))
                    .put("b" + BundleKeys.ANALYTICS_CONFIG_SUFFIX, rule("t_level", 102, 1))
                    .put("c" + BundleKeys.ANALYTICS_CONFIG_SUFFIX, rule("t_level", 103, 0))
                    .put("d" + BundleKeys.ANALYTICS_CONFIG_SUFFIX, rule("t_unknown", 101, 1))
                    .put("e" + BundleKeys.ANALYTICS_CONFIG_SUFFIX, "")
                    .put("f" + BundleKeys.ANALYTICS_CONFIG_SUFFIX, "not json"));

            List<String> keys = new ArrayList<>();
            for (DDOAnalyticsConfig config : rules) {
                keys.add(config.EventKey);
            }
            // A replaced rule moves to the end; rules that are off, of unknown events or not JSON
            // are dropped.
            assertEquals(3, keys.size());
            assertEquals("t_level_105", keys.get(0));
            assertEquals(Set.of("t_level_101", "t_level_102"), Set.copyOf(keys.subList(1, 3)));
            assertFalse(rules.contains(replaced));
            assertFalse(stats.eventConfigs.containsKey("t_unknown"));
            // None of the analytics keys appears in the list sent to the game.
            assertEquals(Map.of(), entries(lists.get(0)));
        } finally {
            stats.eventConfigs.remove("t_level");
        }
    }
}
