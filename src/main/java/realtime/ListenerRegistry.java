package realtime;

import java.util.LinkedHashSet;
import java.util.Set;

import remoteconfig.ConfigChangeListener;

import remoteconfigimpl.ConsentManager;

/**
 * The listeners for remote config updates (Remote Config's realtime handler). Callers add to
 * listeners and then call refresh, both while holding the registry's lock.
 */
public final class ListenerRegistry {

    public final Set<ConfigChangeListener> listeners = new LinkedHashSet<>();

    /** The realtime stream that brings the updates to the listeners. */
    public final ConsentManager stream = new ConsentManager(this, listeners);

    /** Starts the realtime stream once a listener is registered. */
    public synchronized void refresh() {
        if (!listeners.isEmpty()) {
            stream.connect();
        }
    }
}
