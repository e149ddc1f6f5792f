/*
 * Resolves metadata for an existing file while holding the store's lock, trying the in-memory map,
 * then a JSON sidecar file, then defaults built from the file's length and modification time.
 */
package app.mediacache

import java.io.File
import java.util.Date
import org.json.JSONObject
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class LoadMediaFileMetadata(
    private val store: MediaFileMetadataStore,
    private val file: File,
) {
    /**
     * Returns null when the file is missing, and the whole lookup runs under store.lock.
     */
    fun load() = file.takeIf { file.exists() }?.let { file ->
        synchronized(store.lock) {
            store.metadataMap[file.name] ?: runCatching {
                // Try to read metadata from the metadata file
                val metadata = MediaFileMetadataStore.metadataFile(file)
                // An absent or zero-length sidecar gives null, and a read or parse failure is
                // swallowed by runCatching, so both fall through to defaults.
                val meta = metadata.takeIf { it.exists() && it.length() != 0L }?.let {
                    val content = metadata.readText()
                    MediaFileMetadataStore.fromJson(JSONObject(content))
                }
                meta
            }.getOrNull()?.also {
                store.metadataMap[file.name] = it
            } ?: runCatching {
                // Generate default metadata using file properties
                MediaFileMetadata(
                    file = file,
                    contentType = "",
                    size = file.length(),
                    usageCount = 0,
                    pingTime = 0.toDuration(DurationUnit.MILLISECONDS),
                    quality = 0.toDuration(DurationUnit.MILLISECONDS),
                    createdAt = Date(file.lastModified()),
                    lastUsed = Date(file.lastModified())
                )
            }.getOrNull()?.also {
                // Defaults go through store.cache, while sidecar results are only put in the map.
                store.cache(it)
            }
        }
    }
}
