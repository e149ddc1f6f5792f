// Stand-in for OkHttp's StreamResetException: the app's own copy of OkHttp (calls, codecs, http)
// reports HTTP/2 resets with its errors.StreamErrorCode, which the real class does not take.
package okhttp3.internal.http2;

import java.io.IOException;

import errors.StreamErrorCode;

/** An HTTP/2 stream was reset by the peer. */
public final class StreamResetException extends IOException {

    public final StreamErrorCode errorCode;

    public StreamResetException(StreamErrorCode errorCode) {
        super("stream was reset: " + errorCode);
        this.errorCode = errorCode;
    }
}
