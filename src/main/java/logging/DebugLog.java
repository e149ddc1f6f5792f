package logging;

import android.util.Log;

/**
 * The CyreLio analytics SDK's log, written to logcat under the tag "CyreLio".
 */
public final class DebugLog {

    private DebugLog() {
    }

    /** Logs an error: what failed (such as the step's name) and why. */
    public static void e(String message, Throwable error) {
        Log.e("CyreLio", message, error);
    }
}
