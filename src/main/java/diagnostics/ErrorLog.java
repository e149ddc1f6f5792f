package diagnostics;

/**
 * The CyreLio analytics SDK's error log, which the store's steps name where they catch a failure.
 */
public final class ErrorLog {

    public static final ErrorLog instance = new ErrorLog();

    private ErrorLog() {
    }
}
