package taskqueue;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

/**
 * The task sources of the queued tasks not yet done. Each leaves the set once its task completes
 * (SwitchTaskListener kind 1), under lock.
 */
public final class TaskTracker {

    /** Guards pending. */
    public final Object lock = new Object();

    public final Set<TaskCompletionSource<?>> pending = new HashSet<>();
}
