package util;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the app's small background jobs, one at a time, on a daemon thread.
 */
public final class AppContext {

    private static final ExecutorService background = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "app-context");
        thread.setDaemon(true);
        return thread;
    });

    private AppContext() {
    }

    public static void execute(Runnable task) {
        background.execute(task);
    }
}
