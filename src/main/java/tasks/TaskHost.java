package tasks;

/**
 * Work that is started on a dispatcher (a dispatch.Dispatcher) rather than on the caller's thread.
 */
public final class TaskHost {

    /** Where the work runs. */
    public final Object dispatcher;
    /** The work. */
    public final Runnable work;

    public TaskHost(Object dispatcher, Runnable work) {
        this.dispatcher = dispatcher;
        this.work = work;
    }
}
