package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs work after a delay, on one background thread; one per process.
 */
public final class TaskRunner {

    public static final TaskRunner instance = new TaskRunner();

    /** Its thread does not keep the process alive on its own. */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "task-runner");
        thread.setDaemon(true);
        return thread;
    });

    private TaskRunner() {
    }

    /** Runs the task once delayMs ms have passed. */
    public void schedule(Runnable task, long delayMs) {
        scheduler.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }
}
