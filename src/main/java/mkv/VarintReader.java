package mkv;

import java.io.EOFException;
import java.io.IOException;

import extractor.ExtractorInput;

/**
 * Reads the variable-length numbers of EBML (Matroska's binary format): the number of leading
 * zero bits of the first byte, plus one, is the length in bytes (1 to 8), and the first set bit
 * is the length marker. 0x81 is the one-byte number 1, 0x40 0x02 the two-byte number 2.
 */
public final class VarintReader {

    /** Returned when allowEndOfInput is set and the stream ended before the first byte. */
    public static final long RESULT_END_OF_INPUT = -1;
    /** Returned when the number is longer than the caller allows. */
    public static final long RESULT_MAX_LENGTH_EXCEEDED = -4;

    private final byte[] scratch = new byte[8];
    /** Whether the first byte of the current number was read and its remaining bytes are due. */
    private boolean lengthKnown;
    private int length;

    /**
     * Reads one number. With removeLengthMask the length marker bit is cleared from the value
     * (0x81 gives 1), without it the bytes are the value (0x81 gives 0x81). A first byte with no
     * set bit throws IllegalStateException. If reading the remaining bytes fails, the next call
     * goes on from them.
     */
    public long readUnsignedVarint(ExtractorInput input, boolean allowEndOfInput,
            boolean removeLengthMask, int maximumAllowedLength) throws IOException {
        if (!lengthKnown) {
            try {
                input.readFully(scratch, 0, 1);
            } catch (EOFException e) {
                if (allowEndOfInput) {
                    return RESULT_END_OF_INPUT;
                }
                throw e;
            }
            length = lengthOf(scratch[0] & 0xFF);
            if (length == -1) {
                throw new IllegalStateException("No valid varint length mask found");
            }
            lengthKnown = true;
        }
        if (length > maximumAllowedLength) {
            lengthKnown = false;
            return RESULT_MAX_LENGTH_EXCEEDED;
        }
        if (length > 1) {
            input.readFully(scratch, 1, length - 1);
        }
        lengthKnown = false;
        long value = scratch[0] & 0xFF;
        if (removeLengthMask) {
            value &= ~(0x80L >> (length - 1));
        }
        for (int i = 1; i < length; i++) {
            value = (value << 8) | (scratch[i] & 0xFF);
        }
        return value;
    }

    /** The length in bytes of the number last read. */
    public int getLastLength() {
        return length;
    }

    /** The length a number has whose first byte is firstByte, or -1 when no bit is set. */
    private static int lengthOf(int firstByte) {
        for (int i = 0; i < 8; i++) {
            if ((firstByte & (0x80 >> i)) != 0) {
                return i + 1;
            }
        }
        return -1;
    }
}
