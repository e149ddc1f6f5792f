package ok;

import android.util.Log;

import kotlin.jvm.functions.Function0;

/**
 * BidMachine's log (under its R8 name): messages go to Android's log.
 */
public final class a {

    private a() {
    }

    /** Logs the message the function makes under the tag. */
    public static void b(yp.j_2 tag, Function0<String> message) {
        Log.d(tag.a, message.invoke());
    }

    public static void c(String tag, String message) {
        Log.d(tag, message);
    }

    /** Logs an error that was caught. */
    public static void i(Throwable error) {
        Log.w("BidMachine", error);
    }
}
