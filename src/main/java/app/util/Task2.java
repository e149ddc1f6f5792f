package app.util;

import app.transition.SerialExecutor;

/**
 * A task of a {@link SerialExecutor}: runs the command, then lets the executor start its next
 * task, even when the command throws.
 */
public final class Task2 implements Runnable {

    private final SerialExecutor executor;
    private final Runnable command;

    /** The kind is the caller's tag: 4 with the executor first, 19 with the command first; both run alike. */
    public Task2(int kind, SerialExecutor executor, Runnable command) {
        this.executor = executor;
        this.command = command;
    }

    public Task2(int kind, Runnable command, SerialExecutor executor) {
        this.executor = executor;
        this.command = command;
    }

    @Override
    public void run() {
        try {
            command.run();
        } finally {
            executor.scheduleNext();
        }
    }
}
