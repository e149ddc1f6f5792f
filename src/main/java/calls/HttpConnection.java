package calls;

import java.io.IOException;
import java.net.InetSocketAddress;

/**
 * A connection to a server that carries exchanges, one at a time for HTTP/1 or many streams for
 * HTTP/2. Its counters and flags change under its lock.
 */
public final class HttpConnection {

    /** The address the connection reached. */
    public final InetSocketAddress route;
    /** The HTTP/2 session when the connection speaks HTTP/2; null for HTTP/1. */
    public final Object http2Connection;
    /** Set once the connection must take no new exchanges. */
    public boolean noNewExchanges;
    /** Failures that count against the route. */
    public int routeFailureCount;
    /** Streams the server refused. */
    public int refusedStreamCount;
    /** Exchanges completed on the connection. */
    public int successCount;

    public HttpConnection(InetSocketAddress route, Object http2Connection) {
        this.route = route;
        this.http2Connection = http2Connection;
    }

    /** Records that the route failed to connect, so the client tries other routes first. */
    public static void connectFailed(HttpClient client, InetSocketAddress route, IOException failure) {
        client.failedRoutes.add(route);
    }
}
