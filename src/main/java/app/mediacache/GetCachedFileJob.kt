package app.mediacache

import java.io.File
import kotlinx.coroutines.withContext
import workdb.FileCleaner

class GetCachedFileJob(
    private val manager: MediaFileCacheManager,
    private val files: List<RemoteMediaFileInfo>,
) {
    suspend fun run(): Result<File> {
        // The lookup result is returned unchanged, and the checks below only have side effects.
        return manager.findCachedFile(files).also {
            val file = it.getOrNull() ?: return@also

            // An invalid file loses its metadata, and no usage is counted.
            if (!FileCleaner.isValid(file)) {
                // Drop the metadata of a file that is no longer valid
                manager.store.remove(file)
            } else {
                val store = manager.store
                // Track usage on the store's dispatcher
                withContext(store.dispatcher) {
                    IncrementUsageCount(store, file).run()
                }
            }
        }
    }
}
