package buffer;

import java.io.Closeable;

/**
 * A stream of bytes to write to. Failures come as UncheckedIOException.
 */
public interface Output extends Closeable {

    void write(byte[] source, int offset, int byteCount);

    @Override
    void close();
}
