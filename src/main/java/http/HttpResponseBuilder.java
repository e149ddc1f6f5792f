package http;

import app.media.callback.Exchange;

/**
 * Collects a response as its headers are read; keeps the exchange it came on.
 */
public final class HttpResponseBuilder {

    public Exchange exchange;
}
