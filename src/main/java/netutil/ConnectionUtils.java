package netutil;

import java.net.HttpURLConnection;

/**
 * Helpers for HTTP connections.
 */
public final class ConnectionUtils {

    private ConnectionUtils() {
    }

    /** Disconnects the connection; null is allowed and a failure is ignored. */
    public static void closeQuietly(HttpURLConnection connection) {
        if (connection == null) {
            return;
        }
        try {
            connection.disconnect();
        } catch (Throwable ignored) {
        }
    }
}
