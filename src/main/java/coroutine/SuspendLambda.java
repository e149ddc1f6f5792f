package coroutine;

import continuation.Continuation;
import intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

/**
 * The body of a suspending lambda. Each run is a fresh instance made by {@link #create}; resuming
 * it runs {@link #invokeSuspend} and hands the outcome to the completion, unless the body
 * suspended.
 */
public abstract class SuspendLambda implements Continuation {

    /** The number of the lambda's parameters (2 for a body taking a scope and a completion). */
    public final int arity;
    /** Gets the body's outcome; null for a body nobody waits on. */
    public final Continuation completion;

    protected SuspendLambda(int arity, Continuation completion) {
        this.arity = arity;
        this.completion = completion;
    }

    /** A fresh instance of the body for one run, reporting to the completion. */
    public Continuation create(Object value, Continuation completion) {
        throw new UnsupportedOperationException("create(Any?;Continuation) has not been overridden");
    }

    /**
     * Runs the body from where it stopped, given the result it waited for; returns its outcome or
     * COROUTINE_SUSPENDED.
     */
    public abstract Object invokeSuspend(Object result);

    @Override
    public void resumeWith(Object result) {
        Object outcome;
        try {
            outcome = invokeSuspend(result);
        } catch (Throwable t) {
            outcome = ResultKt.createFailure(t);
        }
        if (outcome == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return;
        }
        if (completion != null) {
            completion.resumeWith(outcome);
        }
    }
}
