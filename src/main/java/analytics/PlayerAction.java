package analytics;

/**
 * An analytics event about the player itself. Kind 5: the player was released.
 */
public final class PlayerAction implements ListenerEvent {

    public final EventTime eventTime;
    public final int kind;

    public PlayerAction(EventTime eventTime, int kind) {
        this.eventTime = eventTime;
        this.kind = kind;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
        if (kind == 5) {
            listener.onPlayerReleased(eventTime);
        }
    }
}
