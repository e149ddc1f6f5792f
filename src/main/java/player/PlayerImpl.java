package player;

import android.view.Surface;

import androidx.media3.common.Metadata;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

import source.MediaPeriodId;

import timeline.Period;
import timeline.Timeline;

/**
 * The application side of a player: its playback state as last reported by the playback thread,
 * its playlist, its video surface, and the listeners told of changes.
 */
public final class PlayerImpl {

    public final CopyOnWriteArraySet<PlayerListener> listeners = new CopyOnWriteArraySet<>();
    /** The playlist items, in order. */
    public final List<MediaSourceHolder> mediaSourceHolders = new ArrayList<>();
    /** Reused when looking up a period. */
    public final Period period = new Period();

    /** Collects the player's analytics events (an analytics.AnalyticsRegistry). */
    public Object analyticsCollector;

    public MediaItemInfo playbackInfo;

    /** Operations sent to the playback thread that it has not acknowledged yet. */
    public int pendingOperationAcks;
    /** Whether an unapplied update reported a discontinuity, and the latest reason. */
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;

    /** The window and position shown while an operation is pending; -1 and 0 when none. */
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;

    /** 1 idle, 2 buffering, 3 ready, 4 ended. */
    public int playbackState = 1;
    public boolean playWhenReady;

    /** Where video is rendered; null for none. */
    public Surface videoSurface;

    /** The metadata last found in the media played; null before any. */
    public Metadata metadata;

    public PlayerImpl(MediaItemInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    /**
     * Takes on the playback state from the playback thread and tells the listeners what changed.
     * mediaItemTransitionReason and seekProcessed are not used by this player.
     */
    public void updatePlaybackInfo(MediaItemInfo newPlaybackInfo, int timelineChangeReason,
            boolean positionDiscontinuity, int discontinuityReason, long discontinuityPositionUs,
            int mediaItemTransitionReason, boolean seekProcessed) {
        MediaItemInfo previous = playbackInfo;
        playbackInfo = newPlaybackInfo;
        boolean timelineChanged = previous == null || previous.timeline != newPlaybackInfo.timeline;
        for (PlayerListener listener : listeners) {
            if (timelineChanged) {
                listener.onTimelineChanged(newPlaybackInfo.timeline, timelineChangeReason);
            }
            if (positionDiscontinuity) {
                listener.onPositionDiscontinuity(discontinuityReason, discontinuityPositionUs);
            }
        }
    }

    /** Sets the playback state and whether to play when ready; a new state is told to the listeners. */
    public void setState(int playbackState, boolean playWhenReady) {
        boolean changed = this.playbackState != playbackState;
        this.playbackState = playbackState;
        this.playWhenReady = playWhenReady;
        if (changed) {
            for (PlayerListener listener : listeners) {
                listener.onPlaybackStateChanged(playbackState);
            }
        }
    }

    /** Renders video on the surface from now on; null renders none. */
    public void setVideoSurface(Surface surface) {
        this.videoSurface = surface;
    }

    public Timeline getTimeline() {
        return playbackInfo.timeline;
    }

    /** The index of the period being played in the timeline; 0 when it is not in it. */
    public int getCurrentPeriodIndex() {
        MediaPeriodId id = playbackInfo.mediaPeriodId;
        return id == null ? 0 : Math.max(0, playbackInfo.timeline.getIndexOfPeriod(id.periodUid));
    }

    public boolean isPlayingAd() {
        MediaPeriodId id = playbackInfo.mediaPeriodId;
        return id != null && id.isAd();
    }

    /**
     * The playback position in ms: in the ad while one plays, else in the window (the period's
     * position in it added).
     */
    public long getCurrentPosition() {
        long positionUs = playbackInfo.positionUs;
        MediaPeriodId id = playbackInfo.mediaPeriodId;
        if (!isPlayingAd() && id != null && playbackInfo.timeline.getIndexOfPeriod(id.periodUid) >= 0) {
            positionUs += playbackInfo.timeline.getPeriodByUid(id.periodUid, period).positionInWindowUs;
        }
        return positionUs / 1000;
    }

    /** The ad group of the ad being played; -1 while content plays. */
    public int getCurrentAdGroupIndex() {
        return isPlayingAd() ? playbackInfo.mediaPeriodId.adGroupIndex : -1;
    }

    /** The index in its group of the ad being played; -1 while content plays. */
    public int getCurrentAdIndexInAdGroup() {
        return isPlayingAd() ? playbackInfo.mediaPeriodId.adIndexInAdGroup : -1;
    }
}
