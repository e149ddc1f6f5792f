package player;

import androidx.media3.common.Metadata;

import cues.CueBatch;

import io.bidmachine.media3.exoplayer.ExoPlaybackException;

import timeline.Timeline;

/**
 * Told what happens on a player; each method does nothing unless overridden.
 */
public interface PlayerListener {

    default void onPlayerError(ExoPlaybackException error) {
    }

    /** The first frame of a video was rendered. */
    default void onRenderedFirstFrame() {
    }

    default void onTimelineChanged(Timeline timeline, int reason) {
    }

    /** Playback jumped; positionUs is where it goes on, or -9223372036854775807 when unknown. */
    default void onPositionDiscontinuity(int reason, long positionUs) {
    }

    default void onPlaybackStateChanged(int playbackState) {
    }

    /** Metadata was found in the media played. */
    default void onMetadata(Metadata metadata) {
    }

    default void onHolderChanged(Holder holder) {
    }

    /** The cues shown changed. */
    default void onCueBatch(CueBatch cues) {
    }

    /** The player's error changed; null when it has none any more. */
    default void onIssue(ExoPlaybackException error) {
    }

    default void onTrackSet(TrackSet tracks) {
    }

    default void onState(PlayerState state) {
    }
}
