package errors;

/**
 * Error codes of playback failures.
 */
public final class ErrorCodes {

    /** A playback failure whose cause is not known more closely. */
    public static final int DEFAULT = 1000;

    /** A playback operation timed out. */
    public static final int timeoutCode = 1003;

    private ErrorCodes() {
    }
}
