/*
 * Wraps the stream a request body goes to and counts bytes against the declared length. Writes and
 * flushes pass through; an I/O failure, or a successful close, goes through complete, which tells
 * the exchange the request is done.
 */
package calls;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ProtocolException;

import app.media.callback.Exchange;

/**
 * The stream a request body is written to. It takes no more than contentLength bytes (any number
 * when that is -1), and tells the exchange the request is done when it is closed or fails.
 */
public final class RequestBodySink extends FilterOutputStream {

    private final Exchange exchange;
    private final long contentLength;
    private long bytesWritten;
    private boolean closed;
    private boolean completed;

    public RequestBodySink(Exchange exchange, OutputStream sink, long contentLength) {
        super(sink);
        this.exchange = exchange;
        this.contentLength = contentLength;
    }

    @Override
    public void write(int b) throws IOException {
        write(new byte[] {(byte) b}, 0, 1);
    }

    @Override
    public void write(byte[] b, int off, int len) throws IOException {
        if (closed) {
            throw new IllegalStateException("closed");
        }
        // The check comes before writing, so an oversized write sends nothing: with contentLength
        // 10 and 8 bytes written, a 3-byte write throws ProtocolException reporting 11.
        if (contentLength != -1 && bytesWritten + len > contentLength) {
            throw new ProtocolException("expected " + contentLength + " bytes but received " + (bytesWritten + len));
        }
        try {
            out.write(b, off, len);
            bytesWritten += len;
        } catch (IOException e) {
            throw complete(e);
        }
    }

    @Override
    public void flush() throws IOException {
        try {
            out.flush();
        } catch (IOException e) {
            throw complete(e);
        }
    }

    @Override
    public void close() throws IOException {
        if (closed) {
            return;
        }
        closed = true;
        // closed is set first, so a short body throws once and a second close just returns; in
        // that case complete is not called.
        if (contentLength != -1 && bytesWritten != contentLength) {
            throw new ProtocolException("unexpected end of stream");
        }
        try {
            out.close();
            complete(null);
        } catch (IOException e) {
            throw complete(e);
        }
    }

    /**
     * The completed flag means exchange.finish runs at most once, even if a flush failure is
     * followed by a close failure; later calls return e unchanged.
     */
    private IOException complete(IOException e) {
        if (completed) {
            return e;
        }
        completed = true;
        return exchange.finish(true, false, e);
    }
}
