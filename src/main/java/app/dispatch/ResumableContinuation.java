/*
 * Scoped coroutine that wraps a caller's continuation and hands its completion state back to it.
 * For stack-trace building it reports that continuation as its caller frame and gives no frame
 * element of its own. On completion, afterCompletion resumes the intercepted continuation through
 * its dispatcher with cancellable semantics. afterResume instead resumes the continuation
 * directly.
 */
package app.dispatch;

import kotlinx.coroutines.CompletionStateKt;

public class ResumableContinuation extends kotlinx.coroutines.AbstractCoroutine implements kotlin.coroutines.jvm.internal.CoroutineStackFrame {
	public final kotlin.coroutines.Continuation continuation;

	public ResumableContinuation(kotlin.coroutines.Continuation continuation, kotlin.coroutines.CoroutineContext context) {
		// In kotlinx.coroutines the two flags of AbstractCoroutine are initParentJob and active,
		// so this coroutine is attached to its parent job and starts active.
		super(context, true, true);
		this.continuation = continuation;
	}

	@Override
	public final boolean isScopedCoroutine() {
		return true;
	}

	@Override
	public final kotlin.coroutines.jvm.internal.CoroutineStackFrame getCallerFrame() {
		kotlin.coroutines.Continuation continuation = this.continuation;

		kotlin.coroutines.jvm.internal.CoroutineStackFrame frame;

		// A continuation that is not a CoroutineStackFrame yields null, which ends the frame walk
		// at this coroutine.
		if (continuation instanceof kotlin.coroutines.jvm.internal.CoroutineStackFrame) {
			frame = (kotlin.coroutines.jvm.internal.CoroutineStackFrame) continuation;
		} else {
			frame = null;
		}

		return frame;
	}

	/** No source position of its own: stack traces show the wrapped continuation's frames. */
	@Override
	public final StackTraceElement getStackTraceElement() {
		return null;
	}

	/**
	 * Empty hook that a subclass may override.
	 */
	public void onCancellation() {
	}

	@Override
	public void afterResume(Object state) {
		// Unlike afterCompletion, this resumes the stored continuation itself rather than
		// its intercepted one.
		kotlin.coroutines.Continuation continuation = this.continuation;
		// recoverResult turns the completion state into a Result value and uses the continuation
		// to recover the stack trace of a thrown exception.
		Object result = CompletionStateKt.recoverResult(state, continuation);

		continuation.resumeWith(result);
	}

	@Override
	public void afterCompletion(Object state) {
		kotlin.coroutines.Continuation continuation = this.continuation;
		// Intercepting makes the caller resume on its own dispatcher rather than on the thread
		// that completed this coroutine.
		kotlin.coroutines.Continuation delegate = kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);

		Object result = CompletionStateKt.recoverResult(state, continuation);
		kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(delegate, result);
	}
}
