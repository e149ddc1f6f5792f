/*
 * Covers two areas. The first is the game SDK's start-up: it redirects System.out, starts the app
 * and its activity, calls the init procedure through the JNI service and reads the product price
 * lists back from printed messages. The second is ResourceHolder, built with different
 * constructors as a color-selector parser, a load-event dispatcher, a FLAC timestamp seeker, a
 * spanned value list, an identity map and a stack-trace trimmer. The start-up tests change global
 * state: the pay plugin instance, the pay config table, registered adapters and catalogue prices.
 * They record each change so tearDown can undo it.
 */
package app.color;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.alibaba.fastjson2.JSON;
import com.alibaba.fastjson2.JSONObject;
import com.android.billingclient.api.BillingClient;
import com.lanvavan.AppActivity;
import com.lanvavan.service.JniService;

import config.BundleKeys;
import core.ServiceLocator;
import core.TestApp;

import extractor.ExtractorInput;
import extractor.StreamMetadata;
import extractor.TimestampSearchResult;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.PrintStream;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import mediasource.LoadEventInfo;
import mediasource.MediaLoadData;
import mediasource.MediaSourceEventListener;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.xmlpull.v1.XmlPullParserException;

import pay.google.GooglePayPlugin;

import source.ListenerAndHandler;
import source.MediaPeriodId;

import stacktrace.StackTraceTrimmer;

@RunWith(RobolectricTestRunner.class)
public class ResourceHolderTest {

    /**
     * Key of the pay table inside the app config. Products added by tests go under it and are
     * removed again in tearDown.
     */
    private static final String PAY_TABLE = "cc431a05df1b6ad0af1151d121e436aa";

    /**
     * The real System.out, restored in tearDown after startSdkAndListPrices redirects it.
     */
    private final PrintStream out = System.out;
    /**
     * Product ids given a catalogue price, and pay ids added to the config, so tearDown can undo
     * exactly these.
     */
    private final List<String> priced = new ArrayList<>();
    private final List<String> addedPayIds = new ArrayList<>();
    /**
     * Plugin instance and table state as found before the SDK start; payStarted tells tearDown
     * whether there is anything to restore.
     */
    private GooglePayPlugin foundPlugin;
    private boolean foundTable;
    private boolean payStarted;

    @After
    public void tearDown() {
        if (!payStarted) {
            return;
        }
        System.setOut(out);
        // Resets each product this test priced to 0 micros and a null currency.
        priced.forEach(id -> BillingClient.setCatalogPrice(id, 0, null));
        for (String payId : addedPayIds) {
            // Each added pay id is removed from the raw config table and, parsed as an int, from
            // the pay data map.
            ServiceLocator.getConfig().getConfig().getJSONObject(PAY_TABLE).remove(payId);
            ServiceLocator.payConfig().payDataMap.remove(Integer.parseInt(payId));
        }
        // The plugin created by the SDK start is destroyed before the earlier instance is put
        // back.
        GooglePayPlugin.instance.onDestroy();
        GooglePayPlugin.instance = foundPlugin;
        ServiceLocator.payConfig().initialized = foundTable;
        // Adapters registered during the start are removed by name.
        ServiceLocator.getAdapterManager().adapters.remove("ddo_google_pay");
        ServiceLocator.getAdapterManager().adapters.remove("ddo_more_pay");
    }

    private void price(String productId, long micros, String currency) {
        priced.add(productId);
        BillingClient.setCatalogPrice(productId, micros, currency);
    }

    private void addProduct(String payId, int type, String productId) {
        addedPayIds.add(payId);
        // Each product entry holds Type, Description and Value, with the product id used for both
        // Description and Value.
        ServiceLocator.getConfig().getConfig().getJSONObject(PAY_TABLE)
                .put(payId, JSONObject.of("Type", type, "Description", productId, "Value", productId));
    }

    /** The game's SDK start in a new process; gives every product of the price lists Unity got. */
    private Map<String, JSONObject> startSdkAndListPrices() {
        // Set before anything else, so tearDown restores state even if the start throws part way.
        payStarted = true;
        foundPlugin = GooglePayPlugin.instance;
        foundTable = ServiceLocator.payConfig().initialized;
        TestApp.start();
        Robolectric.buildActivity(AppActivity.class).setup();
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Messages to the game are printed lines. An autoflushing stream catches them as they are
        // written.
        System.setOut(new PrintStream(printed, true));
        JniService.getInstance().customMethod("ProcedureInitSDK", "");
        // Idling the main looper runs work posted during init, so the price messages are printed
        // before the output is read.
        shadowOf(Looper.getMainLooper()).idle();
        Map<String, JSONObject> products = new HashMap<>();
        String prefix = "UnitySendMessage DDODreamComponent " + BundleKeys.paymentListMethod + " ";
        // Each matching line carries a JSON array after the prefix. Items are keyed by mProductId,
        // so a later line replaces an earlier entry for the same product.
        for (String line : printed.toString().split("\n")) {
            if (line.startsWith(prefix)) {
                JSON.parseArray(line.substring(prefix.length()).trim(), JSONObject.class)
                        .forEach(item -> products.put(item.getString("mProductId"), item));
            }
        }
        return products;
    }

    @Test
    public void sdkStartSendsTheCataloguePricesToTheGame() {
        // 990_000 micros is 0.99 in USD, which the listing is expected to format as "$0.99".
        price("coins_100", 990_000, "USD");

        JSONObject coins = startSdkAndListPrices().get("coins_100");

        assertEquals("$0.99", coins.getString("mPrice"));
        assertEquals(990_000, coins.getLongValue("mPriceAmountMicros"));
        assertEquals("USD", coins.getString("mPriceCurrencyCode"));
    }

    @Test
    public void subscriptionTakesItsBasePlanPriceAndUnpricedProductsAreStillListed() {
        // vip_week is added with Type 2 and gems_10 with Type 1, and only vip_week gets a price.
        // coins_100 is not added here, so its presence shows the table's existing products are
        // listed too.
        addProduct("2", 2, "vip_week");
        addProduct("3", 1, "gems_10");
        price("vip_week", 4_990_000, "EUR");

        Map<String, JSONObject> products = startSdkAndListPrices();

        JSONObject vip = products.get("vip_week");
        assertEquals(4_990_000, vip.getLongValue("mPriceAmountMicros"));
        assertEquals("EUR", vip.getString("mPriceCurrencyCode"));
        assertNull(vip.getString("mOfferPrice"));
        assertNull(products.get("gems_10").getString("mPrice"));
        assertTrue(products.containsKey("coins_100"));
    }

    @Test
    public void selectorBecomesAColorStateListAndOtherTagsAreRefused() throws Exception {
        Resources resources = RuntimeEnvironment.getApplication().getResources();
        int id = android.R.color.primary_text_dark;

        // A selector resource yields a ColorStateList in delegate, its default color in index and
        // nothing in storage.
        ResourceHolder color = ResourceHolder.createFromXml(resources, id, null);

        ColorStateList expected = resources.getColorStateList(id, null);
        ColorStateList list = (ColorStateList) color.delegate;
        assertNull(color.storage);
        assertEquals(expected.getDefaultColor(), color.index);
        // Checks a disabled state (the negative attribute), a pressed state and the empty state,
        // which falls through to the default color.
        for (int[] state : new int[][] {{-android.R.attr.state_enabled}, {android.R.attr.state_pressed}, {}}) {
            assertEquals(expected.getColorForState(state, 0), list.getColorForState(state, 0));
        }
        // The root tag of a layout resource is not a selector, so parsing is refused with
        // XmlPullParserException.
        assertThrows(XmlPullParserException.class,
                () -> ResourceHolder.createFromXml(resources, android.R.layout.simple_list_item_1, null));
    }

    @Test
    public void loadEventsReachTheListenersWhoseThreadIsAlive() throws Exception {
        List<String> heard = new ArrayList<>();
        // The thread is quit and joined before use, so its looper no longer runs anything posted
        // to it. The expected list holds one entry per event, all from the main-looper listener.
        HandlerThread ended = new HandlerThread("ended");
        ended.start();
        Looper endedLooper = ended.getLooper();
        ended.quit();
        ended.join();
        CopyOnWriteArrayList<ListenerAndHandler> listeners = new CopyOnWriteArrayList<>(List.of(
                new ListenerAndHandler(new Handler(Looper.getMainLooper()), recorder(heard)),
                new ListenerAndHandler(new Handler(endedLooper), recorder(heard))));
        // Window index 3 and period uid "period" are passed into every callback, which the
        // recorder prints as "onLoadStarted 3 period".
        ResourceHolder dispatcher = new ResourceHolder(listeners, 3, new MediaPeriodId("period"));

        dispatcher.loadStarted(new LoadEventInfo(), new MediaLoadData());
        dispatcher.loadCompleted(new LoadEventInfo(), new MediaLoadData());
        dispatcher.loadCanceled(new LoadEventInfo(), new MediaLoadData());
        dispatcher.loadError(new LoadEventInfo(), new MediaLoadData(), new IOException("x"), true);

        assertEquals(List.of("onLoadStarted 3 period", "onLoadCompleted 3 period", "onLoadCanceled 3 period",
                "onLoadError 3 period"), heard);
    }

    private static MediaSourceEventListener recorder(List<String> heard) {
        // A dynamic proxy records each listener call as its method name, first argument and second
        // argument's period uid; null is a valid return for void methods.
        return (MediaSourceEventListener) Proxy.newProxyInstance(ResourceHolderTest.class.getClassLoader(),
                new Class<?>[] {MediaSourceEventListener.class}, (proxy, method, args) -> {
                    heard.add(method.getName() + " " + args[0] + " " + ((MediaPeriodId) args[1]).periodUid);
                    return null;
                });
    }

    @Test
    public void timestampSeekPlacesTheTargetAgainstTheNextTwoFrames() throws Exception {
        // stream holds frame 0 at byte 0 and frame 1 at byte 20. With 192-sample blocks, frame 1
        // starts at sample 1 × 192 = 192.
        byte[] stream = new byte[40];
        frame(stream, 0, 0);
        frame(stream, 20, 1);
        // In the second stream only a false sync code comes before its one frame.
        byte[] late = new byte[40];
        late[3] = (byte) 0xFF;
        late[4] = (byte) 0xF8;
        frame(late, 20, 1);

        // type, timestamp (unset for a hit) and byte position of the result
        assertEquals("0 -9223372036854775807 0", seek(stream, 100));
        assertEquals("-2 192 20", seek(stream, 192));
        assertEquals("-1 192 0", seek(late, 100));
    }

    /** One seek step from the start of a stream of 576 samples in blocks of 192. */
    private static String seek(byte[] stream, long timeUs) throws IOException {
        StreamMetadata metadata = new StreamMetadata(192, 0, 44100, 2, 16, 576);
        // 0xFFF8 is passed as the sync code that frame headers start with.
        TimestampSearchResult result = new ResourceHolder(0xFFF8, metadata).searchForTimestamp(new Bytes(stream), timeUs);
        return result.type + " " + result.timestampToUpdate + " " + result.bytePositionToUpdate;
    }

    /** A FLAC frame header at offset: fixed 192-sample blocks, stereo, rates from the stream info. */
    private static void frame(byte[] stream, int offset, int number) {
        byte[] header = {(byte) 0xFF, (byte) 0xF8, 0x10, 0x10, (byte) number};
        // FLAC frame headers end with a CRC-8 (polynomial 0x07) over the preceding header bytes.
        // It is computed bit by bit here and stored as the sixth byte.
        int crc = 0;
        for (byte b : header) {
            crc ^= b & 0xFF;
            for (int bit = 0; bit < 8; bit++) {
                crc = (crc & 0x80) != 0 ? ((crc << 1) ^ 0x07) & 0xFF : (crc << 1) & 0xFF;
            }
        }
        System.arraycopy(header, 0, stream, offset, 5);
        stream[offset + 5] = (byte) crc;
    }

    /** A stream held in memory, read from its start. */
    private static final class Bytes implements ExtractorInput {
        private final byte[] data;
        private int position;
        private int peek;

        Bytes(byte[] data) {
            this.data = data;
        }

        @Override
        public int peek(int offset, int length, byte[] target) {
            // The count is capped at the bytes left. A request of zero or more than is left at the
            // end returns -1, not 0.
            int count = Math.min(length, data.length - peek);
            if (count <= 0) {
                return -1;
            }
            System.arraycopy(data, peek, target, offset, count);
            peek += count;
            return count;
        }

        @Override
        public void peekFully(byte[] target, int offset, int length) throws IOException {
            // A short peek has already moved the peek cursor before EOFException is thrown.
            if (peek(offset, length, target) != length) {
                throw new EOFException();
            }
        }

        @Override public void readFully(byte[] target, int offset, int length) throws IOException {
            peekFully(target, offset, length);
            // Moves position to the peek cursor. Bytes peeked earlier, or skipped with
            // advancePeekPosition, are committed along with this read.
            position = peek;
        }

        @Override public void skipFully(int length) { peek = position += length; }
        @Override public void advancePeekPosition(int length) { peek += length; }
        @Override public void resetPeekPosition() { peek = position; }
        @Override public long getPosition() { return position; }
        @Override public long getPeekPosition() { return peek; }
        @Override public long getLength() { return data.length; }
    }

    @Test
    public void spannedListGivesTheValueInEffectAtEachPosition() {
        List<Object> released = new ArrayList<>();
        // Values the list drops or replaces are handed to this consumer.
        ResourceHolder spans = new ResourceHolder(released::add);
        spans.put(0, "a");
        spans.put(10, "b");
        spans.put(20, "c");
        spans.put(20, "d");

        // Each lookup takes the value of the greatest key at or below the position. 15 gives b
        // from key 10. -5 lies before every key and falls back to the first value, a. 25 gives d,
        // which replaced c at key 20.
        assertEquals("b", spans.getValue(15));
        assertEquals("a", spans.getValue(-5));
        assertEquals("d", spans.getValue(25));
        assertEquals("a", spans.getValue(9));
        // The value a repeated key replaces is handed on.
        assertEquals(List.of("c"), released);
    }

    @Test
    public void spannedListHandsOnWhatItDropsAndRefusesKeysOutOfOrder() {
        List<Object> released = new ArrayList<>();
        ResourceHolder spans = new ResourceHolder(released::add);
        spans.put(0, "a");
        spans.put(10, "b");
        spans.put(20, "c");

        // removeBefore(15) drops a but keeps b, which is still in effect at 15. remove(12) drops
        // c, whose key 20 lies past 12, leaving only b.
        spans.removeBefore(15);
        spans.remove(12);
        assertEquals("b", spans.getValue(0));
        // Key 5 is below the last key 10 and is refused. Once flush has emptied the list and
        // released b, it is accepted.
        assertThrows(IllegalArgumentException.class, () -> spans.put(5, "e"));
        spans.flush();
        spans.put(5, "e");

        assertEquals(List.of("a", "c", "b"), released);
        assertEquals("e", spans.lastValue());
    }

    @Test
    public void identityMapKeepsEqualButDistinctKeysApartAndGrowsPastItsCapacity() {
        // Forty distinct String objects, all equal to "key", each get their own entry, so keys are
        // matched by identity rather than equals.
        ResourceHolder map = new ResourceHolder();
        List<Object> keys = new ArrayList<>();
        for (int i = 0; i < 40; i++) {
            // new String makes a separate object each time; a literal would give the same interned
            // instance.
            keys.add(new String("key"));
            map.set(keys.get(i), i);
        }
        // Setting an existing key replaces its value, so the count in index stays at 40 rather
        // than 41.
        map.set(keys.get(7), "seven");

        assertEquals(40, map.index);
        // delegate holds the values, at the slot indexOfKey returns; a new key equal to the others
        // finds no slot and gets a negative result.
        Object[] values = (Object[]) map.delegate;
        for (int i = 0; i < 40; i++) {
            assertEquals(i == 7 ? "seven" : i, values[map.indexOfKey(keys.get(i))]);
        }
        assertTrue(map.indexOfKey(new String("key")) < 0);
    }

    @Test
    public void traceTrimmingTakesTheFirstTrimmerThatFitsElseCutsTheMiddleTo1024() {
        // A 3000-element trace. keepAll returns it unchanged at 3000, so first500's result is
        // taken instead. With no trimmer that fits, the fallback keeps the first 512 and last 512
        // elements: byFallback[512] is trace[3000 - 512].
        StackTraceElement[] trace = new StackTraceElement[3000];
        for (int i = 0; i < trace.length; i++) {
            trace[i] = new StackTraceElement("C", "m" + i, "C.java", i);
        }
        StackTraceTrimmer keepAll = elements -> elements;
        StackTraceTrimmer first500 = elements -> Arrays.copyOf(elements, 500);
        StackTraceElement[] shortTrace = Arrays.copyOf(trace, 1024);

        StackTraceElement[] byTrimmer = new ResourceHolder(new StackTraceTrimmer[] {keepAll, first500}).trim(trace);
        StackTraceElement[] byFallback = new ResourceHolder(new StackTraceTrimmer[] {keepAll}).trim(trace);

        assertEquals(500, byTrimmer.length);
        assertEquals(1024, byFallback.length);
        assertSame(trace[511], byFallback[511]);
        assertSame(trace[3000 - 512], byFallback[512]);
        // A trace already at 1024 elements comes back as the same array, without first500 cutting
        // it to 500.
        assertSame(shortTrace, new ResourceHolder(new StackTraceTrimmer[] {first500}).trim(shortTrace));
    }
}
