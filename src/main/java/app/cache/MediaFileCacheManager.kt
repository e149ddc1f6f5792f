/*
 * Checks free space in the data directory and asks the repositories of registered listeners to
 * clear their caches when it runs low. evictIfFull reads stats from the DiskCache store, compares
 * freeSpaceRatio with cleanupThreshold and launches each enabled repository's cleanup on a lazily
 * created shared scope, so checks return without waiting for cleanup. CacheCleanupCoroutine calls
 * it periodically, waiting cleanupDelay between calls.
 */
package app.cache

import android.os.Environment
import app.coroutines.DispatcherProvider
import app.media.MediaCacheListener
import app.mediacache.CleanupReason
import java.util.concurrent.CopyOnWriteArraySet
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MediaFileCacheManager {
    val cleanupDelay: Duration = 10.toDuration(DurationUnit.SECONDS)
    val store = DiskCache(Environment.getDataDirectory())
    val listeners = CopyOnWriteArraySet<MediaCacheListener>()
    val scope: Lazy<CoroutineScope> = lazy { CoroutineScope(DispatcherProvider.default) }
    /**
     * A freeSpaceRatio of 0.08 triggers cleanup, while 0.1 does not.
     */
    val cleanupThreshold = 0.1.coerceIn(0.0, 1.0)

    companion object {
        fun evictIfFull(cacheManager: MediaFileCacheManager) {
            with(cacheManager) {
                val stats = store.readStats()
                if (stats != null && stats.freeSpaceRatio < cleanupThreshold) {
                    listeners.forEach { listener ->
                        // Free space is below the threshold: every repository with cleanup enabled clears its cache.
                        with(listener.repository) {
                            if (config.settings.enabled) {
                                logger.log(tag = "MediaFileCacheManager", CleanupReason.lowDiskSpace)
                                scope.value.launch { cleanup(config) }
                            }
                        }
                    }
                }
            }
        }
    }
}
