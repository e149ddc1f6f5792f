package app.dispatch;

import coroutine.DefaultDelay;
import coroutine.Delay;
import coroutine.DisposableHandle;

/**
 * Wraps a dispatcher under a display name. Dispatch calls go to the wrapped dispatcher, and delay
 * calls go to delegate.
 */
public final class NamedDispatcher extends coroutine.Dispatcher implements Delay {
	public final coroutine.Dispatcher dispatcher;
	public final String name;
	public final Delay delegate;

	public NamedDispatcher(coroutine.Dispatcher dispatcher, String name) {
		Delay delegate = null;
		Delay delegate2 = (dispatcher instanceof Delay) ? (Delay) dispatcher : delegate;

		// Dispatchers without their own delay support fall back to the default one
		if (delegate2 == null) {
			delegate2 = DefaultDelay.INSTANCE;
		}

		// delegate is never null. It is either the wrapped dispatcher itself or
		// DefaultDelay.INSTANCE.
		this.delegate = delegate2;
		this.dispatcher = dispatcher;
		this.name = name;
	}

	@Override
	public void scheduleResume(long timeMillis, final coroutine.CancellableContinuation continuation) {
		delegate.scheduleResume(timeMillis, continuation);
	}

	@Override
	public boolean needsDispatch(continuations.CoroutineContext context) {
		return dispatcher.needsDispatch(context);
	}

	@Override
	public DisposableHandle invokeAfterDelay(long timeMillis, Runnable block, continuations.CoroutineContext context) {
		return delegate.invokeAfterDelay(timeMillis, block, context);
	}

	@Override
	public void dispatch(continuations.CoroutineContext context, Runnable block) {
		dispatcher.dispatch(context, block);
	}

	@Override
	public void dispatchYield(continuations.CoroutineContext context, Runnable block) {
		dispatcher.dispatchYield(context, block);
	}

	@Override
	public String toString() {
		// Only the name is printed, not the wrapped dispatcher.
		return name;
	}
}
