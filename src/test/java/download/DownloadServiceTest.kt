/*
 * Tests DownloadService.download and DownloadManager.downloadToFile against a local HTTP server
 * whose request path picks the answer. Each test gets a fresh temporary folder as the downloads'
 * temp directory. Both calls return a Result, so failures are read from it rather than caught. The
 * checks cover headers and timing, cleanup of stale temp files, saving a body to a file, error and
 * empty answers, and a time limit.
 */
package download

import app.coroutines.DispatcherProvider
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import logging.Logger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

// Kotlin, as the downloads are suspend functions returning a Result.
@RunWith(RobolectricTestRunner::class)
class DownloadServiceTest {

    @get:Rule
    val folder = TemporaryFolder()

    private lateinit var server: HttpServer
    private lateinit var base: String

    /** "/missing" answers 404, "/empty" 204, "/slow" after 1 s; any other path "media" with an X-Ad header. */
    @Before
    fun startServer() {
        server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            if (exchange.requestURI.path == "/slow") Thread.sleep(1000)
            val status = when (exchange.requestURI.path) {
                "/missing" -> 404
                "/empty" -> 204
                else -> 200
            }
            val body = "media".toByteArray()
            exchange.responseHeaders.add("X-Ad", "42")
            // A 204 goes with length -1 and no body; other statuses send the five bytes of media
            // with their exact length.
            exchange.sendResponseHeaders(status, if (status == 204) -1 else body.size.toLong())
            if (status != 204) exchange.responseBody.use { it.write(body) }
            exchange.close()
        }
        server.start()
        base = "http://127.0.0.1:" + server.address.port
    }

    @After
    fun stopServer() {
        server.stop(0)
    }

    private fun service(temp: File) =
        DownloadService(RuntimeEnvironment.getApplication(), temp, DispatcherProvider, Logger("test"))

    private fun manager(temp: File) = DownloadManager(RuntimeEnvironment.getApplication(), temp, Logger("test"))

    @Test
    fun downloadWaitsForTempCleanupAndGivesTheHeadersAndTiming() {
        val temp = folder.newFolder("temp")
        // A stale regular file and a directory sit in temp. The download must wait for the
        // cleanup, which removes the file and keeps the directory.
        val leftover = File(temp, "part.tmp").apply { writeText("old") }
        val nested = File(temp, "nested").apply { mkdirs() }

        val data = runBlocking { service(temp).download("$base/ad", 5.seconds) }.getOrThrow()

        // The name is matched ignoring case, since the server's headers may carry it in another
        // case. The value is the list of all values for that name.
        assertEquals(listOf("42"), data.headers.entries.single { it.key.equals("X-Ad", true) }.value)
        assertFalse("the status line is no header", (data.headers as Map<*, *>).containsKey(null))
        assertTrue(data.executionTime >= Duration.ZERO)
        assertFalse(leftover.exists())
        assertTrue("only regular files are cleaned up", nested.isDirectory)
    }

    @Test
    fun downloadToFileSavesTheBodyWhole() {
        val temp = folder.newFolder("temp")
        // The cache folder does not exist yet, so saving must create it.
        val output = File(folder.root, "cache/ad.mp4")

        val data = runBlocking { manager(temp).downloadToFile("$base/ad.mp4", output, 5.seconds) }.getOrThrow()

        assertEquals(output, data!!.output)
        assertEquals("media", output.readText())
        assertEquals(0, temp.listFiles()!!.size)
    }

    @Test
    fun errorStatusFailsBothDownloadsAndAnEmptyAnswerSavesNothing() {
        val temp = folder.newFolder("temp")
        val output = File(folder.root, "cache/ad.mp4")

        val data = runBlocking { service(temp).download("$base/missing", null) }
        val file = runBlocking { manager(temp).downloadToFile("$base/missing", output, null) }
        val empty = runBlocking { manager(temp).downloadToFile("$base/empty", output, null) }

        assertTrue(data.exceptionOrNull().toString(), data.exceptionOrNull().toString().contains("404"))
        assertTrue(file.exceptionOrNull().toString(), file.exceptionOrNull().toString().contains("404"))
        // A 204 is no failure: the Result holds null and no file is written.
        assertNull(empty.getOrThrow())
        assertFalse(output.exists())
    }

    @Test
    fun downloadThatOutlivesItsTimeLimitFails() {
        val temp = folder.newFolder("temp")

        // The 200 ms limit must end the download long before the 1 s sleep is over. The outer 10 s
        // withTimeout only stops the test from hanging.
        val data = runBlocking { withTimeout(10.seconds) { service(temp).download("$base/slow", 200.milliseconds) } }

        assertTrue(data.isFailure)
    }
}
