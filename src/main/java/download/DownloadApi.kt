package download

import kotlin.time.Duration

/**
 * Fetches a URL and gives what came back (headers and timing) or the failure. Kotlin, as its
 * implementations are suspend functions taking a Duration.
 */
internal interface DownloadApi {
    suspend fun download(url: String, timeout: Duration?): Result<CallData>
}
