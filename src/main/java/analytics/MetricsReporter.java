package analytics;

import android.media.metrics.PlaybackSession;

/**
 * Reports the playback metrics of a player to the platform's media metrics session.
 */
public final class MetricsReporter {

    public final PlaybackSession playbackSession;

    public MetricsReporter(PlaybackSession playbackSession) {
        this.playbackSession = playbackSession;
    }
}
