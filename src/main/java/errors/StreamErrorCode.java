package errors;

/**
 * The error codes an HTTP/2 stream is reset with.
 */
public enum StreamErrorCode {
    PROTOCOL_ERROR,
    INTERNAL_ERROR,
    /** The peer refused the stream before doing any work on it; it may be retried. */
    REFUSED_STREAM,
    /** The stream is no longer needed. */
    CANCEL
}
