/*
 * Checks how EventDispatcher routes events: each EventTrack keeps a single listener, and the first
 * subscriber keeps it. post, postWithExtra and dispatch build an event holding the action and the
 * non-null arguments and hand it to that listener. Events come from a pool and are recycled after
 * delivery, even when the listener throws. TestApp.start() runs before each test.
 */
package app.event.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.norletor.event.DDOEvent;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import core.TestApp;

@RunWith(RobolectricTestRunner.class)
public class EventDispatcherTest {

    private final EventDispatcher bus = new EventDispatcher();
    private final List<String> seen = new ArrayList<>();

    @Before
    public void setUp() {
        TestApp.start();
    }

    /** Records each event as text while it is handed over, since it is recycled afterwards. */
    private EventListener recorder(String name) {
        return event -> seen.add(name + " " + event.mEventTrack + " " + event.mEventAction + " "
                + event.getCount() + " " + event.getObject(0) + " " + event.getObject(1));
    }

    @Test
    public void postedEventReachesTheTracksListener() {
        bus.subscribe(EventTrack.CyreLio, recorder("a"));

        bus.post(EventTrack.CyreLio, "act", "remark");
        bus.postWithExtra(EventTrack.CyreLio, "act2", "remark", 42);

        // post carries one argument, so count is 1 and the second object is null; postWithExtra
        // carries two.
        assertEquals(List.of("a CyreLio act 1 remark null", "a CyreLio act2 2 remark 42"), seen);
    }

    @Test
    public void firstListenerOfATrackKeepsIt() {
        bus.subscribe(EventTrack.FirebaseEvent, recorder("first"));
        // This second subscription is ignored, so only the first listener records the event.
        bus.subscribe(EventTrack.FirebaseEvent, recorder("second"));

        bus.post(EventTrack.FirebaseEvent, "act", "x");

        assertEquals(1, seen.size());
        assertTrue(seen.get(0).startsWith("first "));
    }

    @Test
    public void trackWithoutListenerGetsNothing() {
        bus.subscribe(EventTrack.CyreLio, recorder("a"));

        // A track with no listener reports no subscriber, and posting to it delivers nothing.
        assertFalse(bus.hasSubscriber(EventTrack.TikTok, "act"));
        bus.post(EventTrack.TikTok, "act", "x");

        assertTrue(seen.isEmpty());
    }

    @Test
    public void nullArgumentsAreSkippedAndLaterOnesMoveUp() {
        bus.subscribe(EventTrack.GPIRef, recorder("a"));

        // The leading null is dropped, so "result" becomes object 0 and the count is 1.
        bus.dispatch(EventTrack.GPIRef, "act", null, "result", null);

        assertEquals(List.of("a GPIRef act 1 result null"), seen);
    }

    @Test
    public void failingListenerIsContainedAndItsEventIsReused() {
        List<DDOEvent> handed = new ArrayList<>();
        bus.subscribe(EventTrack.AdjustEvent, event -> {
            handed.add(event);
            throw new IllegalStateException("listener failed");
        });

        // The listener's exception does not escape post.
        bus.post(EventTrack.AdjustEvent, "act", "x");
        DDOEvent next = EventDispatcher.createEvent(EventTrack.AdjustEvent, "act");

        // The next event created is the same recycled instance, with its action null and no
        // arguments.
        assertSame(handed.get(0), next);
        assertNull(next.mEventAction);
        assertEquals(0, next.getCount());
    }
}
