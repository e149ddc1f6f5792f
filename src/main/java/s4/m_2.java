package s4;

import android.util.Log;

/**
 * The media player's log.
 */
public final class m_2 {

    private m_2() {
    }

    /** Logs a warning under the tag. */
    public static void f(String tag, String message) {
        Log.w(tag, message);
    }
}
