package analytics;

import source.MediaPeriodId;

import timeline.Timeline;

/**
 * When and where in playback an analytics event happened.
 */
public final class EventTime {

    /** SystemClock.elapsedRealtime() at the event. */
    public final long realtimeMs;
    public final Timeline timeline;
    /** The period being played, or null. */
    public final MediaPeriodId mediaPeriodId;
    /** The playback position in that period, in microseconds. */
    public final long positionUs;

    public EventTime(long realtimeMs, Timeline timeline, MediaPeriodId mediaPeriodId, long positionUs) {
        this.realtimeMs = realtimeMs;
        this.timeline = timeline;
        this.mediaPeriodId = mediaPeriodId;
        this.positionUs = positionUs;
    }
}
