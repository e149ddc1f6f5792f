package app.mraid;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * The log the MRAID controller writes to. Debug and warning lines go through {@link Logger}, so a
 * message is built only when its tag is logged at that level; errors are logged the same way.
 */
public final class AdLogger {

    private AdLogger() {
    }

    public static void debug(String tag, Function0<?> message) {
        Logger.debug(tag, message);
    }

    public static void warn(String tag, Function0<?> message) {
        Logger.warn(tag, message);
    }

    public static void error(String tag, Function0<?> message) {
        if (Log.isLoggable(tag, Log.ERROR)) {
            Log.e(tag, String.valueOf(message.invoke()));
        }
    }

    /** Logs a caught exception with its stack trace. */
    public static void exception(String tag, Throwable error) {
        Logger.error(tag, error);
    }
}
