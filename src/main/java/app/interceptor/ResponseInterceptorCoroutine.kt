package app.interceptor

import kotlinx.coroutines.flow.FlowCollector as k_2
import io.ktor.http.content.OutgoingContent as e_2
import io.ktor.util.pipeline.PipelineContext as RequestInput

/** Proceeds with the handler's result, but only for subjects of type [e_2]. */
class TypedResponseInterceptorCoroutine(
    private val handler: suspend (Any, Any) -> e_2?,
) {
    suspend fun intercept(
        input: RequestInput<Any, Any>,
        content: Any,
    ) {
        // Content of any other type is ignored.
        if (content !is e_2) return
        // A null handler result skips proceedWith.
        input.proceedWith(handler(input.context, content) ?: return)
    }
}

class ResponseInterceptorCoroutine(
    private val handler: suspend (Any, Any) -> e_2?,
) {
    suspend fun intercept(
        input: RequestInput<Any, Any>,
        content: Any,
    ) {
        // Unlike the typed variant, any content reaches the handler.
        input.proceedWith(handler(input.context, content) ?: return)
    }
}

/** Emits the handler's result for the first two values of [content]. */
class CombinedValuesEmitterCoroutine(
    private val handler: suspend (Any?, Any?) -> Any?,
) {
    suspend fun intercept(
        input: k_2<Any?>,
        content: Array<Any?>,
    ) {
        // content needs at least two elements, or indexing throws; extra elements are ignored.
        input.emit(handler(content[0], content[1]))
    }
}
