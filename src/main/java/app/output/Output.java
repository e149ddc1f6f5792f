package app.output;

import android.util.Log;

/**
 * Writes a line to the log at info level.
 */
public final class Output {

    public static void write(String tag, String message) {
        Log.i(tag, message);
    }
}
