package task;

/**
 * A task that can be told not to start.
 */
public interface Cancellable {

    /** Set before the task runs, a cancelled task does nothing. */
    void setCancelled(boolean cancelled);
}
