package calls;

import java.io.IOException;

import errors.StreamErrorCode;
import okhttp3.internal.http2.ConnectionShutdownException;
import okhttp3.internal.http2.StreamResetException;

/**
 * The part of a call that picks its connections; it counts the failures met, by kind, which say
 * whether a retry may help.
 */
public final class ConnectionFinder {

    public int refusedStreamCount;
    public int connectionShutdownCount;
    public int otherFailureCount;

    public synchronized void trackFailure(IOException e) {
        if (e instanceof StreamResetException && ((StreamResetException) e).errorCode == StreamErrorCode.REFUSED_STREAM) {
            refusedStreamCount++;
        } else if (e instanceof ConnectionShutdownException) {
            connectionShutdownCount++;
        } else {
            otherFailureCount++;
        }
    }
}
