package app.logging;

import android.util.Log;

/** Writes the app's messages to the Android log; one per process. */
public final class AppLogger {

    public static final AppLogger instance = new AppLogger();

    private static final String TAG = "AppLogger";

    private AppLogger() {
    }

    /** Logs message as a warning ("null" for a missing one). */
    public void log(String message) {
        Log.w(TAG, String.valueOf(message));
    }
}
