package runnables;

import tasks.TaskHost;

/**
 * Runs one step for its target; kind says which. Kind 23 runs a TaskHost's work.
 */
public final class TaskRunnable implements Runnable {

    public final Object target;
    public final int kind;

    public TaskRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 23) {
            ((TaskHost) target).work.run();
        }
    }
}
