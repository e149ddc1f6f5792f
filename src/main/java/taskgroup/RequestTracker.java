package taskgroup;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.HashSet;
import java.util.Set;

/**
 * The task sources of the requests still open. Each leaves the set once its task completes
 * (SwitchTaskListener kind 2), under lock.
 */
public final class RequestTracker {

    /** Guards pending. */
    public final Object lock = new Object();

    public final Set<TaskCompletionSource<?>> pending = new HashSet<>();
}
