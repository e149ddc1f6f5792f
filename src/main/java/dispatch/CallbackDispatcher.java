package dispatch;

import ads.coroutines.ShowCallbackCoroutine;
import ads.coroutines.SuccessValueCoroutine;

import app.overlay.OverlayState;

import callback.AdCallback;

import execution.TaskExecutor;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

/**
 * Hands the outcomes of an ad request to its listener: each one starts a coroutine in the scope,
 * through the executor (on its context), that calls the listener there. Subclasses say which
 * request state the outcomes are about.
 */
public abstract class CallbackDispatcher {

    public final AdCallback listener;
    public final CoroutineScope scope;
    public final TaskExecutor executor;

    protected CallbackDispatcher(AdCallback listener, CoroutineScope scope, TaskExecutor executor) {
        this.listener = listener;
        this.scope = scope;
        this.executor = executor;
    }

    /** The state of the request this dispatcher reports on. */
    public abstract OverlayState getRequest();

    /** Tells the listener the request's state (onResult). */
    public Job dispatchResult() {
        return executor.launch(scope, new ShowCallbackCoroutine(this, getRequest(), null));
    }

    /** Tells the listener that the request gave value (onSuccess). */
    public Job dispatchSuccess(Object value) {
        return executor.launch(scope, new SuccessValueCoroutine(this, value, null));
    }
}
