/*
 * Serves downloads through a lazily created DownloadManager. When the service is constructed, it
 * starts a coroutine that deletes every regular file in the temp directory and logs how many it
 * counted. Each download call first joins that cleanup job, so no request starts before the
 * cleanup has finished.
 */
package download

import android.content.Context
import app.mediacache.CleanupResultMessage
import app.coroutines.DispatcherProvider
import kotlin.jvm.internal.Ref
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.Logger as DefaultLogger
import logging.Logger
import workdb.FileCleaner as FileUtils
import java.io.File

internal class DownloadService(
    context: Context,
    private val tempDir: File,
    private val dispatchers: DispatcherProvider,
    logger: DefaultLogger,
) : DownloadApi {

    /**
     * The factory is fixed to ManagerFactory.FACTORY, and it is only called the first time the
     * downloader is read.
     */
    private val factory: (Context, File, Logger) -> DownloadManager = ManagerFactory.FACTORY

    private val logger: Logger = logger

    private val context = context.applicationContext

    /**
     * The cleanup job below reads scope.value, so this scope is created as soon as the service is
     * constructed.
     */
    private val scope = lazy {
        CoroutineScope(Dispatchers.Default + dispatchers.io())
    }

    private val downloader = lazy {
        factory(context, tempDir, logger)
    }

    private val jobSynchronization = Any()

    private val downloadTasks = mutableMapOf<DownloadKey, DownloadTask>()

    // Removes leftover files from the temp download directory
    private val job: Job = scope.value.launch(dispatchers.io()) {
        // FileCallback increments this counter for each entry that is a regular file. The count is
        // taken before deletion, so it includes files whose delete then fails.
        val count = Ref.IntRef()
        val isFile = FileCallback(count, 0)
        tempDir
            .takeIf { FileUtils.exists(it) }
            ?.runCatching {
                listFiles()?.forEach { file ->
                    if (file != null && isFile(file) as Boolean) {
                        FileUtils.delete(file)
                    }
                }
            }
        logger.info(TAG, CleanupResultMessage(count, 1))
    }

    override suspend fun download(
        url: String,
        timeout: Duration?,
    ): Result<CallData> = withContext(dispatchers.io()) {
        // Waits for the temp-directory cleanup, which returns at once once it has finished.
        job.join()
        return@withContext downloader.value.downloadData(url, timeout)
    }

    companion object {
        private const val TAG = "DownloadManager"
    }
}
