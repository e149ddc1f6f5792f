package util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Reads big-endian values from a byte array, from position up to limit. The media parsers (DVB
 * and PGS subtitles, caption descriptors, emsg boxes) read their data through it.
 */
public final class ChoreographerState {

    public byte[] data;
    /** Where the next read starts. */
    public int position;
    /** The end of the readable bytes. */
    public int limit;

    /** An empty array. */
    public ChoreographerState() {
        data = new byte[0];
    }

    /** Reads all of data. */
    public ChoreographerState(byte[] data) {
        this(data, data.length);
    }

    /** Reads the first limit bytes of data. */
    public ChoreographerState(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
    }

    /** Reads the first limit bytes of data from the start. */
    public void reset(byte[] data, int limit) {
        this.data = data;
        this.limit = limit;
        position = 0;
    }

    /** Makes room for limit bytes (new zeros if the array is too small) and starts over. */
    public void reset(int limit) {
        if (data.length < limit) {
            data = new byte[limit];
        }
        reset(data, limit);
    }

    public int bytesLeft() {
        return limit - position;
    }

    /** Moves to the position, which must lie between 0 and limit. */
    public void setPosition(int position) {
        if (position < 0 || position > limit) {
            throw new IllegalArgumentException("position " + position + " outside 0.." + limit);
        }
        this.position = position;
    }

    public void skipBytes(int count) {
        setPosition(position + count);
    }

    /** Copies the next length bytes into buffer at offset. */
    public void readBytes(byte[] buffer, int offset, int length) {
        System.arraycopy(data, position, buffer, offset, length);
        position += length;
    }

    public int readUnsignedByte() {
        return data[position++] & 0xFF;
    }

    public int readUnsignedShort() {
        return readUnsignedByte() << 8 | readUnsignedByte();
    }

    public int readUnsignedInt24() {
        return readUnsignedShort() << 8 | readUnsignedByte();
    }

    public long readLong() {
        return (long) readUnsignedInt24() << 40 | (long) readUnsignedInt24() << 16 | readUnsignedShort();
    }

    /** The next length bytes as text in the charset. */
    public String readString(int length, Charset charset) {
        String text = new String(data, position, length, charset);
        position += length;
        return text;
    }

    /**
     * The UTF-8 text up to the next zero byte (or limit), the zero byte skipped; null when no
     * bytes are left.
     */
    public String readNullTerminatedString() {
        if (bytesLeft() == 0) {
            return null;
        }
        int end = position;
        while (end < limit && data[end] != 0) {
            end++;
        }
        String text = new String(data, position, end - position, StandardCharsets.UTF_8);
        position = end < limit ? end + 1 : end;
        return text;
    }
}
