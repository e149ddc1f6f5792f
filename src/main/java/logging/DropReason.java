package logging;

/**
 * Why events of a log source were dropped before they could be sent; code is what the event store
 * keeps (log_event_dropped.reason).
 */
public enum DropReason {
    UNKNOWN(0),
    MESSAGE_TOO_OLD(1),
    CACHE_FULL(2),
    PAYLOAD_TOO_BIG(3),
    MAX_RETRIES_REACHED(4),
    INVALID_PAYLOAD(5),
    SERVER_ERROR(6);

    public final int code;

    DropReason(int code) {
        this.code = code;
    }
}
