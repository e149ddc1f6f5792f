package analytics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import player.MediaItemInfo;
import player.PlayerImpl;

/**
 * Collects the analytics events of a player and sends each to its listeners, stamped with when
 * and where in playback it happened.
 */
public final class AnalyticsRegistry {

    public final PlayerImpl player;
    public final ListenerSet listeners = new ListenerSet();
    /** The time of the latest event of each event id. */
    public final Map<Integer, EventTime> eventTimes = new HashMap<>();

    public AnalyticsRegistry(PlayerImpl player) {
        this.player = player;
    }

    /** Now, at the period and position the player is playing. */
    public EventTime currentEventTime() {
        MediaItemInfo info = player.playbackInfo;
        return new EventTime(SystemClock.elapsedRealtime(), info.timeline, info.mediaPeriodId, info.positionUs);
    }

    public void sendEvent(EventTime eventTime, int eventId, ListenerEvent event) {
        eventTimes.put(eventId, eventTime);
        listeners.sendEvent(event);
    }
}
