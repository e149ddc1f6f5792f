/*
 * Feeds hand-built emsg payloads to EmsgMetadataDecoder and checks the EventMessage it returns.
 * The payload read here is the scheme id and the value as NUL-terminated UTF-8 strings, then two
 * big-endian longs taken as duration and id, then the remaining bytes up to the buffer's limit as
 * message data. Payloads that lack the scheme or the value fail with NullPointerException.
 */
package app.emsg;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.media3.common.Metadata;
import androidx.media3.extractor.metadata.emsg.EventMessage;

import decoder.InputBuffer;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EmsgMetadataDecoderTest {

    @Test
    public void emsgBytesBecomeOneEventMessage() {
        // ByteBuffer is big-endian by default, which is the byte order the decoder expects for the
        // two longs.
        ByteBuffer buffer = ByteBuffer.allocate(64);
        buffer.put("urn:scte:scte35:2013:bin\0".getBytes(StandardCharsets.UTF_8));
        buffer.put("1\0".getBytes(StandardCharsets.UTF_8));
        // Read back as durationMs.
        buffer.putLong(0x0102030405060708L);
        // Read back as the message id.
        buffer.putLong(0x7F6E5D4C3B2A1908L);
        // Everything between the id and the limit becomes the message data.
        buffer.put(new byte[] {9, 8, 7});
        // The rest of the 64 bytes lies past the limit and is not part of the message.
        buffer.flip();

        Metadata metadata = new EmsgMetadataDecoder().decodeMetadata(new InputBuffer(0), buffer);

        assertEquals(1, metadata.length());
        EventMessage message = (EventMessage) metadata.get(0);
        assertEquals("urn:scte:scte35:2013:bin", message.schemeIdUri);
        assertEquals("1", message.value);
        assertEquals(0x0102030405060708L, message.durationMs);
        assertEquals(0x7F6E5D4C3B2A1908L, message.id);
        assertArrayEquals(new byte[] {9, 8, 7}, message.messageData);
    }

    @Test
    public void emsgWithoutSchemeOrValueIsRefused() {
        EmsgMetadataDecoder decoder = new EmsgMetadataDecoder();
        ByteBuffer schemeOnly = ByteBuffer.wrap("urn:mpeg:dash:event:2012\0".getBytes(StandardCharsets.UTF_8));

        // An empty buffer holds no scheme string.
        assertThrows(NullPointerException.class, () -> decoder.decodeMetadata(new InputBuffer(0), ByteBuffer.allocate(0)));
        // A scheme followed by nothing holds no value string.
        assertThrows(NullPointerException.class, () -> decoder.decodeMetadata(new InputBuffer(0), schemeOnly));
    }
}
