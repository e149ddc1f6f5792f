package app.report;

import android.util.Log;

/**
 * Reports a problem to the log at error level.
 */
public final class Reporter {

    public static void report(String tag, String message) {
        Log.e(tag, message);
    }
}
