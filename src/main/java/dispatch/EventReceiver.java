package dispatch;

import app.event.dispatch.EventListener;

import com.norletor.event.DDOEvent;

/**
 * A tracker that takes events from the event bus: the bus's onEvent hands each event to
 * dispatchEvent, which acts on the event's action.
 */
public interface EventReceiver extends EventListener {

    /** Logs an event that has only a name. */
    void onEvent(String eventName);

    /** Acts on an event from the bus; actions the receiver does not know are ignored. */
    void dispatchEvent(DDOEvent event);

    @Override
    default void onEvent(DDOEvent event) {
        dispatchEvent(event);
    }
}
