package buffer;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/**
 * An output that collects small writes before they reach its java.io stream; close writes what is
 * held and closes the stream. Failures come as UncheckedIOException.
 */
public final class BufferedOutput implements Output {

    private final OutputStream out;

    public BufferedOutput(OutputStream out) {
        this.out = new BufferedOutputStream(out);
    }

    @Override
    public void write(byte[] source, int offset, int byteCount) {
        try {
            out.write(source, offset, byteCount);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Writes byteCount bytes of source from offset; the order of arguments is offset first. */
    public void writeRange(int offset, int byteCount, byte[] source) {
        write(source, offset, byteCount);
    }

    public void write(Bytes bytes) {
        write(bytes.data, 0, bytes.data.length);
    }

    /** Writes everything input holds, to its end; the input is left open. Gives the byte count. */
    public long writeAll(StreamInput input) {
        byte[] chunk = new byte[8192];
        long total = 0;
        try {
            for (int n; (n = input.read(chunk, 0, chunk.length)) != -1; ) {
                out.write(chunk, 0, n);
                total += n;
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return total;
    }

    @Override
    public void close() {
        try {
            out.close();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
