package app.images;

import pt.g0_2;
import pt.g_2;
import pt.n_2;

/**
 * Source that keeps the last exception thrown by a read before rethrowing it.
 */
public final class ErrorCapturingSource extends n_2 {

    public ErrorCapturingSource(g0_2 source) {
        super(source);
    }

    /**
     * Set on each failing read and never cleared, so it keeps the last failure even after later
     * successful reads.
     */
    public Exception error;

    @Override
    public final long read(g_2 sink, long byteCount) {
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
