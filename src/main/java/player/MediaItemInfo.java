package player;

import source.MediaPeriodId;

import timeline.Timeline;

/**
 * The playback state of a player at one moment: the timeline, the period being played and the
 * position in it.
 */
public final class MediaItemInfo {

    public final Timeline timeline;
    public final MediaPeriodId mediaPeriodId;
    /** The playback position in the period, in microseconds. */
    public final long positionUs;
    /** Where playback restarted at the last discontinuity, in microseconds. */
    public final long discontinuityStartPositionUs;

    public MediaItemInfo(Timeline timeline, MediaPeriodId mediaPeriodId, long positionUs,
            long discontinuityStartPositionUs) {
        this.timeline = timeline;
        this.mediaPeriodId = mediaPeriodId;
        this.positionUs = positionUs;
        this.discontinuityStartPositionUs = discontinuityStartPositionUs;
    }
}
