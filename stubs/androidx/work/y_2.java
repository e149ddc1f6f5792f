// Stand-in for WorkManager's Operation.State.SUCCESS under its R8 name "y_2" (work-runtime is an
// AAR, not on a Maven class path).
package androidx.work;

import common.OperationState;

/** The state of an operation that finished well. */
public final class y_2 extends OperationState {
}
