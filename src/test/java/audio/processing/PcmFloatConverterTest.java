/*
 * Tests PcmFloatConverter, which turns 24- and 32-bit integer PCM in either byte order into float
 * samples. The helper calls configure, checks that rate and channels are kept with a float
 * encoding, then assigns inputAudioFormat before queueInput and reads floats back from
 * outputBuffer. Float input is expected to need no conversion, and 16-bit input is refused.
 */
package audio.processing;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;

import io.bidmachine.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;

import java.nio.ByteBuffer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import pcm.PcmFormat;

@RunWith(RobolectricTestRunner.class)
public class PcmFloatConverterTest {

    /**
     * Encoding codes named by bit depth and byte order, passed to PcmFormat as plain ints.
     */
    private static final int PCM_24BIT_LE = 21;
    private static final int PCM_24BIT_BE = 0x50000000;
    private static final int PCM_32BIT_LE = 22;
    private static final int PCM_32BIT_BE = 0x60000000;
    private static final int PCM_FLOAT = 4;

    /** Configures a converter for the encoding, as its feeder does, and converts the bytes. */
    private static float[] convert(int encoding, int... values) throws UnhandledAudioFormatException {
        PcmFloatConverter converter = new PcmFloatConverter();
        PcmFormat input = new PcmFormat(48000, 2, encoding);
        PcmFormat output = converter.configure(input);
        assertEquals(48000, output.sampleRate);
        assertEquals(2, output.channelCount);
        assertEquals(PCM_FLOAT, output.encoding);
        converter.inputAudioFormat = input;
        ByteBuffer in = ByteBuffer.allocate(values.length);
        for (int value : values) {
            // Each int is cast to one byte, so 0xC0 and 0x80 become bytes with the sign bit set.
            in.put((byte) value);
        }
        in.flip();

        converter.queueInput(in);

        // queueInput must consume the whole input buffer.
        assertEquals(in.limit(), in.position());
        ByteBuffer out = converter.outputBuffer;
        // Four bytes per float, read with getFloat in the output buffer's byte order.
        float[] samples = new float[out.remaining() / 4];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = out.getFloat();
        }
        return samples;
    }

    @Test
    public void integerPcmBecomesFloat() throws Exception {
        // In 24-bit little-endian, bytes 00 00 40 form 0x400000, half of 2^23, so 0.5, and 00 00
        // C0 is -0x400000, so -0.5. In 32-bit, 0x80000000 is the most negative value and maps to
        // exactly -1.
        assertArrayEquals(new float[] {0.5f, -0.5f}, convert(PCM_24BIT_LE, 0, 0, 0x40, 0, 0, 0xC0), 0f);
        assertArrayEquals(new float[] {0.5f, -0.5f}, convert(PCM_24BIT_BE, 0x40, 0, 0, 0xC0, 0, 0), 0f);
        assertArrayEquals(new float[] {0.5f, -1f}, convert(PCM_32BIT_LE, 0, 0, 0, 0x40, 0, 0, 0, 0x80), 0f);
        assertArrayEquals(new float[] {0.5f, -1f}, convert(PCM_32BIT_BE, 0x40, 0, 0, 0, 0x80, 0, 0, 0), 0f);
    }

    @Test
    public void floatInputIsLeftAndOtherEncodingsAreRefused() throws Exception {
        PcmFloatConverter converter = new PcmFloatConverter();
        PcmFormat pcm16 = new PcmFormat(44100, 2, 2);

        // Float input needs no conversion, so configure returns NOT_SET. 16-bit PCM, encoding 2,
        // is refused, with the offending format attached to the exception.
        assertSame(PcmFormat.NOT_SET, converter.configure(new PcmFormat(44100, 2, PCM_FLOAT)));
        UnhandledAudioFormatException refused = assertThrows(UnhandledAudioFormatException.class, () -> converter.configure(pcm16));
        assertSame(pcm16, refused.inputAudioFormat);
    }
}
