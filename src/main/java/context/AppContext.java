package context;

import android.os.Handler;
import android.os.Looper;

/**
 * What the whole app shares: the handler of the main thread.
 */
public final class AppContext {

    /** Runs work on the main thread. */
    public static final Handler mainHandler = new Handler(Looper.getMainLooper());

    private AppContext() {
    }
}
