package tasks;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The set of running tasks: a task is added when it starts and unregistered when it ends or is
 * cancelled.
 */
public final class CancelRegistry implements Cancellable {

    public final Set<AsyncTask2> running = ConcurrentHashMap.newKeySet();

    public void unregister(AsyncTask2 task) {
        running.remove(task);
    }
}
