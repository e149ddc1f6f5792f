package app.runner;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.ExecutorsKt;
import kotlinx.coroutines.SupervisorKt;

/**
 * The coroutine scope the CyreLio analytics store's work runs in: its coroutines run on the
 * CyreLio task queue (one at a time, in order, off the main thread), and one that fails does not
 * cancel the others.
 */
public final class TaskRunner {

    private static final CoroutineScope scope = CoroutineScopeKt.CoroutineScope(SupervisorKt.SupervisorJob(null)
            .plus(ExecutorsKt.from(task -> TaskQueue.getInstance().post(task))));

    private TaskRunner() {
    }

    public static CoroutineScope get() {
        return scope;
    }
}
