package app.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/**
 * The coroutine dispatchers the media cache runs on. Kotlin, as callers read `default`, a Java
 * keyword.
 */
object DispatcherProvider {
    /** For CPU-bound work: Dispatchers.Default. */
    val default: CoroutineDispatcher get() = Dispatchers.Default
}
