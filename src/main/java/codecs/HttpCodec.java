package codecs;

import java.io.IOException;
import java.io.OutputStream;

import calls.HttpConnection;
import http.HttpRequest;
import http.HttpResponseBuilder;

/**
 * Writes requests and reads responses in one HTTP version's framing, on a connection.
 */
public interface HttpCodec {

    HttpConnection getConnection();

    /** The stream to write the request's body of contentLength bytes (-1 when unknown) to. */
    OutputStream createRequestBody(HttpRequest request, long contentLength) throws IOException;

    /** Sends what has been written of the request. */
    void flushRequest() throws IOException;

    /**
     * Reads the response's status line and headers; null when expectContinue is set and the
     * server answered 100 Continue.
     */
    HttpResponseBuilder readResponseHeaders(boolean expectContinue) throws IOException;
}
