package rendering;

import app.mediacache.MediaFileCacheManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Loads an ad renderer's files from a media file cache; one loader per cache.
 */
public final class RendererLoader {

    /** The loaders made so far, by their cache. */
    public static final Map<MediaFileCacheManager, RendererLoader> loaded = new ConcurrentHashMap<>();

    public final MediaFileCacheManager cache;

    private RendererLoader(MediaFileCacheManager cache) {
        this.cache = cache;
    }

    /** The loader of the cache, made on first use. */
    public static RendererLoader load(MediaFileCacheManager cache) {
        return loaded.computeIfAbsent(cache, RendererLoader::new);
    }
}
