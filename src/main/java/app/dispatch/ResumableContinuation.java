package app.dispatch;

import io.ktor.utils.io.v0_2;

/**
 * Coroutine that resumes a wrapped continuation. It reports that continuation as its caller frame
 * when it is a StackFrame.
 */
public class ResumableContinuation extends coroutine.AbstractCoroutine implements stackframes.StackFrame {
	public final continuations.Continuation continuation;

	public ResumableContinuation(continuations.Continuation continuation, continuations.CoroutineContext context) {
		super(context, true);
		this.continuation = continuation;
	}

	@Override
	public final boolean isScopedCoroutine() {
		return true;
	}

	@Override
	public final stackframes.StackFrame getCallerFrame() {
		continuations.Continuation continuation = this.continuation;

		stackframes.StackFrame frame;

		// Returns null when the wrapped continuation is not a StackFrame.
		if (continuation instanceof stackframes.StackFrame) {
			frame = (stackframes.StackFrame) continuation;
		} else {
			frame = null;
		}

		return frame;
	}

	public void onCancellation() {
	}

	@Override
	public void resumeDirect(Object state) {
		// Unlike resumeCancellableWith, this resumes the stored continuation itself rather than
		// the one returned by v0_2.E0.
		continuations.Continuation continuation = this.continuation;
		Object result = v0_2.l1(state);

		continuation.resumeWith(result);
	}

	@Override
	public void resumeCancellableWith(Object state) {
		continuations.Continuation continuation = this.continuation;
		continuations.Continuation delegate = v0_2.E0(continuation);

		Object result = v0_2.l1(state);
		ContinuationResumer.resume(result, delegate);
	}
}
