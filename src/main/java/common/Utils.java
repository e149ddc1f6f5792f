package common;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;

import netutil.ConnectionUtils;

/**
 * Small helpers for connections and streams.
 */
public final class Utils {

    private Utils() {
    }

    /** Disconnects the connection; null is allowed and a failure is ignored. */
    public static void disconnectQuietly(HttpURLConnection connection) {
        ConnectionUtils.closeQuietly(connection);
    }

    /**
     * Closes the stream at the end of a block that ended with cause (null when it ended normally).
     * After a failure, a failure to close is added to cause as suppressed; after a normal end it is
     * thrown.
     */
    public static void closeFinally(Closeable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Throwable closeFailure) {
            if (cause != null) {
                cause.addSuppressed(closeFailure);
            } else if (closeFailure instanceof IOException) {
                throw new UncheckedIOException((IOException) closeFailure);
            } else if (closeFailure instanceof RuntimeException) {
                throw (RuntimeException) closeFailure;
            } else {
                throw (Error) closeFailure;
            }
        }
    }

    /** How many bytes the buffer holds. */
    public static long byteCount(kotlinx.io.Buffer buffer) {
        return buffer.getSize();
    }
}
