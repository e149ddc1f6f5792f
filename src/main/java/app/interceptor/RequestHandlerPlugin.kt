/*
 * Installs a client hook that sends each response reaching the receive pipeline's After phase
 * through the handler, continuing the pipeline with the response the handler returns.
 */
package app.interceptor

import io.ktor.client.HttpClient as c_2
import io.ktor.client.plugins.api.ClientHook as a
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponse as b

object RequestHandlerPlugin : a<suspend (b) -> b?> {
    override fun install(
        client: c_2,
        handler: suspend (b) -> b?,
    ) {
        val key = HttpReceivePipeline.After
        // A null handler result returns early, so proceedWith is not called.
        client.receivePipeline.intercept(key) { body ->
            proceedWith(handler(body) ?: return@intercept)
        }
    }
}
