/*
 * Adapts an InputStream to Input, handing each read and close straight to it without buffering, so
 * read returns the stream's own count or -1.
 */
package buffer;

import java.io.IOException;
import java.io.InputStream;

/**
 * An input that reads a java.io stream.
 */
public final class StreamInput implements Input {

    private final InputStream in;

    public StreamInput(InputStream in) {
        this.in = in;
    }

    @Override
    public int read(byte[] sink, int offset, int byteCount) throws IOException {
        return in.read(sink, offset, byteCount);
    }

    @Override
    public void close() throws IOException {
        in.close();
    }
}
