package dispatch;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs submitted work one task at a time, in order, on its own background thread.
 */
public final class Dispatcher {

    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public void submit(Runnable task) {
        worker.execute(task);
    }
}
