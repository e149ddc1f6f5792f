package app.mediacache

import java.io.File
import java.util.Date

internal class IncrementUsageCount(
    private val store: MediaFileMetadataStore,
    private val file: File,
) {
    suspend fun run() {
        // Log the usage being tracked
        store.logger.log("MediaFileMetadataManager", FileActionMessage(file, 1))

        // Load current metadata
        val metadata = store.loadMetadata(file)

        // Update metadata with new usage count and last used time
        if (metadata != null) {
            // Updates only when metadata loads; the usage was already logged either way. lastUsed
            // feeds eviction's age factor.
            store.cache(
                metadata.copy(
                    usageCount = (metadata.usageCount + 1).toLong(),
                    lastUsed = Date()
                )
            )
        }
    }
}
