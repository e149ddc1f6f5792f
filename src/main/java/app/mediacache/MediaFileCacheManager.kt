package app.mediacache

import app.cache.DiskCache
import java.io.File
import java.io.FileNotFoundException
import java.security.MessageDigest

/**
 * A media file cache in one directory: each file is stored under a name made from its URL, with
 * no extension, its metadata beside it. Cleanup evicts files by the eviction policy that fits the
 * disk's usage. Kotlin, as its cleanup suspends and its lookup gives a Result.
 */
class MediaFileCacheManager(
    val cacheDir: File,
    val config: CleanupConfig,
) {
    val logger = CacheLogger
    /** The disk the cache is on; its usage ratio picks the eviction policy. */
    val usageSource = DiskCache(cacheDir)
    val store = MediaFileMetadataStore(logger)
    /** Guards activeFiles. */
    val lock = Any()
    /** Files in use (being written or read), by path: eviction leaves them. */
    val activeFiles = HashMap<String, Any>()

    /** The cached file of the first of files whose URL is in the cache; a failure when none is. */
    fun findCachedFile(files: List<RemoteMediaFileInfo>): Result<File> {
        for (info in files) {
            val file = File(cacheDir, fileName(info.url))
            if (file.exists()) {
                return Result.success(file)
            }
        }
        return Result.failure(FileNotFoundException("No cached file for " + files.map { it.url }))
    }

    /** Runs one eviction pass by config. */
    suspend fun cleanup(config: CleanupConfig) = CacheEvictionJob(config, this).run()

    companion object {
        /** The cache file name of url: the hex SHA-256 of the URL. */
        fun fileName(url: String): String =
            MessageDigest.getInstance("SHA-256").digest(url.toByteArray())
                .joinToString("") { "%02x".format(it) }
    }
}
