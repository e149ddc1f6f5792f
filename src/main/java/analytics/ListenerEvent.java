package analytics;

/**
 * One analytics event, delivered to each listener in turn.
 */
public interface ListenerEvent {

    void invoke(AnalyticsListener listener);
}
