package netreq;

import java.util.ArrayList;
import java.util.List;

/**
 * A network request whose response is handed back to its subclass (deliverResult) or, on
 * failure, to its error listener. Markers note the steps it went through.
 */
public abstract class NetRequest {

    /** Guards errorListener. */
    public final Object lock = new Object();
    public FailureListener errorListener;
    /** The steps noted so far, in order; the last one is the tag finish was given. */
    public final List<String> markers = new ArrayList<>();
    public volatile boolean finished;

    public NetRequest(FailureListener errorListener) {
        this.errorListener = errorListener;
    }

    /** Given the parsed result of a successful response. */
    public abstract void deliverResult(Object result);

    public synchronized void addMarker(String marker) {
        markers.add(marker);
    }

    /** Ends the request: no more responses come for it. */
    public void finish(String tag) {
        addMarker(tag);
        finished = true;
    }
}
