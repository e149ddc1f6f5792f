package io.bidmachine

/**
 * Creates a new coroutine scope on every invocation.
 */
object CoroutineScopeHolder : kotlin.jvm.internal.Lambda<Any>(0), sr.a {

    /**
     * Nothing is cached, so each call returns a separate scope.
     */
    override fun invoke(): Any {
        return io.ktor.utils.io.v0_2.c(io.ktor.utils.io.v0_2.l().plus(js.d_2.c))
    }
}
