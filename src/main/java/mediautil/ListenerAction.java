package mediautil;

import analytics.AnalyticsListener;
import analytics.ListenerEvent;

/**
 * One event for a listener, delivered to each listener of a set in turn; what type the listener
 * must be is the action's own business. As an analytics ListenerEvent it can be sent through a
 * player's analytics collector (AnalyticsRegistry.sendEvent).
 */
public interface ListenerAction extends ListenerEvent {

    /** Tells listener of the event. */
    void invoke(Object listener);

    @Override
    default void invoke(AnalyticsListener listener) {
        invoke((Object) listener);
    }
}
