package pipeline;

import app.storage.ResultListener;

/**
 * Holds the scheduler that units of work are handed to.
 */
public final class PropertyBag {

    /** Runs a unit of work and tells the listener its result. */
    public interface Scheduler {
        void submit(Pipeline work, ResultListener listener);
    }

    public final Scheduler scheduler;

    public PropertyBag(Scheduler scheduler) {
        this.scheduler = scheduler;
    }
}
