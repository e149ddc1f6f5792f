package tasks;

/**
 * Keeps the tasks that are running, so that one can be taken off when it is cancelled.
 */
public interface Cancellable {
}
