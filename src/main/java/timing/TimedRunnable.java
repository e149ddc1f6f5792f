package timing;

import android.os.SystemClock;

import network.request.Request;

/**
 * Records on a request how long it took, measured from the start time it was made with. Only the
 * first call records; later calls change nothing.
 */
public final class TimedRunnable {

    public final Request request;
    /** SystemClock.elapsedRealtime() at the start. */
    public final long startMs;
    /** What is timed: 2 is a request's fetch. */
    public final int kind;

    private boolean recorded;

    public TimedRunnable(Request request, long startMs, int kind) {
        this.request = request;
        this.startMs = startMs;
        this.kind = kind;
    }

    public void invoke() {
        if (!recorded) {
            recorded = true;
            request.elapsedMs = SystemClock.elapsedRealtime() - startMs;
        }
    }
}
