/*
 * Static setup that fixes DEBUG_MODE at 0, builds a synthetic stack frame named after j0_2, and
 * resolves two class names, each from getCanonicalName with a hard-coded string used when the
 * lookup fails.
 */
package app.dispatch;

import com.moloco.sdk.internal.publisher.j0_2;

import outcome.Result;

public abstract class CoroutineDebug {
	public static final int DEBUG_MODE;

	static {
		DEBUG_MODE = 0;

		Exception exception = new Exception();
		String simpleName = j0_2.class.getSimpleName();
		StackTraceElement stackTraceElement = exception.getStackTrace()[0];
		// The frame takes the file name and line number of this initializer's own first stack
		// element, with the class name prefixed by _COROUTINE. and the method name set to _.
		StackTraceElement coroutineStackFrame = new StackTraceElement("_COROUTINE." + simpleName, "_", stackTraceElement.getFileName(), stackTraceElement.getLineNumber());

		String baseContinuationImplClassName;
		String stackTraceRecoveryClassName;

		// Class names are looked up at runtime and fall back to fixed names when the lookup fails
		Object baseContinuationImplClassNameNullable;

		try {
			baseContinuationImplClassNameNullable = kotlin.coroutines.jvm.internal.BaseContinuationImpl.class.getCanonicalName();
		} catch (Throwable throwable) {
			// When the lookup throws, the value comes from j0_2.s0(throwable). The check below
			// swaps in the fixed name whenever Result.exceptionOrNull finds an exception in the
			// value.
			baseContinuationImplClassNameNullable = j0_2.s0(throwable);
		}
		if (Result.exceptionOrNull(baseContinuationImplClassNameNullable) != null) {
			baseContinuationImplClassNameNullable = "kotlin.coroutines.jvm.internal.BaseContinuationImpl";
		}

		baseContinuationImplClassName = (String) baseContinuationImplClassNameNullable;

		Object stackTraceRecoveryClassNameNullable;

		try {
			// This lookup uses this class's own name, and its fallback is the StackTraceRecoveryKt
			// name.
			stackTraceRecoveryClassNameNullable = CoroutineDebug.class.getCanonicalName();
		} catch (Throwable throwable) {
			stackTraceRecoveryClassNameNullable = j0_2.s0(throwable);
		}
		if (Result.exceptionOrNull(stackTraceRecoveryClassNameNullable) != null) {
			stackTraceRecoveryClassNameNullable = "kotlinx.coroutines.internal.StackTraceRecoveryKt";
		}

		stackTraceRecoveryClassName = (String) stackTraceRecoveryClassNameNullable;
	}
}
