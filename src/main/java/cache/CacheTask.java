package cache;

/**
 * A task of the media cache that runs nothing of its own.
 */
public final class CacheTask {
}
