// Stand-in for the Moloco SDK's logger (an ad SDK that cannot be had here): writes to Android's log.
package com.moloco.sdk.internal;

import android.util.Log;

public final class MolocoLogger {

    private MolocoLogger() {
    }

    /** Logs an informational message under the given tag. */
    public static void info(String tag, String message) {
        Log.i(tag, message);
    }

    /** Logs an error under the given tag, with what caused it. */
    public static void error(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }

    /** Logs an error under the given tag. */
    public static void error(String tag, String message) {
        Log.e(tag, message);
    }
}
