package app.media;

import app.mediacache.MediaFileCacheManager;

/**
 * Registered with the disk space watcher ({@link app.cache.MediaFileCacheManager}) for one media
 * file cache: when free space runs low, that cache is cleaned if its config allows.
 */
public interface MediaCacheListener {

    /** The media file cache to clean. */
    MediaFileCacheManager getRepository();
}
