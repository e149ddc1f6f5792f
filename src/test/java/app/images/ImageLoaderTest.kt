/*
 * Tests the image loading path on real files in a temporary folder. ImageLoader waits for a
 * semaphore permit and decodes a body into a bitmap drawable. The permit count is back to 1 after
 * both a successful and a failed load. Closing a body closes a Closeable resource whose flag the
 * tests read. The last test covers three source wrappers: the disk cache, the error-capturing
 * source and the limited input stream.
 */
package app.images

import android.graphics.drawable.BitmapDrawable
import app.request.LoadOptions
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.IOException
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Semaphore
import okio.Buffer
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import okio.Source
import okio.Timeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageLoaderTest {

    @get:Rule
    val folder = TemporaryFolder()

    private var resourceClosed = false
    private val resource = Closeable { resourceClosed = true }

    /** A 3 x 2 PNG in a file, as the image body reads it. */
    private fun pngBody(): BufferedResponseBody {
        // A blank 3 x 2 ARGB image written by ImageIO, so the decoded bitmap's size can be
        // checked.
        val file = folder.newFile("image.png")
        ImageIO.write(BufferedImage(3, 2, BufferedImage.TYPE_INT_ARGB), "png", file)
        return BufferedResponseBody(file.toOkioPath(), FileSystem.SYSTEM, "image.png", resource)
    }

    @Test
    fun loadWaitsForAPermitAndDecodesTheBody() = runBlocking {
        val permits = Semaphore(1)
        // The only permit is taken up front, so the load below has to wait until it is released.
        permits.acquire()
        // Runs on Dispatchers.IO because runBlocking's own thread is about to sleep, and a
        // coroutine on that thread could not start until the test yields.
        val loading = async(Dispatchers.IO) { ImageLoader(pngBody(), LoadOptions(), permits, 0).load() }
        // After 100 ms the load must still be pending, since no permit is free yet.
        Thread.sleep(100)
        assertFalse(loading.isCompleted)

        permits.release()
        val image = loading.await()

        val bitmap = (image.drawable as BitmapDrawable).bitmap
        assertEquals(3, bitmap.width)
        assertEquals(2, bitmap.height)
        // A freshly decoded body is reported as not cached, and the permit taken for the load is
        // available again.
        assertFalse(image.cached)
        assertEquals(1, permits.availablePermits)
    }

    @Test
    fun closedBodyFailsTheLoadAndGivesThePermitBack() {
        // Loading a body that is already closed throws IllegalStateException, yet permits still
        // reads 1 afterwards.
        val body = pngBody()
        body.close()
        assertTrue(resourceClosed)
        val permits = Semaphore(1)

        assertThrows(IllegalStateException::class.java) {
            runBlocking { ImageLoader(body, LoadOptions(), permits, 0).load() }
        }
        assertEquals(1, permits.availablePermits)
    }

    @Test
    fun sourcesRefuseUseAfterCloseAndKeepTheirReadErrors() {
        val source = Buffer().writeUtf8("img")
        // DiskImageCache refuses a plain file with IllegalArgumentException and accepts a
        // directory.
        assertThrows(IllegalArgumentException::class.java) { DiskImageCache(source, folder.newFile("plain"), IntValue(7)) }
        val cache = DiskImageCache(source, folder.root, IntValue(7))
        // source() hands back the wrapped source itself until close, then throws
        // IllegalStateException.
        assertSame(source, cache.source())
        cache.close()
        assertThrows(IllegalStateException::class.java) { cache.source() }

        val capturing = ErrorCapturingSource(object : Source {
            override fun read(sink: Buffer, byteCount: Long): Long = throw IOException("reset")
            override fun timeout() = Timeout.NONE
            override fun close() {}
        })
        // The read error is rethrown to the caller, and error keeps that same exception object.
        assertSame(assertThrows(IOException::class.java) { capturing.read(Buffer(), 10) }, capturing.error)

        // The stream reports 2^30 bytes available until its end is read.
        val limited = LimitedInputStream(ByteArrayInputStream(byteArrayOf(1, 2)))
        // Reading both bytes fills the array without yet seeing the end, so available still
        // reports 1 shl 30; only the read that returns -1 drops it to 0.
        limited.read(ByteArray(2))
        assertEquals(1 shl 30, limited.available())
        assertEquals(-1, limited.read())
        assertEquals(0, limited.available())
    }
}
