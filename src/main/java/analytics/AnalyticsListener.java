package analytics;

/**
 * Told the analytics events of a player; each method does nothing unless overridden.
 */
public interface AnalyticsListener {

    default void onAudioDecoderReleased(EventTime eventTime, String decoderName) {
    }

    default void onPlayerReleased(EventTime eventTime) {
    }
}
