package pending;

import cache.Cache;

import java.util.concurrent.atomic.AtomicMarkableReference;

/**
 * The crash reporter's user id for a session. The mark says the id changed and is not stored yet.
 */
public final class PendingEntry {

    /** The user id; marked while it waits to be stored. */
    public final AtomicMarkableReference<String> state = new AtomicMarkableReference<>(null, false);
    /** Where the session's metadata is stored. */
    public final Cache owner;
    /** The session id. */
    public final String key;

    public PendingEntry(Cache owner, String key) {
        this.owner = owner;
        this.key = key;
    }
}
