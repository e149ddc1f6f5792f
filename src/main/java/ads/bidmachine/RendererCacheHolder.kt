/*
 * Keeps one process-wide MediaFileCacheManager for the renderer, created on the first getInstance
 * through double-checked locking: a volatile read first, then a second check under lock so only
 * one thread builds it. The manager stores files under noBackupFilesDir while its loader writes
 * temporary files under cacheDir. The CacheClient comes from a lazy value that is built once and
 * shared.
 */
package ads.bidmachine

import android.content.Context

import app.cache.CacheClient
import app.mediacache.MediaFileCacheManager

import coordination.CacheCoordinator

import java.io.File
import java.util.concurrent.atomic.AtomicBoolean

import loading.MediaFileLoader

import kotlinx.coroutines.Dispatchers

object RendererCacheHolder {
    @Volatile
    var instance: MediaFileCacheManager? = null
    val lock = Any()
    val clientLazy: Lazy<CacheClient> = lazy(LazyInstanceFactory)
    val initialized = AtomicBoolean(false)

    fun getInstance(context: Context): MediaFileCacheManager {
        val current = instance
        // Later calls return the stored instance without locking, and the context passed to them
        // is ignored.
        return if (current != null)
            current
        else
            synchronized(lock) {
                val existing = instance
                val created: MediaFileCacheManager
                if (existing != null) {
                    existing
                } else {
                    // The loader and the manager share one coordinator and one dispatcher.
                    val coordinator = CacheCoordinator()
                    val dispatcher = Dispatchers.IO
                    created =
                        MediaFileCacheManager(
                            File(context.noBackupFilesDir, "bm/renderer/cache"),
                            MediaFileLoader(context, File(context.cacheDir, "bm/renderer/temp"), dispatcher, coordinator),
                            clientLazy.value,
                            dispatcher,
                            coordinator,
                        )
                    instance = created
                    created
                }
            }
    }
}
