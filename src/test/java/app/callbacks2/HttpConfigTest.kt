/*
 * Applies Ktor client configurations built by SwitchFunction, SwitchSupplier and SwitchFunction1
 * to real requests against a local HttpServer, checking retry counts and timeouts. The server
 * counts hits per path, so each test can tell how many tries a client made.
 */
package app.callbacks2

import app.callbacks3.SwitchFunction
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.MediaDownloader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.h_2 as LegacyMediaDownloader
import com.sun.net.httpserver.HttpServer
import io.ktor.client.HttpClient
import io.ktor.client.engine.android.Android
import io.ktor.client.plugins.HttpRequestRetry
import io.ktor.client.plugins.HttpRequestTimeoutException
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.request.get
import java.net.InetSocketAddress
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Ktor client configs: the media downloads' retries, the SDK client's retries, the request timeout. */
@RunWith(RobolectricTestRunner::class)
class HttpConfigTest {

    /**
     * Hits per request path; handler threads update it concurrently, hence the concurrent map and
     * atomic counters.
     */
    private val hits = ConcurrentHashMap<String, AtomicInteger>()
    private val executor = Executors.newCachedThreadPool()
    /**
     * Port 0 lets the system pick a free port, read back into base.
     */
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        executor = this@HttpConfigTest.executor
        // /flaky fails twice with 503, then answers; /missing is always 404; /slow answers after 2 s.
        createContext("/") { exchange ->
            val path = exchange.requestURI.path
            val hit = hits.computeIfAbsent(path) { AtomicInteger() }.incrementAndGet()
            if (path == "/slow") Thread.sleep(2000)
            val status = when (path) {
                "/flaky" -> if (hit <= 2) 503 else 200
                "/missing" -> 404
                else -> 200
            }
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1)
            exchange.close()
        }
        start()
    }
    private val base = "http://127.0.0.1:${server.address.port}"

    @After
    fun stop() {
        server.stop(0)
        // shutdownNow also interrupts a handler still sleeping on /slow.
        executor.shutdownNow()
    }

    /**
     * The client is closed after its one request, so each call needs a fresh client.
     */
    private fun status(client: HttpClient, path: String) = client.use { runBlocking { it.get(base + path).status.value } }

    @Test
    fun mediaDownloadsRetryServerErrorsOnly() {
        // The same checks run for both downloader owners, each with its own opcode.
        for ((opcode, owner) in listOf(25 to MediaDownloader(null, null), 26 to LegacyMediaDownloader())) {
            // Counts are cleared each round so /flaky fails twice again.
            hits.clear()
            fun client() = HttpClient(Android) { install(HttpRequestRetry) { SwitchFunction(owner, opcode).invoke(this) } }
            val start = System.nanoTime()
            assertEquals(200, status(client(), "/flaky"))
            // Two 503 answers, then a 200: three hits.
            assertEquals(3, hits["/flaky"]!!.get())
            // Two pauses between three tries must add up to at least 200 ms.
            assertTrue("100 ms between tries", System.nanoTime() - start >= 200_000_000)
            assertEquals(404, status(client(), "/missing"))
            // A 404 comes back on the first try, with no retry.
            assertEquals(1, hits["/missing"]!!.get())
        }
    }

    @Test
    fun sdkClientRetriesFailedRequests() {
        // The client built by SwitchSupplier(27) also retries /flaky until the third try succeeds.
        assertEquals(200, status(SwitchSupplier(27).invoke() as HttpClient, "/flaky"))
        assertEquals(3, hits["/flaky"]!!.get())
    }

    @Test
    fun requestTimeoutIsSetAndARejectedOneLeavesItAsItWas() {
        // A 300 ms request timeout against a path that answers after 2 s.
        val client = HttpClient(Android) { install(HttpTimeout) { SwitchFunction1(300, 1).invoke(this) } }
        assertThrows(HttpRequestTimeoutException::class.java) { status(client, "/slow") }

        val config = HttpTimeoutConfig(requestTimeoutMillis = 1000)
        // A negative timeout is rejected, and the config keeps its earlier 1000 ms.
        assertThrows(IllegalArgumentException::class.java) { SwitchFunction1(-1, 1).invoke(config) }
        assertEquals(1000L, config.requestTimeoutMillis)
    }
}
