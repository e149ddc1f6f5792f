package net.dralafen;

/**
 * The HTTP response cache. Its instance is the lock under which an entry's write is committed or
 * aborted (CacheEditor, CacheSink).
 */
public final class ResponseCache {
}
