package app.mediacache

import java.io.File
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.Dispatchers
import org.json.JSONObject

/**
 * The metadata of the cached media files: kept in memory by file name and as a JSON file beside
 * each media file (its name plus ".json", so the media file filter skips it). Kotlin, as it makes
 * and reads [MediaFileMetadata] with its Duration values.
 */
class MediaFileMetadataStore(val logger: CacheLogger) {
    /** Guards metadataMap. */
    val lock = Any()
    val metadataMap = HashMap<String, MediaFileMetadata>()
    /** Where usage is tracked: file work, so the IO dispatcher. */
    val dispatcher: CoroutineContext = Dispatchers.IO

    /** The file's metadata from memory, its JSON file or defaults; null when the file is missing. */
    fun loadMetadata(file: File): MediaFileMetadata? = LoadMediaFileMetadata(this, file).load()

    /** Keeps metadata in memory and writes it beside its file. */
    fun cache(metadata: MediaFileMetadata) {
        synchronized(lock) {
            metadataMap[metadata.file.name] = metadata
            SaveMediaFileMetadata(this, metadata).save()
        }
    }

    /** Forgets the file's metadata and deletes its JSON file. */
    fun remove(file: File) {
        synchronized(lock) {
            metadataMap.remove(file.name)
            metadataFile(file).delete()
        }
    }

    companion object {
        fun metadataFile(file: File) = File(file.parentFile, file.name + ".json")

        fun toJsonObject(store: MediaFileMetadataStore, metadata: MediaFileMetadata): JSONObject =
            JSONObject()
                .put("file", metadata.file.path)
                .put("contentType", metadata.contentType)
                .put("size", metadata.size)
                .put("usageCount", metadata.usageCount)
                .put("pingTime", metadata.pingTime.inWholeMilliseconds)
                .put("quality", metadata.quality.inWholeMilliseconds)
                .put("createdAt", metadata.createdAt.time)
                .put("lastUsed", metadata.lastUsed.time)

        /** Throws org.json.JSONException when a value is missing. */
        fun fromJson(json: JSONObject) = MediaFileMetadata(
            file = File(json.getString("file")),
            contentType = if (json.isNull("contentType")) null else json.getString("contentType"),
            size = json.getLong("size"),
            usageCount = json.getLong("usageCount"),
            pingTime = json.getLong("pingTime").milliseconds,
            quality = json.getLong("quality").milliseconds,
            createdAt = Date(json.getLong("createdAt")),
            lastUsed = Date(json.getLong("lastUsed")),
        )
    }
}
