/*
 * Adapts an interceptor function into a Sender: execute runs the interceptor with next as
 * receiver, letting it delegate.
 */
package app.interceptor

import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.Sender as p1_2
import io.ktor.client.request.HttpRequestBuilder as c_2

class InterceptorChain(
    val interceptor: suspend p1_2.(c_2) -> HttpClientCall,
    val next: p1_2,
) : p1_2 {
    override suspend fun execute(request: c_2): HttpClientCall {
        return interceptor.invoke(next, request)
    }
}
