package dispatch;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Jobs waiting to be dispatched, first in, first out.
 */
public final class JobDispatcher {

    public final ConcurrentLinkedQueue<Object> jobs = new ConcurrentLinkedQueue<>();

    public void submit(Object job) {
        jobs.add(job);
    }
}
