/*
 * Checks the app's request chain and response handler on a Ktor client that uses the Android
 * engine. A JDK HttpServer on a free loopback port echoes the X-Chain request header in the
 * response body. It answers 404 for /missing and 200 otherwise. The chain is hooked into HttpSend
 * so it can add the header before each request goes out, and the handler plugin records each
 * response status.
 */
package app.interceptor

import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.HttpSend
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.plugin
import io.ktor.client.request.get
import io.ktor.client.request.header
import io.ktor.client.statement.bodyAsText
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app's Ktor hooks on a client of the Android engine, against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner::class)
class InterceptorTest {

    private lateinit var server: HttpServer
    private lateinit var base: String

    @Before
    fun startServer() {
        // Port 0 lets the system pick a free port, which is read back into base once the server
        // has started.
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val body = "chain=${exchange.requestHeaders.getFirst("X-Chain")}".toByteArray()
            exchange.sendResponseHeaders(if (exchange.requestURI.path == "/missing") 404 else 200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        base = "http://127.0.0.1:${server.address.port}"
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    @Test
    fun requestsPassTheChainAndResponsesTheHandler() = runBlocking {
        val handled = mutableListOf<Int>()
        val client = HttpClient(Android) {
            install(createClientPlugin("responses") {
                // A null answer leaves the response as it came.
                on(RequestHandlerPlugin) { response -> handled.add(response.status.value); if (response.status.value == 404) null else response }
            })
        }
        // Each send goes through an InterceptorChain whose single step adds the header and calls
        // execute on the HttpSend sender, so the request still reaches the server.
        client.plugin(HttpSend).intercept { request ->
            InterceptorChain({ next -> next.header("X-Chain", "on"); execute(next) }, this).execute(request)
        }

        val found = client.get("$base/page")
        val missing = client.get("$base/missing")

        assertEquals("chain=on", found.bodyAsText())
        assertEquals(404, missing.status.value)
        // The 404 keeps its echoed body, and both statuses reach the handler in request order.
        assertEquals("chain=on", missing.bodyAsText())
        assertEquals(listOf(200, 404), handled)
        client.close()
    }
}
