package app.mraid;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * The MRAID code's log. Messages come as Function0 and are built only when Android logs the tag at
 * that level (by default INFO and above, so debug messages are then skipped).
 */
public final class Logger {

    private Logger() {
    }

    public static void debug(String tag, Function0<?> message) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, String.valueOf(message.invoke()));
        }
    }

    public static void warn(String tag, Function0<?> message) {
        if (Log.isLoggable(tag, Log.WARN)) {
            Log.w(tag, String.valueOf(message.invoke()));
        }
    }

    /** Logs the error's message and stack trace. */
    public static void error(String tag, Throwable error) {
        Log.e(tag, String.valueOf(error.getMessage()), error);
    }
}
