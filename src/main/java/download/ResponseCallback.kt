package download

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import network.request.ErrorResult
import network.request.Request
import network.request.RequestCallback

/**
 * Resumes a suspended download with the outcome of its request: onSuccess turns the parsed
 * response (T, null for a 204) into the Result, onFailure the error. Both also get the request,
 * set once it is built, for its timing. Kotlin, as callers name its arguments.
 */
internal class ResponseCallback<T, R>(
    private val continuation: CancellableContinuation<Result<R>>,
    private val onSuccess: (Request?, T?) -> Any?,
    private val onFailure: (Request?, ErrorResult) -> Any?,
) : RequestCallback {

    var request: Request? = null

    @Suppress("UNCHECKED_CAST")
    override fun onSuccess(result: Any?) {
        continuation.resume(onSuccess(request, result as T?) as Result<R>)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFailure(errorResult: ErrorResult) {
        continuation.resume(onFailure(request, errorResult) as Result<R>)
    }
}
