package app.mediacache

import app.cache.CacheClient
import app.cache.DiskCache
import coordination.CacheCoordinator
import java.io.File
import java.io.FileNotFoundException
import java.security.MessageDigest
import kotlinx.coroutines.CoroutineDispatcher
import loading.MediaFileLoader

/**
 * A media file cache in one directory: each file is stored under a name made from its URL, with
 * no extension, its metadata beside it. Cleanup evicts files by the eviction policy that fits the
 * disk's usage. Kotlin, as its cleanup suspends and its lookup gives a Result.
 */
class MediaFileCacheManager(
    val cacheDir: File,
    /** Replaced by update. */
    var config: CleanupConfig,
) {
    /** The loader that fills the cache, and what it shares with it; null for a cache made from a config. */
    var loader: MediaFileLoader? = null
    var client: CacheClient? = null
    var dispatcher: CoroutineDispatcher? = null
    var coordinator: CacheCoordinator? = null

    /** A cache filled by loader (RendererCacheHolder's); cleanup is off until update hands a config. */
    constructor(
        cacheDir: File,
        loader: MediaFileLoader,
        client: CacheClient,
        dispatcher: CoroutineDispatcher,
        coordinator: CacheCoordinator,
    ) : this(cacheDir, CleanupConfig(CleanupConfig.Settings(false), emptyList())) {
        this.loader = loader
        this.client = client
        this.dispatcher = dispatcher
        this.coordinator = coordinator
    }

    /** Takes value, a CleanupConfig, as the cleanup config from now on. */
    fun update(value: Any?) {
        config = value as CleanupConfig
    }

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
