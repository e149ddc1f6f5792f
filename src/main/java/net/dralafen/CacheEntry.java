package net.dralafen;

import java.io.Closeable;

/**
 * A cached response being read; the snapshot keeps the entry's files open until it is closed.
 */
public final class CacheEntry {

    public final Closeable snapshot;

    public CacheEntry(Closeable snapshot) {
        this.snapshot = snapshot;
    }
}
