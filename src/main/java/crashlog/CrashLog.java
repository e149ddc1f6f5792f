package crashlog;

import android.util.Log;

/**
 * The crash reporter's log as this copy of it names it, written to logcat under one tag. A line
 * appears only when the tag is loggable at its level: info by default, debug after
 * adb shell setprop log.tag.FirebaseCrashlytics DEBUG.
 */
public final class CrashLog {

    /** The shared log. */
    public static final CrashLog instance = new CrashLog("FirebaseCrashlytics");

    private final String tag;

    private CrashLog(String tag) {
        this.tag = tag;
    }

    /** Logs at debug level; the throwable may be null. */
    public void d(String text, Throwable throwable) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, text, throwable);
        }
    }

    /** Logs at info level; the throwable may be null. */
    public void i(String text, Throwable throwable) {
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, text, throwable);
        }
    }
}
