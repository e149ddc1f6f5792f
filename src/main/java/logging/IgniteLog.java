package logging;

import android.util.Log;

/**
 * The Ignite code's log; its logger writes to the Android log under "Ignite", or nothing when null.
 */
public final class IgniteLog {

    public static final IgniteLog instance = new IgniteLog();

    public IgniteLogger logger = (message, error) -> Log.e("Ignite", message, error);
}
