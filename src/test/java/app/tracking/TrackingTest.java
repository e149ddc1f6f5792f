/*
 * Covers three pieces of playback tracking. Dropped-event counts are summed in the event store.
 * ItemPositionTracker picks the current item and refreshes its map of timelines. AnalyticsRegistry
 * passes player events on to analytics listeners. The timeline stub starts every period at the
 * start of its window and gives it one ad group at 5 s, so 1 s is content before that ad and 6 s
 * is past it.
 */
package app.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import analytics.AnalyticsListener;
import analytics.AnalyticsRegistry;
import android.database.Cursor;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import logging.DropReason;
import mediautil.ListenerAction;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import player.MediaItemInfo;
import player.PlayerImpl;
import source.MediaPeriodId;
import store.DatabaseHelper;
import store.EventStore;
import timeline.Period;
import timeline.Timeline;

@RunWith(RobolectricTestRunner.class)
public class TrackingTest {

    /** Periods by uid, each starting its window, with one ad group 5 s in. */
    private static Timeline timeline(Object... uids) {
        List<Object> periods = List.of(uids);
        return new Timeline() {
            @Override public int getPeriodCount() { return periods.size(); }
            // A uid not in the list gives -1.
            @Override public int getIndexOfPeriod(Object uid) { return periods.indexOf(uid); }

            @Override public Period getPeriod(int index, Period period) {
                period.set(periods.get(index), 0);
                period.adGroupTimesUs = new long[]{5_000_000};
                return period;
            }
        };
    }

    private static PlayerImpl playing(Timeline timeline, MediaPeriodId id, long positionUs) {
        return new PlayerImpl(new MediaItemInfo(timeline, id, positionUs, 0));
    }

    @Test
    public void droppedEventCountsAreAddedUpBySourceAndReason() {
        EventStore store = new EventStore(new DatabaseHelper(RuntimeEnvironment.getApplication(), null, 5));

        // The two CACHE_FULL drops of 3 and 2 fold into one row of 5; the SERVER_ERROR drop gets
        // its own row.
        store.inTransaction(new DroppedEventTask("ads", DropReason.CACHE_FULL, 3, 0));
        store.inTransaction(new DroppedEventTask("ads", DropReason.CACHE_FULL, 2, 0));
        store.inTransaction(new DroppedEventTask("ads", DropReason.SERVER_ERROR, 1, 0));

        List<String> rows = new ArrayList<>();
        try (Cursor cursor = store.helper.getReadableDatabase().rawQuery(
                "SELECT log_source, reason, events_dropped_count FROM log_event_dropped ORDER BY reason", null)) {
            while (cursor.moveToNext()) {
                rows.add(cursor.getString(0) + " " + cursor.getInt(1) + " " + cursor.getLong(2));
            }
        }
        // The reason is stored as an int, and the rows come out ordered by it.
        assertEquals(List.of("ads 2 5", "ads 6 1"), rows);
    }

    @Test
    public void currentItemIsTheAdPlayingOrTheContentBeforeTheNextAdGroup() {
        Timeline timeline = timeline("p0", "p1");
        MediaPeriodId content = new MediaPeriodId("p0", -1, -1, 0, 0);
        MediaPeriodId ad = new MediaPeriodId("p0", 0, 1, 0, -1);
        MediaPeriodId plain = new MediaPeriodId("p0");
        List<MediaPeriodId> items = List.of(ad, content);

        // At 1 s the content item, before the ad group at 5 s, is found; at 0 the playing ad
        // matches its own entry.
        assertSame(content, ItemPositionTracker.findCurrentItem(playing(timeline, content, 1_000_000), items, null, new Period()));
        assertSame(ad, ItemPositionTracker.findCurrentItem(playing(timeline, ad, 0), items, null, new Period()));
        // Past the last ad group no listed item matches; the current item counts only without a list.
        assertNull(ItemPositionTracker.findCurrentItem(playing(timeline, plain, 6_000_000), items, plain, new Period()));
        assertSame(plain, ItemPositionTracker.findCurrentItem(playing(timeline, plain, 6_000_000), List.of(), plain, new Period()));
        // An empty timeline gives null even when a current item is passed.
        assertNull(ItemPositionTracker.findCurrentItem(playing(timeline(), null, 0), List.of(), plain, new Period()));
    }

    @Test
    public void positionsFollowTheNewTimelineAndKeepOldOnesForItemsNoLongerInIt() {
        Timeline before = timeline("gone", "p0");
        Timeline now = timeline("p0");
        MediaPeriodId gone = new MediaPeriodId("gone");
        MediaPeriodId current = new MediaPeriodId("p0");
        ItemPositionTracker tracker = new ItemPositionTracker(new Period());
        // Map.of is immutable, so refreshPositions must build a new map rather than add to this
        // one, or the call would throw.
        tracker.positionsByItem = Map.of(gone, before);
        tracker.previousItem = gone;
        tracker.pendingItem = new MediaPeriodId("never");
        tracker.currentItem = current;

        tracker.refreshPositions(now);
        // The item missing from the new timeline keeps its old one, the current item maps to the
        // new one, and the pending "never" gets no entry.
        assertEquals(Map.of(gone, before, current, now), tracker.positionsByItem);

        // With a list, its items count, and the current item beside them.
        tracker.items = List.of(gone);
        tracker.refreshPositions(now);
        // Listing only "gone" still leaves the current item in the map, and the result is the same
        // as without the list.
        assertEquals(Map.of(gone, before, current, now), tracker.positionsByItem);
    }

    @Test
    public void playerEventsReachAnalyticsListenersThroughTheRegistry() {
        // A player at position 0 on period p0, plus one listener that overrides nothing.
        AnalyticsRegistry registry = new AnalyticsRegistry(playing(timeline("p0"), new MediaPeriodId("p0"), 0));
        registry.listeners.listeners.add(new AnalyticsListener() { });
        // This ObjectFloatConsumer takes 0 as its last argument; the final assert shows that with
        // 1 the send fails the cast.
        List<ListenerAction> events = List.of(
                new ExceptionConsumer(registry, new Exception(), 2), new FlaggedConsumer(1, registry, true),
                new MediaConsumer(registry, null, null, 1), new PassthroughConsumer(registry, null, 0),
                new QuadModeConsumer(registry, 1, 3), new StringArgConsumer(registry, "decoder", 1),
                new ObjectFloatConsumer(null, 1f, 0), new BidMachineValueSupplier(2, registry, true),
                new DroppedEventTask(null, null, 0, 0));

        for (int i = 0; i < events.size(); i++) {
            registry.sendEvent(registry.currentEventTime(), i, events.get(i));
        }

        // Each of the nine sends left one event time.
        assertEquals(events.size(), registry.eventTimes.size());
        // An event meant for the player's own listeners is no analytics event.
        assertThrows(ClassCastException.class,
                () -> registry.sendEvent(registry.currentEventTime(), 1, new ObjectFloatConsumer(null, 1f, 1)));
    }
}
