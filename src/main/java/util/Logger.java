package util;

import android.util.Log;

/**
 * Writes to the Android log.
 */
public final class Logger {

    private Logger() {
    }

    public static void error(String tag, String message, Throwable throwable) {
        Log.e(tag, message, throwable);
    }
}
