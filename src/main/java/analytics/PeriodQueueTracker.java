package analytics;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import player.MediaItemInfo;
import player.PlayerImpl;

import source.MediaPeriodId;

import timeline.Period;
import timeline.Timeline;

/**
 * Follows a player's queue of media periods for its analytics collector: the queue, the period
 * played first in it, the one being read, the one the player is at, and the timeline each is in.
 */
public final class PeriodQueueTracker {

    public List<?> queue = Collections.emptyList();
    public MediaPeriodId firstPeriod;
    public MediaPeriodId selectedPeriod;
    public MediaPeriodId currentPeriod;
    /** Filled in when a period is looked up; reused. */
    public final Period period = new Period();
    /** The timeline each known period is in. */
    public final Map<MediaPeriodId, Timeline> timelines = new HashMap<>();

    /**
     * The period of queue that player is at: the one with the uid and ad group of the player's
     * period; first when it has that uid; null when the player's timeline has no such period.
     */
    public static MediaPeriodId findCurrent(PlayerImpl player, List<?> queue, MediaPeriodId first, Period period) {
        MediaItemInfo info = player.playbackInfo;
        MediaPeriodId playing = info.mediaPeriodId;
        if (playing == null || info.timeline.getIndexOfPeriod(playing.periodUid) < 0) {
            return null;
        }
        Object uid = info.timeline.getPeriodByUid(playing.periodUid, period).uid;
        for (Object item : queue) {
            MediaPeriodId id = (MediaPeriodId) item;
            if (id.periodUid.equals(uid) && id.adGroupIndex == playing.adGroupIndex) {
                return id;
            }
        }
        return first != null && first.periodUid.equals(uid) ? first : null;
    }

    /** Maps the queue's and the three periods to state's timeline, those that it has. */
    public void update(MediaItemInfo state) {
        timelines.clear();
        for (Object id : queue) {
            put((MediaPeriodId) id, state.timeline);
        }
        put(firstPeriod, state.timeline);
        put(selectedPeriod, state.timeline);
        put(currentPeriod, state.timeline);
    }

    private void put(MediaPeriodId id, Timeline timeline) {
        if (id != null && timeline.getIndexOfPeriod(id.periodUid) >= 0) {
            timelines.put(id, timeline);
        }
    }
}
