/*
 * Converts 24-bit and 32-bit integer PCM, in little or big endian, into float samples. configure
 * accepts those input encodings plus encoding 4, the encoding it emits. queueInput reads each
 * integer sample according to the input encoding, scales it through writeFloatSample, and fills a
 * newly sized output buffer.
 */
package audio.processing;

import io.bidmachine.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;

import java.nio.Buffer;
import java.nio.ByteBuffer;

import pcm.PcmFormat;
import pcm.PcmProcessorBase;

public final class PcmFloatConverter extends PcmProcessorBase {
    /**
     * Bit pattern of the canonical NaN, compared against the raw bits of each converted sample.
     */
    public static final int NAN_BITS = Float.floatToIntBits(Float.NaN);

    // Scales a 32-bit integer sample by 1 / 2^31 and writes the float bits, replacing NaN with 0.
    public static void writeFloatSample(int value, ByteBuffer buffer) {
        // The factor is 1 / 2^31, so Integer.MIN_VALUE gives -1.0 and 0x40000000 gives 0.5; the
        // product is narrowed to float before its bits are taken.
        int bits = Float.floatToIntBits((float) (value * 4.6566128752457969E-10d));
        if (bits == NAN_BITS) {
            bits = Float.floatToIntBits(0.0f);
        }
        buffer.putInt(bits);
    }

    @Override
    public final PcmFormat configure(PcmFormat format) throws UnhandledAudioFormatException {
        int encoding = format.encoding;
        // Any other encoding is rejected. Input already in encoding 4 yields NOT_SET; otherwise
        // the output keeps the sample rate and channel count and switches to encoding 4.
        if (encoding == 21 || encoding == 1342177280 || encoding == 22 || encoding == 1610612736 || encoding == 4) {
            return encoding != 4 ? new PcmFormat(format.sampleRate, format.channelCount, 4) : PcmFormat.NOT_SET;
        }
        throw new UnhandledAudioFormatException(format);
    }

    @Override
    public final void queueInput(ByteBuffer inputBuffer) {
        int intValue;
        int position = inputBuffer.position();
        int limit = inputBuffer.limit();
        int remaining = limit - position;
        int encoding = inputAudioFormat.encoding;
        ByteBuffer buffer;
        int i;
        if (encoding == 21) {
            // 24-bit little endian
            buffer = replaceOutputBuffer((remaining / 3) * 4);
            // Each 3-byte sample fills the top 24 bits and leaves the low byte zero, so it reaches
            // full 32-bit scale. For example, 9 input bytes give 3 samples and 12 output bytes.
            for (i = position; i < limit; i += 3) {
                intValue = ((inputBuffer.get(i) & 255) << 8) | ((inputBuffer.get(i + 1) & 255) << 16) | ((inputBuffer.get(i + 2) & 255) << 24);
                writeFloatSample(intValue, buffer);
            }
        } else if (encoding == 1342177280) {
            // 24-bit big endian
            buffer = replaceOutputBuffer((remaining / 3) * 4);
            for (i = position; i < limit; i += 3) {
                intValue = (((inputBuffer.get(i) & 255) << 24) | ((inputBuffer.get(i + 1) & 255) << 16)) | ((inputBuffer.get(i + 2) & 255) << 8);
                writeFloatSample(intValue, buffer);
            }
        } else if (encoding == 22) {
            // 32-bit little endian
            buffer = replaceOutputBuffer(remaining);
            // Four bytes go in and four float bytes come out, so the output size equals the input
            // size; the first byte is the least significant.
            for (i = position; i < limit; i += 4) {
                intValue = (((inputBuffer.get(i) & 255) | ((inputBuffer.get(i + 1) & 255) << 8)) | ((inputBuffer.get(i + 2) & 255) << 16)) | ((inputBuffer.get(i + 3) & 255) << 24);
                writeFloatSample(intValue, buffer);
            }
        } else if (encoding == 1610612736) {
            // 32-bit big endian
            buffer = replaceOutputBuffer(remaining);
            for (i = position; i < limit; i += 4) {
                // Byte i is the most significant here, the reverse of the little endian branch.
                intValue = (inputBuffer.get(i + 3) & 255) | ((inputBuffer.get(i + 2) & 255) << 8) | ((inputBuffer.get(i + 1) & 255) << 16) | ((inputBuffer.get(i) & 255) << 24);
                writeFloatSample(intValue, buffer);
            }
        } else {
            // Encoding 4 and every other value have no branch here, so queueInput throws for them.
            throw new IllegalStateException();
        }
        ((Buffer) inputBuffer).position(inputBuffer.limit());
        ((Buffer) buffer).flip();
    }
}
