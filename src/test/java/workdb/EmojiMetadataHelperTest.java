/*
 * Robolectric tests of one class that plays several roles, chosen by its constructor and by what
 * its four general fields hold. Those roles are a weighted endpoint selector with timed
 * exclusions, a dependency visitor, a bitmap trimmer, an emoji metadata reader and a forwarder of
 * playlist media events. The tests fill the fields through raw casts, using the same objects the
 * code reads. Timing depends on Robolectric's SystemClock, which moves only when the main looper
 * is idled for a duration.
 */
package workdb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Pair;
import android.util.SparseArray;

import androidx.emoji2.text.w_2;

import collect.FrozenList;

import endpoints.Endpoint;

import flatbuf.MetadataTable;

import handler.SystemHandlerWrapper;

import holders.OptionsHolder;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.Dispatchers;

import mediasource.LoadEventInfo;
import mediasource.MediaLoadData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import playback.MediaSourceHolder;
import playback.MediaSourceList;
import playback.PlaylistEventListener;

import source.MediaPeriodId;

import trim.TrimOptions;

@RunWith(RobolectricTestRunner.class)
public class EmojiMetadataHelperTest {

    /** A Random whose every draw is the given value. */
    private static Random drawing(int value) {
        return new Random() {
            // Only nextInt(bound) is overridden and the bound is ignored, so every weighted draw
            // returns exactly the given value.
            @Override
            public int nextInt(int bound) {
                return value;
            }
        };
    }

    private static FrozenList<Endpoint> endpoints(Endpoint... endpoints) {
        return FrozenList.copyOf(List.of(endpoints));
    }

    /** A selector whose draws are the given value, with location "x" excluded for a minute. */
    private static EmojiMetadataHelper selector(int draw) {
        EmojiMetadataHelper selector = new EmojiMetadataHelper(9);
        selector.source = drawing(draw);
        ((Map) selector.database).put("x", SystemClock.elapsedRealtime() + 60_000);
        return selector;
    }

    @Test
    public void selectSkipsExcludedThenPicksByWeightInTopPriorityAndRemembers() {
        Endpoint a = new Endpoint("a", 1, 1);
        Endpoint b = new Endpoint("b", 1, 3);
        // "x" holds the lowest priority number but is excluded, so the choice falls to priority 1,
        // where a has weight 1 and b has weight 3; c at priority 2 is never reached.
        FrozenList<Endpoint> list = endpoints(new Endpoint("x", 0, 1), b, new Endpoint("c", 2, 1), a);
        EmojiMetadataHelper high = selector(1);

        // Draw 0 lands on a and draw 1 lands on b.
        assertSame(a, selector(0).select(list));
        assertSame(b, high.select(list));
        high.source = drawing(0);
        // The draw now points at a, yet b comes back, because the selector keeps its earlier pick.
        assertSame(b, high.select(list));
    }

    @Test
    public void excludedPriorityFallsToTheNextGroupUntilTheExclusionExpires() {
        EmojiMetadataHelper selector = selector(0);
        Endpoint top = new Endpoint("top", 0, 1);
        Endpoint next = new Endpoint("next", 1, 1);
        FrozenList<Endpoint> list = endpoints(new Endpoint("top2", 0, 1), top, next, new Endpoint("last", 2, 1));
        ((Map) selector.cache).put(0, SystemClock.elapsedRealtime() + 1_000);

        assertSame(next, selector.select(list));

        // Advances the clock by exactly 1,000 ms; the entry is now due and expires, since expiry
        // removes entries due at or before now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1_000));
        assertSame(top, selector.select(list));
        assertEquals(Map.of(), selector.cache);
    }

    @Test
    public void removeExpiredDropsEntriesDueAtOrBeforeNow() {
        Map<String, Long> exclusions = new HashMap<>(Map.of("early", 5L, "due", 10L, "later", 11L));

        // With now = 10, "early" (5) and "due" (10) are removed, and only "later" (11) survives.
        EmojiMetadataHelper.removeExpired(exclusions, 10);

        assertEquals(Map.of("later", 11L), exclusions);
    }

    @Test
    public void visitDependencyListsDependenciesFirstOnceEachAndReportsCycles() {
        EmojiMetadataHelper graph = new EmojiMetadataHelper(2);
        // The cache holds the adjacency lists, eventSink collects the visit order and source holds
        // the visited set.
        Map<String, ArrayList<String>> edges = (Map) graph.cache;
        edges.put("app", new ArrayList<>(List.of("net", "db")));
        edges.put("net", new ArrayList<>(List.of("log")));
        edges.put("db", new ArrayList<>(List.of("log", "net")));

        graph.visitDependency("app", (ArrayList) graph.eventSink, (HashSet) graph.source);
        // Each dependency is listed before its dependents: db needs net too, but net appears only
        // once, and app comes last.
        assertEquals(List.of("log", "net", "db", "app"), graph.eventSink);

        // The edge log→app closes the cycle app→net→log→app; a fresh list and set keep the first
        // visit from cutting the walk short.
        edges.put("log", new ArrayList<>(List.of("app")));
        RuntimeException cycle = assertThrows(RuntimeException.class,
                () -> graph.visitDependency("app", new ArrayList<>(), new HashSet<>()));
        assertEquals("This graph contains cyclic dependencies", cycle.getMessage());
    }

    private static Rect bounds(Bitmap bitmap, TrimOptions options) throws InterruptedException {
        EmojiMetadataHelper trimmer = new EmojiMetadataHelper();
        trimmer.source = Dispatchers.getDefault();
        trimmer.cache = new OptionsHolder(options);
        // findBounds is a suspend function, so runBlocking supplies the continuation; the trimmer
        // uses the default dispatcher and these options.
        return (Rect) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> EmojiMetadataHelper.findBounds(trimmer, bitmap, cont));
    }

    private static Bitmap bitmap(Bitmap.Config config, int background) {
        Bitmap bitmap = Bitmap.createBitmap(8, 6, config);
        bitmap.eraseColor(background);
        return bitmap;
    }

    @Test
    public void findBoundsTrimsTransparentBorderByAlpha() throws Exception {
        Bitmap bitmap = bitmap(Bitmap.Config.ARGB_8888, Color.TRANSPARENT);
        bitmap.setPixel(2, 1, Color.argb(200, 0, 0, 0));
        bitmap.setPixel(5, 4, Color.argb(200, 0, 0, 0));
        bitmap.setPixel(7, 0, Color.argb(100, 0, 0, 0));

        // Under the 0.5 option, the alpha-200 pixels at (2,1) and (5,4) count, while the alpha-100
        // pixel at (7,0) does not; right and bottom are exclusive, which gives (2,1,6,5).
        assertEquals(new Rect(2, 1, 6, 5), bounds(bitmap, new TrimOptions(null, 0.5f, 0f, 0f)));
    }

    @Test
    public void targetColourOutranksAlphaNoAlphaUsesBrightnessAndEmptyGivesNull() throws Exception {
        Bitmap white = bitmap(Bitmap.Config.ARGB_8888, Color.WHITE);
        white.setPixel(1, 1, Color.rgb(250, 250, 250));
        white.setPixel(6, 3, Color.RED);
        // On white with 0.1 tolerance, (250,250,250) counts as background; only red at (6,3)
        // remains, so the bounds are the single pixel (6,3,7,4).
        assertEquals(new Rect(6, 3, 7, 4), bounds(white, new TrimOptions(Color.WHITE, 0.5f, 0.1f, 0f)));

        Bitmap dark = bitmap(Bitmap.Config.ARGB_8888, Color.BLACK);
        // With no alpha, the trimmer judges pixels by brightness; the expected result keeps (3,2)
        // and (4,5) and drops the grey (0,0).
        dark.setHasAlpha(false);
        dark.setPixel(0, 0, Color.rgb(40, 40, 40));
        dark.setPixel(3, 2, Color.rgb(10, 200, 10));
        dark.setPixel(4, 5, Color.rgb(10, 10, 180));
        assertEquals(new Rect(3, 2, 5, 6), bounds(dark, new TrimOptions(null, 0.5f, 0f, 0.5f)));

        // A fully transparent bitmap has nothing to keep, so the result is null instead of an
        // empty Rect.
        assertNull(bounds(bitmap(Bitmap.Config.ARGB_8888, Color.TRANSPARENT), new TrimOptions(null, 0.5f, 0f, 0f)));
    }

    /**
     * Emoji metadata in FlatBuffers layout: a root table whose field 6 lists the items, each given
     * as {id, codepoints...} and stored as a table with its id in field 4 and codepoints in field 16.
     */
    private static MetadataTable metadata(int[]... items) {
        ByteBuffer b = ByteBuffer.allocate(512).order(ByteOrder.LITTLE_ENDIAN);
        b.putInt(0, 12);
        b.putShort(4, (short) 8).putShort(6, (short) 8).putShort(10, (short) 4);
        b.putInt(12, 8).putInt(16, 4).putInt(20, items.length);
        // Item data begins after the list's 4-byte offsets; with two items, the first vtable
        // starts at 24 + 8 = 32.
        int at = 24 + items.length * 4;
        for (int i = 0; i < items.length; i++) {
            int table = at + 20;
            b.putShort(at, (short) 18).putShort(at + 2, (short) 12).putShort(at + 4, (short) 4).putShort(at + 16, (short) 8);
            // The table's first int is the distance back to its vtable (20); the int at table + 8
            // points 4 bytes on, to the count at table + 12, which the codepoints follow.
            b.putInt(table, table - at).putInt(table + 4, items[i][0]).putInt(table + 8, 4).putInt(table + 12, items[i].length - 1);
            for (int k = 1; k < items[i].length; k++) {
                b.putInt(table + 12 + 4 * k, items[i][k]);
            }
            // Each list slot holds its table's offset relative to the slot itself.
            b.putInt(24 + i * 4, table - (24 + i * 4));
            // The next item starts past this item's codepoints.
            at = table + 16 + 4 * items[i].length;
        }
        return new MetadataTable(b);
    }

    /** The trie node the codepoint leads to from node, or null. */
    private static w_2 child(w_2 node, int codepoint) throws Exception {
        // children is private, so it is read by reflection; the SparseArray is keyed by codepoint.
        Field children = w_2.class.getDeclaredField("children");
        children.setAccessible(true);
        return ((SparseArray<w_2>) children.get(node)).get(codepoint);
    }

    @Test
    public void readerFillsCodepointTableAndTrieOfEachEmoji() throws Exception {
        EmojiMetadataHelper repo = new EmojiMetadataHelper(Typeface.DEFAULT,
                metadata(new int[] {0x1F600, 0x1F600}, new int[] {0x2764, 0x2764, 0xFE0F}));

        // Each emoji takes two chars: 0x1F600 becomes its surrogate pair, and the BMP id 0x2764 is
        // padded with '\0'.
        assertArrayEquals(new char[] {'\uD83D', '\uDE00', '\u2764', '\0'}, (char[]) repo.cache);
        w_2 root = (w_2) repo.eventSink;
        assertEquals(0, child(root, 0x1F600).data.index);
        w_2 heart = child(root, 0x2764);
        // A node on the way to a longer emoji has no data of its own; the heart's entry, index 1,
        // sits one level down, under FE0F.
        assertNull(heart.data);
        assertEquals(1, child(heart, 0xFE0F).data.index);
    }

    @Test
    public void readerWithoutListIsEmptyAndRefusesAnEmojiWithoutCodepoints() {
        ByteBuffer noList = ByteBuffer.allocate(16).order(ByteOrder.LITTLE_ENDIAN);
        // The root table's vtable names no fields, so the list is absent and the reader yields an
        // empty char table.
        noList.putInt(0, 8).putShort(4, (short) 4).putShort(6, (short) 4).putInt(8, 4);
        assertArrayEquals(new char[0], (char[]) new EmojiMetadataHelper(Typeface.DEFAULT, new MetadataTable(noList)).cache);

        IllegalArgumentException invalid = assertThrows(IllegalArgumentException.class,
                () -> new EmojiMetadataHelper(Typeface.DEFAULT, metadata(new int[] {0x263A, 0x263A}, new int[] {0x2600})));
        assertEquals("invalid metadata codepoint length", invalid.getMessage());
    }

    /** A playlist listener that records each event as "method window periodId". */
    private static PlaylistEventListener recorder(List<String> heard) {
        return (PlaylistEventListener) Proxy.newProxyInstance(EmojiMetadataHelperTest.class.getClassLoader(),
                new Class<?>[] {PlaylistEventListener.class},
                (proxy, method, args) -> heard.add(method.getName() + " " + args[0] + " " + periodUid(args[1])));
    }

    private static Object periodUid(Object periodId) {
        return periodId == null ? null : ((MediaPeriodId) periodId).periodUid;
    }

    /** The forwarder of one playlist item whose windows start at 5 and whose period "p" (sequence 7) is active. */
    private static EmojiMetadataHelper forwarder(MediaSourceHolder item, List<String> heard) {
        // Window indices the child reports are shifted by 5, so child window 2 is heard as 7.
        item.firstWindowIndexInChild = 5;
        item.activeMediaPeriodIds.add(new MediaPeriodId("p", -1, 7L));
        MediaSourceList list = new MediaSourceList(recorder(heard), new SystemHandlerWrapper(new Handler(Looper.getMainLooper())));
        EmojiMetadataHelper forwarder = new EmojiMetadataHelper();
        forwarder.database = item;
        forwarder.source = list;
        // The cache and eventSink fields take the list's source-event and DRM-event dispatchers,
        // one for each kind of event.
        forwarder.cache = list.sourceEvents;
        forwarder.eventSink = list.drmEvents;
        return forwarder;
    }

    @Test
    public void forwardsLoadAndDrmEventsWithPlaylistWindowAndPeriod() {
        List<String> heard = new ArrayList<>();
        MediaSourceHolder item = new MediaSourceHolder();
        EmojiMetadataHelper forwarder = forwarder(item, heard);

        forwarder.onLoadCompleted(2, new MediaPeriodId("p", -1, 7L), new LoadEventInfo(), new MediaLoadData());
        forwarder.onDrmKeysLoaded(2, new MediaPeriodId("p", -1, 7L));
        // Events reach the listener only after the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();

        // The forwarded period uid pairs the holder's uid with the child's "p".
        String period = String.valueOf(Pair.create(item.uid, "p"));
        assertEquals(List.of("onLoadCompleted 7 " + period, "onDrmKeysLoaded 7 " + period), heard);
    }

    @Test
    public void dropsEventsOfInactivePeriodsAndFollowsWindowChanges() {
        List<String> heard = new ArrayList<>();
        EmojiMetadataHelper forwarder = forwarder(new MediaSourceHolder(), heard);

        // Sequence 8 does not match the active period's 7, so this event is dropped, just as the
        // unknown "gone" period is.
        forwarder.onLoadStarted(0, new MediaPeriodId("p", -1, 8L), new LoadEventInfo(), new MediaLoadData());
        forwarder.onDrmKeysRemoved(0, new MediaPeriodId("gone", -1, 3L));
        forwarder.onDownstreamFormatChanged(1, null, new MediaLoadData());
        forwarder.onLoadCanceled(3, null, new LoadEventInfo(), new MediaLoadData());
        forwarder.onDrmKeysRestored(3, null);
        shadowOf(Looper.getMainLooper()).idle();

        // Events without a period are always passed on, with their windows shifted by 5: 1 becomes
        // 6 and 3 becomes 8.
        assertEquals(List.of("onDownstreamFormatChanged 6 null", "onLoadCanceled 8 null", "onDrmKeysRestored 8 null"), heard);
    }
}
