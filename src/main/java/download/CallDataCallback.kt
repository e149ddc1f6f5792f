/*
 * Turns request outcomes into CallData results for DownloadManager.downloadData. Each instance
 * picks its behavior by the kind given at construction. Kind 0 builds a success from the request
 * and the header map, and any other kind builds a failure from an ErrorResult.
 */
package download

import network.request.ErrorResult
import network.request.Request
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class CallDataCallback(private val kind: Int) : (Request?, Any?) -> Any? {
    override fun invoke(p1: Request?, p2: Any?): Any? {
        return when (kind) {
            // With no request the duration falls back to zero milliseconds, and null headers
            // become an empty map, so a success always carries a non-null CallData.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val headers = p2 as Map<String, List<String>>?
                Result.success(
                    CallData(
                        p1?.executionTime ?: 0.toDuration(DurationUnit.MILLISECONDS),
                        headers ?: emptyMap()
                    )
                )
            }
            else -> {
                // Any other kind expects p2 to be an ErrorResult, and the failure carries only its
                // cause.
                val error = p2 as ErrorResult
                Result.failure<CallData>(error.cause)
            }
        }
    }
    /**
     * These two shared instances are passed in as the success and failure handlers.
     */
    companion object {
        @JvmField val CALL_DATA_FACTORY = CallDataCallback(0)
        @JvmField val ERROR_FACTORY = CallDataCallback(1)
    }
}
