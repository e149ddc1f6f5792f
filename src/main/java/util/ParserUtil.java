package util;

import java.util.Arrays;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * Helpers of the media parsers.
 */
public final class ParserUtil {

    private ParserUtil() {
    }

    /** The value, brought within min and max. */
    public static int constrainValue(int value, int min, int max) {
        return Math.max(min, Math.min(value, max));
    }

    /**
     * Inflates the zlib data left in input into output, which then reads the inflated bytes from
     * the start. False, output untouched, when the data is not a complete zlib stream.
     */
    public static boolean maybeInflate(ChoreographerState input, ChoreographerState output, Inflater inflater) {
        if (input.bytesLeft() <= 0) {
            return false;
        }
        byte[] buffer = output.data.length < input.bytesLeft() * 2 ? new byte[input.bytesLeft() * 2] : output.data;
        inflater.setInput(input.data, input.position, input.bytesLeft());
        try {
            int size = 0;
            while (true) {
                size += inflater.inflate(buffer, size, buffer.length - size);
                if (inflater.finished()) {
                    output.reset(buffer, size);
                    return true;
                }
                if (inflater.needsInput() || inflater.needsDictionary()) {
                    return false;
                }
                if (size == buffer.length) {
                    buffer = Arrays.copyOf(buffer, buffer.length * 2);
                }
            }
        } catch (DataFormatException e) {
            return false;
        } finally {
            inflater.reset();
        }
    }
}
