package app.runner;

import com.norletor.util.debug.DDODebug;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * The queue CyreLio's work runs on: tasks run one at a time, in the order they are given, on one
 * background thread, so the session's timers, records and uploads never race each other and no
 * upload runs on the main thread.
 */
public final class TaskQueue {

    private static final TaskQueue instance = new TaskQueue();

    private final ExecutorService worker = Executors.newSingleThreadExecutor(task -> {
        Thread thread = new Thread(task, "cyrelio-queue");
        // The queue must not keep the process alive on its own.
        thread.setDaemon(true);
        return thread;
    });

    private TaskQueue() {
    }

    public static TaskQueue getInstance() {
        return instance;
    }

    /**
     * Queues the task. What it throws is logged, and the tasks after it still run.
     */
    public void post(Runnable task) {
        worker.execute(() -> {
            try {
                task.run();
            } catch (RuntimeException e) {
                DDODebug.LogE("ddo_cyrelio", e);
            }
        });
    }

    /**
     * Queues the task; the future tells when it has run and holds what it threw.
     */
    public Future<?> submit(Runnable task) {
        return worker.submit(task);
    }
}
