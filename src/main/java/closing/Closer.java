package closing;

import java.io.Closeable;

/**
 * Closes streams when a failure to close no longer matters.
 */
public final class Closer {

    private Closer() {
    }

    /** Closes the stream, ignoring any exception; null is allowed. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (Exception ignored) {
        }
    }
}
