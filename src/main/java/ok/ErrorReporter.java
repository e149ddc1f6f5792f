package ok;

import android.util.Log;

import reporting.ErrorCategory;

/**
 * Reports errors that were caught and not passed on.
 */
public final class ErrorReporter {

    private static final String TAG = "ErrorReporter";

    private ErrorReporter() {
    }

    public static void report(Throwable throwable) {
        Log.e(TAG, "Caught error", throwable);
    }

    /** Logs the error under its category. */
    public static void report(ErrorCategory category, Throwable throwable) {
        Log.e(TAG, "Caught error: " + category, throwable);
    }
}
