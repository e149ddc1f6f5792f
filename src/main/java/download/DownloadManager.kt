/*
 * Runs network requests inside suspendCancellableCoroutine and returns a Result once the request's
 * callback settles. Each method builds a ResponseCallback around the continuation, builds a
 * Request with that callback, and links the request back into the callback. It then starts the
 * request. downloadToFile uses a RequestFactory that writes to the given file, and downloadData
 * uses an in-memory factory that yields response headers.
 */
package download

import android.content.Context
import app.compose.internal.ActionLambda
import app.mraid.LogMessageProvider
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import memory.InMemoryRequestFactory
import network.request.Request
import network.request.RequestBuilder
import network.request.RequestFactory
import kotlin.time.Duration
import java.io.File

internal class DownloadManager(
    context: Context,
    private val tempDir: File,
    private val logger: Logger,
) {
    /**
     * Keeps the application context so the manager does not hold on to a shorter-lived context it
     * was given.
     */
    private val context = context.applicationContext

    suspend fun downloadToFile(
        url: String,
        outputFile: File,
        timeout: Duration?,
    ): Result<DownloadData?> = suspendCancellableCoroutine { continuation ->
        val request = ResponseCallback<File, DownloadData?>(
            continuation = continuation,
            onSuccess = onSuccess@{ request, body ->
                logger.info(TAG, LogMessageProvider(url, 8))
                // The success value is null when either the request or the body is missing, so
                // callers must accept Result.success(null) as well as a DownloadData.
                Result.success(request?.executionTime?.let { executionTime ->
                    body?.let { DownloadData(executionTime, it) }
                })
            },
            onFailure = onFailure@{ request, error ->
                logger.error(TAG, ActionLambda(13, error, url))
                // Only the error's cause reaches the caller; the URL is kept only in the log
                // entry.
                Result.failure<DownloadData?>(error.cause)
            },
        ).let { callback ->
            val requestFactory = RequestFactory(
                context = context,
                mediaFile = outputFile,
                tempDir = tempDir,
            )
            // The callback is built before the request because the builder needs it. The request
            // is then assigned back to the callback after build().
            RequestBuilder(url, 1).apply {
                this.requestFactory = requestFactory
                this.callback = callback
                // A null timeout leaves timeoutMillis null. Otherwise it is truncated to whole
                // milliseconds, so 1.9 s becomes 1900.
                timeoutMillis = timeout?.inWholeMilliseconds
            }.build().also { request ->
                callback.request = request
            }
        }
        // Logs the start just before the request is started, after the success and failure
        // handlers are in place.
        logger.info(TAG, LogMessageProvider(url, 7))
        request.start(Request.NORMAL)
    }

    suspend fun downloadData(
        url: String,
        timeout: Duration?,
    ): Result<CallData> = suspendCancellableCoroutine { continuation ->
        val request = ResponseCallback<Map<String, List<String>>, CallData>(
            continuation = continuation,
            onSuccess = CallDataCallback.CALL_DATA_FACTORY,
            onFailure = CallDataCallback.ERROR_FACTORY,
        ).let { callback ->
            RequestBuilder(url, 3).apply {
                // Headers come back as a map, and CallDataCallback turns them into a CallData.
                this.requestFactory = InMemoryRequestFactory(1)
                this.callback = callback
                timeoutMillis = timeout?.inWholeMilliseconds
            }.build().also { request ->
                callback.request = request
            }
        }
        request.start(Request.NORMAL)
    }

    companion object {
        private const val TAG = "DownloadManager"
    }
}
