package request;

import http.HeaderBuilder;

/** An HTTP request being built. */
public class RequestBuilder {

    /** The request's headers, in the order they were added. */
    public final HeaderBuilder headers = new HeaderBuilder();
}
