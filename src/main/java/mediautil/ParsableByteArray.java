package mediautil;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/**
 * A byte array read from a position up to a limit, as big-endian numbers. Readers keep one
 * instance and reuse it: reset makes a new number of bytes valid and grows the array when it is
 * too short.
 */
public final class ParsableByteArray {

    /** The bytes; those from 0 up to the limit are valid. Reset may replace it by a longer array. */
    public byte[] data;

    private int position;
    private int limit;

    /** An empty array; reset(data, limit) gives it bytes to read. */
    public ParsableByteArray() {
        this.data = new byte[0];
    }

    /** An array of the given length, all of it valid, read from its start. */
    public ParsableByteArray(int limit) {
        this.data = new byte[limit];
        this.limit = limit;
    }

    /**
     * Makes limit bytes valid and moves the position to 0; the array is replaced by a new one when
     * it is shorter than limit, otherwise its bytes are kept.
     */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        this.position = 0;
        this.limit = limit;
    }

    /**
     * Reads the given array from now on: its first limit bytes are valid and the position moves to
     * 0. The array is used as it is, not copied.
     */
    public void reset(byte[] data, int limit) {
        this.data = data;
        this.position = 0;
        this.limit = limit;
    }

    /** The read position. */
    public int getPosition() {
        return position;
    }

    /** How many valid bytes are left to read. */
    public int bytesLeft() {
        return limit - position;
    }

    /** Index just past the last valid byte. */
    public int limit() {
        return limit;
    }

    /** Sets how many bytes are valid; they must fit in the array. */
    public void setLimit(int limit) {
        this.limit = limit;
    }

    /** Grows the array to at least minCapacity bytes, keeping its content. */
    public void ensureCapacity(int minCapacity) {
        if (data.length < minCapacity) {
            data = Arrays.copyOf(data, minCapacity);
        }
    }

    /** Moves the read position to the given index. */
    public void setPosition(int position) {
        this.position = position;
    }

    /** Moves the read position on by n bytes. */
    public void skipBytes(int n) {
        position += n;
    }

    /** Reads three bytes as an unsigned big-endian number. */
    public int readUnsignedInt24() {
        int value = (data[position] & 0xFF) << 16
                | (data[position + 1] & 0xFF) << 8
                | (data[position + 2] & 0xFF);
        position += 3;
        return value;
    }

    /** Reads four bytes as an unsigned big-endian number. */
    public long readUnsignedInt() {
        long value = (data[position] & 0xFFL) << 24
                | (data[position + 1] & 0xFFL) << 16
                | (data[position + 2] & 0xFFL) << 8
                | (data[position + 3] & 0xFFL);
        position += 4;
        return value;
    }

    /**
     * Reads a synchsafe number, as ID3 tags store sizes: four bytes of which only the low seven
     * bits count, so 00 00 02 01 is 2 * 128 + 1 = 257.
     */
    public int readSynchSafeInt() {
        int value = (data[position] & 0x7F) << 21
                | (data[position + 1] & 0x7F) << 14
                | (data[position + 2] & 0x7F) << 7
                | (data[position + 3] & 0x7F);
        position += 4;
        return value;
    }

    /** Reads one byte as a number from 0 to 255. */
    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    /** Reads length bytes as text in the given charset. */
    public String readString(int length, Charset charset) {
        String text = new String(data, position, length, charset);
        position += length;
        return text;
    }

    /**
     * Reads the text up to the next line end (LF, CR or CR LF) and moves past that line end; null
     * when no byte is left. A UTF-8 byte order mark where the line starts is skipped. Meant for
     * charsets in which CR and LF are single bytes (UTF-8, US-ASCII, ISO-8859-1).
     */
    public String readLine(Charset charset) {
        if (bytesLeft() == 0) {
            return null;
        }
        if (StandardCharsets.UTF_8.equals(charset) && bytesLeft() >= 3
                && data[position] == (byte) 0xEF && data[position + 1] == (byte) 0xBB
                && data[position + 2] == (byte) 0xBF) {
            position += 3;
        }
        int lineEnd = position;
        while (lineEnd < limit && data[lineEnd] != '\n' && data[lineEnd] != '\r') {
            lineEnd++;
        }
        String line = readString(lineEnd - position, charset);
        if (position < limit && data[position] == '\r') {
            position++;
        }
        if (position < limit && data[position] == '\n') {
            position++;
        }
        return line;
    }
}
