package ok;

import android.util.Log;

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
}
