package http;

/**
 * An HTTP request.
 */
public final class HttpRequest {

    /** The body, or null for a request without one. */
    public final Body body;

    public HttpRequest(Body body) {
        this.body = body;
    }

    /** The bytes a request sends after its headers. */
    public interface Body {

        /** The number of bytes, or -1 when unknown. */
        long contentLength();
    }
}
