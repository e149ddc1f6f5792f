package io.bidmachine

/**
 * Creates a new coroutine scope on every invocation.
 */
object CoroutineScopeHolder : kotlin.jvm.internal.Lambda<Any>(0), () -> Any {

    /**
     * Nothing is cached, so each call returns a separate scope.
     */
    override fun invoke(): Any {
        return kotlinx.coroutines.CoroutineScope(kotlinx.coroutines.SupervisorJob().plus(kotlinx.coroutines.Dispatchers.IO))
    }
}
