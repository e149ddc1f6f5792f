package workdb;

import android.util.Log;

/**
 * The TT utilities' log: lines go to logcat under its tag, "TTUtil" unless a Logger sets another,
 * from its level up.
 */
public final class Logger {

    private static volatile String tag = "TTUtil";
    /** The lowest level written; lines below it are dropped. Verbose (all) until a Logger is made. */
    private static volatile int minLevel = Log.VERBOSE;

    /** Sets up the log: from now on it writes under tag, from level up. */
    public Logger(String tag, int level) {
        Logger.tag = tag;
        minLevel = level;
    }

    /** Logs message at level, one of android.util.Log's priorities (2 verbose up to 6 error). */
    public static void log(int level, String message) {
        if (level >= minLevel) {
            Log.println(level, tag, message);
        }
    }
}
