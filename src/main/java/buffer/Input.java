package buffer;

import java.io.Closeable;
import java.io.IOException;

/**
 * A stream of bytes to read from.
 */
public interface Input extends Closeable {

    /** Reads up to byteCount bytes into sink at offset; -1 at the end of the stream. */
    int read(byte[] sink, int offset, int byteCount) throws IOException;
}
