package app.cache;

/**
 * The client the renderer cache's manager is built with (RendererCacheHolder makes one, lazily,
 * per process); it holds nothing of its own here.
 */
public final class CacheClient {
}
