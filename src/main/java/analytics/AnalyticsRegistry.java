package analytics;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

import app.tracking.ItemPositionTracker;

import player.MediaItemInfo;
import player.PlayerImpl;

import source.MediaPeriodId;

import timeline.Period;

/**
 * Collects the analytics events of a player and sends each to its listeners, stamped with when
 * and where in playback it happened.
 */
public final class AnalyticsRegistry {

    public final PlayerImpl player;
    public final ListenerSet listeners = new ListenerSet();
    /** The time of the latest event of each event id. */
    public final Map<Integer, EventTime> eventTimes = new HashMap<>();

    /** Follows the player's queue of media periods. */
    public final ItemPositionTracker queueTracker = new ItemPositionTracker(new Period());

    public AnalyticsRegistry(PlayerImpl player) {
        this.player = player;
    }

    /** Now, at the period and position the player is playing. */
    public EventTime currentEventTime() {
        MediaItemInfo info = player.playbackInfo;
        return new EventTime(SystemClock.elapsedRealtime(), info.timeline, info.mediaPeriodId, info.positionUs);
    }

    /** The DRM session manager of a period failed (event 1024): the listeners hear the error. */
    public void onLoadError(int windowIndex, MediaPeriodId periodId, Exception error) {
        MediaItemInfo info = player.playbackInfo;
        EventTime eventTime = new EventTime(SystemClock.elapsedRealtime(), info.timeline, periodId, info.positionUs);
        sendEvent(eventTime, 1024, listener -> listener.onDrmSessionManagerError(eventTime, error));
    }

    public void sendEvent(EventTime eventTime, int eventId, ListenerEvent event) {
        eventTimes.put(eventId, eventTime);
        listeners.sendEvent(event);
    }
}
