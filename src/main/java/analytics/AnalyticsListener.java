package analytics;

import io.bidmachine.media3.common.b;

import playback.PlayerError;

/**
 * Told the analytics events of a player; each method does nothing unless overridden.
 */
public interface AnalyticsListener {

    default void onAudioDecoderReleased(EventTime eventTime, String decoderName) {
    }

    default void onPlayerReleased(EventTime eventTime) {
    }

    default void onDrmSessionManagerError(EventTime eventTime, Exception error) {
    }

    /** A renderer's input format changed; evaluation says what became of its decoder. */
    default void onInputFormatChanged(EventTime eventTime, b format, PlayerError evaluation) {
    }
}
