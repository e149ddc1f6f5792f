package calls;

import java.io.IOException;

import app.media.callback.Exchange;

/**
 * One HTTP call, carried by an exchange on a connection.
 */
public final class HttpCall {

    /** The client the call is made with. */
    public final HttpClient client;
    /** Set once the call is canceled. */
    public volatile boolean canceled;
    private boolean requestDone;
    private boolean responseDone;

    public HttpCall(HttpClient client) {
        this.client = client;
    }

    /**
     * Notes that the exchange's response and/or request is done. When that makes both done, the
     * exchange is over and, unless e ended it, its connection counts one more success. Returns e.
     */
    public IOException messageDone(Exchange exchange, boolean responseDone, boolean requestDone, IOException e) {
        boolean over;
        synchronized (this) {
            boolean wasOver = this.requestDone && this.responseDone;
            this.requestDone |= requestDone;
            this.responseDone |= responseDone;
            over = !wasOver && this.requestDone && this.responseDone;
        }
        if (over && e == null) {
            HttpConnection connection = (HttpConnection) exchange.getConnection();
            synchronized (connection) {
                connection.successCount++;
            }
        }
        return e;
    }
}
