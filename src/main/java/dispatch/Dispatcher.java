package dispatch;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Runs submitted work one task at a time, in order, on its own background thread.
 */
public final class Dispatcher {

    /** Its thread does not keep the process alive on its own, even when started early. */
    private final ThreadPoolExecutor worker =
            new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<>(), task -> {
                Thread thread = new Thread(task, "dispatcher");
                thread.setDaemon(true);
                return thread;
            });

    public void submit(Runnable task) {
        worker.execute(task);
    }

    /**
     * Starts the thread now rather than with the first task; once it runs, this does nothing.
     */
    public void start() {
        worker.prestartCoreThread();
    }
}
