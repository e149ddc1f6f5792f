package workdb;

import android.util.Log;

/**
 * The TT utilities' log: lines go to logcat under the "TTUtil" tag.
 */
public final class Logger {

    private static final String TAG = "TTUtil";

    private Logger() {
    }

    /** Logs message at level, one of android.util.Log's priorities (2 verbose up to 6 error). */
    public static void log(int level, String message) {
        Log.println(level, TAG, message);
    }
}
