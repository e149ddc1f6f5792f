package workdb;

/**
 * An event kept until it is handed on: two values and the kind that says what they are. Kind 18
 * is an HTTP response: the status code and the header fields.
 */
public final class BufferedEvent {

    public final Object value;
    public final Object extra;
    public final int kind;

    /** The listener the event is for, set by whoever queues it for a listener; else null. */
    public Object listener;

    public BufferedEvent(Object value, Object extra, int kind) {
        this.value = value;
        this.extra = extra;
        this.kind = kind;
    }
}
