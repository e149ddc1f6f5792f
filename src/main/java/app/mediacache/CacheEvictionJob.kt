package app.mediacache

import kotlin.jvm.internal.Ref
import workdb.FileCleaner

class CacheEvictionJob(
    private val config: CleanupConfig,
    private val manager: MediaFileCacheManager,
) {
    suspend fun run() {
        // Early exit if no eviction policies are specified
        if (config.policies.isEmpty()) {
            manager.logger.log("MediaFileCacheManager", CleanupReason.emptyPolicy)
            return
        }

        // Determine appropriate eviction policy based on disk space usage
        val usage = manager.usageSource.current()
        // With usage known, the first policy in list order wins. Unknown usage takes the highest
        // minScore.
        val policy = if (usage != null) {
            // The upper bound is exclusive. Given [0.0,0.5) and [0.5,0.9), a ratio of 0.5 picks
            // the second, and 0.95 matches none.
            config.policies.firstOrNull { usage.usageRatio in it.minScore..<it.maxScore }
        } else {
            // Fall back to the policy with the highest minimum score if usage is unknown
            config.policies.maxByOrNull { it.minScore }
        }

        // Skip cleanup if no suitable policy found
        if (policy == null) {
            manager.logger.log("MediaFileCacheManager", ManagerStateMessage(usage, 8))
            return
        }

        // Initialize the removal counter and shared resources
        val removedCount = Ref.IntRef()
        val store = manager.store
        val cacheDir = manager.cacheDir

        // Process cache directory contents
        cacheDir.listFiles(
            MediaFileFilter(manager)
        )?.forEach { file ->
            // Skip active files (thread-safe check)
            val isActive = synchronized(manager.lock) {
                // Files in use, keyed by path, are never evicted.
                manager.activeFiles[file.path] != null
            }
            if (isActive) return@forEach

            // Files whose metadata fails to load are kept.
            store.loadMetadata(file)?.let { meta ->
                // Calculate eviction score based on multiple factors
                val ageFactor =
                    policy.ageScale(System.currentTimeMillis() - meta.lastUsed.time)

                val frequencyFactor = with(policy.minFrequency) {
                    // A zero limit gives 0 instead of dividing by zero.
                    if (limit == 0L) {
                        0.0
                    } else {
                        // This is capped at weight. With weight 0.5, limit 10 and 4 uses, the
                        // result is 0.2.
                        weight * (meta.usageCount.toDouble() / limit).coerceIn(0.0, 1.0)
                    }
                }

                // Only a "video/..." type uses video limits. A null or slash-free type falls back
                // to image limits.
                val sizeFactor = meta.contentType
                    ?.indexOf('/')
                    ?.takeIf { it >= 0 }
                    ?.let { meta.contentType!!.substring(0, it) }
                    ?.let {
                        if (it == "video") {
                            policy.maxVideoSizeBytes(meta.size)
                        } else {
                            policy.maxImageSizeBytes(meta.size)
                        }
                    } ?: policy.maxImageSizeBytes(meta.size)

                // Evict if score falls below threshold
                if (ageFactor + frequencyFactor + sizeFactor < policy.scoreThreshold) {
                    // Metadata is dropped before the file is deleted.
                    removedCount.element++
                    store.remove(file)
                    FileCleaner.delete(file)
                    manager.logger.log("MediaFileCacheManager", FileActionMessage(file, 0))
                }
            }
        }

        // Log cleanup completion
        manager.logger.log("MediaFileCacheManager", CleanupResultMessage(removedCount, 0))

        // Clear metadata cache after cleanup
        synchronized(store.lock) {
            // Forces later loads to reread metadata from disk.
            store.metadataMap.clear()
        }
    }
}
