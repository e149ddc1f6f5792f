package executors;

import java.util.concurrent.Executor;

/**
 * Runs each task at once, on the calling thread (Firebase's direct executor): a task chain step
 * given to it runs on the thread that completed the step before.
 */
public enum DirectExecutor implements Executor {
    INSTANCE;

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
