/*
 * Pairs an index with a coroutine Semaphore holding size permits, none acquired.
 */
package app.images;

public final class CodecKey {
    public final int index;
    public final kotlinx.coroutines.sync.Semaphore window;

    public CodecKey(int size, int index) {
        this.index = index;
        window = kotlinx.coroutines.sync.SemaphoreKt.Semaphore(size, 0);
    }

    @Override
    public final boolean equals(Object obj) {
        // Every CodecKey equals every other and all share one hash, so a map keyed by them holds
        // one entry.
        return obj instanceof CodecKey;
    }

    @Override
    public final int hashCode() {
        return getClass().hashCode();
    }
}
