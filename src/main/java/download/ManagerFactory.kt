/*
 * Builds a new DownloadManager from a context, temp directory and logger. FACTORY is the shared
 * instance.
 */
package download

import android.content.Context
import logging.Logger
import java.io.File

internal class ManagerFactory : (Context, File, Logger) -> DownloadManager {
    override fun invoke(context: Context, tempDownloadDir: File, logger: Logger): DownloadManager {
        return DownloadManager(context, tempDownloadDir, logger)
    }
    companion object {
        @JvmField val FACTORY = ManagerFactory()
    }
}
