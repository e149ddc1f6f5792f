/*
 * Wraps another coroutine dispatcher under a fixed name that toString returns, and forwards
 * everything else. Dispatching calls (dispatch, dispatchYield, isDispatchNeeded) go to the wrapped
 * dispatcher. Timed calls (scheduleResumeAfterDelay, invokeOnTimeout, delay) go to a Delay picked
 * once in the constructor. That Delay is the wrapped dispatcher when it implements Delay, and the
 * library's default delay otherwise.
 */
package app.dispatch;

import kotlinx.coroutines.DefaultExecutorKt;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

public final class NamedDispatcher extends kotlinx.coroutines.CoroutineDispatcher implements Delay {
	public final kotlinx.coroutines.CoroutineDispatcher dispatcher;
	public final String name;
	/**
	 * Picked once at construction; every timed call goes here, never to dispatcher.
	 */
	public final Delay delegate;

	public NamedDispatcher(kotlinx.coroutines.CoroutineDispatcher dispatcher, String name) {
		Delay delegate = null;
		// The local delegate is always null here, so a dispatcher that is not a Delay leaves
		// delegate2 null and triggers the fallback below.
		Delay delegate2 = (dispatcher instanceof Delay) ? (Delay) dispatcher : delegate;

		// Dispatchers without their own delay support fall back to the default one
		if (delegate2 == null) {
			delegate2 = DefaultExecutorKt.getDefaultDelay();
		}

		this.delegate = delegate2;
		this.dispatcher = dispatcher;
		this.name = name;
	}

	@Override
	public void scheduleResumeAfterDelay(long timeMillis, final kotlinx.coroutines.CancellableContinuation continuation) {
		delegate.scheduleResumeAfterDelay(timeMillis, continuation);
	}

	@Override
	public boolean isDispatchNeeded(kotlin.coroutines.CoroutineContext context) {
		return dispatcher.isDispatchNeeded(context);
	}

	@Override
	public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, kotlin.coroutines.CoroutineContext context) {
		return delegate.invokeOnTimeout(timeMillis, block, context);
	}

	@Override
	public void dispatch(kotlin.coroutines.CoroutineContext context, Runnable block) {
		dispatcher.dispatch(context, block);
	}

	@Override
	public void dispatchYield(kotlin.coroutines.CoroutineContext context, Runnable block) {
		dispatcher.dispatchYield(context, block);
	}

	/** Suspends for timeMillis through delegate, like the other delay calls. */
	@Override
	public Object delay(long timeMillis, kotlin.coroutines.Continuation continuation) {
		return delegate.delay(timeMillis, continuation);
	}

	@Override
	public String toString() {
		// Returns only the given label, not the wrapped dispatcher's text, so any printing of this
		// dispatcher shows that name.
		return name;
	}
}
