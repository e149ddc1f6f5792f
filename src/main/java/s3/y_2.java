package s3;

/**
 * A pair of limits, as the crash reporter's settings use it for a session: how many custom
 * exception events are recorded and how many complete sessions are kept. The third value tells
 * which of the kinds that share this class the object is.
 */
public final class y_2 {

    private final int maxCustomExceptionEvents;
    private final int maxCompleteSessionsCount;
    /** Which of the kinds that share this class the object is. */
    private final int kind;

    public y_2(int maxCustomExceptionEvents, int maxCompleteSessionsCount, int kind) {
        this.maxCustomExceptionEvents = maxCustomExceptionEvents;
        this.maxCompleteSessionsCount = maxCompleteSessionsCount;
        this.kind = kind;
    }
}
