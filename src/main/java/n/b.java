package n;

import android.util.Log;

/**
 * Logs errors that are caught and not passed on, so they still show in the log.
 */
public final class b {

    private static final String TAG = "Errors";

    private b() {
    }

    /** Logs the error, with its stack trace, as a warning. */
    public static void f(Throwable error) {
        Log.w(TAG, String.valueOf(error.getMessage()), error);
    }
}
