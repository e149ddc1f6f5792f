/*
 * Polls the manager's low-space eviction every cleanupDelay until the given scope is cancelled.
 */
package app.cache

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

internal class CacheCleanupCoroutine(
    val cacheManager: MediaFileCacheManager,
) {
    suspend fun run(scope: CoroutineScope) {
        while (scope.isActive) {
            // An exception from one check is discarded rather than ending the loop.
            runCatching {
                MediaFileCacheManager.evictIfFull(cacheManager)
            }
            delay(cacheManager.cleanupDelay)
        }
    }
}
