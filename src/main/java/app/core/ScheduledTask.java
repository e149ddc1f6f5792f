package app.core;

import functions.Producer;

/**
 * Runs an action after a delay: at once, on the thread that runs this task, when the delay is 0
 * or less; otherwise on the TaskRunner once the delay has passed. The action's result is not
 * used.
 */
public final class ScheduledTask implements Runnable {

    /** The delay, in ms. */
    public final long delayMs;
    public final Producer action;

    public ScheduledTask(long delayMs, Producer action) {
        this.delayMs = delayMs;
        this.action = action;
    }

    @Override
    public void run() {
        if (delayMs <= 0) {
            action.invoke();
        } else {
            TaskRunner.instance.schedule(action::invoke, delayMs);
        }
    }
}
