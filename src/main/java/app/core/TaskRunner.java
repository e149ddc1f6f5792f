package app.core;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

import org.json.JSONObject;

/**
 * Runs work after a delay, on one background thread; one per process. Coroutines can move onto
 * that thread (resume, resumeWith).
 */
public final class TaskRunner {

    public static final TaskRunner instance = new TaskRunner();

    /** Its thread does not keep the process alive on its own. */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(task -> {
        Thread thread = new Thread(task, "task-runner");
        thread.setDaemon(true);
        return thread;
    });

    private TaskRunner() {
    }

    /** Runs the task once delayMs ms have passed. */
    public void schedule(Runnable task, long delayMs) {
        scheduler.schedule(task, delayMs, TimeUnit.MILLISECONDS);
    }

    /**
     * Suspending: goes on on the runner's thread, after the work handed to it earlier; gives Unit.
     * Its state between the steps is a FetchContinuation.
     */
    public Object resume(Continuation completion) {
        FetchContinuation state;
        if (completion instanceof FetchContinuation && (((FetchContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (FetchContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new FetchContinuation(this, completion);
        }
        if (state.label == 0) {
            ResultKt.throwOnFailure(state.result);
            state.config = this;
            state.label = 1;
            return suspendOnRunner(state, null);
        }
        ResultKt.throwOnFailure(state.result);
        return Unit.INSTANCE;
    }

    /**
     * Suspending: runs step on the runner's thread and then goes on there with json, which it
     * gives back. Its state between the steps is a JsonContinuation.
     */
    public Object resumeWith(JSONObject json, Continuation completion, Runnable step) {
        JsonContinuation state;
        if (completion instanceof JsonContinuation && (((JsonContinuation) completion).label & Integer.MIN_VALUE) != 0) {
            state = (JsonContinuation) completion;
            state.label -= Integer.MIN_VALUE;
        } else {
            state = new JsonContinuation(this, completion);
        }
        if (state.label == 0) {
            ResultKt.throwOnFailure(state.result);
            state.json = json;
            state.label = 1;
            return suspendOnRunner(state, step);
        }
        ResultKt.throwOnFailure(state.result);
        return state.json;
    }

    /** Hands the continuation's next step to the runner's thread, after step when there is one. */
    private Object suspendOnRunner(Continuation<Object> state, Runnable step) {
        scheduler.execute(() -> {
            Object outcome = Unit.INSTANCE;
            try {
                if (step != null) {
                    step.run();
                }
            } catch (Throwable t) {
                // The caller gets what step threw.
                outcome = ResultKt.createFailure(t);
            }
            state.resumeWith(outcome);
        });
        return IntrinsicsKt.getCOROUTINE_SUSPENDED();
    }
}
