package app.interceptor

import fq.c_2
import lq.a
import oq.b

object RequestHandlerPlugin : a<suspend (b) -> b?> {
    override fun a(
        client: c_2,
        handler: suspend (b) -> b?,
    ) {
        val key = oq.a.i
        // A null handler result returns early, so d is not called.
        client.h.f(key) { body ->
            d(handler(body) ?: return@f)
        }
    }
}
