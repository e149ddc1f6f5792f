package http;

import app.functional2.ValueConsumer;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import listener.RequestListener;

import monitor.NetworkMonitor;

import urls.UrlBuilder;

/**
 * An HTTP request: one with a body for the exchange, or a GET of an address with query parameters
 * that a queued task (worker.QueuedTask) runs, handing the response body to its result handler and
 * failures to its listener.
 */
public final class HttpRequest {

    /** Watches the network for requests; none is set in this build. */
    public static volatile NetworkMonitor monitor;

    /** The body, or null for a request without one. */
    public final Body body;

    /** The URL a GET goes to, before its parameters are added; null for a request with a body. */
    public final String address;
    /** Query parameters added to the address; may be null or empty. */
    public final Map<String, String> parameters;
    /** Gets the body of a 200 response, or null for a 204; without one the body is not read. */
    public final ValueConsumer resultHandler;
    /** Told when the request fails; may be null. */
    public final RequestListener listener;

    public HttpRequest(Body body) {
        this.body = body;
        this.address = null;
        this.parameters = null;
        this.resultHandler = null;
        this.listener = null;
    }

    public HttpRequest(String address, Map<String, String> parameters, ValueConsumer resultHandler, RequestListener listener) {
        this.body = null;
        this.address = address;
        this.parameters = parameters;
        this.resultHandler = resultHandler;
        this.listener = listener;
    }

    /** The address with the parameters added to its query, encoded. */
    public static URL buildUrl(String address, Map<String, String> parameters) throws IOException {
        return new URL(UrlBuilder.build(address, parameters));
    }

    /** Opens a GET connection to the URL. */
    public HttpURLConnection openConnection(URL url) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) url.openConnection();
        connection.setRequestMethod("GET");
        return connection;
    }

    /** Hands the response body (null when there is none) to the result handler, if any. */
    public void deliver(Object body) {
        if (resultHandler != null) {
            resultHandler.accept(body);
        }
    }

    /** The bytes a request sends after its headers. */
    public interface Body {

        /** The number of bytes, or -1 when unknown. */
        long contentLength();
    }
}
