package network.request;

/**
 * Builds a {@link Request} for a URL with no added parameters: the parser of its response, its
 * callback and its timeout are set on the builder's fields.
 */
public final class RequestBuilder {

    public final String url;
    /** What the request is for: 1 downloads a file, 3 fetches data kept in memory. */
    public final int kind;

    /** Reads the response: what it gives reaches the callback. */
    public ResponseParser requestFactory;
    public RequestCallback callback;
    /** See {@link Request#timeoutMillis}; null for none. */
    public Long timeoutMillis;

    public RequestBuilder(String url, int kind) {
        this.url = url;
        this.kind = kind;
    }

    public Request build() {
        Request request = new Request(url, null, requestFactory, callback);
        request.timeoutMillis = timeoutMillis;
        return request;
    }
}
