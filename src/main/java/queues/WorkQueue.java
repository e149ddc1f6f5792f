package queues;

import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * Work waiting to be taken, first in, first out.
 */
public final class WorkQueue {

    public final ConcurrentLinkedQueue<Object> pending = new ConcurrentLinkedQueue<>();

    public void submit(Object work) {
        pending.add(work);
    }
}
