package common;

/**
 * The media code's log, written to logcat.
 */
public final class Log {

    private Log() {
    }

    public static void warn(String tag, String message) {
        android.util.Log.w(tag, message);
    }
}
