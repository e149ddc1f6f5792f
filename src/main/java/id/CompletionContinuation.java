package id;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.util.List;

import consent.ConsentManager;

/**
 * The last step after a task completes; kind picks it. Kind 7, the one built, closes a consent
 * retry: success clears the retry state; failure counts it and, while within
 * ConsentManager.RELOAD_LIMIT failures in a row, schedules the next retry.
 */
public final class CompletionContinuation implements Continuation<List<Task<?>>, Void> {

    public final int kind;
    public final ConsentManager manager;
    public final Task<?> task;

    public CompletionContinuation(int kind, ConsentManager manager, Task<?> task) {
        this.kind = kind;
        this.manager = manager;
        this.task = task;
    }

    @Override
    public Void then(Task<List<Task<?>>> completed) {
        if (task.isSuccessful()) {
            manager.storage.reset();
        } else {
            if (manager.storage.recordFailure(manager.clock.currentTimeMillis())) {
                manager.scheduleRetry();
            }
        }
        return null;
    }
}
