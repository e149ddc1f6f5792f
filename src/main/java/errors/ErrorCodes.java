package errors;

/**
 * Error codes of playback failures.
 */
public final class ErrorCodes {

    /** A playback operation timed out. */
    public static final int timeoutCode = 1003;

    private ErrorCodes() {
    }
}
