// Stand-in for OkHttp's ConnectionShutdownException, beside the StreamResetException stand-in.
package okhttp3.internal.http2;

import java.io.IOException;

/** A new stream was refused because the HTTP/2 connection is shutting down. */
public final class ConnectionShutdownException extends IOException {
}
