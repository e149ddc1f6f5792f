package scheduling;

import store.EventStore;

import time.Clock;

/**
 * Sends the stored events of a transport context when their time comes: the store it reads and
 * the clock it plans by.
 */
public final class UploadScheduler {

    public final EventStore eventStore;
    public final Clock clock;

    public UploadScheduler(EventStore eventStore, Clock clock) {
        this.eventStore = eventStore;
        this.clock = clock;
    }
}
