package mediautil;

import android.util.Log;

/**
 * The media code's log, written to logcat.
 */
public final class Logger {

    private Logger() {
    }

    /** Logs message under tag at debug level, with throwable (may be null). */
    public static void d(String tag, String message, Throwable throwable) {
        Log.d(tag, message, throwable);
    }
}
