package app.coroutines

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the media cache and its downloads run on. Kotlin, as callers read
 * `default`, a Java keyword.
 */
object DispatcherProvider {
    /** For CPU-bound work: Dispatchers.Default. */
    val default: CoroutineDispatcher get() = Dispatchers.Default

    /**
     * For blocking I/O: Dispatchers.IO, typed as a context, as callers add it to other contexts.
     */
    fun io(): CoroutineContext = Dispatchers.IO
}
