/*
 * Mutable holder of the single listener registered for one EventTrack.
 */
package app.event.dispatch;

public final class SubscriberEntry {

    public EventListener listener;

    public SubscriberEntry() {
    }

}
