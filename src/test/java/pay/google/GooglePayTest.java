/*
 * Robolectric tests that drive Google Play purchases through the game's own entry points and read
 * the answers back from stdout, where each message to Unity appears as a "UnitySendMessage
 * DDODreamComponent <method> <payload>" line. setUp records the registered pay adapters, the
 * plugin instance and the pay table's initialized flag, then clears the last two so that startSdk
 * has to build them again. It also captures System.out, so payloads() and sent() see only what the
 * test caused. tearDown runs in reverse: it deletes and consumes the orders the test produced,
 * removes any pay entry it added, destroys the plugin it made and puts back everything recorded.
 */
package pay.google;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import app.support.DeviceSettings;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONArray;
import com.alibaba.fastjson2.JSONObject;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.ConsumeParams;
import com.google.android.gms.internal.measurement.zzdf;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.lanvavan.AppActivity;
import com.lanvavan.service.JniService;
import com.norletor.adapter.DDOAdapter;

import app.data.db.DbQueryTask;

import config.BundleKeys;

import core.ServiceLocator;
import core.TestApp;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import paydata.PayData;

/**
 * Google Play purchases as the game reaches them: the SDK start (ProcedureInitSDK) builds the pay
 * table from the shipped config and connects billing, the game's toPay reaches PayConfig.startPay,
 * and the answers go to Unity through the pay callback AppActivity wires. Each test starts the pay
 * channel as a new process would and puts back the one it found.
 */
@RunWith(RobolectricTestRunner.class)
public class GooglePayTest {

    /**
     * The key under which the shipped config holds the pay table; the subscription test puts an
     * entry under it, and tearDown removes that entry again.
     */
    private static final String PAY_TABLE = "cc431a05df1b6ad0af1151d121e436aa";
    /**
     * The adapters whose registrations setUp records and tearDown restores; both are handled the
     * same way.
     */
    private static final String[] PAY_ADAPTERS = {"ddo_google_pay", "ddo_more_pay"};

    /**
     * The real stdout, kept so tearDown can restore it; the captured buffer stays readable
     * afterwards, and tearDown's sent() relies on that.
     */
    private final PrintStream out = System.out;
    private final ByteArrayOutputStream printed = new ByteArrayOutputStream();
    /** The pay channel and the pay table as registered before the test, by name. */
    private final Map<String, DDOAdapter> registered = new HashMap<>();
    /**
     * Restored in tearDown, so a test that replaces the instance or the initialized flag does not
     * leak into the next test.
     */
    private GooglePayPlugin foundPlugin;
    private boolean foundTable;
    /**
     * Set only by a test that adds a pay table entry; tearDown removes that id from both the
     * config JSON and the built pay map.
     */
    private String addedPayId;

    @Before
    public void setUp() {
        // Must come first: the ServiceLocator lookups below depend on the started test app.
        TestApp.start();
        for (String name : PAY_ADAPTERS) {
            registered.put(name, ServiceLocator.getAdapterManager().getAdapter(name));
        }
        foundPlugin = GooglePayPlugin.instance;
        foundTable = ServiceLocator.payConfig().initialized;
        // The pay channel and its table as a new process has them: the SDK start makes them.
        GooglePayPlugin.instance = null;
        ServiceLocator.payConfig().initialized = false;
        // setup() runs the activity to its resumed state, which wires the pay callback before any
        // test calls toPay.
        Robolectric.buildActivity(AppActivity.class).setup();
        // Redirected after the activity setup, so whatever the activity prints does not count
        // toward the payload totals the tests assert; autoflush makes each println visible at
        // once.
        System.setOut(new PrintStream(printed, true));
    }

    @After
    public void tearDown() {
        System.setOut(out);
        // Static switch shared by every test, reset so a later test gets an unpaid purchase again
        // unless it sets the switch itself.
        BillingClient.testPurchasesPaid = false;
        // Taken before the instance is restored below, so the plugin this test created can still
        // be used for consuming and then destroyed.
        GooglePayPlugin made = GooglePayPlugin.instance;
        // A failed return carries a null order id, as the unpaid test asserts, so only paid orders
        // are deleted and consumed.
        for (JSONObject paid : sent(BundleKeys.paymentReturnMethod)) {
            String order = paid.getString("mOrderId");
            if (order != null) {
                // Without this delete, a later test would find the order already stored, and the
                // subscription test shows that a stored order is refused when Play delivers it
                // again.
                TestApp.write("DELETE FROM ddo_pay_data WHERE order_id = ?", order);
                // The Play account would keep a subscription: it is given up.
                if (made != null && made.billingClient != null) {
                    made.billingClient.consumeAsync(ConsumeParams.newBuilder()
                            .setPurchaseToken(paid.getString("mToken")).build(), (result, token) -> { });
                }
            }
        }
        // Runs the queued consume work on the main looper while the billing client still exists;
        // onDestroy comes after.
        idle();
        if (addedPayId != null) {
            ServiceLocator.getConfig().getConfig().getJSONObject(PAY_TABLE).remove(addedPayId);
            // The pay map is keyed by int, so "2" is parsed to 2 here, while the config JSON keeps
            // the string key.
            ServiceLocator.payConfig().payDataMap.remove(Integer.parseInt(addedPayId));
        }
        if (made != null) {
            made.onDestroy();
        }
        GooglePayPlugin.instance = foundPlugin;
        ServiceLocator.payConfig().initialized = foundTable;
        for (String name : PAY_ADAPTERS) {
            // An adapter that was not registered before the test is removed, not re-added as null.
            if (registered.get(name) == null) {
                ServiceLocator.getAdapterManager().adapters.remove(name);
            } else {
                ServiceLocator.getAdapterManager().addAdapters(name, registered.get(name));
            }
        }
    }

    private static void idle() {
        // Robolectric keeps the main looper paused, so billing results and posted callbacks run
        // only when the test idles it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The game's SDK start, as its custom method reaches the activity. */
    private static void startSdk() {
        // The custom method is called with an empty argument, then the looper is idled so the work
        // the start posts is finished before any assertion.
        JniService.getInstance().customMethod("ProcedureInitSDK", "");
        idle();
    }

    /** The game's toPay for the pay id. */
    private static void pay(int payId) {
        PayRequest request = new PayRequest();
        request.payId = payId;
        // startPay is static and takes its input from a request holding only the pay id.
        PayConfig.startPay(request);
    }

    /** The payloads Unity got through the method, in order. */
    private List<String> payloads(String method) {
        List<String> found = new ArrayList<>();
        // For example, with method M the line "UnitySendMessage DDODreamComponent M {"a":1}"
        // yields {"a":1}.
        String prefix = "UnitySendMessage DDODreamComponent " + method + " ";
        for (String line : printed.toString().split("\n")) {
            if (line.startsWith(prefix)) {
                // trim drops the trailing '\r' that a CRLF line separator leaves after the split
                // on '\n'.
                found.add(line.substring(prefix.length()).trim());
            }
        }
        return found;
    }

    /**
     * Only for object payloads; the price list is an array, so that test parses payloads() itself.
     */
    private List<JSONObject> sent(String method) {
        List<JSONObject> found = new ArrayList<>();
        for (String payload : payloads(method)) {
            found.add(JSON.parseObject(payload));
        }
        return found;
    }

    private static PayData storedOrder(String orderId) {
        return (PayData) ServiceLocator.getSettingsDb().query(new DbQueryTask(2, ServiceLocator.getSettingsDb(), orderId));
    }

    private static int storedPayId() {
        // The default of -1 tells "never set" apart from the 0 that a consumed purchase leaves.
        return DeviceSettings.getPreferences().getInt("NF_pay_id", -1);
    }

    @Test
    public void sdkStartRegistersThePayChannelAndSendsThePriceList() {
        startSdk();

        // The channel the adapter manager hands out must be the very plugin the SDK start created.
        assertSame(GooglePayPlugin.instance, ServiceLocator.getAdapterManager().getPayChannel());
        List<String> lists = payloads(BundleKeys.paymentListMethod);
        assertEquals(1, lists.size());
        JSONArray products = JSON.parseArray(lists.get(0));
        assertEquals(1, products.size());
        JSONObject coins = products.getJSONObject(0);
        assertEquals(1, coins.getIntValue("mPayId"));
        assertEquals("coins_100", coins.getString("mProductId"));
        assertEquals("100 coins", coins.getString("mDescription"));
        assertEquals(1, coins.getIntValue("mPayType"));
    }

    @Test
    public void unpaidPurchaseReportsTheFailureAndUnknownPayIdStartsNone() {
        startSdk();
        // The unknown id 5 is requested first, so any return it produced would push the count at
        // 189 to two.
        pay(5);
        pay(1);
        idle();

        List<JSONObject> returns = sent(BundleKeys.paymentReturnMethod);
        assertEquals(1, returns.size());
        assertEquals(2, returns.get(0).getIntValue("mStatus"));
        assertEquals(1, returns.get(0).getIntValue("mPayId"));
        assertEquals("coins_100", returns.get(0).getString("mProductId"));
        assertNull(returns.get(0).getString("mOrderId"));
        // The failed purchase leaves the pay id in progress stored.
        assertEquals(1, storedPayId());
    }

    @Test
    public void paidCoinsAreStoredDeliveredAndConsumed() {
        startSdk();
        // Analytics events are counted before the purchase, so the check at the end looks only at
        // events this purchase added.
        zzdf analytics = FirebaseAnalytics.getInstance(null).a;
        int events = analytics.events.size();
        BillingClient.testPurchasesPaid = true;
        pay(1);
        // startPay stores the pay id synchronously, before any looper work runs.
        assertEquals(1, storedPayId());
        idle();

        List<JSONObject> returns = sent(BundleKeys.paymentReturnMethod);
        assertEquals(1, returns.size());
        JSONObject paid = returns.get(0);
        assertEquals(1, paid.getIntValue("mStatus"));
        // Coins (pay type 1) are reported as consumed; the subscription test expects false for its
        // Type 2 entry.
        assertTrue(paid.getBooleanValue("mConsume"));
        PayData order = storedOrder(paid.getString("mOrderId"));
        assertNotNull(order);
        assertEquals("1", order.payId);
        assertEquals("coins_100", order.productId);
        // The consumed purchase clears the pay id in progress.
        assertEquals(0, storedPayId());
        assertTrue(analytics.events.subList(events, analytics.events.size()).stream()
                .anyMatch(event -> event.name.equals("purchase_success_times")));
    }

    @Test
    public void subscriptionIsAcknowledgedRefusedWhenDeliveredAgainAndRechecked() {
        // The id is set before the entry is added, so tearDown removes the entry even if a later
        // step fails.
        addedPayId = "2";
        ServiceLocator.getConfig().getConfig().getJSONObject(PAY_TABLE)
                .put(addedPayId, JSONObject.of("Type", 2, "Description", "VIP week", "Value", "vip_week"));
        startSdk();
        BillingClient.testPurchasesPaid = true;
        pay(2);
        // The activity goes away once the game has the subscription, before Play has the
        // acknowledgement.
        for (int i = 0; i < 50 && payloads(BundleKeys.paymentReturnMethod).isEmpty(); i++) {
            // Tasks run one at a time, and the loop stops as soon as the first return is printed;
            // the cap of 50 ends the loop if no return ever comes.
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        GooglePayPlugin.instance.onDestroy();
        idle();
        // The next start: the game asks for its subscriptions, twice.
        startSdk();
        GooglePayPlugin.instance.queryPurchases("subs");
        idle();
        GooglePayPlugin.instance.queryPurchases("subs");
        idle();

        List<JSONObject> returns = sent(BundleKeys.paymentReturnMethod);
        // Two returns arrive in total: the original success and a single refusal; the second query
        // adds no further return.
        assertEquals(2, returns.size());
        JSONObject paid = returns.get(0);
        assertEquals(1, paid.getIntValue("mStatus"));
        assertFalse(paid.getBooleanValue("mConsume"));
        assertEquals("2", storedOrder(paid.getString("mOrderId")).payId);
        // The order already stored is refused when Play delivers it again; then it is acknowledged.
        assertEquals(paid.getString("mOrderId"), returns.get(1).getString("mOrderId"));
        assertEquals(2, returns.get(1).getIntValue("mStatus"));
        List<JSONObject> rechecks = sent(BundleKeys.recheckMethod);
        assertEquals(1, rechecks.size());
        assertEquals(paid.getString("mOrderId"), rechecks.get(0).getString("mOrderId"));
        assertEquals(1, rechecks.get(0).getIntValue("mStatus"));
    }
}
