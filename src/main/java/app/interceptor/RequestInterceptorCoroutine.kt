/*
 * Emits the handler's result for the given content into the given flow collector.
 */
package app.interceptor

import kotlinx.coroutines.flow.FlowCollector as k_2

class RequestInterceptorCoroutine(
    private val handler: suspend (Any?) -> Any?,
) {
    suspend fun intercept(
        input: k_2<Any?>,
        content: Any?,
    ) {
        input.emit(handler(content))
    }
}
