/*
 * Tests how StreamChannel pulls from a RawSource until enough bytes are buffered, and how v0_2.V
 * copies a ktor ByteChannel into an OutputStream across a suspension. ChunkedSource hands out ten
 * zero bytes, three per read. It then ends either with -1 or with an EOFException, and it counts
 * its reads and records whether it was closed. Each StreamChannel test calls awaitBytes through
 * the blocking await helper, then checks the channel's buffer size, the source's closed flag and
 * the channel's completion.
 */
package io.stream

import io.ktor.utils.io.ByteChannel
import io.ktor.utils.io.v0_2
import io.ktor.utils.io.writeFully
import java.io.ByteArrayOutputStream
import java.io.EOFException
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.io.Buffer
import kotlinx.io.RawSource
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Kotlin, to call the Java methods that take a continuation from a coroutine.
@RunWith(RobolectricTestRunner::class)
class StreamChannelTest {

    /** Gives ten bytes, three per read, then ends with -1 or an EOFException. */
    private class ChunkedSource(private val endWithException: Boolean = false) : RawSource {
        /**
         * given counts the bytes handed out so far; reads counts every call, the final ending ones
         * included, so a test can prove that a finished channel stops reading.
         */
        var given = 0
        var reads = 0
        var closed = false

        override fun readAtMostTo(sink: Buffer, byteCount: Long): Long {
            reads++
            if (given == 10 && endWithException) throw EOFException()
            // Ten bytes in chunks of at most three arrive as 3, 3, 3, 1, then 0, and a count of 0
            // is reported as -1.
            val n = minOf(3, 10 - given).also { given += it }
            sink.write(ByteArray(n))
            return if (n == 0) -1 else n.toLong()
        }

        override fun close() {
            closed = true
        }
    }

    /**
     * Wraps the suspending awaitBytes in runBlocking so each assertion can call it directly.
     */
    private fun StreamChannel.await(min: Int): Boolean =
        runBlocking { awaitBytes(min) }

    @Test
    fun readsUntilEnoughBytesAndClosesOnlyAtTheEndOfTheSource() {
        val source = ChunkedSource()
        val channel = StreamChannel(source, EmptyCoroutineContext)

        // Five bytes need two reads of three, so six are buffered and the source is neither closed
        // nor completed yet.
        assertTrue(channel.await(5))
        assertEquals(6L, channel.buffer.size)
        assertFalse(source.closed || channel.completion.isCompleted)

        // Twenty can never be reached: reading stops at ten when -1 comes back, which closes the
        // source, completes the channel and makes the await return false.
        assertFalse(channel.await(20))
        assertEquals(10L, channel.buffer.size)
        assertTrue(source.closed && channel.completion.isCompleted)
        assertNotNull(channel.closedState)

        // Four bytes are already buffered, so the ended channel answers true without another read.
        val reads = source.reads
        assertTrue(channel.await(4))
        assertEquals(reads, source.reads)
    }

    @Test
    fun anEofExceptionEndsTheSourceLikeMinusOne() {
        val source = ChunkedSource(endWithException = true)
        val channel = StreamChannel(source, EmptyCoroutineContext)

        // Eleven is more than the source holds, so the read after the tenth byte throws, and that
        // ends the channel just as -1 does.
        assertFalse(channel.await(11))
        assertTrue(source.closed && channel.completion.isCompleted)
    }

    @Test
    fun copiesAKtorChannelToAStreamAcrossASuspension() = runBlocking {
        val channel = ByteChannel()
        val out = ByteArrayOutputStream()
        // "abc" is flushed before the copy starts; the launched coroutine runs only once the copy
        // suspends, then writes "def" and closes the channel so the copy can finish.
        channel.writeFully("abc".toByteArray())
        channel.flush()
        launch {
            channel.writeFully("def".toByteArray())
            channel.flushAndClose()
        }

        // The current continuation is passed to V, which either returns the total at once or
        // suspends and later resumes with it; 3 + 3 bytes give 6.
        val total = suspendCoroutineUninterceptedOrReturn<Long> { v0_2.V(channel, out, 0L, it) }

        assertEquals(6L, total)
        assertEquals("abcdef", out.toString())
    }
}
