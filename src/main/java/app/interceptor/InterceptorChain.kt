package app.interceptor

import app.interceptor.p1_2
import nq.c_2

class InterceptorChain(
    val interceptor: suspend p1_2.(c_2) -> Any?,
    val next: p1_2,
) : p1_2 {
    override suspend fun a(request: c_2): Any? {
        // The interceptor gets next as its receiver, so it can pass the request onward.
        return interceptor.invoke(next, request)
    }
}
