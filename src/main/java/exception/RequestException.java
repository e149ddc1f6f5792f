/*
 * A checked exception holding a message and, optionally, the throwable that caused it.
 */
package exception;

/**
 * Why an HTTP request failed.
 */
public final class RequestException extends Exception {

    public RequestException(String message) {
        super(message);
    }

    /**
     * Errors.wrap uses this form for any throwable that is not already a RequestException.
     */
    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
