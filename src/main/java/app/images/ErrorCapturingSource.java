package app.images;

import okio.Buffer;
import okio.ForwardingSource;
import okio.Source;

/**
 * Source that keeps the last exception thrown by a read before rethrowing it.
 */
public final class ErrorCapturingSource extends ForwardingSource {

    public ErrorCapturingSource(Source source) {
        super(source);
    }

    /**
     * Set on each failing read and never cleared, so it keeps the last failure even after later
     * successful reads.
     */
    public Exception error;

    @Override
    public final long read(Buffer sink, long byteCount) throws java.io.IOException {
        long result;
        try {
            result = super.read(sink, byteCount);
        } catch (Exception e) {
            // Kept before rethrowing so the failure can still be read after the caller's stack
            // unwinds.
            error = e;
            throw e;
        }
        return result;
    }


}
