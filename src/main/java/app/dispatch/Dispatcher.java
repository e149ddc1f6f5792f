package app.dispatch;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs submitted work on the main thread, in order.
 */
public final class Dispatcher {

    private static final Handler main = new Handler(Looper.getMainLooper());

    public static void submit(Runnable task) {
        main.post(task);
    }
}
