package execution;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Starts coroutine bodies in a scope, on the context it was made with (e.g. the main dispatcher,
 * where listeners are called).
 */
public final class TaskExecutor {

    public final CoroutineContext context;

    public TaskExecutor(CoroutineContext context) {
        this.context = context;
    }

    /** Starts body (a suspend lambda of the scope) in scope, on this executor's context. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public Job launch(CoroutineScope scope, Function2 body) {
        return BuildersKt.launch(scope, context, CoroutineStart.DEFAULT, body);
    }
}
