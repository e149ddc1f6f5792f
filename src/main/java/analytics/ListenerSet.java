package analytics;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The analytics listeners of a player. Once released it delivers nothing more.
 */
public final class ListenerSet {

    public final CopyOnWriteArraySet<AnalyticsListener> listeners = new CopyOnWriteArraySet<>();

    private volatile boolean released;

    public void sendEvent(ListenerEvent event) {
        if (released) {
            return;
        }
        for (AnalyticsListener listener : listeners) {
            event.invoke(listener);
        }
    }

    /** Drops every listener; later events go nowhere. */
    public void release() {
        released = true;
        listeners.clear();
    }
}
