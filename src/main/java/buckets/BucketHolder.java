package buckets;

import cache.Bucket;

import pending.PendingEntry;

import java.util.concurrent.atomic.AtomicMarkableReference;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A session's custom keys as the crash reporter stores them. The mark on bucketRef says keys
 * changed and are not stored yet; pending holds the store task while one is queued.
 */
public final class BucketHolder {

    public final AtomicReference<Runnable> pending = new AtomicReference<>();
    public final AtomicMarkableReference<Bucket> bucketRef = new AtomicMarkableReference<>(new Bucket(), false);
    /** The session whose keys these are. */
    public final PendingEntry entry;
    /** True for the reporter's own keys, false for the app's. */
    public final boolean listener;

    public BucketHolder(PendingEntry entry, boolean internal) {
        this.entry = entry;
        this.listener = internal;
    }
}
