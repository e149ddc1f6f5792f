package analytics;

/**
 * An analytics event with a text value. Kind 1: the audio decoder named by the value was released.
 */
public final class MetricsAction implements ListenerEvent {

    public final EventTime eventTime;
    public final String value;
    public final int kind;

    public MetricsAction(EventTime eventTime, String value, int kind) {
        this.eventTime = eventTime;
        this.value = value;
        this.kind = kind;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
        if (kind == 1) {
            listener.onAudioDecoderReleased(eventTime, value);
        }
    }
}
