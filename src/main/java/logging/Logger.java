package logging;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * A log written to logcat under one tag: the crash reporter's (instance) or one a caller names.
 * Debug lines appear only when that tag is loggable at DEBUG (adb shell setprop
 * log.tag.FirebaseCrashlytics DEBUG); warnings and errors always do. The methods taking a message
 * function (the SDK code's log calls) always log.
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

    /** Logs the text message gives at DEBUG under this log's tag, with throwable if not null. */
    public void log(Throwable throwable, Function0<?> message) {
        Log.d(tag, String.valueOf(message.invoke()), throwable);
    }

    /** Logs the text message gives at INFO under the given tag. */
    public void info(String tag, Function0<?> message) {
        Log.i(tag, String.valueOf(message.invoke()));
    }

    /** Logs the text message gives at ERROR under the given tag. */
    public void error(String tag, Function0<?> message) {
        Log.e(tag, String.valueOf(message.invoke()));
    }
}
