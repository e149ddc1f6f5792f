package caching;

/**
 * A cache entry being written; abort throws away what was written.
 */
public interface CacheWrite {

    void abort();
}
