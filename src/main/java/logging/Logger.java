package logging;

import android.util.Log;

/**
 * The crash reporter's log, written to logcat under one tag. Debug lines appear only when that
 * tag is loggable at DEBUG (adb shell setprop log.tag.FirebaseCrashlytics DEBUG); warnings and
 * errors always do.
 */
public final class Logger {

    /** The shared log. */
    public static final Logger instance = new Logger("FirebaseCrashlytics");

    public final String tag;

    /** A log under its own tag. */
    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(String text) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, text);
        }
    }

    /** Logs a debug line, as debug does; the throwable may be null. */
    public void log(String text, Throwable throwable) {
        if (Log.isLoggable(tag, Log.DEBUG)) {
            Log.d(tag, text, throwable);
        }
    }

    /** Logs a warning; the throwable may be null. */
    public void warning(String text, Throwable throwable) {
        Log.w(tag, text, throwable);
    }

    /** Logs an error; the throwable may be null. */
    public void error(String text, Throwable throwable) {
        Log.e(tag, text, throwable);
    }
}
